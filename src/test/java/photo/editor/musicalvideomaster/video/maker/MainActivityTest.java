/*
 * Drives the main screen under Robolectric. It builds Main_Activity, clicks its buttons and reads
 * the intents Robolectric records to learn which activity each click starts, so nothing is really
 * launched. The first test idles the main looper to follow the interstitial held in MVVideoMaster
 * through load, show and reload. The second makes the package manager resolve only a browser, to
 * show the rate button falling back from the store link to a web page.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Removes the oldest recorded started intent and returns its target class name. It throws
     * NullPointerException if nothing was started or the intent has no explicit component, so each
     * call must follow exactly one start.
     */
    static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    // The main screen: Start, My Creation (behind the loading dialog and the interstitial, which
    // reloads once it closes), Back to the exit screen; the StartApp native ad is bound.
    @Test
    public void buttonsOpenTheirScreens() {
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        // Runs the posted ad loads, so the native ad view and the interstitial are ready before
        // the asserts.
        ShadowLooper.idleMainLooper();
        LinearLayout nativeAd = (LinearLayout) main.nativeAdLayout.getChildAt(0);
        assertEquals(main.getString(R.string.ApplicationID), ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText().toString());

        main.findViewById(R.id.start_btn).performClick();
        assertEquals(DownloadTheme_Activity.class.getName(), next(main));

        assertTrue(MVVideoMaster.mainInterstitialAd.isLoaded());
        main.findViewById(R.id.mycreation).performClick();
        long clicked = SystemClock.uptimeMillis();
        assertTrue(main.progressDialog.isShowing());
        // Idles up to 1.5 s after the click, however long setup took, so the delayed hand-off to
        // My Creation has run.
        ShadowLooper.idleMainLooper(clicked + 1500 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertEquals(MyCreation_Activity.class.getName(), next(main));
        assertFalse(main.progressDialog.isShowing());
        // A shown interstitial closes and loads again.
        MVVideoMaster.showMainInterstitial();
        // Showing uses up the loaded ad, so it reads as not loaded until the posted reload runs.
        assertFalse(MVVideoMaster.mainInterstitialAd.isLoaded());
        ShadowLooper.idleMainLooper();
        assertTrue(MVVideoMaster.mainInterstitialAd.isLoaded());

        main.onBackPressed();
        assertEquals(Activity_Exit.class.getName(), next(main));
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateOpensStoreAppOrElseWebPage() {
        Application app = RuntimeEnvironment.getApplication();
        Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
        main.findViewById(R.id.rateapp).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // No store app: only a browser resolves.
        shadowOf(app).checkActivities(true);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // A made-up browser whose http filter is the only VIEW handler.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browse");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        main.findViewById(R.id.rateapp).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + app.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }
}
