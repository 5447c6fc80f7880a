/*
 * Robolectric tests for Activity_Exit and ActivityPolicy. With the stub server running, the exit
 * screen's grid lists other apps, each opening its store page after a confirm; No returns to
 * Main_Activity, and Yes shows a thanks dialog whose tap finishes the activity. Offline, an alert
 * must be acknowledged before the exit panel shows, and the privacy page only toasts. goOffline
 * clears the active network, which makes Connectivity.isOnline report false.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import app.listeners.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    // The exit screen lists the server's other apps; a tap asks, then opens that app's store page;
    // Yes thanks and ends, No returns to the main screen.
    @Test
    public void gridOfOtherAppsOpensStoreAndExitEndsTheApp() throws Exception {
        StubServerProcess.start();
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        // The grid is set once the app list arrives; up to 100 polls of 50 ms give it 5 s.
        for (int i = 0; i < 100 && exit.gridView == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        GridView grid = exit.gridView;
        List<String> packages = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            packages.add(((AppInfo) grid.getAdapter().getItem(i)).packageName);
        }
        // Sorted so the check does not depend on the order in which the server lists the apps.
        packages.sort(null);
        assertEquals(List.of("com.example.collage", "com.example.slideshow"), packages);

        AppInfo first = (AppInfo) grid.getAdapter().getItem(0);
        // A null convertView makes the adapter inflate a fresh row to click.
        View row = grid.getAdapter().getView(0, null, grid);
        row.findViewById(R.id.card_view).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to open " + first.name + " in Google Play Store?", shadowOf(ask).getMessage().toString());
        // Yes opens the store through a market link for that package.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("market://details?id=" + first.packageName, shadowOf(exit).getNextStartedActivity().getDataString());

        exit.findViewById(R.id.btnNo).performClick();
        assertEquals(Main_Activity.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

        exit.findViewById(R.id.btnYes).performClick();
        Dialog thanks = exit.alertDialog;
        assertEquals("For using " + exit.getString(R.string.app_name), ((TextView) thanks.findViewById(R.id.exit_msg)).getText().toString());
        // Tapping the dialog closes it and finishes the exit activity.
        thanks.findViewById(R.id.exit_dialog).performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void offlineAlertRevealsExitPanel() {
        // Set before the activity is built, so its first connectivity check already sees no
        // network.
        goOffline();
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        // The exit panel stays hidden until the alert is acknowledged.
        assertEquals(View.GONE, exit.exitLayout.getVisibility());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Connect Internet !!!!", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, exit.exitLayout.getVisibility());
    }

    // The privacy page loads the configured address when online, and toasts when not.
    @Test
    public void privacyPageLoadsPolicyAddressOnlyWhenOnline() {
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class).setup().get();
        exit.findViewById(R.id.btnPrivacy).performClick();
        ActivityPolicy policy = Robolectric.buildActivity(ActivityPolicy.class, shadowOf(exit).getNextStartedActivity()).setup().get();
        WebView webView = policy.findViewById(R.id.webView);
        // The policy address is read from the NATIVE_LIB_PRIVACY_URL environment variable.
        assertEquals(System.getenv("NATIVE_LIB_PRIVACY_URL"), shadowOf(webView).getLastLoadedUrl());

        goOffline();
        // A second policy page built while offline shows the toast instead.
        Robolectric.buildActivity(ActivityPolicy.class).setup();
        assertEquals("Please Check Your Network Connection", ShadowToast.getTextOfLatestToast());
    }
}
