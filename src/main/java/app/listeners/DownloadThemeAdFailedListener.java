package app.listeners;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

/**
 * Keeps no state, and the a(int) override has an empty body.
 */
public class DownloadThemeAdFailedListener extends b.d.b.b.a.c_2 {

    public DownloadThemeAdFailedListener(DownloadTheme_Activity activity) {
    }

    @Override
    public void a(int i) {
    }
}
