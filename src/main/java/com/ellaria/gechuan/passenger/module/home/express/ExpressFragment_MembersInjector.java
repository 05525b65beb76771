/*
 * Injects an ExpressFragment. It first passes the PassengerRepositoryImpl provider to
 * AuthFragmentInjector, then assigns presenter from the presenter provider.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpressFragment_MembersInjector
    implements MembersInjector<ExpressFragment> {
  private final Provider<PassengerRepositoryImpl> orderApiProvider;

  private final Provider<ExpressHomePresenter> presenterProvider;

  public ExpressFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> orderApiProvider,
      Provider<ExpressHomePresenter> presenterProvider) {
    this.orderApiProvider = orderApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpressFragment> create(
      Provider<PassengerRepositoryImpl> orderApiProvider,
      Provider<ExpressHomePresenter> presenterProvider) {
    return new ExpressFragment_MembersInjector(
        orderApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ExpressFragment instance) {
    // A null fragment fails here before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are set before the fragment's own presenter field, and each injection
    // calls presenterProvider.get() once.
    AuthFragmentInjector.injectPresenter(instance, orderApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
