/*
 * Fills MainActivity's five injected fields from Dagger Providers. The constructor and create only
 * store the providers. injectMembers rejects a null instance with NullPointerException before any
 * provider is used. It then assigns homeManager, orderApi, loginManager, sessionManager and
 * configStore in that order, each from a single get call. Because get runs on every injection,
 * whether two injections share an object depends on each provider's binding. The target fields are
 * package-private, which lets this class in the same package write them directly.
 */
package com.ellaria.gechuan.passenger.module.home;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.config.ConfigRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> homeManagerProvider;

  private final Provider<OrderRepositoryImpl> orderApiProvider;

  private final Provider<PassengerRepositoryImpl> loginManagerProvider;

  private final Provider<AddressRepository> sessionManagerProvider;

  private final Provider<ConfigRepository> configStoreProvider;

  /**
   * Providers are stored without checks; a null one fails only when injectMembers calls get on it.
   */
  public MainActivity_MembersInjector(Provider<HomePresenter> homeManagerProvider, Provider<OrderRepositoryImpl> orderApiProvider, Provider<PassengerRepositoryImpl> loginManagerProvider, Provider<AddressRepository> sessionManagerProvider, Provider<ConfigRepository> configStoreProvider) {
    this.homeManagerProvider = homeManagerProvider;
    this.orderApiProvider = orderApiProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configStoreProvider = configStoreProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<HomePresenter> homeManagerProvider, Provider<OrderRepositoryImpl> orderApiProvider, Provider<PassengerRepositoryImpl> loginManagerProvider, Provider<AddressRepository> sessionManagerProvider, Provider<ConfigRepository> configStoreProvider) {
    return new MainActivity_MembersInjector(homeManagerProvider, orderApiProvider, loginManagerProvider, sessionManagerProvider, configStoreProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.homeManager = homeManagerProvider.get();
    instance.orderApi = orderApiProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.configStore = configStoreProvider.get();
  }
}
