/*
 * Robolectric tests for the path from theme preview to saved video: ApplyTheme_Activity plays a
 * copied theme and takes a photo from the gallery, and SelectPhoto_Activity shows it through the
 * mask, then on Save writes a PNG, waits 2 s, runs ffmpeg with the theme's key colour, and at the
 * end posts a notification and opens DownloadVideo_Activity. The helpers build that chain in
 * order: theme copies the asset into .tempfile, preview registers the media with Robolectric's
 * shadows and starts the preview, pick answers the gallery chooser, and editor starts the editor
 * with the intent pick returns. setUp fills the static thumbnails list and clears FFmpeg.instance,
 * which two tests replace or mark running. Finished videos are checked with the ffmpeg and ffprobe
 * programs run on the host.
 */
package photo.editor.musicalvideomaster.video.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;

import app.video.maker.theme.ui.model.ThemeItem;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;


import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

// Real pixels: the editor's mask, the captured layout and the photo under the theme's key are checked by colour.
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * The photo's colour; near compares pixels against it after JPEG and video encoding.
     */
    static final int YELLOW = Color.rgb(255, 220, 0);
    Application app;
    String home;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The app's folder on external storage, holding .tempfile, temp and MyVideos.
        home = Environment.getExternalStorageDirectory() + "/" + app.getString(R.string.app_name);
        // Cleared so a replacement instance or the running flag set by an earlier test does not
        // carry over.
        FFmpeg.instance = null;
        // The theme list's result: bundled thumbnails by position, the ninth standing for the first remote one.
        DownloadTheme_Activity.thumbnails.clear();
        // i = 8 gives theme08 again through Math.min, matching theme(8).
        for (int i = 0; i < 9; i++) {
            DownloadTheme_Activity.thumbnails.add(new ThemeItem("thumbs/theme0" + Math.min(i + 1, 8) + ".png", false));
        }
    }

    // The preview plays the copied theme and loops it; the gallery's photo opens the editor, turned by its EXIF
    // and read at half size; a file that is no image opens nothing and says so; leaving lets the screen sleep.
    @Test
    public void previewLoopsThemeAndPickedPhotoOpensEditorTurned() throws Exception {
        ActivityController<ApplyTheme_Activity> controller = preview(3, 2000);
        ApplyTheme_Activity preview = controller.get();
        ShadowVideoView video = shadowOf(preview.videoView);
        // The preview plays the copied file's path; position 3 is theme04.mp4.
        assertEquals(theme(3), video.getVideoURIString());
        preview.videoView.seekTo(2000);
        // The end of the clip is simulated by calling the completion listener directly.
        video.getOnCompletionListener().onCompletion(null);
        // The listener seeks back to 100 ms, not 0, and starts playing again.
        assertEquals(100, preview.videoView.getCurrentPosition());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        Intent editor = pick(preview);
        assertEquals(SelectPhoto_Activity.class.getName(), editor.getComponent().getClassName());
        assertEquals(theme(3), editor.getStringExtra("videopath123"));
        assertEquals(3, editor.getIntExtra("position123", -1));
        // The 60x40 photo read at half size is 30x20; turned by 90 degrees it becomes 20x30.
        assertEquals(30, ApplyTheme_Activity.originalBitmap.getWidth());
        assertEquals(20, ApplyTheme_Activity.rotatedBitmap.getWidth());
        assertEquals(30, ApplyTheme_Activity.rotatedBitmap.getHeight());

        preview.galleryButton.performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivityForResult().intent;
        // Clears what pick started so the check below sees only this result.
        shadowOf(preview).clearNextStartedActivities();
        File text = new File(app.getCacheDir(), "note.txt");
        Files.write(text.toPath(), "not an image".getBytes());
        shadowOf(preview).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        assertNull(shadowOf(preview).getNextStartedActivity());
        assertEquals("Image could not be loaded", ShadowToast.getTextOfLatestToast());
        controller.pause();
        assertFalse(preview.wakeLock.isHeld());
    }

    // The photo shows through the mask; Save writes the PNG, and 2 s later ffmpeg composes the video with
    // the photo under the theme's key colour; then the temp images go, the notification is posted, the player opens.
    @Test
    public void saveComposesVideoAndOpensPlayer() throws Exception {
        SelectPhoto_Activity editor = editor(0, 2000).get();
        Bitmap shown = ((BitmapDrawable) editor.imageViewMask.getDrawable()).getBitmap();
        // The 180x320 mask (opening x 32-143, y 64-223) is fitted to the 320x470 screen as 264x470.
        assertEquals(264, shown.getWidth());
        // (20, 20) on screen is about (14, 14) in the mask, outside the opening, and fully
        // transparent.
        assertEquals(0, Color.alpha(shown.getPixel(20, 20)));
        // (132, 210) is about (90, 143) in the mask, inside the opening, so the yellow photo shows
        // there.
        assertTrue(near(YELLOW, shown.getPixel(132, 210)));

        editor.saveview.performClick();
        long clicked = SystemClock.uptimeMillis();
        // The PNG is written at the click, before the 2 s delay.
        assertTrue(SelectPhoto_Activity.tempImageFile.length() > 0);
        String output = SelectPhoto_Activity.outputPath;
        assertTrue(output.matches(home + "/MyVideos/Video_\\d+\\.mp4"));
        // Idles to 1999 ms after the click: the progress dialog does not exist yet.
        ShadowLooper.idleMainLooper(clicked + 1999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        assertNull(editor.pd);
        // One more millisecond reaches 2000 ms, when the dialog is created and shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertTrue(editor.pd.isShowing());

        ShadowActivity shadow = shadowOf(editor);
        // An array holds the intent because the lambda can only write through an effectively final
        // variable.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        assertEquals(DownloadVideo_Activity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(output, next[0].getStringExtra("videopath"));
        // The last progress message carries a percentage; (?s) lets .* cross line breaks.
        assertTrue(editor.progress_text.getText().toString().matches("(?s).*While Video \\d+% Finished\\."));
        assertFalse(editor.pd.isShowing());
        // The temp folder is emptied once ffmpeg has finished.
        assertEquals(0, new File(home + "/temp").list().length);

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Activity.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        // The notification goes to channel 4565, and its content intent carries the output path.
        assertEquals("4565", posted.get(0).getChannelId());
        assertEquals(output, shadowOf(posted.get(0).contentIntent).getSavedIntent().getStringExtra("videopath"));

        // ffprobe prints one line per video stream of the output; a single "video" line means
        // exactly one.
        assertEquals("video", new String(run("ffprobe", "-v", "error", "-select_streams", "v", "-show_entries", "stream=codec_type", "-of", "csv=p=0", output)).trim());
        // A 720x1280 frame: the photo shows through the theme's key rectangle (x 128-575, y 256-895), the theme around it.
        byte[] frame = run("ffmpeg", "-v", "error", "-ss", "1", "-i", output, "-frames:v", "1", "-f", "rawvideo", "-pix_fmt", "rgb24", "-");
        // (360, 576) lies inside the key rectangle, so the photo's yellow shows.
        assertTrue(near(YELLOW, rgb(frame, 360, 576)));
        // (40, 40) lies outside it and shows the theme's own colour.
        assertTrue(near(0x1f3992, rgb(frame, 40, 40)));
    }

    // Left during the encoding, the editor still cleans up and posts the notification, but keeps its dialog and opens nothing.
    @Test
    public void finishWhilePausedOnlyNotifies() throws Exception {
        ActivityController<SelectPhoto_Activity> controller = editor(0, 2000);
        SelectPhoto_Activity editor = controller.get();
        editor.saveview.performClick();
        // Two seconds let the delayed ffmpeg start run before the pause.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        controller.pause();
        // The wake lock goes with the pause even while encoding continues.
        assertFalse(editor.wakeLock.isHeld());
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Activity.NOTIFICATION_SERVICE));
        // ffmpeg finishes on another thread; waitFor idles until its notification is posted.
        waitFor(() -> notifications.size() == 1);
        // Three more seconds let any follow-up posted to the main thread run before the checks.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(editor.pd.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(0, new File(home + "/temp").list().length);
    }

    // ffmpeg still busy with another video: the command cannot start, and the progress dialog closes again.
    @Test
    public void commandThatCannotStartClosesTheDialog() throws Exception {
        SelectPhoto_Activity editor = editor(0, 2000).get();
        // Marks the shared instance busy, so execute cannot start the command.
        FFmpeg.instance.running = true;
        editor.saveview.performClick();
        // Passes the 2 s delay so the command is tried.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        waitFor(() -> !editor.pd.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    // ffmpeg's time= of a 131 s theme gives the percent; a line without time= repeats the last one.
    @Test
    public void progressIsTimeOverDurationAndHoldsBetweenTimeLines() throws Exception {
        SelectPhoto_Activity editor = editor(0, 131000).get();
        // time=00:01:05.50 is 65.5 s, half of 131 s, so 50.
        assertEquals(50, SelectPhoto_Activity.getProgress(editor, "frame=  50 fps=25 size=  256kB time=00:01:05.50 bitrate=32.0kbits/s"));
        // No time= on this line, so the 50 from the call before is returned: the value is kept
        // between calls.
        assertEquals(50, SelectPhoto_Activity.getProgress(editor, "Stream mapping:"));
    }

    // Themes 0-7 are keyed on 0xcd3c6a, themes from 8 on 0x01ff91; the command holds theme, photo and output.
    @Test
    public void keyColourFollowsThemePosition() throws Exception {
        List<String[]> commands = new ArrayList<>();
        // Records each command instead of running it, so no video is made and the editor's handler
        // is never called.
        FFmpeg.instance = new FFmpeg(app) {
            @Override
            public synchronized void execute(String[] args, FFmpegExecuteResponseHandler handler) {
                commands.add(args);
            }
        };
        // Position 7 is the last of the first eight themes and 8 the first after them; theme gives
        // theme08.mp4 for both.
        for (int position = 7; position <= 8; position++) {
            SelectPhoto_Activity editor = editor(position, 2000).get();
            editor.saveview.performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            // The first pass expects one recorded command, the second two.
            int count = position - 6;
            waitFor(() -> commands.size() == count);
            List<String> args = Arrays.asList(commands.get(count - 1));
            // Arguments 0 to 3 are the theme input and then the photo input.
            assertEquals(Arrays.asList("-i", theme(position), "-i", SelectPhoto_Activity.tempImageFile.getPath()), args.subList(0, 4));
            assertEquals(SelectPhoto_Activity.outputPath, args.get(args.size() - 1));
            // The sixth argument holds the filter; the key colour is followed by ":" and further
            // options.
            assertTrue(args.get(5), args.get(5).contains("colorkey=" + (position == 7 ? "0xcd3c6a" : "0x01ff91") + ":"));
        }
    }

    // The theme as the theme list left it: copied to <external>/<app_name>/.tempfile/.
    String theme(int position) throws Exception {
        // Positions beyond 7 map to theme08.mp4: position 8 gives min(9, 8) = 8.
        File file = new File(home + "/.tempfile/theme0" + Math.min(position + 1, 8) + ".mp4");
        // Copied only once; later calls and later tests reuse the file.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = app.getAssets().open("video/" + file.getName())) {
                Files.copy(in, file.toPath());
            }
        }
        return file.getPath();
    }

    // The device: the theme's duration and first frame.
    ActivityController<ApplyTheme_Activity> preview(int position, int duration) throws Exception {
        // A plain file path without a scheme, the form the theme list passes as musicpath.
        Uri uri = Uri.parse(theme(position));
        // Robolectric's player knows only media registered here; the duration sets the clip length
        // the progress is measured against.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), new ShadowMediaPlayer.MediaInfo(duration, 0));
        // A 720x1280 frame at time 1 for the metadata retriever.
        ShadowMediaMetadataRetriever.addFrame(app, uri, 1, Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        // The same extras the theme list sends to the preview.
        Intent intent = new Intent(app, ApplyTheme_Activity.class)
                .putExtra("musicpath", uri.toString()).putExtra("position", position).putExtra("flagbool", false);
        return Robolectric.buildActivity(ApplyTheme_Activity.class, intent).setup();
    }

    // The gallery answers the chooser with a 60x40 JPEG whose EXIF says it is turned by 90 degrees.
    Intent pick(ApplyTheme_Activity preview) throws Exception {
        preview.galleryButton.performClick();
        ShadowActivity.IntentForResult chooser = shadowOf(preview).getNextStartedActivityForResult();
        // The gallery is asked through a chooser that wraps ACTION_GET_CONTENT for images.
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent get = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
        assertEquals("image/*", get.getType());

        File photo = new File(app.getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // Solid yellow, so any part of the photo can be checked by colour.
        bitmap.eraseColor(YELLOW);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(photo.getPath());
        // Marks the photo as turned 90 degrees; the activity has to rotate it, giving 20x30 at
        // half size.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        shadowOf(preview).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // An image that loads makes the preview start the editor right away.
        Intent next = shadowOf(preview).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    ActivityController<SelectPhoto_Activity> editor(int position, int duration) throws Exception {
        // Each call builds a new preview and picks a new photo, so the editor's intent carries
        // that preview's theme and position.
        ActivityController<SelectPhoto_Activity> editor = Robolectric.buildActivity(SelectPhoto_Activity.class, pick(preview(position, duration).get())).setup();
        ShadowLooper.idleMainLooper();
        // Forgets what setup started so tests see only activities started later.
        shadowOf(editor.get()).clearNextStartedActivities();
        return editor;
    }

    // Idles the main looper until the condition holds, for at most a minute.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Advancing the clock 100 ms per pass also runs delayed messages, not only those
            // already due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Per channel the difference must stay below 40 for red and green and below 60 for blue:
     * YELLOW (255, 220, 0) matches (230, 200, 50).
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 40 && Math.abs(Color.green(expected) - Color.green(actual)) < 40
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 60;
    }

    static int rgb(byte[] frame, int x, int y) {
        // Three bytes per pixel on 720-pixel rows: (360, 576) starts at byte (576 * 720 + 360) * 3
        // = 1245240.
        int i = (y * 720 + x) * 3;
        // & 255 turns the signed bytes into values from 0 to 255.
        return Color.rgb(frame[i] & 255, frame[i + 1] & 255, frame[i + 2] & 255);
    }

    static byte[] run(String... command) throws Exception {
        // stderr is merged into stdout so one read drains the process and the failure message
        // holds both.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        byte[] out = process.getInputStream().readAllBytes();
        // Reading everything before waitFor keeps the process from blocking on a full pipe; a
        // nonzero exit fails with its output as the message.
        assertEquals(new String(out), 0, process.waitFor());
        return out;
    }
}
