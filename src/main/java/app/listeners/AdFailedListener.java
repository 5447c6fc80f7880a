package app.listeners;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

/**
 * The error code passed to a(int) is ignored, and nothing is kept.
 */
public class AdFailedListener extends b.d.b.b.a.c_2
{

    public AdFailedListener(SelectPhoto_Activity context)
    {
    }


    @Override
    public void a(int i)
    {

    }
}
