// Stand-in for Google Mobile Ads' interstitial (shrunk name k): no network; a load completes on the main looper, and showing a loaded ad closes it at once.
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k {
    public final a_2 a_5 = new a_2();

    public k(Context context) {
    }

    // Unit id
    public void a(String adUnitId) {
        a_5.adUnitId = adUnitId;
    }

    public void a(c_2 listener) {
        a_5.listener = listener;
    }

    // Loaded?
    public boolean a() {
        return a_5.b();
    }

    public static class a_2 {
        public String adUnitId;
        public c_2 listener;
        public boolean loaded;

        // Load
        public void a(e_2.b_2 request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    loaded = true;
                    if (listener != null) {
                        listener.d();
                    }
                }
            });
        }

        // Loaded?
        public boolean b() {
            return loaded;
        }

        // Show: a loaded ad is used up and closes at once.
        public void c() {
            if (!loaded) {
                return;
            }
            loaded = false;
            if (listener != null) {
                listener.a();
            }
        }
    }
}
