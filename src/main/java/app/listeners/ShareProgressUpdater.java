/*
 * Periodic task that mirrors the video's playback position in the share activity's seek bar and
 * time label.
 */
package app.listeners;

import android.net.ParseException;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class ShareProgressUpdater implements Runnable
{

    public final Share_Activity activity;

    public ShareProgressUpdater(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {

        // It reposts itself every 50 ms only while the video plays. Once the video is paused or
        // stopped the chain ends until a listener posts it again.
        if (activity.videoView != null && activity.videoView.isPlaying())
        {
            int current = activity.videoView.getCurrentPosition();
            activity.seekBar.setProgress(current);
            try
            {
                // A formatting error is printed and skipped, and the chain still continues.
                activity.currentTimeText.setText(Share_Activity.formatTime(current) + "");
            }
            catch (ParseException e)
            {
                e.printStackTrace();
            }
            activity.handler.postDelayed(activity.progressUpdater, 50);
        }
    }
}
