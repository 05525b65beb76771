/*
 * Supplies the CancelView kept by CancelModule to what the component builds from it, which here is
 * the presenter.
 */
package com.ellaria.gechuan.passenger.module.carpool.cancel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CancelModule_ProvideViewFactory implements Factory<CancelView> {
  private final CancelModule module;

  public CancelModule_ProvideViewFactory(CancelModule module) {
    this.module = module;
  }

  @Override
  public CancelView get() {
    // Returns the same view object on every call; a null view throws NullPointerException from
    // checkNotNull.
    CancelView view = module.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<CancelView> create(CancelModule module) {
    return new CancelModule_ProvideViewFactory(module);
  }
}
