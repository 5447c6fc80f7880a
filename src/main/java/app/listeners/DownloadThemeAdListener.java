/*
 * Shows a native ad inside the DownloadTheme screen once it loads. The listener looks up the ad
 * card and its container, stores them in the activity's cardView and adsLayout fields, and makes
 * the card visible. It then inflates the small ad layout and lets the activity's static
 * bindNativeAd fill it from the loaded ad before it is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class DownloadThemeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {

    public final DownloadTheme_Activity activity;

    public DownloadThemeAdListener(DownloadTheme_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        activity.cardView = (CardView) activity.findViewById(R.id.cv_native_ad);
        activity.adsLayout = (LinearLayout) activity.findViewById(R.id.native_ad_container);
        activity.cardView.setVisibility(View.VISIBLE);
        // Inflated with a null root, so the view is not attached anywhere until addView below puts
        // it in the container.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                .inflate(R.layout.ad_unit_admob_small, null);
        DownloadTheme_Activity.bindNativeAd(activity, nativeAd, adView);
        // Clearing first means a second load replaces the earlier ad instead of stacking a second
        // view under it.
        activity.adsLayout.removeAllViews();
        activity.adsLayout.addView(adView);
    }
}
