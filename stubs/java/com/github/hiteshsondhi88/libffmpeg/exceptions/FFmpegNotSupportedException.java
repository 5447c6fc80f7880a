// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): thrown when no ffmpeg binary can be run.
package com.github.hiteshsondhi88.libffmpeg.exceptions;

public class FFmpegNotSupportedException extends Exception
{
    public FFmpegNotSupportedException(String message)
    {
        super(message);
    }
}
