// Stand-in for Google Mobile Ads' UnifiedNativeAd: the native ad j under its real name, with its loaded listener.
package com.google.android.gms.ads.formats;

import b.d.b.b.a.b.j;

public abstract class UnifiedNativeAd extends j {

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
