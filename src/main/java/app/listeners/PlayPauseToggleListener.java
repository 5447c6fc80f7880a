/*
 * Play/pause handler for the share activity's video view. Each click flips playback and updates
 * both play buttons and the progress updater to match.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

// Play Pause Toggle Listener
public class PlayPauseToggleListener implements View.OnClickListener
{

    public final Share_Activity activity;

    public PlayPauseToggleListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Does nothing until the activity has its video view.
        if (activity.videoView == null)
            return;

        if (activity.videoView.isPlaying())
        {
            activity.videoView.pause();
            activity.playButton.setImageResource(R.drawable.btn_play);
            activity.playButtonBottom.setImageResource(R.drawable.btn_play);
            // Removing the pending run stops the seek bar and time label from updating while
            // paused.
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
        else
        {
            activity.videoView.start();
            activity.playButton.setImageResource(R.drawable.btn_pause);
            activity.playButtonBottom.setImageResource(R.drawable.btn_pause);
            // The first update comes 50 ms after starting, and from then on the updater keeps
            // itself going while the video plays.
            activity.handler.postDelayed(activity.progressUpdater, 50);
        }
    }
}
