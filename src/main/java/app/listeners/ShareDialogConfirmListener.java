/*
 * Positive-button handler of the delete dialog. It asks the share activity to delete the video and
 * dismisses the dialog only after the delete call returns.
 */
package app.listeners;

import android.content.DialogInterface;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

// Delete Dialog
public class ShareDialogConfirmListener implements DialogInterface.OnClickListener
{

    public final Share_Activity activity;

    public ShareDialogConfirmListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        activity.deleteVideo();

        dialog.dismiss();
    }
}
