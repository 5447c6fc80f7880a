// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): the load handler.
package b.c.a.a;

public abstract class h
{
    // Success
    public abstract void c();

    // Failure
    public abstract void b();
}
