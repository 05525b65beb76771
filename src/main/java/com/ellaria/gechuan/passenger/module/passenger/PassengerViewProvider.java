package com.ellaria.gechuan.passenger.module.passenger;

import h.b.b;
import h.b.d;

public final class PassengerViewProvider implements b<PassengerView> {
  private final PassengerModule module;

  public PassengerViewProvider(PassengerModule module) {
    this.module = module;
  }

  /**
   * Returns the one view held by the module, so every presenter built from it shares that view.
   */
  @Override
  public PassengerView get() {
    PassengerView view = module.getView();
    d.b(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static b<PassengerView> create(PassengerModule module) {
    return new PassengerViewProvider(module);
  }
}
