// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): thrown when a command is already running.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegCommandAlreadyRunningException extends Exception
{
    public FFmpegCommandAlreadyRunningException(String message)
    {
        super(message);
    }
}
