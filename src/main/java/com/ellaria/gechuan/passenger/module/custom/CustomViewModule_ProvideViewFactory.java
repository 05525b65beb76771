/*
 * Supplies the component's CustomView by reading it from the module on each get(). A null view
 * throws NullPointerException instead of being injected, and every call returns the same
 * module-held view.
 */
package com.ellaria.gechuan.passenger.module.custom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CustomViewModule_ProvideViewFactory implements Factory<CustomView> {
  private final CustomViewModule module;

  public CustomViewModule_ProvideViewFactory(CustomViewModule module) {
    this.module = module;
  }

  public static Factory<CustomView> create(CustomViewModule module) {
    return new CustomViewModule_ProvideViewFactory(module);
  }

  @Override
  public CustomView get() {
    CustomView view = module.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
