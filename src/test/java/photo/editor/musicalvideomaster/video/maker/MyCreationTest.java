/*
 * Exercises My creations against real files. Each test empties the shared video folder, writes
 * zero-filled .mp4 files of chosen sizes and opens the screen. It then waits for the background
 * listing and acts on the first grid row. The checks cover which files are listed, deleting from a
 * row and from the share screen, and the share buttons with WhatsApp absent and only Facebook lite
 * installed. The files and MyCreation_Activity's static videoPaths outlive a single test, so
 * emptying the folder before each test keeps one test from seeing another's videos.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.share.VideoListAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {

    /**
     * Runs before every test, so only the files a test writes are present.
     */
    @Before
    public void emptyVideoFolder() {
        ResultPlayerTest.emptyVideoFolder();
    }

    static File video(String name, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "PhotoVideoMaker/MyVideos/" + name);
        Files.write(file.toPath(), new byte[size]);
        return file;
    }

    // Opens My creations and waits for its background listing to fill the grid.
    static MyCreation_Activity open() throws Exception {
        MyCreation_Activity creations = Robolectric.buildActivity(MyCreation_Activity.class).setup().get();
        RecyclerView grid = creations.findViewById(R.id.rcv_view_image);
        // Polls for up to 10 s of wall time, sleeping 10 ms and running posted main-looper work on
        // each pass, because the adapter is set only when the listing thread posts back. If it
        // never is, the test fails later on a null adapter or row.
        for (long end = System.currentTimeMillis() + 10000; grid.getAdapter() == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // One more idle lets the grid lay out its rows once the adapter is set.
        ShadowLooper.idleMainLooper();
        return creations;
    }

    static VideoListAdapter.VideoViewHolder row(MyCreation_Activity creations) {
        RecyclerView grid = creations.findViewById(R.id.rcv_view_image);
        // Gives null when the grid has no row at position 0, for example when no video was listed.
        return (VideoListAdapter.VideoViewHolder) grid.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void listsOnlyMp4FilesOverTenKbAndShowsNativeBanner() throws Exception {
        // 11264 bytes is kept and 11263 dropped, which pins the size threshold between them.
        // upper.MP4 is left out despite its size, so the extension match is case-sensitive.
        File kept = video("kept.mp4", 11264);
        video("small.mp4", 11263);
        video("upper.MP4", 50000);
        MyCreation_Activity creations = open();
        assertEquals(Collections.singletonList(kept.getAbsolutePath()), MyCreation_Activity.videoPaths);
        RecyclerView grid = creations.findViewById(R.id.rcv_view_image);
        assertEquals(1, grid.getChildCount());
        assertEquals(1, ((ViewGroup) creations.findViewById(R.id.native_banner_ad_container)).getChildCount());
    }

    @Test
    public void deleteYesRemovesFileAndRow() throws Exception {
        File file = video("made.mp4", 20000);
        MyCreation_Activity creations = open();
        row(creations).deleteButton.performClick();
        // The row's delete confirmation is an AppCompat dialog, unlike the framework AlertDialog
        // the share screen uses below.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
        RecyclerView grid = creations.findViewById(R.id.rcv_view_image);
        // Both the adapter's data and the laid-out children must drop to zero.
        assertEquals(0, grid.getAdapter().getItemCount());
        assertEquals(0, grid.getChildCount());
    }

    // WhatsApp is missing: its toast. Only Facebook lite is installed: the send is pinned to it.
    @Test
    public void shareButtonsToastMissingAppAndPinInstalledOne() throws Exception {
        video("made.mp4", 20000);
        MyCreation_Activity creations = open();
        row(creations).whatsappButton.performClick();
        assertEquals("Whatsapp app is not installed", ShadowToast.getTextOfLatestToast());
        // A missing app must start no intent at all.
        assertNull(shadowOf(creations).getNextStartedActivity());

        PackageInfo lite = new PackageInfo();
        lite.packageName = "com.facebook.lite";
        // Registering the package makes it count as installed when the activity checks its package
        // manager.
        shadowOf(creations.getPackageManager()).installPackage(lite);
        row(creations).facebookButton.performClick();
        Intent send = shadowOf(creations).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.facebook.lite", send.getPackage());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a FileProvider content URI under the app's .provider authority, not a file
        // URI.
        assertEquals(creations.getPackageName() + ".provider", uri.getAuthority());
    }

    // The share screen, opened from a row, deletes its video after YES and returns to My creations.
    @Test
    public void rowOpensShareScreenWhoseDeleteReturnsToMyCreations() throws Exception {
        File file = video("made.mp4", 20000);
        MyCreation_Activity creations = open();
        row(creations).itemView.performClick();
        // Idles 1.5 s, because the share screen is started only after a delay.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent open = shadowOf(creations).getNextStartedActivity();
        assertEquals(Share_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals(file.getAbsolutePath(), open.getStringExtra("filepath"));

        // Builds the share screen from the very intent the row sent, so it receives the filepath
        // extra.
        Share_Activity share = Robolectric.buildActivity(Share_Activity.class, open).setup().get();
        share.findViewById(R.id.delete_ll_share).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(file.exists());
        Intent back = shadowOf(share).getNextStartedActivity();
        assertEquals(MyCreation_Activity.class.getName(), back.getComponent().getClassName());
        assertTrue(share.isFinishing());
    }
}
