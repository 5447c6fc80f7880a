package app.listeners;

import android.view.View;

// Exit Dialog Close Listener
public class ExitDialogCloseListener implements View.OnClickListener
{
    public final ExitDialogClickListener exitDialogListener;

    public ExitDialogCloseListener(ExitDialogClickListener listener)
    {
        this.exitDialogListener = listener;
    }

    @Override
    public void onClick(View v)
    {
        // Closes the thanks dialog and ends the app: the exit screen is the last one open.
        exitDialogListener.activity.alertDialog.dismiss();
        exitDialogListener.activity.finish();
    }
}
