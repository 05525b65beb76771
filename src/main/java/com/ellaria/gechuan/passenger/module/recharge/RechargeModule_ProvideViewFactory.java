package com.ellaria.gechuan.passenger.module.recharge;

import h.b.b;

public final class RechargeModule_ProvideViewFactory implements b<RechargeView> {
  private final RechargeModule module;

  public RechargeModule_ProvideViewFactory(RechargeModule module) {
    this.module = module;
  }

  /**
   * A null view is only checked here, on get, not when the module is built.
   */
  @Override
  public RechargeView get() {
    RechargeView view = module.getView();
    h.b.d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b<RechargeView> create(RechargeModule module) {
    return new RechargeModule_ProvideViewFactory(module);
  }
}
