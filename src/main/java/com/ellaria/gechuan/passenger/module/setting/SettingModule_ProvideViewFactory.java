/*
 * Supplies the SettingView held by a SettingModule, refusing a null value.
 */
package com.ellaria.gechuan.passenger.module.setting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideViewFactory implements Factory<SettingView> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingView get() {
    // A null view from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingView> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
