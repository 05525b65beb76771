package com.ellaria.gechuan.passenger.repository.address.remote;

import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;

import h.b.b;

import i.a.a;

/**
 * Builds a RemoteAddressSource per get() call from an API client provider and an order service
 * provider.
 */
public final class RemoteAddressSourceFactory implements b<RemoteAddressSource> {
  private final a<PassengerApi> apiClientProvider;

  private final a<OrderService> apiSourceProvider;

  public RemoteAddressSourceFactory(
      a<PassengerApi> apiClientProvider, a<OrderService> apiSourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiSourceProvider = apiSourceProvider;
  }

  @Override
  public RemoteAddressSource get() {
    // The constructor takes PassengerApi first, then OrderService, matching the provider order
    // here.
    return new RemoteAddressSource(apiClientProvider.get(), apiSourceProvider.get());
  }

  public static b<RemoteAddressSource> create(
      a<PassengerApi> apiClientProvider, a<OrderService> apiSourceProvider) {
    return new RemoteAddressSourceFactory(apiClientProvider, apiSourceProvider);
  }
}
