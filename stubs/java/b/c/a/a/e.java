// Stand-in for the FFmpeg Android wrapper (hands commands on to Debian's ffmpeg): the execute handler.
package b.c.a.a;

public interface e
{
    // Failure, with the whole output
    void a(String s);

    // Progress, one output line
    void b(String s);

    // Success, with the whole output
    void c(String s);

    void onStart();

    // Finish
    void a();
}
