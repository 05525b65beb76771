package com.ellaria.gechuan.passenger.carpool;

import com.ellaria.gechuan.passenger.api.CarpoolApi;
import com.ellaria.gechuan.passenger.api.ConfigApi;
import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerService;

/**
 * Every get() builds a new CarpoolRepository with an empty line cache and reads all four providers
 * at that moment.
 */
public final class CarpoolRepositoryFactory implements h.b.b<CarpoolRepository> {
  private final i.a.a<CarpoolApi> carpoolApiProvider;

  private final i.a.a<OrderService> orderApiProvider;

  private final i.a.a<PassengerService> parcelApiProvider;

  private final i.a.a<ConfigApi> commonApiProvider;

  public CarpoolRepositoryFactory(
      i.a.a<CarpoolApi> carpoolApiProvider,
      i.a.a<OrderService> orderApiProvider,
      i.a.a<PassengerService> parcelApiProvider,
      i.a.a<ConfigApi> commonApiProvider) {
    this.carpoolApiProvider = carpoolApiProvider;
    this.orderApiProvider = orderApiProvider;
    this.parcelApiProvider = parcelApiProvider;
    this.commonApiProvider = commonApiProvider;
  }

  /**
   * Provider order must stay carpool, order, parcel, common, to match both the constructor and the
   * repository's constructor.
   */
  public static h.b.b<CarpoolRepository> create(
      i.a.a<CarpoolApi> carpoolApiProvider,
      i.a.a<OrderService> orderApiProvider,
      i.a.a<PassengerService> parcelApiProvider,
      i.a.a<ConfigApi> commonApiProvider) {
    return new CarpoolRepositoryFactory(
        carpoolApiProvider, orderApiProvider, parcelApiProvider, commonApiProvider);
  }

  @Override
  public CarpoolRepository get() {
    return new CarpoolRepository(
        carpoolApiProvider.get(),
        orderApiProvider.get(),
        parcelApiProvider.get(),
        commonApiProvider.get());
  }
}
