package com.ellaria.gechuan.passenger.module.setting;

import h.b.b;
import h.b.d;

/**
 * Supplies the module's SettingView. Every get returns the same view the module holds.
 */
public final class SettingModule_ProvideViewFactory implements b<SettingView> {
  private final SettingModule module;

  public SettingModule_ProvideViewFactory(SettingModule module) {
    this.module = module;
  }

  @Override
  public SettingView get() {
    return d.b(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b<SettingView> create(SettingModule module) {
    return new SettingModule_ProvideViewFactory(module);
  }
}
