// Stand-in for the common.util.log.Logger library (not served): a logger onto android.util.Log.
package common.util.log;

import android.util.Log;

public final class Logger {

    private static final String TAG = "Logger";

    private Logger() {
    }

    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** A Throwable is logged with its stack trace. */
    public static void error(Object message) {
        if (message instanceof Throwable) {
            Log.e(TAG, String.valueOf(message), (Throwable) message);
        } else {
            Log.e(TAG, String.valueOf(message));
        }
    }

    /** Logs the place it is called from. */
    public static void trace() {
        Log.d(TAG, String.valueOf(new Throwable().getStackTrace()[1]));
    }
}
