package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.ViewGroup;

import app.ui.listeners.share.ThemeAdapter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadThemeActivityTest {

    // A bundled theme: copied out of the assets, then the preview opens 1.5 s behind the loading dialog.
    @Test
    public void bundledThemeTapCopiesAssetAndOpensPreview() throws Exception {
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup ad = activity.findViewById(R.id.native_ad_container);
        assertTrue(activity.findViewById(R.id.cv_native_ad).isShown() && ad.getChildAt(0) instanceof com.google.android.gms.ads.formats.UnifiedNativeAdView);

        holder(activity, 2).itemView.performClick();
        File copy = tempFile(activity, "theme03.mp4");
        waitFor(() -> activity.loadingDialog.isShowing());
        long shown = SystemClock.uptimeMillis();
        assertArrayEquals(activity.getAssets().open("video/theme03.mp4").readAllBytes(), Files.readAllBytes(copy.toPath()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(shown + 1500 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertPreview(activity, copy, 2, false);
    }

    // Remote themes from the stub server follow the 8 bundled ones; one is downloaded, its row flips, a tap opens it.
    @Test
    public void remoteThemeIsListedDownloadedAndOpened() throws Exception {
        StubServerProcess.start();
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        waitFor(() -> !activity.themeLoadingDialog.isShowing());
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("video/theme08.mp4", DownloadTheme_Activity.themes.get(7).path);
        String link = DownloadTheme_Activity.themes.get(8).path;
        assertTrue(link, link.endsWith("/files/themes/remote1.mp4") && DownloadTheme_Activity.themes.get(8).downloaded);
        assertTrue(DownloadTheme_Activity.thumbnails.get(9).path.endsWith("/files/thumbs/remote2.png"));

        ThemeAdapter.ThemeViewHolder row = holder(activity, 8);
        assertTrue(row.downloadingView.isShown() && !row.downloadedView.isShown());
        row.downloadingView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        File file = tempFile(activity, "remote1.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/themes/remote1.mp4")), Files.readAllBytes(file.toPath()));
        assertEquals("Download is 100% Complete.", activity.percentageText.getText().toString());
        assertTrue(!row.downloadingView.isShown() && row.downloadedView.isShown());

        row.itemView.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertPreview(activity, file, 8, true);
    }

    // A theme already in .tempfile opens as it is: no copy runs over it.
    @Test
    public void copiedThemeIsReusedWithoutCopyingAgain() throws Exception {
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        File copy = tempFile(activity, "theme01.mp4");
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), new byte[]{1, 2, 3});
        holder(activity, 0).itemView.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertPreview(activity, copy, 0, false);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
    }

    private static ThemeAdapter.ThemeViewHolder holder(DownloadTheme_Activity activity, int position) {
        DownloadTheme_Activity.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (ThemeAdapter.ThemeViewHolder) DownloadTheme_Activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static File tempFile(DownloadTheme_Activity activity, String name) {
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/.tempfile/" + name);
    }

    private static void assertPreview(DownloadTheme_Activity activity, File file, int position, boolean flag) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyTheme_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("musicpath"));
        assertEquals(position, next.getIntExtra("position", -1));
        assertEquals(flag, next.getBooleanExtra("flagbool", !flag));
        assertFalse(activity.loadingDialog.isShowing());
    }

    // Runs the main looper until the condition holds, while AsyncTasks work on their own threads.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
