/*
 * Asks for confirmation before a row's video is deleted, using an AlertDialog built on the
 * adapter's context.
 */
package app.ui.listeners.share;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DeleteClickListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public DeleteClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setMessage("Are you sure you want delete this?");
        // Passing this lets the confirm handler read the adapter and the position bound to this
        // row.
        builder.setPositiveButton("YES", new DeleteConfirmListener(this));
        // NO only cancels the dialog, and the file and list stay as they were.
        builder.setNegativeButton("NO", new DeleteCancelListener(this));
        builder.create().show();
    }
}
