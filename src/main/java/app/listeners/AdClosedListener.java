package app.listeners;

import com.google.android.gms.ads.VideoController;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

/**
 * The activity passed in is not stored, and onVideoEnd() does nothing.
 */
public class AdClosedListener extends VideoController.VideoLifecycleCallbacks
{
    public AdClosedListener(SelectPhoto_Activity context)
    {
    }

    @Override
    public void onVideoEnd()
    {

    }
}
