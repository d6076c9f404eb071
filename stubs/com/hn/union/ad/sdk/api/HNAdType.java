// Stand-in for the ad union SDK's ad types: the ad union's service is not rebuilt.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    SPLASH, BANNER, INTERSTITIAL, FEED, FULLVIDEO, REWARDVIDEO;

    public int getAdType() {
        return ordinal();
    }
}
