// Stand-in for Google Mobile Ads' banner size (shrunk name f_2): sizes in dp.
package b.d.b.b.a;

import android.content.Context;

public class f_2 {
    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    // Adaptive banner for the given width: an eighth of it in height, kept between 50 and 90 dp.
    public static f_2 a(Context context, int width) {
        return new f_2(width, Math.max(50, Math.min(90, width / 8)));
    }
}
