// Stand-in for Google Mobile Ads' VideoController and its VideoLifecycleCallbacks.
package com.google.android.gms.ads;

public class VideoController {
    public final boolean hasVideo;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public boolean hasVideoContent() {
        return hasVideo;
    }

    /**
     * Only stores the callbacks; nothing in this stub calls them.
     */
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class VideoLifecycleCallbacks {
        public void onVideoEnd() {
        }
    }
}
