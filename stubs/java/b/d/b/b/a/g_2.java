// Stand-in for Google Mobile Ads' banner view (shrunk name g_2): no network; a load shows the unit id as the ad on the main looper.
package b.d.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize = new f_2(320, 50);

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    // Load
    public void a(e_2 request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                TextView ad = new TextView(getContext());
                ad.setText(adUnitId);
                ad.setGravity(Gravity.CENTER);
                ad.setTextColor(Color.BLACK);
                ad.setBackgroundColor(Color.LTGRAY);
                removeAllViews();
                addView(ad, new LayoutParams(LayoutParams.MATCH_PARENT,
                        (int) (adSize.height * getResources().getDisplayMetrics().density)));
            }
        });
    }
}
