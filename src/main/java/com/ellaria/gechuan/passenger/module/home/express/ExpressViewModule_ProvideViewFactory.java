/*
 * Supplies the ExpressView held by an ExpressViewModule. It reads the view on every get() and
 * throws NullPointerException when the module holds null.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExpressViewModule_ProvideViewFactory implements Factory<ExpressView> {
  private final ExpressViewModule module;

  public ExpressViewModule_ProvideViewFactory(ExpressViewModule module) {
    this.module = module;
  }

  @Override
  public ExpressView get() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExpressView> create(ExpressViewModule module) {
    return new ExpressViewModule_ProvideViewFactory(module);
  }
}
