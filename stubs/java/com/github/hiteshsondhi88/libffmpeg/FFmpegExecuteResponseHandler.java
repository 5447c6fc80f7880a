// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): the execute handler.
package com.github.hiteshsondhi88.libffmpeg;

public interface FFmpegExecuteResponseHandler
{
    // With the whole output
    void onFailure(String message);

    // One output line
    void onProgress(String message);

    // With the whole output
    void onSuccess(String message);

    void onStart();

    void onFinish();
}
