// Stand-in for the ad-mediation SDK, which is not rebuilt: a load answers at once with one ad, or with
// an error for an empty slot id; showing an ad calls its shown callback.
package com.xiaomi.ad.mediation.splashad;

import android.content.Context;

import com.xiaomi.ad.mediation.AdView;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    public final String slotId;

    public MMAdSplash(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, final SplashAdInteractionListener listener) {
        MMAdError error = MMAdError.forSlot(slotId);
        if (error != null) {
            listener.onError(error);
        } else {
            AdView.place(config.container, v -> listener.onAdClicked());
            listener.onAdShow();
        }
    }

    public interface SplashAdInteractionListener {
        void onError(MMAdError error);

        void onAdClicked();

        void onAdSkip();

        void onAdDismissed();

        void onAdShow();
    }
}
