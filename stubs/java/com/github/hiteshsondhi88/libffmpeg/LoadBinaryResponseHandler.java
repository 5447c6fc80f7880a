// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): the load handler.
package com.github.hiteshsondhi88.libffmpeg;

public class LoadBinaryResponseHandler
{
    public void onSuccess()
    {
    }

    public void onFailure()
    {
    }
}
