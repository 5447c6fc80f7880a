/*
 * Robolectric tests for DownloadTheme_Activity's theme grid: a bundled theme is copied out of the
 * assets, remote themes come from the stub server and download into .tempfile, an existing copy is
 * reused, and failing downloads leave no file. Rows are reached through holder, which scrolls the
 * static recyclerView first; files are looked up at the same .tempfile path the adapter checks;
 * each tap that opens a theme is checked by assertPreview against the intent for
 * ApplyTheme_Activity. The tests share the activity's static themes, thumbnails and recyclerView
 * as well as files on external storage.
 */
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

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadThemeActivityTest {

    // A bundled theme: copied out of the assets, then the preview opens 1.5 s behind the loading dialog.
    @Test
    public void bundledThemeTapCopiesAssetAndOpensPreview() throws Exception {
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        // Runs pending main-thread work so the native ad is in its container before it is checked.
        ShadowLooper.idleMainLooper();
        ViewGroup ad = activity.findViewById(R.id.native_ad_container);
        assertTrue(activity.findViewById(R.id.cv_native_ad).isShown() && ad.getChildAt(0) instanceof com.google.android.gms.ads.formats.UnifiedNativeAdView);

        // Position 2 is the third bundled theme, copied as theme03.mp4.
        holder(activity, 2).itemView.performClick();
        File copy = tempFile(activity, "theme03.mp4");
        waitFor(() -> activity.loadingDialog.isShowing());
        // The 1.5 s delay is counted from the moment the dialog shows.
        long shown = SystemClock.uptimeMillis();
        assertArrayEquals(activity.getAssets().open("video/theme03.mp4").readAllBytes(), Files.readAllBytes(copy.toPath()));
        // No preview yet: it starts only after the delay.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Idles only the rest of the delay: shown at 1000 ms and now at 1040 ms, it runs 1460 ms
        // more.
        ShadowLooper.idleMainLooper(shown + 1500 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertPreview(activity, copy, 2, false);
    }

    // Remote themes from the stub server follow the 8 bundled ones; one is downloaded, its row flips, a tap opens it.
    @Test
    public void remoteThemeIsListedDownloadedAndOpened() throws Exception {
        StubServerProcess.start();
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        // The list is ready once the theme loading dialog closes.
        waitFor(() -> !activity.themeLoadingDialog.isShowing());
        // Eight bundled themes plus the two the stub server lists.
        assertEquals(10, activity.adapter.getItemCount());
        assertEquals("video/theme08.mp4", DownloadTheme_Activity.themes.get(7).path);
        String link = DownloadTheme_Activity.themes.get(8).path;
        // The link is the failure message, so a failing run shows what was listed.
        assertTrue(link, link.endsWith("/files/themes/remote1.mp4") && DownloadTheme_Activity.themes.get(8).downloaded);
        assertTrue(DownloadTheme_Activity.thumbnails.get(9).path.endsWith("/files/thumbs/remote2.png"));

        ThemeAdapter.ThemeViewHolder row = holder(activity, 8);
        // Not yet in .tempfile, so only the download marker shows.
        assertTrue(row.downloadingView.isShown() && !row.downloadedView.isShown());
        row.downloadingView.performClick();
        // The dialog opened by the download tap; it closes when the download ends.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        waitFor(() -> !dialog.isShowing());
        File file = tempFile(activity, "remote1.mp4");
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/themes/remote1.mp4")), Files.readAllBytes(file.toPath()));
        assertEquals("Download is 100% Complete.", activity.percentageText.getText().toString());
        // The same holder is checked, flipped through currentHolder when the file was written.
        assertTrue(!row.downloadingView.isShown() && row.downloadedView.isShown());

        row.itemView.performClick();
        // The file already exists, so the loading dialog shows at once and the preview follows 1.5
        // s later, flagged as remote.
        assertTrue(activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertPreview(activity, file, 8, true);
    }

    // A theme already in .tempfile opens as it is: no copy runs over it. Left for the preview, the list lets the screen sleep.
    @Test
    public void copiedThemeIsReusedWithoutCopyingAgain() throws Exception {
        // The controller is kept so the test can pause the activity afterwards.
        ActivityController<DownloadTheme_Activity> controller = Robolectric.buildActivity(DownloadTheme_Activity.class).setup();
        DownloadTheme_Activity activity = controller.get();
        File copy = tempFile(activity, "theme01.mp4");
        copy.getParentFile().mkdirs();
        // Three known bytes mark the file; any copy from the assets would replace them.
        Files.write(copy.toPath(), new byte[]{1, 2, 3});
        holder(activity, 0).itemView.performClick();
        assertTrue(activity.loadingDialog.isShowing());
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertPreview(activity, copy, 0, false);
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(copy.toPath()));
        // After the pause the wake lock is no longer held.
        controller.pause();
        assertFalse(activity.wakeLock.isHeld());
    }

    // A download that fails, before the file opens (404) or part way (connection reset), closes its dialog and
    // leaves no file that would pass for the downloaded theme.
    @Test
    public void failedDownloadsCloseTheDialogAndLeaveNoFile() throws Exception {
        DownloadTheme_Activity activity = Robolectric.buildActivity(DownloadTheme_Activity.class).setup().get();
        String server = failingServer();
        for (String name : new String[]{"missing.mp4", "broken.mp4"}) {
            // Position 8 with a link to the local failing server, and true as the download tap
            // passes it.
            activity.downloadTheme(8, server + name, true);
            assertTrue(activity.downloadDialog.isShowing());
            waitFor(() -> !activity.downloadDialog.isShowing());
            // A partial file left by the reset connection would fail this check too.
            assertFalse(name, tempFile(activity, name).exists());
        }
    }

    // Answers 404 for missing.mp4; for any other file it sends 5000 of 100000 bytes, then resets the connection.
    private static String failingServer() throws IOException {
        // Port 0 lets the system pick a free port; only loopback connections reach it.
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                // Each connection is closed once its request has been answered.
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    String request = in.readLine();
                    // Skips the request headers up to the blank line that ends them.
                    while (!in.readLine().isEmpty()) {
                    }
                    OutputStream out = socket.getOutputStream();
                    if (request.contains("missing")) {
                        out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes());
                    } else {
                        // Promises 100000 bytes but sends 5000, so the body is cut short.
                        out.write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                        out.write(new byte[5000]);
                        out.flush();
                        // The pause lets the client read the first bytes before the connection
                        // goes.
                        Thread.sleep(200);
                        // Linger on with a zero timeout makes the close send a reset instead of a
                        // normal end of stream.
                        socket.setSoLinger(true, 0);
                    }
                } catch (Exception e) {
                    // Any error ends the loop, and with it the thread.
                    return;
                }
            }
        });
        // A daemon thread does not keep the test JVM alive after the tests end.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    private static ThemeAdapter.ThemeViewHolder holder(DownloadTheme_Activity activity, int position) {
        // Scrolling first gets the row laid out; otherwise findViewHolderForAdapterPosition can
        // return null.
        DownloadTheme_Activity.recyclerView.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return (ThemeAdapter.ThemeViewHolder) DownloadTheme_Activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static File tempFile(DownloadTheme_Activity activity, String name) {
        // The same place the adapter checks for a cached theme.
        return new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name) + "/.tempfile/" + name);
    }

    private static void assertPreview(DownloadTheme_Activity activity, File file, int position, boolean flag) {
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // checked once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ApplyTheme_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), next.getStringExtra("musicpath"));
        assertEquals(position, next.getIntExtra("position", -1));
        // The default is the opposite of the expected value, so a missing extra fails.
        assertEquals(flag, next.getBooleanExtra("flagbool", !flag));
        assertFalse(activity.loadingDialog.isShowing());
    }

    // Runs the main looper until the condition holds, while AsyncTasks work on their own threads.
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A 20-second limit before the test fails with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Sleeping gives the background threads time; idling then delivers what they posted to
            // the main thread.
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
