// Stand-in for Google Mobile Ads' ad listener wrapper (shrunk name fka).
package b.d.b.b.e.a;

import b.d.b.b.a.c_2;

public class fka {
    public final c_2 a;

    public fka(c_2 listener) {
        this.a = listener;
    }
}
