// Stand-in for Google Mobile Ads' native ad options (shrunk name c_2) and their builder a_2 (e: video options).
package b.d.b.b.a.b;

import b.d.b.b.a.r;

public class c_2 {
    public final r e;

    public c_2(a_2 builder) {
        this.e = builder.e;
    }

    public static class a_2 {
        public r e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
