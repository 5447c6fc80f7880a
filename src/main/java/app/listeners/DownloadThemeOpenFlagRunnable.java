/*
 * Opens ApplyTheme_Activity for the activity's current theme, then shows the main interstitial and
 * closes the loading dialog. It passes themePath, the static currentPosition and the flag given at
 * construction as the "musicpath", "position" and "flagbool" extras.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

public class DownloadThemeOpenFlagRunnable implements Runnable {

    public final DownloadTheme_Activity activity;
    public final boolean isRemoteTheme;

    public DownloadThemeOpenFlagRunnable(DownloadTheme_Activity activity, boolean isRemoteTheme) {
        this.activity = activity;
        this.isRemoteTheme = isRemoteTheme;
    }

    @Override
    public void run() {
        Intent i = new Intent(activity, ApplyTheme_Activity.class);
        i.putExtra("musicpath", activity.themePath);
        i.putExtra("position", DownloadTheme_Activity.currentPosition);
        i.putExtra("flagbool", isRemoteTheme);
        activity.startActivity(i);
        MVVideoMaster.showMainInterstitial();
        // Dismissal comes last, so loadingDialog must already exist by the time this runs.
        activity.loadingDialog.dismiss();
    }
}
