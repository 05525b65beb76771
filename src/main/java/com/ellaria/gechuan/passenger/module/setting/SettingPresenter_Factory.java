package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Creates a new SettingPresenter on each get; nothing is cached.
 */
public final class SettingPresenter_Factory implements b<SettingPresenter> {
  private final a<SettingPresenter> membersInjector;

  private final i.a.a<SettingView> viewProvider;

  private final i.a.a<PassengerRepositoryImpl> accountRepositoryProvider;

  private final i.a.a<AddressRepository> dataStoreProvider;

  private final i.a.a<HomePresenter> userStoreProvider;

  public SettingPresenter_Factory(
      a<SettingPresenter> membersInjector,
      i.a.a<SettingView> viewProvider,
      i.a.a<PassengerRepositoryImpl> accountRepositoryProvider,
      i.a.a<AddressRepository> dataStoreProvider,
      i.a.a<HomePresenter> userStoreProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SettingPresenter get() {
    return c.a(
        membersInjector,
        new SettingPresenter(
            viewProvider.get(),
            accountRepositoryProvider.get(),
            dataStoreProvider.get(),
            userStoreProvider.get()));
  }

  /**
   * Argument order mirrors the constructor.
   */
  public static b<SettingPresenter> create(
      a<SettingPresenter> membersInjector,
      i.a.a<SettingView> viewProvider,
      i.a.a<PassengerRepositoryImpl> accountRepositoryProvider,
      i.a.a<AddressRepository> dataStoreProvider,
      i.a.a<HomePresenter> userStoreProvider) {
    return new SettingPresenter_Factory(
        membersInjector, viewProvider, accountRepositoryProvider, dataStoreProvider, userStoreProvider);
  }
}
