/*
 * Fills a RoutePresenter's inherited members. It passes the HomePresenter provider to
 * BasePresenterInjector.injectRemotePresenter and the PassengerRepositoryImpl provider to
 * injectUserPresenter. It hands over the providers rather than values, and rejects a null instance
 * with NullPointerException before either helper runs.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoutePresenter_MembersInjector implements MembersInjector<RoutePresenter> {
  private final Provider<HomePresenter> apiService;

  private final Provider<PassengerRepositoryImpl> database;

  public RoutePresenter_MembersInjector(Provider<HomePresenter> apiService,
      Provider<PassengerRepositoryImpl> database) {
    this.apiService = apiService;
    this.database = database;
  }

  public static MembersInjector<RoutePresenter> create(Provider<HomePresenter> apiService,
      Provider<PassengerRepositoryImpl> database) {
    return new RoutePresenter_MembersInjector(apiService, database);
  }

  @Override
  public void injectMembers(RoutePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, apiService);
    BasePresenterInjector.injectUserPresenter(instance, database);
  }
}
