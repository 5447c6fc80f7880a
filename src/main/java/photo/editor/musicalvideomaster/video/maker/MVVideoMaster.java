/*
 * Holds three process-wide interstitial ads, one from Audience Network and two from Mobile Ads, in
 * static fields so any activity can reach them. All three are created, given their unit id and
 * listener, and loaded once in onCreate. They stay null until that has run. The static refresh
 * helpers take the application instance and forward to the matching instance reload method, which
 * starts a new load.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.app.Application;

import app.listeners.InterstitialDismissListener;
import app.listeners.AdCompleteListener;
import app.listeners.AdDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;

public class MVVideoMaster extends Application {

    public static InterstitialAd facebookInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd mainInterstitialAd;
    public static com.google.android.gms.ads.InterstitialAd splashInterstitialAd;

    /**
     * Shows the ad only once it has finished loading. Otherwise it does nothing and starts no
     * load.
     */
    public static void showMainInterstitial() {
        if (mainInterstitialAd.isLoaded()) {
            mainInterstitialAd.show();
        }
    }

    public final void reloadFacebookInterstitial() {
        facebookInterstitialAd.loadAd();
    }

    /**
     * Builds a fresh request on every call. Unlike the activities' banner requests, it adds no
     * test device.
     */
    public final void reloadMainInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = mainInterstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public static void refreshSplashInterstitial(final  MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadSplashInterstitial();
    }

    public final void reloadSplashInterstitial() {
        com.google.android.gms.ads.InterstitialAd interstitialAd = splashInterstitialAd;
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public static void refreshMainInterstitial(final MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadMainInterstitial();
    }

    public static void refreshFacebookInterstitial(final MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadFacebookInterstitial();
    }

    /**
     * For each ad, the unit id and listener are set before its first load, so load results reach
     * the listener.
     */
    public void onCreate() {
        super.onCreate();
        // The Audience Network SDK is set up before its interstitial is created.
        AudienceNetworkAds.initialize(this);

        facebookInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        facebookInterstitialAd.setAdListener(new InterstitialDismissListener(this));
        facebookInterstitialAd.loadAd();

        mainInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mainInterstitialAd.setAdUnitId(getString(R.string.intrestialId));
        mainInterstitialAd.setAdListener(new AdCompleteListener(this));
        reloadMainInterstitial();

        splashInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        splashInterstitialAd.setAdUnitId(getString(R.string.intrestialId_splash));
        splashInterstitialAd.setAdListener(new AdDismissListener(this));
        reloadSplashInterstitial();
    }
}
