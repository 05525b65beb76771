package com.ellaria.gechuan.passenger.module.home.menu;

import h.b.b;
import h.b.d;

public final class MenuModule_ProvideViewFactory implements b<MenuView> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {

    this.module = module;
  }

  public static b<MenuView> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }

  /**
   * Returns the same view on every call, the one the module was built with.
   */
  @Override
  public MenuView get() {
    MenuView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
