/*
 * Callbacks the settings presenter uses to show the logout row and confirm a logout.
 */
package com.ellaria.gechuan.passenger.module.setting;

import com.ellaria.gechuan.passenger.common.base.MessageView;

public interface SettingView extends MessageView<Object> {
  void showLogoutButton();
  void onLogoutSuccess();
}
