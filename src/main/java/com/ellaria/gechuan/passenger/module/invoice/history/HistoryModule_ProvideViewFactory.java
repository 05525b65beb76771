/*
 * Supplies the module's HistoryView on each get and fails with NullPointerException if the module
 * holds null.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryModule_ProvideViewFactory implements Factory<HistoryView> {
  private final HistoryModule module;

  public HistoryModule_ProvideViewFactory(HistoryModule module) {
    this.module = module;
  }

  @Override
  public HistoryView get() {
    HistoryView view = module.getView();
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  /**
   * Wraps the module without a null check, since DaggerHistoryComponent's Builder has already
   * rejected a null module.
   */
  public static Factory<HistoryView> create(HistoryModule module) {
    return new HistoryModule_ProvideViewFactory(module);
  }
}
