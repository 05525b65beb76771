/*
 * Dagger members injector for LocalAddressSource: injectMembers writes a PreferenceHelper fetched
 * from its provider into the package-private preferences field, replacing any value set by the
 * constructor. A null instance is rejected with NullPointerException before the provider is
 * touched.
 */
package com.ellaria.gechuan.passenger.repository.address.local;

import com.ellaria.gechuan.utils.PreferenceHelper;

import javax.inject.Provider;

public final class LocalAddressSourceMembersInjector implements dagger.MembersInjector<LocalAddressSource> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public LocalAddressSourceMembersInjector(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(LocalAddressSource instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }

  public static dagger.MembersInjector<LocalAddressSource> create(Provider<PreferenceHelper> preferencesProvider) {
    return new LocalAddressSourceMembersInjector(preferencesProvider);
  }
}
