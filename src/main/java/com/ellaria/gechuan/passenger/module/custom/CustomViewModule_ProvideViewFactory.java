package com.ellaria.gechuan.passenger.module.custom;

import h.b.b;
import h.b.d;

public final class CustomViewModule_ProvideViewFactory implements b<CustomView> {
  private final CustomViewModule module;

  public CustomViewModule_ProvideViewFactory(CustomViewModule module) {
    this.module = module;
  }

  public static b<CustomView> create(CustomViewModule module) {
    return new CustomViewModule_ProvideViewFactory(module);
  }

  /**
   * Every call returns the same view that was passed to CustomViewModule.
   */
  @Override
  public CustomView get() {
    CustomView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
