// Stand-in for Google Mobile Ads' entry points (shrunk name C): no network; initialising reports its status on the main looper.
package a.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.b.a.e.b_2;
import b.d.b.b.a.e.c_2;

public class C {

    // Initialise: the listener gets the status once the main looper runs.
    public static void a(Context context, final c_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.a(new b_2());
            }
        });
    }

    // Null check: throws with the message when the object is null.
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
