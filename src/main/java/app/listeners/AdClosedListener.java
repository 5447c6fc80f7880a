package app.listeners;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

/**
 * The activity passed in is not stored, and a() does nothing.
 */
public class AdClosedListener extends b.d.b.b.a.q.a_2
{
    public AdClosedListener(SelectPhoto_Activity context)
    {
    }

    @Override
    public void a()
    {

    }
}
