// Stand-in for Google Mobile Ads' UnifiedNativeAd and its loaded listener.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

/**
 * Fewer getters than Google's, which also offers images, media content, destroy.
 */
public abstract class UnifiedNativeAd {

    public abstract String getAdvertiser();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getHeadline();

    public abstract NativeAd.Image getIcon();

    public abstract String getPrice();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract VideoController getVideoController();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
