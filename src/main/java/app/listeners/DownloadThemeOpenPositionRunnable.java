/*
 * Opens ApplyTheme_Activity with the theme path and the position given at construction, then shows
 * the main interstitial through MVVideoMaster and closes the loading dialog.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

/**
 * Uses the position passed in here but reads the flag from the static isRemoteTheme.
 * DownloadThemeOpenFlagRunnable swaps these two sources.
 */
public class DownloadThemeOpenPositionRunnable implements Runnable {

    public final DownloadTheme_Activity activity;
    public final int position;

    public DownloadThemeOpenPositionRunnable(DownloadTheme_Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, ApplyTheme_Activity.class);
        // themePath is read when run executes, not when the runnable is built, so a change made
        // between posting and running is the value that gets sent.
        i.putExtra("musicpath", activity.themePath);
        i.putExtra("position", position);
        i.putExtra("flagbool", DownloadTheme_Activity.isRemoteTheme);
        activity.startActivity(i);
        // The interstitial is requested right after the new screen is started, before the dialog
        // goes away.
        MVVideoMaster.showMainInterstitial();
        activity.loadingDialog.dismiss();
    }
}
