// Stand-in for Audience Network's NativeBannerAdView: renders the ad as a plain text view of the type's height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class NativeBannerAdView {

    /**
     * Shows the placement id as grey text sized from the type, unlike Audience Network, which
     * renders the ad's own assets.
     */
    public static View render(Context context, NativeBannerAd ad, Type type) {
        TextView view = new TextView(context);
        view.setText(ad.placementId);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (type.height * context.getResources().getDisplayMetrics().density)));
        return view;
    }

    public enum Type {
        HEIGHT_100(100);

        public final int height;

        Type(int height) {
            this.height = height;
        }
    }
}
