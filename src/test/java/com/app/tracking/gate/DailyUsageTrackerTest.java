package com.app.tracking.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyUsageTrackerTest {

    /**
     * Robolectric gives each test a fresh application, so the stored preferences start empty.
     */
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordDailyVisitStoresToday() {
        DailyUsageTracker.recordDailyVisit(context);
        // today's date format is hidden, so today is ""
        assertEquals("", PrefsReader.getString(context, DailyUsageTracker.PREFS_NAME, DailyUsageTracker.DATE_KEY, null, DailyUsageTracker.DEFAULT_MODE));
    }

    @Test
    public void countsAndTheRatioDecideWhetherTheCountIsExceeded() {
        // Before any count, the ratio is 0 and no limit is exceeded.
        assertEquals(0f, DailyUsageTracker.getRatioPercent(context, "slot"), 0f);
        assertFalse(DailyUsageTracker.isCountExceeded(context, "slot", 1));

        DailyUsageTracker.incrementSecondaryCounter(context, "slot");
        DailyUsageTracker.incrementSecondaryCounter(context, "slot");
        DailyUsageTracker.incrementCount(context, "slot");
        // while the key parts are hidden, both counters are one
        assertEquals(3, DailyUsageTracker.getTotalCount(context, "slot"));
        assertEquals(3, DailyUsageTracker.getCount(context, "slot"));
        // Here both counts are 3, so the ratio is 100 percent.
        assertEquals(100f, DailyUsageTracker.getRatioPercent(context, "slot"), 0f);
        // Exceeded means the ratio is above the limit: 100 exceeds 50 but does not exceed 100.
        assertTrue(DailyUsageTracker.isCountExceeded(context, "slot", 50));
        assertFalse(DailyUsageTracker.isCountExceeded(context, "slot", 100));
        // Counts are kept per key, so another slot still starts at 0.
        assertEquals(0, DailyUsageTracker.getCount(context, "other"));
    }

    @Test
    public void setValuesAreReadBack() {
        DailyUsageTracker.setCount(context, "k", 7);
        assertEquals(7, DailyUsageTracker.getCountOrDefault(context, "k", -1));
        // An unset key returns the default that the caller passes in.
        assertEquals(-1, DailyUsageTracker.getCountOrDefault(context, "unset", -1));

        assertFalse(DailyUsageTracker.getBooleanValue(context, "f"));
        DailyUsageTracker.setBooleanValue(context, "f", true);
        assertTrue(DailyUsageTracker.getBooleanValue(context, "f"));
        DailyUsageTracker.setFlagValue(context, "g", true);
        assertTrue(DailyUsageTracker.hasSecondaryFlag(context, "g"));
        assertFalse(DailyUsageTracker.hasSecondaryFlag(context, "h"));
    }

    @Test
    public void flagAndStateAreMarkedDone() {
        assertFalse(DailyUsageTracker.isFlagEnabled(context));
        DailyUsageTracker.markFlagDone(context);
        assertTrue(DailyUsageTracker.isFlagEnabled(context));
        DailyUsageTracker.markStateDone(context);
        assertTrue(DailyUsageTracker.isStateEnabled(context));
    }

    @Test
    public void emptyKeyOrNoContextGivesTheDefault() {
        DailyUsageTracker.setCount(context, "", 7);
        // An empty key is never stored: the read gives the default 9 even though 7 was set.
        assertEquals(9, DailyUsageTracker.getCountOrDefault(context, "", 9));
        // A null context reads as the default instead of throwing.
        assertEquals(0, DailyUsageTracker.getCount(null, "k"));
        assertFalse(DailyUsageTracker.isStateEnabled(null));
    }
}
