// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): thrown when a command is already running.
package b.c.a.a.a;

public class a_2 extends Exception
{
    public a_2(String message)
    {
        super(message);
    }
}
