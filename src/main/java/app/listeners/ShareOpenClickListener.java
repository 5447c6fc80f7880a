/*
 * Click handler that passes the tapped view on to the share activity's open method.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class ShareOpenClickListener implements View.OnClickListener
{

    public final Share_Activity activity;

    public ShareOpenClickListener(Share_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.open(v);
    }
}
