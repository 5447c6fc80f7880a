/*
 * Home screen: loads an adaptive banner and a StartApp native ad, and wires the start, my-creation
 * and rate-app buttons to listener classes that receive this activity. The native ad's result goes
 * to NativeAdReceiver. The static accessors give outside code the ad object and a slot to store
 * the layout it fills. Back opens Activity_Exit and closes this screen.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.listeners.NativeAdReceiver;
import app.listeners.OpenThemeListener;
import app.listeners.MyCreationClickListener;
import app.listeners.RateAppListener;
import app.listeners.NoOpAdListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

@SuppressLint({"NewApi"})
public class Main_Activity extends Activity {

    public FrameLayout adViewContainer;
    public AdView bannerAdView;
    public ProgressDialog progressDialog;
    public ImageView myCreationButton;
    public ImageView startButton;
    public ImageView rateAppButton;
    // One native ad object per activity instance. The load result goes to nativeAdListener below.
    public StartAppNativeAd nativeAd = new StartAppNativeAd(this);
    public LinearLayout nativeAdLayout;
    public LinearLayout nativeAdContainer;
    public AdEventListener nativeAdListener = new NativeAdReceiver(this);

    public void onBackPressed() {
        // finish removes this screen, so it is not left underneath Activity_Exit.
        startActivity(new Intent(this, Activity_Exit.class));
        finish();
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, new NoOpAdListener(this));
        this.adViewContainer = findViewById(R.id.ad_view_container);

        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(getString(R.string.bannerId));
        adViewContainer.addView(bannerAdView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
        final AdRequest adRequest = adRequestBuilder.build();

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Banner width in dp, computed as in the video screen: 1080 px at density 2.625 becomes
        // 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);

        bannerAdView.loadAd(adRequest);

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Show Ads...");

        this.nativeAdLayout = (LinearLayout) findViewById(R.id.nativeAdLayout);

        // The StartApp SDK is initialized and its splash ad turned off before the native ad below
        // is requested.
        StartAppSDK.init((Activity) this, null, getResources().getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();

        // Asks for a single native ad, with its images downloaded automatically.
        this.nativeAd.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2), this.nativeAdListener);

        this.myCreationButton = findViewById(R.id.mycreation);
        this.startButton = findViewById(R.id.start_btn);
        this.rateAppButton = findViewById(R.id.rateapp);

        this.startButton.setOnClickListener(new OpenThemeListener(this));
        this.myCreationButton.setOnClickListener(new MyCreationClickListener(this));
        this.rateAppButton.setOnClickListener(new RateAppListener(this));

    }

    // Stores the layout and returns the same object, so a caller can set it and use it in one
    // expression.
    public static LinearLayout setNativeAdContainer(Main_Activity main_Activity, LinearLayout linearLayout) {
        main_Activity.nativeAdContainer = linearLayout;
        return linearLayout;
    }

    public static LinearLayout getNativeAdContainer(Main_Activity main_Activity) {
        return main_Activity.nativeAdContainer;
    }

    public static StartAppNativeAd getNativeAd(Main_Activity main_Activity) {
        return main_Activity.nativeAd;
    }
}
