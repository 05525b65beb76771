package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.account.AccountModel;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a new CouponPresenter on every get(), passing the view and then the AccountModel. The
 * presenter and membersInjector are handed to MembersInjectors.injectMembers, and the result is cast back.
 */
public final class CouponPresenter_Factory implements Factory<CouponPresenter> {
  private final MembersInjector<CouponPresenter> membersInjector;

  private final Provider<CouponView> viewProvider;

  private final Provider<AccountModel> repositoryProvider;

  public CouponPresenter_Factory(
      MembersInjector<CouponPresenter> membersInjector,
      Provider<CouponView> viewProvider,
      Provider<AccountModel> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponPresenter get() {
    return (CouponPresenter)
        MembersInjectors.injectMembers(membersInjector, new CouponPresenter(viewProvider.get(), repositoryProvider.get()));
  }

  public static Factory<CouponPresenter> create(
      MembersInjector<CouponPresenter> membersInjector,
      Provider<CouponView> viewProvider,
      Provider<AccountModel> repositoryProvider) {
    return new CouponPresenter_Factory(membersInjector, viewProvider, repositoryProvider);
  }
}
