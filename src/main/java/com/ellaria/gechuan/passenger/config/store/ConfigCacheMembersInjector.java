/*
 * Fills the preferences field of an existing ConfigCache from a PreferenceHelper provider, and
 * asks the provider afresh on every injectMembers call.
 */
package com.ellaria.gechuan.passenger.config.store;

import com.ellaria.gechuan.utils.PreferenceHelper;

public final class ConfigCacheMembersInjector implements dagger.MembersInjector<ConfigCache> {
  private final javax.inject.Provider<PreferenceHelper> preferencesProvider;

  public ConfigCacheMembersInjector(javax.inject.Provider<PreferenceHelper> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static dagger.MembersInjector<ConfigCache> create(javax.inject.Provider<PreferenceHelper> preferencesProvider) {
    return new ConfigCacheMembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(ConfigCache instance) {
    // A null target is rejected up front with NullPointerException, instead of failing later on
    // the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
  }
}
