package app.listeners;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

/**
 * Keeps no state, and the a(b_2) override has an empty body.
 */
public class VideoAdNoopListener implements b.d.b.b.a.e.c_2 {

    public VideoAdNoopListener(DownloadVideo_Activity activity) {
    }

    @Override
    public void a(b.d.b.b.a.e.b_2 result) {
    }
}
