/*
 * Playback error handler for the theme screen that shows a short toast.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;

public class ThemeErrorListener implements MediaPlayer.OnErrorListener
{

    public final ApplyTheme_Activity activity;

    public ThemeErrorListener(ApplyTheme_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        Toast.makeText(activity.getApplicationContext(), "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();

        // Returning true marks the error as handled, so no completion callback follows and
        // VideoView shows no error dialog of its own.
        return true;
    }
}
