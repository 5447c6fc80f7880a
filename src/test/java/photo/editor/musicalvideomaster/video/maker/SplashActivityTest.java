/*
 * Covers the splash screen: the launch path to the main screen once storage permissions are
 * granted, the two ways a refused request is handled, and the loading indicator's three pulsing
 * dots. Time is driven by idling the main looper to exact offsets from the moment the activity was
 * created, so an off-by-one in a delay shows up. The first test also prints the visible view trees
 * of the splash and main screens to standard output as a readable record.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ui.loading.indicator.anim.BallPulseIndicator;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    static final String WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    // The start: the manifest's launcher, granted permissions, the main screen after 8 s.
    @Test
    public void launcherOpensMainScreenAfterEightSeconds() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before create, so the splash need not ask and goes straight
        // to its timer.
        shadowOf(app).grantPermissions(WRITE, READ);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launch).create();
        // The offsets below count from this moment, taken right after create.
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = controller.start().postCreate(null).resume().visible().get();
        print("Splash", splash.getWindow().getDecorView());

        // At 7999 ms after create nothing may have started, and the next 1 ms must fire the timer,
        // which pins the delay at exactly 8000 ms.
        ShadowLooper.idleMainLooper(created + 7999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Main_Activity main = Robolectric.buildActivity(Main_Activity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        print("Main", main.getWindow().getDecorView());
    }

    @Test
    public void refusalWithRationaleAsksAgainOnOkAndEndsOnCancel() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Kept so the test can later check that OK made a new request rather than leaving the one
        // from onCreate.
        Object firstRequest = shadowOf(splash).getLastRequestedPermission();
        // With a rationale due, the activity explains and offers to ask again instead of pointing
        // the user to settings.
        shadowOf(splash.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        // Calls the result handler directly with request code 102 and both results -1, which is
        // PERMISSION_DENIED.
        splash.onRequestPermissionsResult(102, new String[]{WRITE, READ}, new int[]{-1, -1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Storage Permission required for this app", shadowOf(dialog).getMessage().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotSame(firstRequest, shadowOf(splash).getLastRequestedPermission());
        assertEquals(Arrays.asList(WRITE, READ), Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions));
        assertTrue(!splash.isFinishing());

        // A second refusal shows the dialog again, and this time Cancel must finish the activity.
        splash.onRequestPermissionsResult(102, new String[]{WRITE, READ}, new int[]{-1, -1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusalForGoodShowsToastAndStays() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Write granted (0) and read denied, with no rationale set, counts as refused for good:
        // the activity shows a toast and does not exit.
        splash.onRequestPermissionsResult(102, new String[]{WRITE, READ}, new int[]{0, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());
        // 9 s passes the 8 s splash delay. Intents without an explicit component, such as a
        // settings action, compare as null instead of throwing.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        for (Intent started; (started = shadowOf(splash).getNextStartedActivity()) != null; ) {
            assertNotEquals(Main_Activity.class.getName(), started.getComponent() == null ? null : started.getComponent().getClassName());
        }
    }

    @Test
    public void indicatorDrawsThreeDotsThatPulse() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AVLoadingIndicatorView view = splash.findViewById(R.id.avi);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(view.startTime > 0);

        // An indicator never started is not running.
        assertFalse(new BallPulseIndicator().isRunning());
        // Reads the view's indicator field directly, so the test relies on it being a
        // BallPulseIndicator.
        BallPulseIndicator indicator = view.indicator;
        // With 100-wide bounds the three dots and two 4 px gaps fill the width: 6r + 8 = 100 gives
        // r = 92/6 ≈ 15.33.
        indicator.setBounds(0, 0, 100, 100);
        List<Float> offsets = new ArrayList<>();
        List<Float> scales = new ArrayList<>();
        // A Canvas that records the x of each translate and scale call instead of drawing, so the
        // dot layout can be read back.
        Canvas canvas = new Canvas() {
            @Override
            public void translate(float dx, float dy) {
                offsets.add(dx);
            }

            @Override
            public void scale(float sx, float sy) {
                scales.add(sx);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                assertEquals(92 / 6f, radius, 0.01f);
            }
        };
        // The view started the pulse when attached; Robolectric cuts an endless repeat short, so
        // it is started once more here and the first dot's scale is watched on each frame.
        assertTrue(indicator.animatorsCreated);
        indicator.start();
        List<Float> firstDot = new ArrayList<>();
        // Records dot 0's scale on every frame of its animator.
        indicator.animators.get(0).addUpdateListener(animation -> firstDot.add(indicator.scales[0]));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        // At least one frame must dip below half size, which shows the pulse really shrinks the
        // dot.
        assertTrue(firstDot.stream().anyMatch(scale -> scale < 0.5f));
        indicator.draw(canvas);
        // Three dots, one spacing (2r + 4) apart, centred on the middle one.
        assertEquals(Arrays.asList(15.33f, 50f, 84.67f).toString(), offsets.stream().map(x -> Math.round(x * 100) / 100f).collect(Collectors.toList()).toString());
        // Each dot is scaled by its own current scale, in dot order.
        assertEquals(Arrays.asList(indicator.scales[0], indicator.scales[1], indicator.scales[2]), scales);
    }

    // Prints each view that shows, with its id and text.
    static void print(String screen, View view) {
        System.out.println("== " + screen);
        printTree(view, "");
    }

    static void printTree(View view, String indent) {
        // A view that is not visible is skipped with its whole subtree, including any visible
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Names only ids whose top byte is 0x7f, the app's own resources. NO_ID, zero and
        // generated ids, which have a top byte of 0, get no name.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTree(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
