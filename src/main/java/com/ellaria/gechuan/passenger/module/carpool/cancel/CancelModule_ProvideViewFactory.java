package com.ellaria.gechuan.passenger.module.carpool.cancel;

import h.b.b;
import h.b.d;

/**
 * Supplies the module's view to the presenter factory. The module must hold a non-null view.
 */
public final class CancelModule_ProvideViewFactory implements b<CancelView> {
  private final CancelModule module;

  public CancelModule_ProvideViewFactory(CancelModule module) {
    this.module = module;
  }

  @Override
  public CancelView get() {
    CancelView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b<CancelView> create(CancelModule module) {
    return new CancelModule_ProvideViewFactory(module);
  }
}
