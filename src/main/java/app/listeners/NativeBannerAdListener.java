/*
 * When the com.facebook.ads native banner finishes loading, renders the banner held by
 * MyCreation_Activity as a HEIGHT_100 template view and appends it to native_banner_ad_container;
 * every other callback is ignored, so an error leaves the container empty.
 */
package app.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAdView;

import photo.editor.musicalvideomaster.video.maker.MyCreation_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class NativeBannerAdListener implements NativeAdListener {
    public final MyCreation_Activity activity;

    public NativeBannerAdListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The ad comes from the activity through its static getter, not from the callback's Ad
        // argument.
        View adView = NativeBannerAdView.render(activity, MyCreation_Activity.getNativeBannerAd(activity),
                NativeBannerAdView.Type.HEIGHT_100);
        // The container is looked up on each load and must exist in the activity's current layout,
        // or addView fails on a null reference.
        LinearLayout nativeAdContainer = (LinearLayout) activity.findViewById(R.id.native_banner_ad_container);
        nativeAdContainer.addView(adView);
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
