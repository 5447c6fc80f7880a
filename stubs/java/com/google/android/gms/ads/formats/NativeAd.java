// Stand-in for Google Mobile Ads' NativeAd: only its Image asset.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public static abstract class Image {
        public abstract Drawable getDrawable();
    }
}
