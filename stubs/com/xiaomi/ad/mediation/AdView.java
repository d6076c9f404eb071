// Stand-in for the ad-mediation SDK, which is not rebuilt: a load answers at once with one ad, or with
// an error for an empty slot id; showing an ad calls its shown callback.
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The one plain clickable view that a banner, template or splash ad puts into its container. */
public class AdView {

    public static View place(ViewGroup container, View.OnClickListener onClick) {
        TextView view = new TextView(container.getContext());
        view.setText("AD");
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0, 90, 160));
        view.setOnClickListener(onClick);
        container.addView(view);
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
