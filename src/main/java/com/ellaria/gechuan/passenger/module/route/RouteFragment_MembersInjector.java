/*
 * Injects a RouteFragment in two steps. The PassengerRepositoryImpl provider goes to
 * AuthFragmentInjector.injectPresenter for the inherited part, then presenter is set from the
 * RoutePresenter provider, which in this component builds a new presenter per call. A null
 * instance is rejected with NullPointerException.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RouteFragment_MembersInjector implements MembersInjector<RouteFragment> {
  private final Provider<PassengerRepositoryImpl> database;

  private final Provider<RoutePresenter> presenter;

  public RouteFragment_MembersInjector(Provider<PassengerRepositoryImpl> database,
      Provider<RoutePresenter> presenter) {
    this.database = database;
    this.presenter = presenter;
  }

  public static MembersInjector<RouteFragment> create(Provider<PassengerRepositoryImpl> database,
      Provider<RoutePresenter> presenter) {
    return new RouteFragment_MembersInjector(database, presenter);
  }

  @Override
  public void injectMembers(RouteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, database);
    instance.presenter = presenter.get();
  }
}
