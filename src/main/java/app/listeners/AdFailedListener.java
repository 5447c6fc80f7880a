package app.listeners;

import com.google.android.gms.ads.AdListener;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

/**
 * The error code passed to onAdFailedToLoad is ignored, and nothing is kept.
 */
public class AdFailedListener extends AdListener
{

    public AdFailedListener(SelectPhoto_Activity context)
    {
    }


    @Override
    public void onAdFailedToLoad(int i)
    {

    }
}
