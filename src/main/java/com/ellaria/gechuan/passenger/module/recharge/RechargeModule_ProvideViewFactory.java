/*
 * Supplies RechargeView from a RechargeModule and returns the module's stored view on every get.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RechargeModule_ProvideViewFactory implements Factory<RechargeView> {
  private final RechargeModule module;

  public RechargeModule_ProvideViewFactory(RechargeModule module) {
    this.module = module;
  }

  @Override
  public RechargeView get() {
    RechargeView view = module.getView();
    // A module built with a null view fails here with NullPointerException when the presenter is
    // first built.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<RechargeView> create(RechargeModule module) {
    return new RechargeModule_ProvideViewFactory(module);
  }
}
