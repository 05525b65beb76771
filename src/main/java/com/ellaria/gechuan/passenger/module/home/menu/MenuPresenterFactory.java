/*
 * Builds MenuPresenter instances for dependency injection. Each get() call takes one value from
 * each of seven providers and passes them in order to the MenuPresenter constructor. It then hands
 * the new object to the members injector, so its injectable fields are set before the presenter is
 * returned. The factory keeps the providers rather than their values, so whether two get() calls
 * share dependencies depends on how each provider is scoped.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.location.MapManager;
import com.ellaria.gechuan.passenger.notice.NoticeRepository;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
  /**
   * Runs field injection on every presenter this factory builds, after the constructor has
   * finished.
   */
  private final MembersInjector<MenuPresenter> membersInjector;

  /**
   * Supplies the MenuView, which is the first constructor argument. Match these providers to the
   * constructor by type, since the field names do not follow the types.
   */
  private final Provider<MenuView> homeRepositoryProvider;

  private final Provider<PassengerRepositoryImpl> dataSourceProvider;

  private final Provider<HomePresenter> accountProvider;

  private final Provider<FlightModel> cacheProvider;

  private final Provider<NoticeRepository> settingsProvider;

  private final Provider<AccountModel> locationProvider;

  private final Provider<MapManager> cityProvider;

  /**
   * The argument order must match the order of the MenuPresenter constructor parameters that get()
   * fills.
   */
  public MenuPresenterFactory(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> homeRepositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<HomePresenter> accountProvider,
      Provider<FlightModel> cacheProvider,
      Provider<NoticeRepository> settingsProvider,
      Provider<AccountModel> locationProvider,
      Provider<MapManager> cityProvider) {
    this.membersInjector = membersInjector;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.accountProvider = accountProvider;
    this.cacheProvider = cacheProvider;
    this.settingsProvider = settingsProvider;
    this.locationProvider = locationProvider;
    this.cityProvider = cityProvider;
  }

  /**
   * Does the same as the constructor but returns the Factory interface type, so callers depend
   * only on Factory<MenuPresenter>.
   */
  public static Factory<MenuPresenter> create(
      MembersInjector<MenuPresenter> membersInjector,
      Provider<MenuView> homeRepositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<HomePresenter> accountProvider,
      Provider<FlightModel> cacheProvider,
      Provider<NoticeRepository> settingsProvider,
      Provider<AccountModel> locationProvider,
      Provider<MapManager> cityProvider) {
    return new MenuPresenterFactory(membersInjector, homeRepositoryProvider, dataSourceProvider, accountProvider, cacheProvider, settingsProvider, locationProvider, cityProvider);
  }

  @Override
  public MenuPresenter get() {
    // Construction comes first and member injection second. If the injector sets a field that the
    // constructor also assigned, the injector's value is the one that remains. The providers are
    // called in constructor-argument order.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MenuPresenter(
            homeRepositoryProvider.get(),
            dataSourceProvider.get(),
            accountProvider.get(),
            cacheProvider.get(),
            settingsProvider.get(),
            locationProvider.get(),
            cityProvider.get()));
  }
}
