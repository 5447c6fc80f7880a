// Stand-in for Google Mobile Ads' native ad options wrapper (shrunk name Na).
package b.d.b.b.e.a;

import b.d.b.b.a.b.c_2;

public class Na {
    public final c_2 a;

    public Na(c_2 options) {
        this.a = options;
    }
}
