// Stand-in for StartApp's NativeAdPreferences: chained setters.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    public int adsNumber = 1;
    /**
     * Stored but never used; this stub downloads no images.
     */
    public boolean autoBitmapDownload;
    public int primaryImageSize;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        this.primaryImageSize = primaryImageSize;
        return this;
    }
}
