/*
 * Fills a CouponFragment after it exists. The AuthFragment part gets storageProvider through
 * AuthFragmentInjector, then the presenter field gets a new CouponPresenter; DaggerCouponComponent
 * builds this injector from its own providers.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CouponFragment_MembersInjector implements MembersInjector<CouponFragment> {
  private final Provider<PassengerRepositoryImpl> storageProvider;

  private final Provider<CouponPresenter> presenterProvider;

  public CouponFragment_MembersInjector(
      Provider<PassengerRepositoryImpl> storageProvider,
      Provider<CouponPresenter> presenterProvider) {
    this.storageProvider = storageProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CouponFragment> create(
      Provider<PassengerRepositoryImpl> storageProvider,
      Provider<CouponPresenter> presenterProvider) {
    return new CouponFragment_MembersInjector(storageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CouponFragment instance) {
    // A null fragment throws NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, storageProvider);
    // Each injection asks presenterProvider again, and it builds a fresh presenter, so injecting
    // twice replaces the presenter.
    instance.presenter = presenterProvider.get();
  }
}
