// Stand-in for the Alipay security SDK's logger (the SDK is not served): onto android.util.Log.
package com.alipay.apmobilesecuritysdk.log;

public final class Logger {
    public static void log(Throwable t) {
        android.util.Log.w("apsecuritysdk", t);
    }
}
