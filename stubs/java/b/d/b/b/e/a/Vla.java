// Stand-in for Google Mobile Ads' SDK singleton (shrunk name Vla): initialising only records the app id.
package b.d.b.b.e.a;

import android.content.Context;

public class Vla {
    public static final Vla instance = new Vla();
    public String appId;

    public static Vla c() {
        return instance;
    }

    // Initialise
    public void a(Context context, String appId, Object settings) {
        this.appId = appId;
    }
}
