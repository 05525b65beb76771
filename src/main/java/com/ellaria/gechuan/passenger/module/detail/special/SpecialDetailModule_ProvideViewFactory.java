/*
 * Exposes the module's DetailView as a Factory built through create. ComponentFactory passes it to
 * the presenter factory as the view source.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SpecialDetailModule_ProvideViewFactory implements Factory<DetailView> {
  private final SpecialDetailModule module;

  public SpecialDetailModule_ProvideViewFactory(SpecialDetailModule module) {
    this.module = module;
  }

  @Override
  public DetailView get() {
    // Reads the view on every call; a null view throws NullPointerException here rather than when
    // the factory is built.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DetailView> create(SpecialDetailModule module) {
    return new SpecialDetailModule_ProvideViewFactory(module);
  }
}
