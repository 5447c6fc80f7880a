/*
 * Builds and shows the exit screen's closing dialog on click and stores it in the activity's
 * alertDialog field, where other listeners can reach it. The dialog gets two click handlers, and
 * each holds this listener so it can reach the activity. One opens the app's store page and the
 * other closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import photo.editor.musicalvideomaster.video.maker.Activity_Exit;
import photo.editor.musicalvideomaster.video.maker.R;

// Exit Click Listener
public class ExitDialogClickListener implements View.OnClickListener
{
    public final Activity_Exit activity;

    public ExitDialogClickListener(Activity_Exit activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // A new dialog is built on every click and replaces whatever alertDialog held before.
        activity.alertDialog = new Dialog(activity);
        activity.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.alertDialog.setContentView(R.layout.videoeditormixerzone_thanks_dialog);
        // Back presses and outside taps leave it open, so only its own views can close it.
        activity.alertDialog.setCancelable(false);
        TextView dialogTextView = (TextView) activity.alertDialog.findViewById(R.id.exit_msg);
        dialogTextView.setText(new StringBuilder("For using ").append(activity.getString(R.string.app_name)).toString());

        TextView txt_feedback = (TextView) activity.alertDialog.findViewById(R.id.send_feedback);
        txt_feedback.setOnClickListener(new PlayStoreClickListener(ExitDialogClickListener.this));

        TextView txt_exit_dialog = (TextView) activity.alertDialog.findViewById(R.id.exit_dialog);
        txt_exit_dialog.setOnClickListener(new ExitDialogCloseListener(ExitDialogClickListener.this));
        activity.alertDialog.show();
    }
}
