package com.ellaria.gechuan.passenger.repository.address.local;

import com.ellaria.gechuan.utils.PreferenceHelper;

import i.a.a;

/**
 * Sets LocalAddressSource.preferences directly, so that field must stay non-private and non-final.
 */
public final class LocalAddressSourceMembersInjector implements h.a<LocalAddressSource> {
  private final a<PreferenceHelper> preferencesProvider;

  public LocalAddressSourceMembersInjector(a<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void a(LocalAddressSource instance) {
    // A null instance fails fast with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static h.a<LocalAddressSource> create(a<PreferenceHelper> preferencesProvider) {
    return new LocalAddressSourceMembersInjector(preferencesProvider);
  }
}
