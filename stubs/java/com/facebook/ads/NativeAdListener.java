// Stand-in for Audience Network's NativeAdListener.
package com.facebook.ads;

/**
 * Lacks Audience Network's AdListener parent.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onError(Ad ad, AdError adError);

    void onMediaDownloaded(Ad ad);

    void onLoggingImpression(Ad ad);
}
