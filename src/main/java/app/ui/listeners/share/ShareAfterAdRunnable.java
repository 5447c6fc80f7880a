/*
 * Runs after a share click has waited for an ad. It opens Share_Activity with the position as a
 * string and the file path, shows the Facebook interstitial if one is loaded, and dismisses the
 * adapter's progress dialog.
 */
package app.ui.listeners.share;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

public class ShareAfterAdRunnable implements Runnable {

    public final ShareClickListener holder;

    public ShareAfterAdRunnable(ShareClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        Intent intent = new Intent(holder.adapter.context, Share_Activity.class);
        // The position travels as a String extra, so the receiving screen must read it as one.
        intent.putExtra("position", String.valueOf(holder.position));
        // The path is looked up when this runs, not when the click happened.
        intent.putExtra("filepath", holder.adapter.paths.get(holder.position));
        holder.adapter.context.startActivity(intent);
        if (MVVideoMaster.facebookInterstitialAd.isAdLoaded()) {
            MVVideoMaster.facebookInterstitialAd.show();
        }
        holder.adapter.progressDialog.dismiss();
    }
}
