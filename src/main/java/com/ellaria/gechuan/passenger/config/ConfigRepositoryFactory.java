/*
 * Dagger Factory for the local ConfigRepository: it keeps a provider for the cache and one for the
 * remote repository, and each get builds a new ConfigRepository from their current instances.
 */
package com.ellaria.gechuan.passenger.config;

import com.ellaria.gechuan.passenger.config.store.ConfigCache;

import javax.inject.Provider;

public final class ConfigRepositoryFactory implements dagger.internal.Factory<ConfigRepository> {
  private final Provider<ConfigCache> configCacheProvider;

  /**
   * This provider yields the remote ConfigRepository, which is passed as the second constructor
   * argument.
   */
  private final Provider<com.ellaria.gechuan.passenger.config.remote.ConfigRepository> configApiProvider;

  public ConfigRepositoryFactory(
      Provider<ConfigCache> configCacheProvider,
      Provider<com.ellaria.gechuan.passenger.config.remote.ConfigRepository> configApiProvider) {
    this.configCacheProvider = configCacheProvider;
    this.configApiProvider = configApiProvider;
  }

  public static dagger.internal.Factory<ConfigRepository> create(
      Provider<ConfigCache> configCacheProvider,
      Provider<com.ellaria.gechuan.passenger.config.remote.ConfigRepository> configApiProvider) {
    return new ConfigRepositoryFactory(configCacheProvider, configApiProvider);
  }

  @Override
  public ConfigRepository get() {
    return new ConfigRepository(configCacheProvider.get(), configApiProvider.get());
  }
}
