package com.app.tracking.gate;

/** Counts the day's shows and clicks of each ad slot. */
public class AdSdkLoader {
    public static final AdSdkLoader instance = new AdSdkLoader();

    public static AdSdkLoader getInstance() {
        return instance;
    }

    /**
     * A show goes to the secondary counter and a click to the main count, both keyed by slotId and
     * counted for the day.
     */
    public void reportShow(int adType, String slotId, AdParams params) {
        DailyUsageTracker.incrementSecondaryCounter(AppInitializer.getCurrentActivity(), slotId);
    }

    public void reportClick(int adType, String slotId, AdParams params) {
        DailyUsageTracker.incrementCount(AppInitializer.getCurrentActivity(), slotId);
    }
}
