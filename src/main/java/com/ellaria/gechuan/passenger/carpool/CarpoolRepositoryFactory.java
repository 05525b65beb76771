/*
 * Supplies CarpoolRepository instances to dagger through its Factory interface, holding one
 * javax.inject Provider per service. Each get call asks every provider for its current instance
 * and builds a new repository, so two gotten repositories never share a line cache. The static
 * create method is a shortcut to the constructor.
 */
package com.ellaria.gechuan.passenger.carpool;

import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;

public final class CarpoolRepositoryFactory implements dagger.internal.Factory<CarpoolRepository> {
  private final javax.inject.Provider<CarpoolApi> carpoolApiProvider;

  private final javax.inject.Provider<OrderService> orderApiProvider;

  private final javax.inject.Provider<PassengerService> parcelApiProvider;

  private final javax.inject.Provider<ConfigApi> commonApiProvider;

  public CarpoolRepositoryFactory(
      javax.inject.Provider<CarpoolApi> carpoolApiProvider,
      javax.inject.Provider<OrderService> orderApiProvider,
      javax.inject.Provider<PassengerService> parcelApiProvider,
      javax.inject.Provider<ConfigApi> commonApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.parcelApiProvider = parcelApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  public static dagger.internal.Factory<CarpoolRepository> create(
      javax.inject.Provider<CarpoolApi> carpoolApiProvider,
      javax.inject.Provider<OrderService> orderApiProvider,
      javax.inject.Provider<PassengerService> parcelApiProvider,
      javax.inject.Provider<ConfigApi> commonApiProvider) {
    return new CarpoolRepositoryFactory(
        carpoolApiProvider, orderApiProvider, parcelApiProvider, commonApiProvider);
  }

  /**
   * Providers are read in the constructor's argument order; whether the services are shared or
   * fresh depends on how each provider is bound.
   */
  @Override
  public CarpoolRepository get() {
    return new CarpoolRepository(
        carpoolApiProvider.get(),
        orderApiProvider.get(),
        parcelApiProvider.get(),
        commonApiProvider.get());
  }
}
