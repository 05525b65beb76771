package com.ellaria.gechuan.passenger.module.costdetail;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class CostDetailPresenter_MembersInjector implements a<CostDetailPresenter> {
  private final i.a.a<HomePresenter> networkProvider;

  private final i.a.a<PassengerRepositoryImpl> storageProvider;

  public CostDetailPresenter_MembersInjector(
      i.a.a<HomePresenter> networkProvider, i.a.a<PassengerRepositoryImpl> storageProvider) {
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  public static a<CostDetailPresenter> create(
      i.a.a<HomePresenter> networkProvider, i.a.a<PassengerRepositoryImpl> storageProvider) {
    return new CostDetailPresenter_MembersInjector(networkProvider, storageProvider);
  }

  /**
   * A null instance is rejected with NullPointerException before anything is read.
   */
  @Override
  public void a(CostDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The remote slot comes from the HomePresenter provider and the user slot from the
    // PassengerRepositoryImpl provider. Both providers are read on every call.
    BasePresenterInjector.injectRemotePresenter(instance, networkProvider);
    BasePresenterInjector.injectUserPresenter(instance, storageProvider);
  }
}
