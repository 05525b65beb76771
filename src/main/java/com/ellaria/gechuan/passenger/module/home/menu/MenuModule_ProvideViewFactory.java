/*
 * Returns the MenuView held by a MenuModule on each get(). A module built with a null view fails
 * here with NullPointerException, not when the module is constructed.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MenuModule_ProvideViewFactory implements Factory<MenuView> {
  private final MenuModule module;

  public MenuModule_ProvideViewFactory(MenuModule module) {

    this.module = module;
  }

  public static Factory<MenuView> create(MenuModule module) {
    return new MenuModule_ProvideViewFactory(module);
  }

  @Override
  public MenuView get() {
    MenuView view = module.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
