package com.ellaria.gechuan.network;

import com.ellaria.gechuan.utils.PreferenceHelper;

/**
 * Keeps the session token that RequestInterceptor sends with every request.
 */
public class RetrofitRequestTool {
    private static final String KEY_TOKEN = "token";

    /** A null token removes it. */
    public static void saveToken(PreferenceHelper preferences, String token) {
        preferences.putString(KEY_TOKEN, token);
    }

    public static String getToken(PreferenceHelper preferences) {
        return preferences.getString(KEY_TOKEN, null);
    }
}
