/*
 * Adapts TaxiDetailModule.provideView() to a Factory. Each get() asks the module again, and throws
 * NullPointerException if the module holds a null view. A null passed into the module's
 * constructor therefore fails only on first use, not when the module is built.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaxiDetailModule_ProvideViewFactory implements Factory<TaxiDetailView> {
  private final TaxiDetailModule module;

  public TaxiDetailModule_ProvideViewFactory(TaxiDetailModule module) {
    this.module = module;
  }

  public static Factory<TaxiDetailView> create(TaxiDetailModule module) {
    return new TaxiDetailModule_ProvideViewFactory(module);
  }

  @Override
  public TaxiDetailView get() {
    TaxiDetailView view = module.provideView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
