package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

// Play Store Click Listener
public class PlayStoreClickListener implements View.OnClickListener
{

    public final ExitDialogClickListener exitDialogListener;

    public PlayStoreClickListener(ExitDialogClickListener listener)
    {
        this.exitDialogListener = listener;
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // Opens this app's own store page through the market scheme.
            exitDialogListener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + exitDialogListener.activity.getPackageName())));
        }
        catch (ActivityNotFoundException anfe)
        {
            // With no app for that scheme, only a toast appears and there is no web fallback; 1
            // equals Toast.LENGTH_LONG.
            Toast.makeText(exitDialogListener.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }
}
