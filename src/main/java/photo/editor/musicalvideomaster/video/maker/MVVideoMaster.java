package photo.editor.musicalvideomaster.video.maker;

import android.app.Application;

import b.d.b.b.a.e_2;
import b.d.b.b.a.k;

import app.listeners.InterstitialDismissListener;
import app.listeners.AdCompleteListener;
import app.listeners.AdDismissListener;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

/**
 * Holds three interstitial ads in static fields. They stay null until this Application's onCreate
 * runs, so nothing may use them earlier.
 */
public class MVVideoMaster extends Application {

    public static InterstitialAd facebookInterstitialAd;
    public static  k mainInterstitialAd;
    public static  k splashInterstitialAd;

    public static void showMainInterstitial() {
        if (mainInterstitialAd.a_5.b()) {
            mainInterstitialAd.a_5.c();
        }
    }

    public final void reloadFacebookInterstitial() {
        facebookInterstitialAd.loadAd();
    }

    public final void reloadMainInterstitial() {
        k interstitialAd = mainInterstitialAd;
        // Each reload builds a fresh request with no extra settings.
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
    }

    public static void refreshSplashInterstitial(final  MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadSplashInterstitial();
    }

    public final void reloadSplashInterstitial() {
        k interstitialAd = splashInterstitialAd;
        e_2 adRequest = new e_2.a_2().a();
        interstitialAd.a_5.a(adRequest.a);
    }

    public static void refreshMainInterstitial(final MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadMainInterstitial();
    }

    public static void refreshFacebookInterstitial(final MVVideoMaster mVVideoMaster) {
        mVVideoMaster.reloadFacebookInterstitial();
    }

    public void onCreate() {
        super.onCreate();
        // The Audience Network SDK is initialized before the Facebook interstitial is created and
        // loaded.
        AudienceNetworkAds.initialize(this);

        facebookInterstitialAd = new InterstitialAd(this, getResources().getString(R.string.FB_Intrestial));
        facebookInterstitialAd.setAdListener(new InterstitialDismissListener(this));
        facebookInterstitialAd.loadAd();

        mainInterstitialAd = new k(this);
        mainInterstitialAd.a(getString(R.string.intrestialId));
        mainInterstitialAd.a(new AdCompleteListener(this));
        reloadMainInterstitial();

        splashInterstitialAd = new k(this);
        splashInterstitialAd.a(getString(R.string.intrestialId_splash));
        splashInterstitialAd.a(new AdDismissListener(this));
        reloadSplashInterstitial();
    }
}
