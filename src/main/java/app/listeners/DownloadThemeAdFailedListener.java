package app.listeners;

import com.google.android.gms.ads.AdListener;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

/**
 * Keeps no state, and the onAdFailedToLoad override has an empty body.
 */
public class DownloadThemeAdFailedListener extends AdListener {

    public DownloadThemeAdFailedListener(DownloadTheme_Activity activity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
