/*
 * Supplies the module's SecurityView on each get(), failing with NullPointerException when it is
 * null.
 */
package com.ellaria.gechuan.passenger.module.security;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityModuleProvideViewFactory implements Factory<SecurityView> {
  private final SecurityModule module;

  public SecurityModuleProvideViewFactory(SecurityModule module) {
    this.module = module;
  }

  public static Factory<SecurityView> create(SecurityModule module) {
    return new SecurityModuleProvideViewFactory(module);
  }

  @Override
  public SecurityView get() {
    SecurityView v = module.view();
    // A module built with a null view fails here, when the presenter is created, not when the
    // module is constructed.
    return Preconditions.checkNotNull(v, "Cannot return null from a non-@Nullable @Provides method");
  }
}
