// Stand-in for Google Mobile Ads' native ad loaded listener wrapper (shrunk name fc): takes either listener type.
package b.d.b.b.e.a;

import b.d.b.b.a.b.j;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class fc {
    public final j.a_2 a;
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener b;

    public fc(j.a_2 listener) {
        this.a = listener;
        this.b = null;
    }

    public fc(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.a = null;
        this.b = listener;
    }

    // Delivers a loaded ad.
    public void a(Wb ad) {
        if (a != null) {
            a.a(ad);
        } else {
            b.onUnifiedNativeAdLoaded(ad);
        }
    }
}
