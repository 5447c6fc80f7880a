/*
 * Click handler for an item in the exit screen's app grid. It opens a confirmation dialog titled
 * with the item's name, where Yes opens the item's store page and No dismisses the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Activity_Exit;
import photo.editor.musicalvideomaster.video.maker.R;

public class StoreConfirmClickListener implements View.OnClickListener
{

    public final Activity_Exit.ExitGridAdapter adapter;
    /**
     * Index into adapter.items, fixed when the handler is created, so the list must still hold
     * that index when the item is clicked.
     */
    public final int position;

    public StoreConfirmClickListener(Activity_Exit.ExitGridAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View v)
    {
        // Both buttons get this handler so they can read the adapter and position later.
        new AlertDialog.Builder(adapter.context, R.style.CustomDialogTheme)
                .setTitle(adapter.items.get(position).name)
                .setMessage(new StringBuilder("Do you want to open ").append(adapter.items.get(position).name).append(" in Google Play Store?").toString())
                .setPositiveButton("Yes", new StoreDialogOkListener(StoreConfirmClickListener.this))
                .setNegativeButton("No", new DismissClickListener(StoreConfirmClickListener.this))
                .show();
    }
}
