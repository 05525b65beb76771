/*
 * Keeps boolean flags in the private "offline_tts" preferences file. It always opens the file
 * through the application context, so any Context reaches the same file.
 */
package tts;

import android.content.Context;
import android.content.SharedPreferences;

final class PrefsUtils {
    private PrefsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("offline_tts", Context.MODE_PRIVATE);
    }

    static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // following getBoolean already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
