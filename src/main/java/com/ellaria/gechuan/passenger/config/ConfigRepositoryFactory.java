package com.ellaria.gechuan.passenger.config;

import com.ellaria.gechuan.passenger.config.store.ConfigCache;

import i.a.a;

/**
 * Every get() builds a new ConfigRepository from the current provider values. The remote type is
 * fully qualified because it shares the simple name ConfigRepository with this package's class.
 */
public final class ConfigRepositoryFactory implements h.b.b<ConfigRepository> {
  private final a<ConfigCache> configCacheProvider;

  private final a<com.ellaria.gechuan.passenger.repository.config.remote.ConfigRepository> configApiProvider;

  public ConfigRepositoryFactory(
      a<ConfigCache> configCacheProvider,
      a<com.ellaria.gechuan.passenger.repository.config.remote.ConfigRepository> configApiProvider) {
    this.configCacheProvider = configCacheProvider;
    this.configApiProvider = configApiProvider;
  }

  public static h.b.b<ConfigRepository> create(
      a<ConfigCache> configCacheProvider,
      a<com.ellaria.gechuan.passenger.repository.config.remote.ConfigRepository> configApiProvider) {
    return new ConfigRepositoryFactory(configCacheProvider, configApiProvider);
  }

  @Override
  public ConfigRepository get() {
    return new ConfigRepository(configCacheProvider.get(), configApiProvider.get());
  }
}
