/*
 * Toolbar navigation handler for MyCreation_Activity that acts like the system back button by
 * calling the activity's onBackPressed, so any override there applies.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.MyCreation_Activity;

public class ToolbarBackListener implements View.OnClickListener {
    public final MyCreation_Activity activity;

    public ToolbarBackListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
