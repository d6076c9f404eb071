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

    public static void log(String message, Object... args) {
        LogRegistry.printer.d(message, args);
    }

    public static void log(String tag, String message, Throwable throwable) {
        LogRegistry.printer.tag(tag).e(throwable, message);
    }

    public static void log(String tag, Object object, Throwable throwable) {
        LogRegistry.printer.tag(tag).e(throwable, CommonUtil.toString(object));
    }

    public static void log(String tag, String message) {
        LogRegistry.printer.tag(tag).d(message);
    }

    public static void log(String tag, Object object) {
        LogRegistry.printer.tag(tag).debugObject(object);
    }

    public static void log(String message) {
        LogRegistry.printer.d(message);
    }

    public boolean isEnabled() {
        return false;
    }

    public static void logBlank() {
        logStackTrace();
        log("");
    }

    public static void logStackTrace(String message) {
        Log.d(tag, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        Log.e(tag, Log.getStackTraceString(new Throwable()));
    }

    public static void logStackTrace() {
        logStackTrace("");
    }

    public static void logMessage(String message) {
        log(message);
    }

    // writes the message in parts of 3000 characters; the level picks e, w, i, d or v
    public static void logChunked(String prefix, String message, int level) {
        int chunk = 0;
        while (chunk <= message.length() / 3000) {
            int start = 3000 * chunk;
            chunk++;
            int end = Math.min(message.length(), chunk * 3000);
            if (start < end) {
                String substring = message.substring(start, end);
                switch (level) {
                    case 0:
                        Log.e(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 1:
                        Log.w(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 2:
                        Log.i(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 3:
                        Log.d(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                    case 4:
                        Log.v(tag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + substring);
                        break;
                }
            }
        }
    }

    public static void printChunked(String prefix, String message, int level) {
        logChunked(prefix, message, level);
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
