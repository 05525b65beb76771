/*
 * Exposes the module's view as a Factory, so the presenter factory can request the view like any
 * other dependency.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmergencyModuleProvideViewFactory implements Factory<EmergencyView> {
  private final EmergencyModule module;

  public EmergencyModuleProvideViewFactory(EmergencyModule module) {
    this.module = module;
  }

  public static Factory<EmergencyView> create(EmergencyModule module) {
    return new EmergencyModuleProvideViewFactory(module);
  }

  @Override
  public EmergencyView get() {
    // A null view from the module throws NullPointerException with this message, so null never
    // reaches the presenter.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
