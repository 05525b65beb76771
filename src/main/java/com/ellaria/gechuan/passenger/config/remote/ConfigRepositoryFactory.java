package com.ellaria.gechuan.passenger.config.remote;

import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PayApi;

import h.b.b;

public final class ConfigRepositoryFactory implements b<ConfigRepository> {
  private final i.a.a<PassengerApi> configApiProvider;

  private final i.a.a<PayApi> numberApiProvider;

  private final i.a.a<ConfigApi> h5ApiProvider;

  public ConfigRepositoryFactory(i.a.a<PassengerApi> configApiProvider, i.a.a<PayApi> numberApiProvider, i.a.a<ConfigApi> h5ApiProvider) {
    this.configApiProvider = configApiProvider;
    this.numberApiProvider = numberApiProvider;
    this.h5ApiProvider = h5ApiProvider;
  }

  /**
   * Creates a new ConfigRepository on every call and invokes each provider's get() again. The
   * three types differ, so passing them in the wrong constructor order fails to compile.
   */
  @Override
  public ConfigRepository get() {
    return new ConfigRepository(configApiProvider.get(), numberApiProvider.get(), h5ApiProvider.get());
  }

  public static b<ConfigRepository> create(i.a.a<PassengerApi> configApiProvider, i.a.a<PayApi> numberApiProvider, i.a.a<ConfigApi> h5ApiProvider) {
    return new ConfigRepositoryFactory(configApiProvider, numberApiProvider, h5ApiProvider);
  }
}
