package com.ellaria.gechuan.passenger.module.coupon;

import h.b.b;
import h.b.d;

public final class CouponModule_ProvideViewFactory implements b<CouponView> {
  private final CouponModule module;

  public CouponModule_ProvideViewFactory(CouponModule module) {
    this.module = module;
  }

  @Override
  public CouponView get() {
    // Reads the module's view on every get(), so all presenters share one CouponView.
    return d.b(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<CouponView> create(CouponModule module) {
    return new CouponModule_ProvideViewFactory(module);
  }
}
