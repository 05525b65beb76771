// Stand-in for the Alipay security SDK's stored token settings (the SDK is not served).
package com.alipay.apmobilesecuritysdk.token;

import android.content.Context;

public final class ConfigReader {
    private static final String PREFS = "apdid_token_config";

    /** Validity of a token in ms; negative when none is stored. */
    public static long getTokenValidPeriod(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("tokenValidPeriod", -1);
    }

    /** When the token was fetched, in ms; 0 when unknown. */
    public static long getTokenTimestamp(Context context, String token) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong("tokenTimestamp" + token, 0);
    }
}
