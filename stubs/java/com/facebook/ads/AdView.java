// Stand-in for Audience Network's banner AdView: no network; a load shows the placement id as the ad on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                TextView ad = new TextView(getContext());
                ad.setText(placementId);
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (adSize.height * getResources().getDisplayMetrics().density)));
            }
        });
    }

    /**
     * This stub only removes the child views, while the real AdView.destroy also releases the ad's
     * resources.
     */
    public void destroy() {
        removeAllViews();
    }
}
