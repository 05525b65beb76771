package com.ellaria.gechuan.passenger.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ellaria.gechuan.passenger.module.login.LoginActivity;

/**
 * Told when the system closes its dialogs. When that is because the user pressed home or opened
 * the recent apps, leaving the login screen is the user's own doing, so it gives no
 * anti-hijacking warning.
 */
public class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        if ("homekey".equals(reason) || "recentapps".equals(reason)) {
            LoginActivity.warnOnPause = false;
        }
    }
}
