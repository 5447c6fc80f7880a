// Stand-in for Audience Network's AudienceNetworkAds: no network, so initialising has nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
