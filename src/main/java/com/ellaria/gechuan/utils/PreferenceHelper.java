package com.ellaria.gechuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * The app's own preferences. Plain values are stored as they are; objects and lists are stored
 * as JSON and read back into the class the caller names. Storing null removes the key.
 */
public class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("gechuan_passenger", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public <T> T getObject(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseObject(json, clazz);
    }

    public <T> T get(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public <T> List<T> getList(String key, Class<T> clazz) {
        String json = preferences.getString(key, null);
        return json == null ? null : JSON.parseArray(json, clazz);
    }

    /** Booleans and strings keep their own type, anything else goes in as JSON. */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else {
            putObject(key, value);
        }
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putObject(String key, Object value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            putString(key, JSON.toJSONString(value));
        }
    }

    public void putList(String key, List<?> list) {
        putObject(key, list);
    }
}
