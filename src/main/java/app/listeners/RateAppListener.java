package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Main_Activity;

public class RateAppListener implements View.OnClickListener {
    public final Main_Activity activity;

    public RateAppListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The package name comes from the application context, so the link names the installed
        // package.
        Uri uri = Uri.parse(new StringBuilder("market://details?id=").append(activity.getApplicationContext().getPackageName()).toString());
        Intent goToMarket = new Intent("android.intent.action.VIEW", uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing resolves the market URI; the same VIEW action then carries
            // an http store URL, and a failure there is not caught.
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(activity.getApplicationContext().getPackageName()).toString())));
        }
    }
}
