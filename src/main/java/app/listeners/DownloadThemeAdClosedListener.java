package app.listeners;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

/**
 * Keeps no state, and the a() override has an empty body.
 */
public class DownloadThemeAdClosedListener extends b.d.b.b.a.q.a_2 {

    public DownloadThemeAdClosedListener(DownloadTheme_Activity activity) {
    }

    @Override
    public void a() {
    }
}
