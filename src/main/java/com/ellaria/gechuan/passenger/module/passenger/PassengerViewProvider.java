/*
 * Supplies the PassengerView held by a PassengerModule and refuses to return null.
 */
package com.ellaria.gechuan.passenger.module.passenger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PassengerViewProvider implements Factory<PassengerView> {
  private final PassengerModule module;

  public PassengerViewProvider(PassengerModule module) {
    this.module = module;
  }

  @Override
  public PassengerView get() {
    PassengerView view = module.getView();
    // A module built with a null view fails here with NullPointerException on first use, not when
    // the module is built.
    Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }

  public static Factory<PassengerView> create(PassengerModule module) {
    return new PassengerViewProvider(module);
  }
}
