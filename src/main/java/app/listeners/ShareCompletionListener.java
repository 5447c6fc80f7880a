/*
 * Loops the share activity's video. When playback ends it starts again, resets the seek bar and
 * time label, reloads the duration and restarts the progress updater.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class ShareCompletionListener implements MediaPlayer.OnCompletionListener
{

    public final Share_Activity activity;

    public ShareCompletionListener(Share_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mp)
    {

        activity.playButton.setImageResource(R.drawable.btn_pause);
        activity.playButtonBottom.setImageResource(R.drawable.btn_pause);
        activity.videoView.start();
        activity.seekBar.setProgress(0);
        activity.currentTimeText.setText("00:00");
        // The duration is in ms and becomes the bar's max, so bar progress maps straight to the
        // video position.
        activity.duration = mp.getDuration();
        activity.seekBar.setMax(activity.duration);

        try
        {
            // If formatting fails, the error is ignored and the old duration text stays.
            activity.durationText.setText(Share_Activity.formatTime(activity.duration) + "");
        }
        catch (Exception e)
        {
        }

        activity.handler.postDelayed(activity.progressUpdater, 50);

    }
}
