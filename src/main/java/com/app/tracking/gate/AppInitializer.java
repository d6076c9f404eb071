package com.app.tracking.gate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tracks the activity in front, from the app's start on. */
public class AppInitializer {
    /**
     * Null before init and after the tracked activity is destroyed, so callers must allow for
     * null.
     */
    public static Activity currentActivity;

    public static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only resume sets it, so the activity in front wins over ones that are merely created
            // or started.
            currentActivity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Compare first: a newer activity may already be in front when an older one is
            // destroyed.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }
    };

    public static void init(Activity activity) {
        // Set at once so the field is usable during onCreate, before the first resume callback.
        currentActivity = activity;
        Application application = activity.getApplication();
        // Unregister before register so that repeated init calls never add the callbacks twice.
        application.unregisterActivityLifecycleCallbacks(callbacks);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }
}
