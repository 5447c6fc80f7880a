// Stand-in for Google Mobile Ads' native ad as delivered (shrunk name Wb): its headline is the unit id it was requested for; its optional fields are null.
package b.d.b.b.e.a;

import android.graphics.drawable.Drawable;

import b.d.b.b.a.q;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class Wb extends UnifiedNativeAd {
    public final String headline;
    // Icon
    public a_2 c;
    public final q videoController = new q(false);

    public Wb(String headline) {
        this.headline = headline;
    }

    public String a() {
        return null;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return headline;
    }

    public String e() {
        return null;
    }

    public Double f() {
        return null;
    }

    public String g() {
        return null;
    }

    public q h() {
        return videoController;
    }

    // An image asset.
    public static class a_2 {
        public Drawable b_4;
    }
}
