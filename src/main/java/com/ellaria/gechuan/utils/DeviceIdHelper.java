package com.ellaria.gechuan.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceIdHelper {

    /** The device's ANDROID_ID; null where the system gives none. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
