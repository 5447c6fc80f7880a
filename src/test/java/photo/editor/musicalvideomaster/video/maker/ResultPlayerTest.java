/*
 * Checks the result player, DownloadVideo_Activity, opened on a written .mp4 through the videopath
 * extra. Robolectric plays no media, so the test registers an 83 s duration for that path and
 * prepares a MediaPlayer with the VideoView's own prepared listener to fire it. It then drives the
 * looper to check the seek bar, time labels, play/pause icons and the delayed return to the main
 * screen. The second test checks the share chooser's content URI and the toast shown once the file
 * is gone. MyCreationTest reuses emptyVideoFolder.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ResultPlayerTest {

    // FileProvider keeps the roots it saw first, while Robolectric gives each test a new external
    // directory: these tests share one, with the video folder emptied.
    static File emptyVideoFolder() {
        // A fixed path under target keeps the same absolute directory in every test and on every
        // run.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target", "external").toAbsolutePath());
        File folder = new File(Environment.getExternalStorageDirectory(), "PhotoVideoMaker/MyVideos");
        folder.mkdirs();
        // Deletes only the plain files directly inside. A subfolder would stay, since File.delete
        // fails on a non-empty directory.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        return folder;
    }

    static File video() throws Exception {
        File file = new File(emptyVideoFolder(), "made.mp4");
        Files.write(file.toPath(), new byte[12000]);
        return file;
    }

    static DownloadVideo_Activity open(File file) {
        Intent intent = new Intent().putExtra("videopath", file.getPath());
        return Robolectric.buildActivity(DownloadVideo_Activity.class, intent).setup().get();
    }

    /**
     * Returns the resource id the ImageView's drawable was created from, so icons are compared by
     * R.drawable id.
     */
    static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    // The result player: prepared with an 83 s video, the bar and right label follow it, the 50 ms
    // loop moves the left label, both buttons toggle in step, Back goes to the main screen.
    @Test
    public void resultPlayerFollowsDurationTogglesBothButtonsAndBacksToMain() throws Exception {
        File file = video();
        DownloadVideo_Activity player = open(file);
        ShadowVideoView view = Shadow.extract(player.videoView);
        assertEquals(file.getPath(), view.getVideoPath());

        // ShadowMediaPlayer needs media info for the data source before prepare: 83000 ms long,
        // with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(83000, 0));
        MediaPlayer media = new MediaPlayer();
        media.setDataSource(file.getPath());
        // Hands the player the prepared callback the activity gave the VideoView, since the shadow
        // VideoView never prepares on its own.
        media.setOnPreparedListener(view.getOnPreparedListener());
        media.prepareAsync();
        ShadowLooper.idleMainLooper();
        assertEquals(83000, player.seekBar.getMax());
        // 83000 ms is 1 min 23 s, shown as 01:23.
        assertEquals("01:23", player.seekRightLabel.getText().toString());
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.btn_pause, icon(player.previewButton));
        assertEquals(R.drawable.btn_pause, icon(player.playPauseButton));

        player.videoView.seekTo(5000);
        // One 50 ms tick of the update loop copies position 5000 into the bar, and 5000 ms reads
        // as 00:05.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertEquals(5000, player.seekBar.getProgress());
        assertEquals("00:05", player.seekLeftLabel.getText().toString());

        player.previewButton.performClick();
        assertEquals(R.drawable.btn_play, icon(player.previewButton));
        assertEquals(R.drawable.btn_play, icon(player.playPauseButton));
        player.videoView.seekTo(9000);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // While paused the loop must not move the bar, so the seek to 9000 leaves it at 5000.
        assertEquals(5000, player.seekBar.getProgress());
        player.playPauseButton.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.btn_pause, icon(player.previewButton));
        assertEquals(R.drawable.btn_pause, icon(player.playPauseButton));

        player.findViewById(R.id.back_ll).performClick();
        long pressed = SystemClock.uptimeMillis();
        // Idles to 1 ms short of 1.5 s after the press, measured from the press, so no intent may
        // exist yet. The next millisecond must start the main screen.
        ShadowLooper.idleMainLooper(pressed + 1499 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(shadowOf(player).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent main = shadowOf(player).getNextStartedActivity();
        assertEquals(Main_Activity.class.getName(), main.getComponent().getClassName());
        // CLEAR_TASK means the main screen replaces the task rather than sitting above the player.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(player.isFinishing());
    }

    @Test
    public void shareSendsProviderUriThroughChooserAndToastsWhenFileIsGone() throws Exception {
        File file = video();
        DownloadVideo_Activity player = open(file);
        player.shareButton.performClick();
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/mp4", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(player.getPackageName() + ".provider", uri.getAuthority());
        // Only the end of the path is checked, since the provider's root name comes before it.
        assertTrue(uri.getPath().endsWith("/PhotoVideoMaker/MyVideos/made.mp4"));

        // Deleting the file first makes the second click take the missing-file branch.
        assertTrue(file.delete());
        player.shareButton.performClick();
        assertNull(shadowOf(player).getNextStartedActivity());
        assertEquals("File Does Not Exist!!", ShadowToast.getTextOfLatestToast());
    }
}
