/*
 * Dagger factory that builds a new RemoteAddressSource on each get(), pulling a PassengerApi and
 * an OrderService from their providers at that moment. The static create method only wraps the two
 * providers in a new factory.
 */
package com.ellaria.gechuan.passenger.repository.address.remote;

import com.ellaria.gechuan.passenger.api.OrderService;
import com.ellaria.gechuan.passenger.api.PassengerApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteAddressSourceFactory implements Factory<RemoteAddressSource> {
  private final Provider<PassengerApi> apiClientProvider;

  private final Provider<OrderService> apiSourceProvider;

  public RemoteAddressSourceFactory(
      Provider<PassengerApi> apiClientProvider, Provider<OrderService> apiSourceProvider) {
    this.apiClientProvider = apiClientProvider;
    this.apiSourceProvider = apiSourceProvider;
  }

  @Override
  public RemoteAddressSource get() {
    // The PassengerApi goes first to match the RemoteAddressSource constructor, and swapping the
    // providers would not compile because their types differ.
    return new RemoteAddressSource(apiClientProvider.get(), apiSourceProvider.get());
  }

  public static Factory<RemoteAddressSource> create(
      Provider<PassengerApi> apiClientProvider, Provider<OrderService> apiSourceProvider) {
    return new RemoteAddressSourceFactory(apiClientProvider, apiSourceProvider);
  }
}
