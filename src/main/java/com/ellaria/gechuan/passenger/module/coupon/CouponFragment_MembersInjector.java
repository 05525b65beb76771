package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.common.AuthFragmentInjector;
import com.ellaria.gechuan.passenger.session.PassengerRepositoryImpl;

import h.a;

public final class CouponFragment_MembersInjector implements a<CouponFragment> {
  private final i.a.a<PassengerRepositoryImpl> storageProvider;

  private final i.a.a<CouponPresenter> presenterProvider;

  public CouponFragment_MembersInjector(
      i.a.a<PassengerRepositoryImpl> storageProvider,
      i.a.a<CouponPresenter> presenterProvider) {
    this.storageProvider = storageProvider;
    this.presenterProvider = presenterProvider;
  }

  public static a<CouponFragment> create(
      i.a.a<PassengerRepositoryImpl> storageProvider,
      i.a.a<CouponPresenter> presenterProvider) {
    return new CouponFragment_MembersInjector(storageProvider, presenterProvider);
  }

  @Override
  public void a(CouponFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    AuthFragmentInjector.injectPresenter(instance, storageProvider);
    instance.presenter7 = presenterProvider.get();
  }
}
