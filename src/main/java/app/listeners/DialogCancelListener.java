/*
 * Dialog button handler that cancels its dialog, which, unlike dismiss, also fires any cancel
 * listener set on that dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class DialogCancelListener implements DialogInterface.OnClickListener
{

    public DialogCancelListener(Share_Activity activity)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
