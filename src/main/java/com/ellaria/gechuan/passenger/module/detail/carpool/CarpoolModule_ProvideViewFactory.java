/*
 * Adapts CarpoolModule to Dagger's Factory, so each get() returns the view held by that one
 * module.
 */
package com.ellaria.gechuan.passenger.module.detail.carpool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CarpoolModule_ProvideViewFactory implements Factory<CarpoolDetailView> {
  private final CarpoolModule module;

  public CarpoolModule_ProvideViewFactory(CarpoolModule module) {
    this.module = module;
  }

  @Override
  public CarpoolDetailView get() {
    // A null view from provideView throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CarpoolDetailView> create(CarpoolModule module) {
    return new CarpoolModule_ProvideViewFactory(module);
  }
}
