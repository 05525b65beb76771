/*
 * Supplies the CouponView stored in a CouponModule and reads it again on every get. A null view
 * throws NullPointerException instead of reaching the presenter.
 */
package com.ellaria.gechuan.passenger.module.coupon;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponModule_ProvideViewFactory implements Factory<CouponView> {
  private final CouponModule module;

  public CouponModule_ProvideViewFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CouponView> create(CouponModule module) {
    return new CouponModule_ProvideViewFactory(module);
  }
}
