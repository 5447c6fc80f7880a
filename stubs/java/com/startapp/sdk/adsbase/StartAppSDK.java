// Stand-in for StartApp's StartAppSDK: no network; initialising records the app id the native ads show.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        StartAppSDK.appId = appId;
    }
}
