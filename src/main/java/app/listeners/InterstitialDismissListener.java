/*
 * Implements the com.facebook.ads interstitial callbacks so that dismissing the ad calls
 * MVVideoMaster.refreshFacebookInterstitial with the stored master; error, load, click, impression
 * and display events are received and ignored.
 */
package app.listeners;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

public class InterstitialDismissListener implements InterstitialAdListener {
    public final MVVideoMaster master;

    public InterstitialDismissListener(MVVideoMaster master) {
        this.master = master;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Dismissal is the only event acted on, and the master stored at construction is the
        // argument to the static refresh.
        MVVideoMaster.refreshFacebookInterstitial(master);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
