/*
 * Delayed step after a tap on the creations button: opens MyCreation_Activity, shows the main
 * interstitial, then dismisses the progress dialog the click showed.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;
import photo.editor.musicalvideomaster.video.maker.MyCreation_Activity;

public class OpenCreationRunnable implements Runnable {
    public final MyCreationClickListener listener;

    public OpenCreationRunnable(MyCreationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.startActivity(new Intent(listener.activity, MyCreation_Activity.class));
        MVVideoMaster.showMainInterstitial();
        // Dismissed last, so the dialog stays up until both the screen start and the ad call have
        // been issued.
        listener.activity.progressDialog.dismiss();
    }
}
