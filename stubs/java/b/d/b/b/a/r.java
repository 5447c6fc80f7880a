// Stand-in for Google Mobile Ads' video options (shrunk name r) and their builder a_2 (a: start muted).
package b.d.b.b.a;

public class r {
    public final boolean a;

    public r(a_2 builder, Object unused) {
        this.a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
