/*
 * Handles the NO button of the delete prompt by cancelling the dialog; the owner passed in is not
 * kept.
 */
package app.ui.listeners.share;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {

    public DeleteCancelListener(DeleteClickListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
