/*
 * Supplies the InformationView by asking the module on every get(). A null view from the module
 * fails with an exception here instead of reaching the presenter's constructor.
 */
package com.ellaria.gechuan.passenger.module.invoice.information;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InformationModule_ProvideViewFactory implements Factory<InformationView> {
  private final InformationModule module;

  public InformationModule_ProvideViewFactory(InformationModule module) {
    this.module = module;
  }

  @Override
  public InformationView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InformationView> create(InformationModule module) {
    return new InformationModule_ProvideViewFactory(module);
  }
}
