package com.app.tracking.gate;

import android.content.Context;

public class PrefsReader {

    /**
     * Each call opens the named file with the given mode. def comes back when the key is absent; a
     * key stored as another type throws ClassCastException.
     */
    public static String getString(Context context, String prefsName, String key, String def, int mode) {
        return context.getSharedPreferences(prefsName, mode).getString(key, def);
    }

    public static int getInt(Context context, String prefsName, String key, int def, int mode) {
        return context.getSharedPreferences(prefsName, mode).getInt(key, def);
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean def, int mode) {
        return context.getSharedPreferences(prefsName, mode).getBoolean(key, def);
    }
}
