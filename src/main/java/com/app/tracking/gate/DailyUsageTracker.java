/*
 * Keeps per-key usage counters, boolean flags and two one-time markers in one SharedPreferences
 * file, through static helpers that take a Context. Each key has two counters: a total raised by
 * incrementSecondaryCounter and a count raised by incrementCount. getRatioPercent divides the
 * count by the total, and isCountExceeded compares that percentage with a limit. recordDailyVisit
 * stores the current date and, when it sees a different one, zeroes the counter entries, so
 * callers should run it before reading counts. Every other method returns a default or does
 * nothing when the Context is null or the key is empty.
 */
package com.app.tracking.gate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DailyUsageTracker {

    /**
     * Every read and write passes this mode, so all methods open the same private preferences
     * file.
     */
    public static final int DEFAULT_MODE = Context.MODE_PRIVATE;

    public static final String LOG_PREFIX =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Serves both as the preferences file name and as the start of the date key and of both prefix
     * chains below.
     */
    public static final String PREFS_NAME = new String(
            Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT)
    );

    public static final String TOTAL_KEY_PREFIX = PREFS_NAME + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extends TOTAL_KEY_PREFIX, so every count key also contains the total prefix; the daily reset
     * matches with contains() and therefore catches both kinds.
     */
    public static final String COUNT_KEY_PREFIX = TOTAL_KEY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FLAG_KEY_PREFIX = PREFS_NAME + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Extends FLAG_KEY_PREFIX, so setFlagValue entries share a namespace with setBooleanValue: a
     * setBooleanValue key that begins with the added suffix lands on the same entry.
     */
    public static final String VALUE_KEY_PREFIX = FLAG_KEY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DATE_KEY = PREFS_NAME + StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the prefixed keys, FLAG_KEY and STATE_KEY are not built from PREFS_NAME; each holds a
     * single 0/1 marker.
     */
    public static final String FLAG_KEY = new String(
            Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT)
    );
    public static final String STATE_KEY = new String(
            Base64.decode(StringDecoder.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT)
    );

    /**
     * Namespace for setCount and getCountOrDefault, separate from the COUNT_KEY_PREFIX entries
     * that incrementCount and getCount use.
     */
    public static final String COUNT_VALUE_PREFIX = VALUE_KEY_PREFIX + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void recordDailyVisit(Context context) {
        try {
            // A null or empty result means no date has been stored yet.
            String storedDate = PrefsReader.getString(context, PREFS_NAME, DATE_KEY, null, DEFAULT_MODE);

            Date now = new Date();
            // The check below is plain string equality on this formatted text, so any change
            // counts as a new day, including a clock moved backwards.
            String today = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .format(now);

            // On the first call, only the date is recorded; no counters are reset.
            if (TextUtils.isEmpty(storedDate)) {
                Logger.log(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + today);
                PrefsWriter.putString(context, PREFS_NAME, DATE_KEY, today, DEFAULT_MODE);
                return;
            }

            if (storedDate.equals(today)) {
                Logger.log(
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + today);
                return;
            }

            // A new day: reset every stored counter, then remember today's date
            Map<String, ?> allPrefs = context.getSharedPreferences(PREFS_NAME, DEFAULT_MODE).getAll();
            for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();

                // Any key containing TOTAL_KEY_PREFIX anywhere is zeroed; since COUNT_KEY_PREFIX
                // extends it, the second test matches no extra keys.
                if (!TextUtils.isEmpty(key) && (key.contains(TOTAL_KEY_PREFIX) || key.contains(COUNT_KEY_PREFIX))) {
                    Logger.log(
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + key
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + value
                    );
                    PrefsWriter.putInt(context, PREFS_NAME, key, 0, DEFAULT_MODE);
                }
            }

            // The date is written only after the loop. If anything throws earlier, the old date
            // stays, so the next call sees a new day again and repeats the reset.
            PrefsWriter.putString(context, PREFS_NAME, DATE_KEY, today, DEFAULT_MODE);

        } catch (Exception e) {
            // Failures are swallowed, and the caller cannot tell whether the reset ran.
            e.printStackTrace();
        }
    }

    public static boolean isStateEnabled(Context context) {
        if (context == null) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        // Only an exact stored 1 counts as enabled; a missing entry reads as 0 and gives false.
        return PrefsReader.getInt(context, PREFS_NAME, STATE_KEY, 0, DEFAULT_MODE)
                == 1;
    }

    public static boolean isFlagEnabled(Context context) {
        if (context == null) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        return PrefsReader.getInt(context, PREFS_NAME, FLAG_KEY, 0, DEFAULT_MODE)
                == 1;
    }

    public static boolean getBooleanValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        // Reads the entry written by setBooleanValue; it is false until set.
        return PrefsReader.getBoolean(context, PREFS_NAME, FLAG_KEY_PREFIX + key, false, DEFAULT_MODE);
    }

    public static boolean hasSecondaryFlag(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return false;
        }
        // Reads the VALUE_KEY_PREFIX entry written by setFlagValue.
        return PrefsReader.getBoolean(context, PREFS_NAME, VALUE_KEY_PREFIX + key, false, DEFAULT_MODE);
    }

    public static int getCount(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return 0;
        }
        // This is the entry incrementCount raises and recordDailyVisit zeroes on a new day.
        int count = PrefsReader.getInt(context, PREFS_NAME, COUNT_KEY_PREFIX + key, 0, DEFAULT_MODE);
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static float getRatioPercent(Context context, String key) {
        if(context == null|| TextUtils.isEmpty(key)){
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return 0f;
        }
        int total = getTotalCount(context, key);
        int value = getCount(context, key);
        // Guards the division: a zero total would give infinity or NaN in float math. A zero count
        // returns 0 without logging.
        if(total ==0 || value==0){
            return 0f;
        }
        // Share of the count in the total, as a percentage
        float percent = 1f * value / total * 100f;
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + percent);
        return percent;
    }

    public static int getTotalCount(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return 0;
        }
        // This is the total raised by incrementSecondaryCounter, which getRatioPercent divides by.
        int count = PrefsReader.getInt(context, PREFS_NAME, TOTAL_KEY_PREFIX + key, 0, DEFAULT_MODE);
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static void markStateDone(Context context) {
        if (context == null) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // Writes 1, the only value isStateEnabled treats as true. No method here writes this key
        // by name back to 0.
        PrefsWriter.putInt(context, PREFS_NAME, STATE_KEY, 1, DEFAULT_MODE);
        Logger.log(
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
    }

    public static void markFlagDone(Context context) {
        if (context == null) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // Writes 1, the value isFlagEnabled checks for.
        PrefsWriter.putInt(context, PREFS_NAME, FLAG_KEY, 1, DEFAULT_MODE);
    }

    public static int getCountOrDefault(Context context, String key, int def) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return def;
        }
        // Reads the COUNT_VALUE_PREFIX namespace that setCount fills, not the counter
        // incrementCount raises. def is returned both for invalid input and for a missing entry.
        int count = PrefsReader.getInt(context, PREFS_NAME, COUNT_VALUE_PREFIX + key, def, DEFAULT_MODE);
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static boolean isCountExceeded(Context context, String key, int limit) {
        // There is no null check here: for invalid input getRatioPercent returns 0, so the result
        // is false for any limit of 0 or more.
        float ratioPercent= getRatioPercent(context, key);
        // The comparison is strictly greater. With a ratio of 25.0, a limit of 20 gives true and a
        // limit of 25 gives false.
        if (ratioPercent>limit) {
            Logger.log(LOG_PREFIX + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    public static void setCount(Context context, String key, int value) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        // Overwrites the stored value outright, unlike incrementCount, which adds one.
        PrefsWriter.putInt(context, PREFS_NAME, COUNT_VALUE_PREFIX + key, value, DEFAULT_MODE);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // Stores under FLAG_KEY_PREFIX, where getBooleanValue reads it.
        PrefsWriter.putBoolean(context, PREFS_NAME, FLAG_KEY_PREFIX + key, value, DEFAULT_MODE);
    }

    public static void setFlagValue(Context context, String key, boolean value) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // Stores under VALUE_KEY_PREFIX, where hasSecondaryFlag reads it.
        PrefsWriter.putBoolean(context, PREFS_NAME, VALUE_KEY_PREFIX + key, value, DEFAULT_MODE);
    }

    public static void incrementCount(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // This is a read followed by a write. A missing entry starts at 0, so the first call
        // stores 1.
        int current = PrefsReader.getInt(context, PREFS_NAME, COUNT_KEY_PREFIX + key, 0, DEFAULT_MODE);
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current);
        PrefsWriter.putInt(context, PREFS_NAME, COUNT_KEY_PREFIX + key, current + 1, DEFAULT_MODE);
    }

    public static void incrementSecondaryCounter(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            Logger.log(
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            return;
        }
        // Raises the total that getRatioPercent divides by, in the same read-then-write way as
        // incrementCount.
        int current = PrefsReader.getInt(context, PREFS_NAME, TOTAL_KEY_PREFIX + key, 0, DEFAULT_MODE);
        Logger.log(LOG_PREFIX + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + current);
        PrefsWriter.putInt(context, PREFS_NAME, TOTAL_KEY_PREFIX + key, current + 1, DEFAULT_MODE);
    }
}
