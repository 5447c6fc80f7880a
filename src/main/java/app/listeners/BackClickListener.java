/*
 * Click handler that calls the share activity's onBackPressed, so the tapped view acts like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

// Back Button Click Listener
public class BackClickListener implements View.OnClickListener
{

    public final Share_Activity activity;

    public BackClickListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}
