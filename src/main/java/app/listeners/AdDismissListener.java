/*
 * Works like the main-ad listener, but closing this ad sends the stored MVVideoMaster to the
 * static splash-interstitial refresh instead.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

public class AdDismissListener extends AdListener {
    /**
     * Fixed at construction and passed unchanged to refreshSplashInterstitial.
     */
    public final MVVideoMaster master;

    public AdDismissListener(MVVideoMaster master) {
        super();
        this.master = master;
    }

    @Override
    public void onAdClosed() {
        // Only onAdClosed() refreshes the splash interstitial. onAdFailedToLoad and onAdLoaded do nothing.
        MVVideoMaster.refreshSplashInterstitial(master);
    }

    @Override
    public void onAdFailedToLoad(int code) {

    }

    @Override
    public void onAdLoaded() {

    }
}
