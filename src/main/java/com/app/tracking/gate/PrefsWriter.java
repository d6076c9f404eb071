package com.app.tracking.gate;

import android.content.Context;

public class PrefsWriter {

    /**
     * apply writes to disk in the background and returns at once; reads in the same process see
     * the new value straight away.
     */
    public static void putString(Context context, String prefsName, String key, String value, int mode) {
        context.getSharedPreferences(prefsName, mode).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String prefsName, String key, int value, int mode) {
        context.getSharedPreferences(prefsName, mode).edit().putInt(key, value).apply();
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value, int mode) {
        context.getSharedPreferences(prefsName, mode).edit().putBoolean(key, value).apply();
    }
}
