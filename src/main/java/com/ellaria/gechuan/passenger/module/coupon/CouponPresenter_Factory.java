package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.account.AccountModel;

import h.a;
import h.b.b;
import h.b.c;

/**
 * Creates a new CouponPresenter on every get(), passing the view and then the AccountModel. The
 * presenter and membersInjector are handed to c.a, and the result is cast back.
 */
public final class CouponPresenter_Factory implements b<CouponPresenter> {
  private final a<CouponPresenter> membersInjector;

  private final i.a.a<CouponView> viewProvider;

  private final i.a.a<AccountModel> repositoryProvider;

  public CouponPresenter_Factory(
      a<CouponPresenter> membersInjector,
      i.a.a<CouponView> viewProvider,
      i.a.a<AccountModel> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponPresenter get() {
    return (CouponPresenter)
        c.a(membersInjector, new CouponPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static b<CouponPresenter> create(
      a<CouponPresenter> membersInjector,
      i.a.a<CouponView> viewProvider,
      i.a.a<AccountModel> repositoryProvider) {
    return new CouponPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
