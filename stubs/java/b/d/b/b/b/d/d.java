// Stand-in for Google Mobile Ads' utility (shrunk name d): logging, and the active-network check.
package b.d.b.b.b.d;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class d {

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    // Online only with an active network that is connecting or connected, available and connected.
    public static boolean c(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting() && activeNetwork.isAvailable() && activeNetwork.isConnected();
    }
}
