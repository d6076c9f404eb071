package com.app.tracking.gate;

import android.app.Activity;

/**
 * One method per ad format; each takes the activity to show on, the slot's data and a listener
 * that may be null.
 */
public interface AdReporter {

    void preloadAd(Activity activity, AdData adData, AdListener adListener);

    void loadInterstitial(Activity activity, AdData adData, AdListener adListener);

    void loadBanner(Activity activity, AdData adData, AdListener adListener);

    void loadTemplate(Activity activity, AdData adData, AdListener adListener);

    void loadFullScreenAd(Activity activity, AdData adData, AdListener adListener);

    void loadRewardVideoAd(Activity activity, AdData adData, AdListener adListener);

    void loadSplash(Activity activity, AdData adData, AdListener adListener);
}
