/*
 * Play/pause toggle for the result-screen video. It flips playback, keeps both the preview and
 * play/pause buttons showing the action the next tap will take, and starts or stops the
 * seek-progress runnable along with it.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class VideoPlayPauseListener implements View.OnClickListener {
    public final DownloadVideo_Activity activity;

    public VideoPlayPauseListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the video view exists there is nothing to toggle, so the tap is ignored.
        if (activity.videoView == null) {
            return;
        }
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.previewButton.setImageResource(R.drawable.btn_play);
            activity.playPauseButton.setImageResource(R.drawable.btn_play);
            activity.handler.removeCallbacks(activity.seekProgressRunnable);
        } else {
            activity.videoView.start();
            activity.previewButton.setImageResource(R.drawable.btn_pause);
            activity.playPauseButton.setImageResource(R.drawable.btn_pause);
            // The first progress update is posted 50 ms after resuming; removing it on pause stops
            // the seek bar from advancing while paused.
            activity.handler.postDelayed(activity.seekProgressRunnable, 50);
        }
    }
}
