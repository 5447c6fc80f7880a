/*
 * Moves the video when the user drags the seek bar: it seeks the videoView to the new progress in
 * milliseconds and shows that time in the left label.
 */
package app.listeners;

import android.net.ParseException;
import android.widget.SeekBar;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

public class VideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final DownloadVideo_Activity activity;

    public VideoSeekListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Calls made by the progress ticker through setProgress arrive with fromUser false, so
        // they never seek the video back onto itself.
        if (fromUser) {
            activity.videoView.seekTo(progress);
            try {
                activity.seekLeftLabel.setText("" + DownloadVideo_Activity.formatTime(progress));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Seeking happens on each change, so the start and end of a touch need no work.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
