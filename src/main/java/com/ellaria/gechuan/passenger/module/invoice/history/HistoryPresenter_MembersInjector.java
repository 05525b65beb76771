package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class HistoryPresenter_MembersInjector implements a<HistoryPresenter> {
  private final i.a.a<HomePresenter> repositoryProvider;

  private final i.a.a<PassengerRepositoryImpl> apiProvider;

  public HistoryPresenter_MembersInjector(
      i.a.a<HomePresenter> repositoryProvider, i.a.a<PassengerRepositoryImpl> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  public static a<HistoryPresenter> create(
      i.a.a<HomePresenter> repositoryProvider, i.a.a<PassengerRepositoryImpl> apiProvider) {
    return new HistoryPresenter_MembersInjector(repositoryProvider, apiProvider);
  }

  /**
   * A null presenter throws NullPointerException before anything is set. Match providers by type,
   * not field name: repositoryProvider holds HomePresenter for injectRemotePresenter, and
   * apiProvider holds PassengerRepositoryImpl for injectUserPresenter.
   */
  @Override
  public void a(HistoryPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, repositoryProvider);
    BasePresenterInjector.injectUserPresenter(instance, apiProvider);
  }
}
