// Stand-in for Google Mobile Ads' AdLoader and its Builder: no network; a load delivers a filled ad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    public final Builder builder;

    public AdLoader(Builder builder) {
        this.builder = builder;
    }

    // The ad's headline is the unit id it was requested for.
    public void loadAd(AdRequest request) {
        // Ignores the request and options and never calls onAdFailedToLoad, unlike Google Mobile
        // Ads, whose loads can fail.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (builder.adLoadedListener != null) {
                    builder.adLoadedListener.onUnifiedNativeAdLoaded(new LoadedAd(builder.adUnitId));
                }
                if (builder.adListener != null) {
                    builder.adListener.onAdLoaded();
                }
            }
        });
    }

    public static class Builder {
        public final String adUnitId;
        public UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener;
        public NativeAdOptions options;
        public AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener adLoadedListener) {
            this.adLoadedListener = adLoadedListener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            this.options = options;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }

    // A delivered ad: its headline is the unit id it was requested for; its optional fields are null.
    public static class LoadedAd extends UnifiedNativeAd {
        public final String headline;
        /**
         * Never has video here, so video lifecycle callbacks never fire.
         */
        public final VideoController videoController = new VideoController(false);

        public LoadedAd(String headline) {
            this.headline = headline;
        }

        public String getAdvertiser() {
            return null;
        }

        public String getBody() {
            return null;
        }

        public String getCallToAction() {
            return null;
        }

        public String getHeadline() {
            return headline;
        }

        public NativeAd.Image getIcon() {
            return null;
        }

        public String getPrice() {
            return null;
        }

        public Double getStarRating() {
            return null;
        }

        public String getStore() {
            return null;
        }

        public VideoController getVideoController() {
            return videoController;
        }
    }
}
