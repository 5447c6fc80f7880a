/*
 * Toggles playback of the share activity's video view and keeps both play buttons and the progress
 * updater in step with the new state.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class PlayPauseButtonListener implements View.OnClickListener
{

    public final Share_Activity activity;

    public PlayPauseButtonListener(Share_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        // Before the video view exists, a click does nothing.
        if (activity.videoView == null)
            return;

        // Pausing shows the play icon and removes any pending updater run. Starting shows the
        // pause icon and posts the updater after 50 ms, and the updater then reposts itself while
        // the video plays.
        if (activity.videoView.isPlaying())
        {
            activity.videoView.pause();
            activity.playButton.setImageResource(R.drawable.btn_play);
            activity.playButtonBottom.setImageResource(R.drawable.btn_play);
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
        else
        {
            activity.videoView.start();
            activity.playButton.setImageResource(R.drawable.btn_pause);
            activity.playButtonBottom.setImageResource(R.drawable.btn_pause);
            activity.handler.postDelayed(activity.progressUpdater, 50);
        }
    }
}
