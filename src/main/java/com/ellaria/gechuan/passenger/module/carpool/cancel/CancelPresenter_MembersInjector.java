package com.ellaria.gechuan.passenger.module.carpool.cancel;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

/**
 * Fills the presenter's base-class members from the app component: the home presenter and the
 * passenger repository.
 */
public final class CancelPresenter_MembersInjector implements a<CancelPresenter> {
  private final i.a.a<HomePresenter> apiProvider;

  private final i.a.a<PassengerRepositoryImpl> repositoryProvider;

  public CancelPresenter_MembersInjector(
      i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    this.apiProvider = apiProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static a<CancelPresenter> create(
      i.a.a<HomePresenter> apiProvider, i.a.a<PassengerRepositoryImpl> repositoryProvider) {
    return new CancelPresenter_MembersInjector(apiProvider, repositoryProvider);
  }

  @Override
  public void a(CancelPresenter instance) {
    // A null target fails here, before either base-class injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, apiProvider);
    BasePresenterInjector.injectUserPresenter(instance, repositoryProvider);
  }
}
