package com.ellaria.gechuan.passenger.service.socket;

import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class SocketServiceMembersInjector implements a<SocketService> {
  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;
  private final i.a.a<OrderRepositoryImpl> localStoreProvider;

  public SocketServiceMembersInjector(
      i.a.a<PassengerRepositoryImpl> repositoryProvider, i.a.a<OrderRepositoryImpl> localStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
  }

  public static a<SocketService> create(i.a.a<PassengerRepositoryImpl> repositoryProvider, i.a.a<OrderRepositoryImpl> localStoreProvider) {
    return new SocketServiceMembersInjector(repositoryProvider, localStoreProvider);
  }

  @Override
  public void a(SocketService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
    instance.localStore = localStoreProvider.get();
  }
}
