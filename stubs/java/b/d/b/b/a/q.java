// Stand-in for Google Mobile Ads' video controller (shrunk name q) and its callbacks a_2 (a(): the video ended).
package b.d.b.b.a;

public class q {
    public final boolean hasVideo;
    public a_2 callbacks;

    public q(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    // Has video content?
    public boolean a() {
        return hasVideo;
    }

    public void a(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    public static abstract class a_2 {
        public void a() {
        }
    }
}
