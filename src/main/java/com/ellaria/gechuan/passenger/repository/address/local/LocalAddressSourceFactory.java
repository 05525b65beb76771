package com.ellaria.gechuan.passenger.repository.address.local;

import com.ellaria.gechuan.utils.PreferenceHelper;

import h.b.b;
import h.b.c;

import i.a.a;

/**
 * Creates a LocalAddressSource per get() call.
 */
public final class LocalAddressSourceFactory implements b<LocalAddressSource> {
  private final h.a<LocalAddressSource> membersInjector;

  private final a<PreferenceHelper> preferencesProvider;

  public LocalAddressSourceFactory(
      h.a<LocalAddressSource> membersInjector, a<PreferenceHelper> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalAddressSource get() {
    // Preferences are supplied through the constructor and handed over with membersInjector, whose
    // a method assigns the same field again.
    return c.a(membersInjector, new LocalAddressSource(preferencesProvider.get()));
  }

  public static b<LocalAddressSource> create(
      h.a<LocalAddressSource> membersInjector, a<PreferenceHelper> preferencesProvider) {
    return new LocalAddressSourceFactory(membersInjector, preferencesProvider);
  }
}
