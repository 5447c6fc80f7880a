// Stand-in for Google Mobile Ads' client factory (shrunk name Jka): a.c makes native ad loader builders.
package b.d.b.b.e.a;

import android.content.Context;

public class Jka {
    public static final Jka a = new Jka();
    public final a_2 c = new a_2();

    public static class a_2 {
        public Uka a(Context context, String adUnitId, df adapterCreator) {
            return new Uka(adUnitId);
        }
    }
}
