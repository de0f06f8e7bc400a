/*
 * Reads and writes key-value settings in one private SharedPreferences file named by NAME. The
 * typed getter or putter is chosen from the runtime class of the value passed in. Course filter
 * choices are kept as one Gson JSON string under a key the caller picks, so setCourseListData and
 * getCourseListData must be given the same key. Writes use apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.bradatia.www.zhiguo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradatia.www.newApp.activity.bean.CourseSelectBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Stored settings. getData returns the type of its default value.
 */
public class SPreferencesmyy {
    static final String NAME = "zhiguo";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * Integer and Boolean defaults pick getInt and getBoolean. Anything else, including a null
     * default, goes to getString. So getData(ctx, k, 0) returns an Integer and getData(ctx, k, "")
     * returns a String.
     */
    public static Object getData(Context context, String key, Object defValue) {
        SharedPreferences sp = preferences(context);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        }
        return sp.getString(key, (String) defValue);
    }

    public static void setData(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        editor.apply();
    }

    /**
     * Keeps the filter's choices as JSON; null removes them.
     */
    public static void setCourseListData(Context context, String key, ArrayList<CourseSelectBean> list) {
        preferences(context).edit().putString(key, list == null ? null : new Gson().toJson(list)).apply();
    }

    public static ArrayList<CourseSelectBean> getCourseListData(Context context, String key) {
        String json = preferences(context).getString(key, null);
        // A key that was never set, or was cleared with a null list, yields an empty list rather
        // than null.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<CourseSelectBean>>() {
        }.getType());
    }
}
