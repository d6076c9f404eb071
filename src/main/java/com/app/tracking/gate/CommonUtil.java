package com.app.tracking.gate;

import android.util.Log;

public class CommonUtil {

    public static <T> T checkNotNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static String toString(Object obj) {
        // A null object gives the text "null", never a null reference.
        return String.valueOf(obj);
    }

    public static String getStackTraceString(Throwable th) {
        return Log.getStackTraceString(th);
    }
}
