package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class StoreDialogOkListener implements DialogInterface.OnClickListener
{

    public final StoreConfirmClickListener holder;

    public StoreDialogOkListener(StoreConfirmClickListener holder)
    {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        try
        {
            // The package name is read from adapter.items at click time, using the stored
            // position.
            holder.adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + holder.adapter.items.get(holder.position).packageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
            // Uses the same package name in an http address, which a browser can open.
            holder.adapter.context.startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(holder.adapter.items.get(holder.position).packageName).toString())));
            dialog.dismiss();
        }
    }
}
