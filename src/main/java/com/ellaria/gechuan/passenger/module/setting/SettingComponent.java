/*
 * The single injection entry point that fills a SettingFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.setting;

public interface SettingComponent {
  void inject(SettingFragment fragment);
}
