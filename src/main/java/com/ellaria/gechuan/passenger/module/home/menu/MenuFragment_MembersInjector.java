package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

public final class MenuFragment_MembersInjector implements h.a<MenuFragment> {
  private final i.a.a<PassengerRepositoryImpl> dataSourceProvider;

  private final i.a.a<MenuPresenter> presenterProvider;

  public MenuFragment_MembersInjector(i.a.a<PassengerRepositoryImpl> dataSourceProvider, i.a.a<MenuPresenter> presenterProvider) {

    this.dataSourceProvider = dataSourceProvider;
    this.presenterProvider = presenterProvider;
  }

  public static h.a<MenuFragment> create(i.a.a<PassengerRepositoryImpl> dataSourceProvider, i.a.a<MenuPresenter> presenterProvider) {
    return new MenuFragment_MembersInjector(dataSourceProvider, presenterProvider);
  }

  /**
   * A null instance fails with NullPointerException before any provider is read.
   */
  @Override
  public void a(MenuFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base AuthFragment member is filled first, then the menu presenter.
    AuthFragmentInjector.injectPresenter(instance, dataSourceProvider);
    instance.presenter = presenterProvider.get();
  }

}
