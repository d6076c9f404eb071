package com.app.tracking.gate;

import android.app.Activity;
import android.content.res.Configuration;

public class ScreenUtils {

    public static boolean isLandscape(Activity activity) {
        // Square and undefined orientations count as not landscape.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
