/*
 * Dialog button handler that only dismisses its dialog; the store confirmation dialog uses it as
 * its "No" button.
 */
package app.listeners;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener
{

    public DismissClickListener(StoreConfirmClickListener holder)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        dialog.dismiss();
    }
}
