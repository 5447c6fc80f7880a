/*
 * Restarts the video when it finishes and resets the seek UI to match. Both play buttons show the
 * pause image, the bar and left label go back to zero, and the bar's maximum and the right label
 * take the media duration.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    public final DownloadVideo_Activity activity;

    public VideoPlayerCompletionListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.previewButton.setImageResource(R.drawable.btn_pause);
        activity.playPauseButton.setImageResource(R.drawable.btn_pause);
        activity.videoView.start();
        activity.seekBar.setProgress(0);
        activity.seekLeftLabel.setText("00:00");
        // playbackPosition receives the total duration here, not a current position.
        activity.playbackPosition = mediaPlayer.getDuration();
        activity.seekBar.setMax(activity.playbackPosition);
        // A failure while formatting is swallowed and only leaves the right label unchanged.
        try {
            activity.seekRightLabel.setText("" + DownloadVideo_Activity.formatTime(activity.playbackPosition));
        } catch (Exception e) {
        }
        // The progress ticker stops posting itself once playback stops, so completion has to start
        // it again.
        activity.handler.postDelayed(activity.seekProgressRunnable, 50);
    }
}
