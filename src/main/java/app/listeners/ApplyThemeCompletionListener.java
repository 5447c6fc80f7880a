/*
 * Loops playback: when the media finishes, the activity's videoView is sent to position 100 and
 * started again instead of staying stopped.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;

public class ApplyThemeCompletionListener implements MediaPlayer.OnCompletionListener {

    public final ApplyTheme_Activity activity;

    public ApplyThemeCompletionListener(ApplyTheme_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.videoView.seekTo(100);
        activity.videoView.start();
    }
}
