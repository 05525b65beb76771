/*
 * Supplies the module's view on each get, with a null check, so a module built with a null view
 * fails with NullPointerException instead of injecting null.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedHelpViewModule_ProvideViewFactory implements Factory<NeedHelpView> {
  private final NeedHelpViewModule module;

  public NeedHelpViewModule_ProvideViewFactory(NeedHelpViewModule module) {
    this.module = module;
  }

  @Override
  public NeedHelpView get() {
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NeedHelpView> create(NeedHelpViewModule module) {
    return new NeedHelpViewModule_ProvideViewFactory(module);
  }
}
