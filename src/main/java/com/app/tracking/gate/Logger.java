package com.app.tracking.gate;

import android.util.Log;

public class Logger {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static boolean enabled = false;

    public static void enable() {
        enabled = true;
    }

    public static void debug(String str) {
        if (enabled) {
            Log.d(tag, str);
        }
    }

    public static void log(String str) {
        debug(str);
    }

    public static void info(String str) {
        if (enabled) {
            Log.i(tag, str);
        }
    }

    public static void error(String str) {
        if (enabled) {
            Log.e(tag, str);
        }
    }
}
