/*
 * A Dagger factory that builds a LocalDataSource from the injected PreferenceHelper.
 */
package com.ellaria.gechuan.passenger.repository.session.local;

import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalDataSourceFactory implements Factory<LocalDataSource> {
  private final Provider<PreferenceHelper> preferencesProvider;

  public LocalDataSourceFactory(Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalDataSource get() {
    // Returns a new LocalDataSource on every call, each one taking the provider's current
    // PreferenceHelper.
    return new LocalDataSource(preferencesProvider.get());
  }

  public static Factory<LocalDataSource> create(Provider<PreferenceHelper> preferencesProvider) {
    return new LocalDataSourceFactory(preferencesProvider);
  }
}
