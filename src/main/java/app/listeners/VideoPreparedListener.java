/*
 * Runs when the result-screen video is ready. It starts playback, sets both buttons to the pause
 * icon, resets the seek bar and left label, sizes the bar to the duration with a formatted right
 * label, and begins the progress updates.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final DownloadVideo_Activity activity;

    public VideoPreparedListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.videoView.seekTo(activity.videoView.getCurrentPosition());

        activity.previewButton.setImageResource(R.drawable.btn_pause);
        activity.playPauseButton.setImageResource(R.drawable.btn_pause);

        activity.videoView.start();
        activity.seekBar.setProgress(0);
        activity.seekLeftLabel.setText("00:00");

        // The duration in milliseconds is kept in playbackPosition and becomes the bar's maximum,
        // so the bar spans 0 to the duration.
        activity.playbackPosition = mp.getDuration();
        activity.seekBar.setMax(activity.playbackPosition);

        try {
            // A formatting exception is swallowed: the right label stays as it was, and the
            // progress updates are still posted.
            activity.seekRightLabel.setText("" + DownloadVideo_Activity.formatTime(activity.playbackPosition));
        } catch (Exception e) {

        }
        activity.handler.postDelayed(activity.seekProgressRunnable, 50);
    }
}
