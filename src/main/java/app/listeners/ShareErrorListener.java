package app.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

/**
 * Handles playback errors on the share screen by showing a short toast and stopping the progress
 * updater.
 */
public class ShareErrorListener implements MediaPlayer.OnErrorListener
{

    public final Share_Activity activity;

    public ShareErrorListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        Toast.makeText(activity.getApplicationContext(), "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
        try
        {
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
        catch (Exception e)
        {

        }
        // Returning true marks the error as handled, so no completion callback follows and
        // VideoView shows no error dialog of its own.
        return true;
    }
}
