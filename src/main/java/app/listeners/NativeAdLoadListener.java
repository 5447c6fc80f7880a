/*
 * Shows a loaded native ad in the photo activity. It makes the ad card visible, inflates the small
 * ad layout and fills it with the ad, and then puts it in the container in place of whatever the
 * container held.
 */
package app.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

public class NativeAdLoadListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{

    public final SelectPhoto_Activity activity;

    public NativeAdLoadListener(SelectPhoto_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
    {
        activity.nativeAdCard.setVisibility(View.VISIBLE);
        // Inflating with a null parent means the view's layout params come from the container when
        // it is added.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unit_admob_small, null);
        SelectPhoto_Activity.callBindNativeAdView(activity, unifiedNativeAd, adView);
        // Clearing the container first keeps only one ad view in it even when ads load more than
        // once.
        activity.nativeAdContainer.removeAllViews();
        activity.nativeAdContainer.addView(adView);
    }
}
