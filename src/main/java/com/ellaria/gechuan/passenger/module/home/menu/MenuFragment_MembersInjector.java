/*
 * Fills a MenuFragment's injected state from two providers: first the AuthFragment part through
 * AuthFragmentInjector, then the presenter field. The component creates one instance and reuses it
 * for every inject call.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<PassengerRepositoryImpl> dataSourceProvider;

  private final Provider<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(Provider<PassengerRepositoryImpl> dataSourceProvider, Provider<MenuPresenter> presenterProvider) {

    this.dataSourceProvider = dataSourceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<PassengerRepositoryImpl> dataSourceProvider, Provider<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(dataSourceProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // A null fragment fails fast with NullPointerException before any provider is queried. After
    // that check, the base class part is injected before the presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, dataSourceProvider);
    instance.presenter = presenterProvider.get();
  }

}
