// Stand-in for the ad union SDK: its service is not rebuilt. requestCustomData fails unless a test has
// handed it the data to answer with; showClDialog only logs that the privacy dialog was asked for.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;

public class HNCUnionSDK {
    public static final String TAG = "HNCUnionSDK";
    public static String customData;

    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        if (customData == null) {
            listener.onFail("no custom data");
        } else {
            listener.onSuccess(customData);
        }
    }

    public static void showClDialog() {
        Log.i(TAG, "showClDialog: privacy dialog requested");
    }
}
