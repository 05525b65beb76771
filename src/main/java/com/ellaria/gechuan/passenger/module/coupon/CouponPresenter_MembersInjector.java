/*
 * Fills the base presenter members of a CouponPresenter after construction by passing its two
 * providers to the BasePresenterInjector helpers: networkProvider goes to the remote one first,
 * then storageProvider goes to the user one. The component hands it to CouponPresenter_Factory,
 * which applies it to each new presenter.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.BasePresenterInjector;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponPresenter_MembersInjector implements MembersInjector<CouponPresenter> {
  private final Provider<HomePresenter> networkProvider;

  private final Provider<PassengerRepositoryImpl> storageProvider;

  public CouponPresenter_MembersInjector(
      Provider<HomePresenter> networkProvider, Provider<PassengerRepositoryImpl> storageProvider) {
    this.networkProvider = networkProvider;
    this.storageProvider = storageProvider;
  }

  /**
   * Does the same as the constructor; the component uses this form.
   */
  public static MembersInjector<CouponPresenter> create(
      Provider<HomePresenter> networkProvider, Provider<PassengerRepositoryImpl> storageProvider) {
    return new CouponPresenter_MembersInjector(networkProvider, storageProvider);
  }

  @Override
  public void injectMembers(CouponPresenter instance) {
    // A null input throws NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenterInjector.injectRemotePresenter(instance, networkProvider);
    BasePresenterInjector.injectUserPresenter(instance, storageProvider);
  }
}
