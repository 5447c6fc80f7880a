/*
 * Click handler on the exit screen that opens ActivityPolicy. It leaves the exit activity running,
 * so pressing back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.ActivityPolicy;
import photo.editor.musicalvideomaster.video.maker.Activity_Exit;

public class PolicyNavigateClickListener implements View.OnClickListener
{

    public final Activity_Exit activity;

    public PolicyNavigateClickListener(Activity_Exit activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, ActivityPolicy.class));
    }
}
