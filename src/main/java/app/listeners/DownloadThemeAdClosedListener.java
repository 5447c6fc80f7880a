package app.listeners;

import com.google.android.gms.ads.VideoController;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

/**
 * Keeps no state, and the onVideoEnd() override has an empty body.
 */
public class DownloadThemeAdClosedListener extends VideoController.VideoLifecycleCallbacks {

    public DownloadThemeAdClosedListener(DownloadTheme_Activity activity) {
    }

    @Override
    public void onVideoEnd() {
    }
}
