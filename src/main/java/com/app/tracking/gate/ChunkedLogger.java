package com.app.tracking.gate;

import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;

public class ChunkedLogger {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // registers the default adapter when the class is loaded
    static {
        LogRegistry.addAdapter(new DefaultLogAdapter());
    }

    public static void init() {
    }

    public static void log(String str, Object... objArr) {
        LogRegistry.printer.d(str, objArr);
    }

    public static void log(String str, String str2, Throwable th) {
        LogRegistry.printer.tag(str).e(th, str2);
    }

    public static void log(String str, Object obj, Throwable th) {
        LogRegistry.printer.tag(str).e(th, CommonUtil.toString(obj));
    }

    public static void log(String str, String str2) {
        LogRegistry.printer.tag(str).d(str2);
    }

    public static void log(String str, Object obj) {
        LogRegistry.printer.tag(str).debugObject(obj);
    }

    public static void log(String str) {
        LogRegistry.printer.d(str);
    }

    public boolean isEnabled() {
        return false;
    }

    public static void logBlank() {
        logStackTrace();
        log("");
    }

    public static void logStackTrace(String str) {
        Log.d(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Log.e(tag, Log.getStackTraceString(new Throwable()));
    }

    public static void logStackTrace() {
        logStackTrace("");
    }

    public static void logMessage(String str) {
        log(str);
    }

    // writes the message in parts of 3000 characters; the level picks e, w, i, d or v
    public static void logChunked(String str, String str3, int i) {
        int i2 = 0;
        while (i2 <= str3.length() / 3000) {
            int i3 = 3000 * i2;
            i2++;
            int min = Math.min(str3.length(), i2 * 3000);
            if (i3 < min) {
                String substring = str3.substring(i3, min);
                switch (i) {
                    case 0:
                        Log.e(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 1:
                        Log.w(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 2:
                        Log.i(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 3:
                        Log.d(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 4:
                        Log.v(tag, str + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                }
            }
        }
    }

    public static void printChunked(String tag2, String message, int level) {
        logChunked(tag2, message, level);
    }

    public void logRange(int i, int i2, List<String> list) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logMap(HashMap<String, Object> hashMap) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void logList(List list) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void logQueue(Queue<String> queue) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String str : queue) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        }
    }

    public void logTreeMap(TreeMap<String, List> treeMap) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
