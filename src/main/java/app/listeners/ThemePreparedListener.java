/*
 * When the theme video is prepared, it seeks the video to 100 ms and does not start playback, so
 * the view shows a frame from near the start.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;

public class ThemePreparedListener implements MediaPlayer.OnPreparedListener
{

    public final ApplyTheme_Activity activity;

    public ThemePreparedListener(ApplyTheme_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp)
    {
        activity.videoView.seekTo(100);
    }
}
