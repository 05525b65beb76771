/*
 * Holds one application Context in a static field so static calls can resolve string resources;
 * init must run before getString or getFormattedString.
 */
package com.ellaria.gechuan.passenger.util;

import android.content.Context;

public class ResourceUtils {
    public static Context appContext;
    
    public static String getString(int id) {
        return appContext.getString(id);
    }
    
    public static String getFormattedString(int id, Object... args) {
        return appContext.getString(id, args);
    }
    
    public static void init(Context context) {
        appContext = context;
    }
}
