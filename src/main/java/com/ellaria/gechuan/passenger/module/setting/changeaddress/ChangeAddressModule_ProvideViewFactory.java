/*
 * Supplies ChangeAddressView by returning the module's view on each get, the same instance every
 * time.
 */
package com.ellaria.gechuan.passenger.module.setting.changeaddress;

import dagger.internal.Factory;

public final class ChangeAddressModule_ProvideViewFactory implements Factory<ChangeAddressView> {
  private final ChangeAddressModule module;

  public ChangeAddressModule_ProvideViewFactory(ChangeAddressModule module) {
    this.module = module;
  }

  @Override
  public ChangeAddressView get() {
    // A module built with a null view fails here with a NullPointerException rather than later in
    // the presenter.
    return dagger.internal.Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangeAddressView> create(ChangeAddressModule module) {
    return new ChangeAddressModule_ProvideViewFactory(module);
  }
}
