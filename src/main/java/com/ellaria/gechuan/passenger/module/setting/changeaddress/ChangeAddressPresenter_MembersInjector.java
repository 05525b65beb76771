package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Sets a presenter's base-class fields after it is constructed, through BasePresenterInjector.
 */
public final class ChangeAddressPresenter_MembersInjector implements a<ChangeAddressPresenter> {
  private final i.a.a<HomePresenter> dataManagerProvider;

  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  public ChangeAddressPresenter_MembersInjector(i.a.a<HomePresenter> dataManagerProvider, i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static a<ChangeAddressPresenter> create(i.a.a<HomePresenter> dataManagerProvider, i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    return new ChangeAddressPresenter_MembersInjector(dataManagerProvider, repositoryProvider);
  }

  @Override
  public void a(ChangeAddressPresenter instance) {
    // A null instance is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, dataManagerProvider);
    BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
  }
}
