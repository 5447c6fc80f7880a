/*
 * Positive-button handler for the exit flow that shows the activity's exit layout with a bottom
 * slide animation if it is hidden, then dismisses the dialog stored at construction.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.AnimationUtils;

import photo.editor.musicalvideomaster.video.maker.Activity_Exit;
import photo.editor.musicalvideomaster.video.maker.R;

// Exit Dialog Close Listener
public class ExitDialogOkListener implements DialogInterface.OnClickListener
{

    public final Activity_Exit activity;
    public final AlertDialog dialog;

    public ExitDialogOkListener(Activity_Exit activity, AlertDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only a GONE layout is revealed and animated, so an already visible one is not animated
        // again.
        if (activity.exitLayout.getVisibility() == View.GONE)
        {
            activity.exitLayout.setVisibility(View.VISIBLE);
            activity.exitLayout.setAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_bottom_slide));
        }

        // Closes the dialog stored at construction, not the one passed in.
        this.dialog.dismiss();
    }
}
