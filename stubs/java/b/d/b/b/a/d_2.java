// Stand-in for Google Mobile Ads' native ad loader (shrunk name d_2): no network; a load delivers a filled ad on the main looper.
package b.d.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.b.e.a.Uka;
import b.d.b.b.e.a.Wb;

public class d_2 {
    public final Context context;
    public final Uka builder;

    public d_2(Context context, Uka builder) {
        this.context = context;
        this.builder = builder;
    }

    // Load: the ad's headline is the unit id it was requested for.
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (builder.adLoadedListener != null) {
                    builder.adLoadedListener.a(new Wb(builder.adUnitId));
                }
                if (builder.adListener != null) {
                    builder.adListener.a.d();
                }
            }
        });
    }
}
