// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): thrown when no ffmpeg binary can be run.
package b.c.a.a.a;

public class b_2 extends Exception
{
    public b_2(String message)
    {
        super(message);
    }
}
