/*
 * Runs when the user confirms a delete. It deletes the file at the bound position, tells the media
 * scanner about the change, and then removes the path from the adapter and updates the list.
 */
package app.ui.listeners.share;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener owner;

    public DeleteConfirmListener(DeleteClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes the adapter's shared currentFile field, which the share listeners also overwrite.
        owner.adapter.currentFile = new File(owner.adapter.paths.get(owner.position));
        // A file that could not be deleted keeps its entry, and no scan is sent for it.
        if (!owner.adapter.currentFile.delete()) {
            dialog.dismiss();
            return;
        }
        // From KitKat on, only the deleted file is scanned; older versions get a MEDIA_MOUNTED
        // broadcast for the whole external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent mediaScanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            mediaScanIntent.setData(Uri.fromFile(owner.adapter.currentFile));
            owner.adapter.context.sendBroadcast(mediaScanIntent);
        } else {
            owner.adapter.context.sendBroadcast(
                new Intent("android.intent.action.MEDIA_MOUNTED",
                    Uri.parse("file://" + Environment.getExternalStorageDirectory())));
        }
        // The path is removed only after a successful delete, and before notifyItemRemoved, so the
        // item count already matches the list.
        owner.adapter.paths.remove(owner.position);
        owner.adapter.notifyItemRemoved(owner.position);
        // Listeners capture their position when bound. If index 2 of 5 is deleted, the old rows 3
        // and 4 become 2 and 3 and must rebind to get their new indices.
        owner.adapter.notifyItemRangeChanged(owner.position, owner.adapter.paths.size());
        dialog.dismiss();
    }
}
