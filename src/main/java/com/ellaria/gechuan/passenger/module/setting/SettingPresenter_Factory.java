/*
 * Builds SettingPresenter instances by reading one value from each of four providers for the
 * constructor, then running the members injector over the new object. Each get produces a separate
 * presenter, and create is the factory method the component uses.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.repository.address.AddressRepository;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  /**
   * The injector runs after construction to fill fields the constructor does not take.
   */
  private final MembersInjector<SettingPresenter> membersInjector;

  private final Provider<SettingView> viewProvider;

  private final Provider<PassengerRepositoryImpl> accountRepositoryProvider;

  private final Provider<AddressRepository> dataStoreProvider;

  private final Provider<HomePresenter> userStoreProvider;

  public SettingPresenter_Factory(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingView> viewProvider,
      Provider<PassengerRepositoryImpl> accountRepositoryProvider,
      Provider<AddressRepository> dataStoreProvider,
      Provider<HomePresenter> userStoreProvider) {
    // Providers are only stored here. No values are read until get.
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userStoreProvider = userStoreProvider;
  }

  @Override
  public SettingPresenter get() {
    // The constructor arguments come from view, account, address and userStore, in that order, and
    // the injector then runs on the result. Calling get twice yields two presenters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new SettingPresenter(
            viewProvider.get(),
            accountRepositoryProvider.get(),
            dataStoreProvider.get(),
            userStoreProvider.get()));
  }

  /**
   * The same as the constructor, but typed as a Factory for the component.
   */
  public static Factory<SettingPresenter> create(
      MembersInjector<SettingPresenter> membersInjector,
      Provider<SettingView> viewProvider,
      Provider<PassengerRepositoryImpl> accountRepositoryProvider,
      Provider<AddressRepository> dataStoreProvider,
      Provider<HomePresenter> userStoreProvider) {
    return new SettingPresenter_Factory(
        membersInjector, viewProvider, accountRepositoryProvider, dataStoreProvider, userStoreProvider);
  }
}
