/*
 * Supplies the GoodsView held by a GoodsViewModule on each get call.
 */
package com.ellaria.gechuan.passenger.module.home.goods;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsViewModule_ProvideViewFactory implements Factory<GoodsView> {
  private final GoodsViewModule module;

  public GoodsViewModule_ProvideViewFactory(GoodsViewModule module) {
    this.module = module;
  }

  public static Factory<GoodsView> create(GoodsViewModule module) {
    return new GoodsViewModule_ProvideViewFactory(module);
  }

  /**
   * A null view surfaces here as a NullPointerException, not when the module is built.
   */
  @Override
  public GoodsView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
