// Stand-in for StartApp's StartAppAd: no splash ad and no back-press ad are shown.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppAd {

    public static void disableSplash() {
    }

    public static void onBackPressed(Context context) {
    }
}
