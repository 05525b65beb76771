package com.ellaria.gechuan.passenger.module.home.controls;

import h.b.b;
import h.b.d;

public final class HomeControlsModuleProvideFactory implements b<HomeControlsView> {
  private final HomeControlsModule module;

  public HomeControlsModuleProvideFactory(HomeControlsModule module) {
    this.module = module;
  }

  /**
   * Every call returns the same view instance held by the module, with the non-null message
   * attached.
   */
  @Override
  public HomeControlsView get() {
    HomeControlsView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b<HomeControlsView> create(HomeControlsModule module) {
    return new HomeControlsModuleProvideFactory(module);
  }
}
