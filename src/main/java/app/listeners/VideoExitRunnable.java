/*
 * Leaves the video screen for Main_Activity in a fresh task. It then finishes this activity, shows
 * the Facebook interstitial kept in MVVideoMaster when one is ready, and closes the progress
 * dialog.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;
import photo.editor.musicalvideomaster.video.maker.Main_Activity;

public class VideoExitRunnable implements Runnable {

    public final DownloadVideo_Activity activity;

    public VideoExitRunnable(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity, Main_Activity.class);
        // CLEAR_TASK together with NEW_TASK clears the existing task, so back from Main_Activity
        // does not return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
        // An ad that has not finished loading is skipped rather than shown.
        if (MVVideoMaster.facebookInterstitialAd.isAdLoaded()) {
            MVVideoMaster.facebookInterstitialAd.show();
        }
        activity.progressDialog.dismiss();
    }
}
