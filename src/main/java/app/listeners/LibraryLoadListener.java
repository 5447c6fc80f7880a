package app.listeners;

import android.util.Log;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

// Library Load Listener
public class LibraryLoadListener extends b.c.a.a.h
{

    /**
     * Load success and failure are only logged, and nothing here retries or stops on failure.
     */
    public LibraryLoadListener(SelectPhoto_Activity context)
    {
    }

    // Success
    @Override
    public void c()
    {
        Log.e("Sucess to Load Libarary", "sdsf");
    }

    // Failure
    @Override
    public void b()
    {
        Log.e("Fail to Load Libarary", "sdsf");
    }
}
