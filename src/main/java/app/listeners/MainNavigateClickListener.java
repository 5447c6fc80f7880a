/*
 * Click handler on the exit screen that opens Main_Activity and then finishes the exit activity,
 * so pressing back on the main screen does not return to the exit screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Activity_Exit;
import photo.editor.musicalvideomaster.video.maker.Main_Activity;

// Main Activity Launch
public class MainNavigateClickListener implements View.OnClickListener
{

    public final Activity_Exit activity;

    public MainNavigateClickListener(Activity_Exit activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.startActivity(new Intent(activity, Main_Activity.class));
        activity.finish();
    }
}
