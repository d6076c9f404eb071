// Stand-in for the ad-mediation SDK, which is not rebuilt: a load answers at once with one ad, or with
// an error for an empty slot id; showing an ad calls its shown callback.
package com.xiaomi.ad.mediation.bannermimo;

import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdView;

public class MMBannerAd {
    public final ViewGroup container;
    public View view;

    public MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        view = AdView.place(container, v -> listener.onAdClicked());
        listener.onAdShow();
    }

    public void destroy() {
        AdView.remove(view);
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);

        void onAdShow();
    }
}
