/*
 * Sets the injectable fields of a MenuPresenter that has already been constructed, as the second
 * step after MenuPresenterFactory builds it. Two dependencies go through BasePresenterInjector
 * helpers, one from the HomePresenter provider and one from the PassengerRepositoryImpl provider.
 * The cache field is then assigned directly from the PreferenceHelper provider.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MenuPresenterMembersInjector implements MembersInjector<MenuPresenter> {
  private final Provider<HomePresenter> repositoryProvider;

  private final Provider<PassengerRepositoryImpl> dataSourceProvider;

  private final Provider<PreferenceHelper> utilsProvider;

  public MenuPresenterMembersInjector(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<PreferenceHelper> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.utilsProvider = utilsProvider;
  }

  public static MembersInjector<MenuPresenter> create(
      Provider<HomePresenter> repositoryProvider,
      Provider<PassengerRepositoryImpl> dataSourceProvider,
      Provider<PreferenceHelper> utilsProvider) {
    return new MenuPresenterMembersInjector(repositoryProvider, dataSourceProvider, utilsProvider);
  }

  @Override
  public void injectMembers(MenuPresenter instance) {
    // A null instance fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared base injections run before this class's own cache field is set. Each provider's
    // get() is called once per injectMembers call.
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, dataSourceProvider);
    instance.cache = utilsProvider.get();
  }
}
