// Stand-in for Google Mobile Ads' VideoOptions and their Builder.
package com.google.android.gms.ads;

/**
 * Only startMuted here; Google's also takes control options.
 */
public class VideoOptions {
    public final boolean startMuted;

    public VideoOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static class Builder {
        public boolean startMuted = true;

        public Builder setStartMuted(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions(this);
        }
    }
}
