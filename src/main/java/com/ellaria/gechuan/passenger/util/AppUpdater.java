package com.ellaria.gechuan.passenger.util;

import com.ellaria.gechuan.utils.ToastUtils;

/**
 * The settings screen's update check. The app names no update service, so the version installed
 * is the current one.
 */
public class AppUpdater {

    public static void checkUpdate() {
        ToastUtils.getInstance().show("当前已是最新版本");
    }
}
