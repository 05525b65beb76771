package com.ellaria.gechuan.passenger.module.invoice.history;

import h.b.b;
import h.b.d;

public final class HistoryModule_ProvideViewFactory implements b<HistoryView> {
  private final HistoryModule module;

  public HistoryModule_ProvideViewFactory(HistoryModule module) {
    this.module = module;
  }

  /**
   * Returns the module's view on every call, so every presenter built from it talks to the same
   * fragment.
   */
  @Override
  public HistoryView get() {
    HistoryView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b<HistoryView> create(HistoryModule module) {
    return new HistoryModule_ProvideViewFactory(module);
  }
}
