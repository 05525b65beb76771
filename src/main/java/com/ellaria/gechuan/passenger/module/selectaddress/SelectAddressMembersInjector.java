package com.ellaria.gechuan.passenger.module.selectaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Hands its two providers to BasePresenterInjector for a presenter that is already constructed.
 */
public final class SelectAddressMembersInjector implements a<SelectAddressPresenter> {
  /**
   * Despite its name this supplies HomePresenter, which goes to injectRemotePresenter.
   */
  private final i.a.a<HomePresenter> searchServiceProvider;

  private final i.a.a<PassengerRepositoryImpl> configProvider;

  public SelectAddressMembersInjector(
      i.a.a<HomePresenter> searchServiceProvider,
      i.a.a<PassengerRepositoryImpl> configProvider) {
    this.searchServiceProvider = searchServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public void a(SelectAddressPresenter instance) {
    // Null is rejected before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, searchServiceProvider);
    BasePresenterInjector.injectUserPresenter(instance, configProvider);
  }

  public static a<SelectAddressPresenter> create(
      i.a.a<HomePresenter> searchServiceProvider,
      i.a.a<PassengerRepositoryImpl> configProvider) {
    return new SelectAddressMembersInjector(searchServiceProvider, configProvider);
  }
}
