/*
 * Supplies the HomeControlsView held by a HomeControlsModule as a Dagger Factory, reading it
 * through getView on each get call.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeControlsModuleProvideFactory implements Factory<HomeControlsView> {
  private final HomeControlsModule module;

  public HomeControlsModuleProvideFactory(HomeControlsModule module) {
    this.module = module;
  }

  @Override
  public HomeControlsView get() {
    HomeControlsView view = module.getView();
    // A module built with a null view fails here, on the first get, not when the module is
    // constructed.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<HomeControlsView> create(HomeControlsModule module) {
    return new HomeControlsModuleProvideFactory(module);
  }
}
