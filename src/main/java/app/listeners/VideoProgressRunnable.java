/*
 * Advances the seek bar and the left time label while the video plays, by posting the activity's
 * seekProgressRunnable every 50 ms.
 */
package app.listeners;

import android.net.ParseException;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

public class VideoProgressRunnable implements Runnable {

    public final DownloadVideo_Activity activity;

    public VideoProgressRunnable(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // When the view is missing, paused or finished, nothing is posted and the loop ends until
        // some other code posts it again.
        if (activity.videoView != null && activity.videoView.isPlaying()) {
            int currentPosition = activity.videoView.getCurrentPosition();
            activity.seekBar.setProgress(currentPosition);
            try {
                activity.seekLeftLabel.setText("" + DownloadVideo_Activity.formatTime(currentPosition));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Reposts the activity's field rather than this object, so the loop only continues if
            // that field holds a ticker.
            activity.handler.postDelayed(activity.seekProgressRunnable, 50);
        }
    }
}
