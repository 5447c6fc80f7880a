/*
 * Uses the activity and progressDialog of the FfmpegProgressListener it was built with. It opens
 * DownloadVideo_Activity for the file in SelectPhoto_Activity.outputPath, shows the main
 * interstitial, and then closes the dialog.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;
import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

public class OpenVideoRunnable implements Runnable {
    public final FfmpegProgressListener owner;

    public OpenVideoRunnable(FfmpegProgressListener ownerActivity) {
        this.owner = ownerActivity;
    }

    @Override
    public void run() {
        Intent mainIntent = new Intent(owner.activity, DownloadVideo_Activity.class);
        // The path is read from the static field when run() executes, not when the runnable is
        // built, and is sent under the key videopath.
        mainIntent.putExtra("videopath", SelectPhoto_Activity.outputPath);
        // CLEAR_TOP removes any activities above an existing DownloadVideo_Activity in the task,
        // and NEW_TASK is added along with it.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        owner.activity.startActivity(mainIntent);
        MVVideoMaster.showMainInterstitial();
        owner.activity.progressDialog.dismiss();
    }
}
