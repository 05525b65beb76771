/*
 * Dagger factory that makes a new LocalAddressSource on each get(). It builds the instance with a
 * PreferenceHelper from its provider, then runs the members injector on that instance and returns
 * the same object. The constructor step and the injector step run in that order, so the field ends
 * up holding whatever the injector assigns.
 */
package com.ellaria.gechuan.passenger.repository.address.local;

import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalAddressSourceFactory implements Factory<LocalAddressSource> {
  private final dagger.MembersInjector<LocalAddressSource> membersInjector;

  private final Provider<PreferenceHelper> preferencesProvider;

  public LocalAddressSourceFactory(
      dagger.MembersInjector<LocalAddressSource> membersInjector, Provider<PreferenceHelper> preferencesProvider) {
    this.membersInjector = membersInjector;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalAddressSource get() {
    // Preferences are supplied through the constructor and handed over with membersInjector, whose
    // injectMembers method assigns the same field again.
    return MembersInjectors.injectMembers(membersInjector, new LocalAddressSource(preferencesProvider.get()));
  }

  /**
   * create only pairs the injector with the provider in a new factory; it does no injection
   * itself.
   */
  public static Factory<LocalAddressSource> create(
      dagger.MembersInjector<LocalAddressSource> membersInjector, Provider<PreferenceHelper> preferencesProvider) {
    return new LocalAddressSourceFactory(membersInjector, preferencesProvider);
  }
}
