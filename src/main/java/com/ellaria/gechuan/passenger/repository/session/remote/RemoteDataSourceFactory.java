/*
 * A Dagger factory that supplies a RemoteDataSource with its context and the two API interfaces
 * from injected providers.
 */
package com.ellaria.gechuan.passenger.repository.session.remote;

import android.content.Context;

import com.ellaria.gechuan.passenger.api.PassengerApi;
import com.ellaria.gechuan.passenger.api.PassengerService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDataSourceFactory implements Factory<RemoteDataSource> {
  /**
   * Each provider is read only in get, so its value is fetched when an instance is built, not when
   * the factory is made.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PassengerApi> passengerApiProvider;

  private final Provider<PassengerService> passengerServiceProvider;

  public RemoteDataSourceFactory(Provider<Context> contextProvider, Provider<PassengerApi> passengerApiProvider,
      Provider<PassengerService> passengerServiceProvider) {
    this.contextProvider = contextProvider;
    this.passengerApiProvider = passengerApiProvider;
    this.passengerServiceProvider = passengerServiceProvider;
  }

  @Override
  public RemoteDataSource get() {
    // Every call builds a new RemoteDataSource with fresh provider reads, in the constructor's
    // order: context, PassengerApi, PassengerService.
    return new RemoteDataSource(contextProvider.get(), passengerApiProvider.get(), passengerServiceProvider.get());
  }

  /**
   * Static creation point that takes the same arguments as the constructor.
   */
  public static Factory<RemoteDataSource> create(Provider<Context> contextProvider,
      Provider<PassengerApi> passengerApiProvider, Provider<PassengerService> passengerServiceProvider) {
    return new RemoteDataSourceFactory(contextProvider, passengerApiProvider, passengerServiceProvider);
  }
}
