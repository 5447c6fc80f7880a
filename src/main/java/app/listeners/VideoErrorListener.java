/*
 * Playback error handler for the result screen: it shows a toast, stops the seek-progress updates
 * and returns true, which tells MediaPlayer the error is handled so its completion listener is not
 * called.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

public class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final DownloadVideo_Activity activity;

    public VideoErrorListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Toast.makeText(activity.getApplicationContext(), "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
        try {
            // Wrapped so that any exception from removing the callback still lets the method
            // return true.
            activity.handler.removeCallbacks(activity.seekProgressRunnable);
        } catch (Exception e) {

        }
        return true;
    }
}
