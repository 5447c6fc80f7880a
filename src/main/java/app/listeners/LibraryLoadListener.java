/*
 * Result handler for loading the FFmpeg binary. Success and failure are only logged, and the
 * activity passed in is not kept.
 */
package app.listeners;

import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

public class LibraryLoadListener extends LoadBinaryResponseHandler
{

    public LibraryLoadListener(SelectPhoto_Activity context)
    {
    }

    @Override
    public void onSuccess()
    {
        Log.e("Sucess to Load Libarary", "sdsf");
    }

    @Override
    public void onFailure()
    {
        Log.e("Fail to Load Libarary", "sdsf");
    }
}
