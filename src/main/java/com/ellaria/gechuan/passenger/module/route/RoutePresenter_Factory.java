/*
 * Creates a RoutePresenter on every get, taking a fresh view and OrderRepositoryImpl from the
 * providers. It then runs the members injector on the new object before returning it.
 */
package com.ellaria.gechuan.passenger.module.route;

import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RoutePresenter_Factory implements Factory<RoutePresenter> {
  private final MembersInjector<RoutePresenter> membersInjector;

  private final Provider<RouteView> view;

  private final Provider<OrderRepositoryImpl> repository;

  public RoutePresenter_Factory(MembersInjector<RoutePresenter> membersInjector,
      Provider<RouteView> view,
      Provider<OrderRepositoryImpl> repository) {
    this.membersInjector = membersInjector;
    this.view = view;
    this.repository = repository;
  }

  public static Factory<RoutePresenter> create(MembersInjector<RoutePresenter> membersInjector,
      Provider<RouteView> view,
      Provider<OrderRepositoryImpl> repository) {
    return new RoutePresenter_Factory(membersInjector, view, repository);
  }

  @Override
  public RoutePresenter get() {
    // The constructor takes only the view and the repository; the injector fills the inherited
    // members the constructor does not take.
    return MembersInjectors.injectMembers(
        membersInjector, new RoutePresenter(view.get(), repository.get()));
  }

}
