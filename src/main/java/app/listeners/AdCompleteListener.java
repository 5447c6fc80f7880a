/*
 * Ad listener that reports the closing of the main interstitial back to MVVideoMaster, handing the
 * instance it was built with to a static refresh call.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

public class AdCompleteListener extends AdListener {
    /**
     * Set once in the constructor and passed unchanged to refreshMainInterstitial.
     */
    public final MVVideoMaster master;

    public AdCompleteListener(MVVideoMaster master) {
        super();
        this.master = master;
    }

    @Override
    public void onAdClosed() {
        // Only onAdClosed() refreshes the main interstitial. onAdFailedToLoad and onAdLoaded do nothing.
        MVVideoMaster.refreshMainInterstitial(master);
    }

    @Override
    public void onAdFailedToLoad(int code) {

    }

    @Override
    public void onAdLoaded() {

    }
}
