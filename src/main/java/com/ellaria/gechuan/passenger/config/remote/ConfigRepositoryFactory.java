/*
 * Builds ConfigRepository instances for dependency injection. Providers for the three API clients
 * are captured at construction, and each get() asks every provider for its current client and
 * passes the three into a new repository.
 */
package com.ellaria.gechuan.passenger.config.remote;

import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;

import dagger.internal.Factory;

public final class ConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final javax.inject.Provider<PassengerApi> configApiProvider;

  private final javax.inject.Provider<PayApi> numberApiProvider;

  private final javax.inject.Provider<ConfigApi> h5ApiProvider;

  public ConfigRepositoryFactory(javax.inject.Provider<PassengerApi> configApiProvider, javax.inject.Provider<PayApi> numberApiProvider, javax.inject.Provider<ConfigApi> h5ApiProvider) {
    this.configApiProvider = configApiProvider;
    this.numberApiProvider = numberApiProvider;
    this.h5ApiProvider = h5ApiProvider;
  }

  @Override
  public ConfigRepository get() {
    // A new ConfigRepository is created on every call, and the providers are queried only at this
    // moment, not when the factory is built.
    return new ConfigRepository(configApiProvider.get(), numberApiProvider.get(), h5ApiProvider.get());
  }

  public static Factory<ConfigRepository> create(javax.inject.Provider<PassengerApi> configApiProvider, javax.inject.Provider<PayApi> numberApiProvider, javax.inject.Provider<ConfigApi> h5ApiProvider) {
    return new ConfigRepositoryFactory(configApiProvider, numberApiProvider, h5ApiProvider);
  }
}
