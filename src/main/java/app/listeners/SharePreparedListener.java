/*
 * Starts the share activity's video once it is prepared and sets up the controls. It shows the
 * pause icons, zeroes the seek bar and time label, fills in the duration label, and posts the
 * progress updater after 50 ms.
 */
package app.listeners;

import android.media.MediaPlayer;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class SharePreparedListener implements MediaPlayer.OnPreparedListener
{

    public final Share_Activity activity;

    public SharePreparedListener(Share_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onPrepared(MediaPlayer mp)
    {

        activity.videoView.seekTo(activity.videoView.getCurrentPosition());

        activity.playButton.setImageResource(R.drawable.btn_pause);
        activity.playButtonBottom.setImageResource(R.drawable.btn_pause);
        activity.videoView.start();
        activity.seekBar.setProgress(0);
        activity.currentTimeText.setText("00:00");
        // The bar's max becomes the duration in ms, so a 90,000 ms clip gives a max of 90000 and
        // the updater sets positions on the same scale.
        activity.duration = mp.getDuration();
        activity.seekBar.setMax(activity.duration);

        try
        {
            // If formatting fails, the error is ignored and the duration label keeps its text.
            activity.durationText.setText(Share_Activity.formatTime(activity.duration) + "");
        }
        catch (Exception e)
        {
        }

        activity.handler.postDelayed(activity.progressUpdater, 50);
    }
}
