/*
 * Main-thread message handler for the exit activity. Message code 1 binds the activity's
 * shuffledApps list into its grid, and every other code is ignored.
 */
package app.listeners;

import android.os.Handler;
import android.os.Message;

import photo.editor.musicalvideomaster.video.maker.Activity_Exit;

public class ExitHandler extends Handler
{

    public final Activity_Exit activity;

    public ExitHandler(Activity_Exit activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 1:
                // An empty list is skipped, so nothing is bound.
                if (activity.shuffledApps.size() > 0)
                {
                    Activity_Exit.bindGridList(activity, activity.shuffledApps);
                }
                break;
            default:
                break;
        }
    }
}
