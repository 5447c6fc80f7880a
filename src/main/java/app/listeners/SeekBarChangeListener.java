/*
 * Lets the user scrub the share activity's video. Drags move playback and update the current-time
 * label, and touch start and stop do nothing.
 */
package app.listeners;

import android.net.ParseException;
import android.widget.SeekBar;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

// Seekbar Change Listener
public class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener
{

    public final Share_Activity activity;

    public SeekBarChangeListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {

        // The updater's own setProgress calls also arrive here with fromUser false and are
        // skipped, so they do not seek the video again.
        if (fromUser)
        {
            // Progress is in milliseconds because the bar's max is set to the video duration.
            activity.videoView.seekTo(progress);
            try
            {
                activity.currentTimeText.setText(Share_Activity.formatTime(progress) + "");
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
