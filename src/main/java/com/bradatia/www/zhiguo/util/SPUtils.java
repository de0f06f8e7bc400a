/*
 * Keeps one SharedPreferences handle, opened in private mode under SPreferencesmyy.NAME by init,
 * and reads and writes strings and ints through it; init must run before any other call, as the
 * handle starts null.
 */
package com.bradatia.www.zhiguo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static access to the stored settings; the Application gives it its context.
 */
public class SPUtils {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(SPreferencesmyy.NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, while the new value is visible to reads at once.
        preferences.edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
