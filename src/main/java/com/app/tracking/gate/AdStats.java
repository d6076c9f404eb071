package com.app.tracking.gate;

public class AdStats {
    /**
     * Zero means no show has been recorded yet; the ad tests reset it to 0.
     */
    public static long lastShowTime = 0;
}
