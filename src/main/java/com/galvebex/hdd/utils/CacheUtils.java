/*
 * Reads and writes booleans, ints and strings under string keys, and every method reaches the same
 * named preferences file through getSp, so a value saved through one Context is read back through
 * any other.
 */
package com.galvebex.hdd.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All values live in one private SharedPreferences file. The default passed to a getter is
 * returned when the key was never written.
 */
public class CacheUtils {

    private static final String CACHE_NAME = "config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getSp(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value, but the write is not finished when this returns.
        getSp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type throws ClassCastException instead of
     * returning defValue.
     */
    public static int getInt(Context context, String key, int defValue) {
        return getSp(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }
}
