/*
 * Fills SocketService's injected fields for Dagger. It holds providers for the passenger
 * repository and the order store, and injectMembers assigns each provider's get() result to the
 * matching field. create is a static factory for the same constructor. A null service throws
 * NullPointerException before any provider is queried.
 */
package com.ellaria.gechuan.passenger.service.socket;

import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

public final class SocketServiceMembersInjector implements MembersInjector<SocketService> {
  private final javax.inject.Provider<PassengerRepositoryImpl> repositoryProvider;
  private final javax.inject.Provider<OrderRepositoryImpl> localStoreProvider;

  public SocketServiceMembersInjector(
      javax.inject.Provider<PassengerRepositoryImpl> repositoryProvider, javax.inject.Provider<OrderRepositoryImpl> localStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
  }

  public static MembersInjector<SocketService> create(javax.inject.Provider<PassengerRepositoryImpl> repositoryProvider, javax.inject.Provider<OrderRepositoryImpl> localStoreProvider) {
    return new SocketServiceMembersInjector(repositoryProvider, localStoreProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.localStore = localStoreProvider.get();
  }
}
