package com.ellaria.gechuan.passenger.module.wallet;

import h.b.b;
import h.b.d;

public final class WalletModule_ProvideViewFactory implements b<WalletView> {
  private final WalletModule module;

  public WalletModule_ProvideViewFactory(WalletModule module) {
    this.module = module;
  }

  /**
   * Always returns the single view held by the module. The view is not created again on each call.
   */
  @Override
  public WalletView get() {
    return d.b(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<WalletView> create(WalletModule module) {
    return new WalletModule_ProvideViewFactory(module);
  }
}
