package com.ellaria.gechuan.passenger.module.home.controls;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;
import com.ellaria.gechuan.utils.PreferenceHelper;

import h.a;

/**
 * Fills the fields of a HomeControlsFragment from four providers. Every call reads each provider
 * again, so the values come from the providers at injection time, not at construction.
 */
public final class HomeControlsFragmentMembersInjector
    implements a<HomeControlsFragment> {
  private final i.a.a<PassengerRepositoryImpl> serviceProvider;

  private final i.a.a<HomeControlsPresenter> presenterProvider;

  private final i.a.a<PreferenceHelper> utilsProvider;

  private final i.a.a<HomePresenter> storeProvider;

  public HomeControlsFragmentMembersInjector(
      i.a.a<PassengerRepositoryImpl> serviceProvider,
      i.a.a<HomeControlsPresenter> presenterProvider,
      i.a.a<PreferenceHelper> utilsProvider,
      i.a.a<HomePresenter> storeProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
    this.utilsProvider = utilsProvider;
    this.storeProvider = storeProvider;
  }

  public static a<HomeControlsFragment> create(
      i.a.a<PassengerRepositoryImpl> serviceProvider,
      i.a.a<HomeControlsPresenter> presenterProvider,
      i.a.a<PreferenceHelper> utilsProvider,
      i.a.a<HomePresenter> storeProvider) {
    return new HomeControlsFragmentMembersInjector(
        serviceProvider, presenterProvider, utilsProvider, storeProvider);
  }

  @Override
  public void a(HomeControlsFragment instance) {
    // A null instance fails here, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields are filled before the fragment's own fields. The service provider is passed
    // through to AuthFragmentInjector rather than read here.
    AuthFragmentInjector.injectPresenter(instance, serviceProvider);
    instance.presenter = presenterProvider.get();
    instance.preferences = utilsProvider.get();
    instance.orderManager = storeProvider.get();
  }
}
