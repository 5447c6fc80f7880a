// Stand-in for StartApp's NativeAdDetails: its title is the app id; its image and description are null.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

import java.util.List;

public class NativeAdDetails {
    public final String title;

    public NativeAdDetails(String title) {
        this.title = title;
    }

    public Bitmap getImageBitmap() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return null;
    }

    // There is no ad page for a click to open.
    public void registerViewForInteraction(View view, List<View> clickableViews) {
    }
}
