/*
 * Plays one saved video file with play/pause buttons, a seek bar and elapsed/total time labels,
 * and offers share, delete and back actions. onCreate requires a "filepath" string extra, builds
 * the File from it, binds the views and hands this activity to separate listener objects. Those
 * listeners work on the public fields, such as videoView, handler, progressUpdater, seekBar and
 * the time labels. A full wake lock is acquired in onResume and released in onPause. Delete pauses
 * playback and asks for confirmation first. deleteVideo removes the file, notifies the media
 * scanner and jumps back to the creations list.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.listeners.SharePreparedListener;
import app.listeners.ShareErrorListener;
import app.listeners.ShareCompletionListener;
import app.listeners.ShareProgressUpdater;
import app.listeners.ShareOpenClickListener;
import app.listeners.BackClickListener;
import app.listeners.SeekBarChangeListener;
import app.listeners.PlayPauseToggleListener;
import app.listeners.PlayPauseButtonListener;
import app.listeners.ShareVideoClickListener;
import app.listeners.ShareDialogConfirmListener;
import app.listeners.DialogCancelListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class Share_Activity extends Activity {

    // Formats a duration in milliseconds as mm:ss
    @SuppressLint({"NewApi"})
    public static String formatTime(long millis) throws ParseException {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    public AdView adView;
    public int duration = 0;
    public ImageView back;
    public ImageView playButtonBottom;

    public File videoFile;
    public String filepath;
    /**
     * Created while the activity is constructed on the main thread, so anything posted to it, such
     * as progressUpdater, runs on the UI thread.
     */
    public Handler handler = new Handler();
    public ImageView playButton;
    public ImageView ivBtnPlay1;
    public DisplayMetrics metrics;

    public Runnable progressUpdater = new ShareProgressUpdater(this);

    public PowerManager powerManager;

    public SeekBar seekBar;

    public TextView currentTimeText;

    public TextView durationText;

    public VideoView videoView;

    public PowerManager.WakeLock wakeLock;

    /**
     * Playback is paused before the dialog appears. Both play icons go back to the play image, and
     * the progress callback is removed so the seek bar and time label stop moving. If the video is
     * not playing, the dialog is shown straight away.
     */
    public void open(View view) {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playButton.setImageResource(R.drawable.btn_play);
            this.playButtonBottom.setImageResource(R.drawable.btn_play);
            this.handler.removeCallbacks(this.progressUpdater);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want delete this?");
        builder.setPositiveButton("YES", new ShareDialogConfirmListener(this));
        builder.setNegativeButton("NO", new DialogCancelListener(this));
        builder.show();
    }

    // Deletes the video, refreshes the media store and returns to the creations list
    public void deleteVideo() {
        // The boolean result is not checked, so the broadcast and navigation below run even if
        // nothing was deleted.
        this.videoFile.delete();
        // From KitKat on, only the single file URI is scanned so the media store drops its entry,
        // because sending MEDIA_MOUNTED is reserved for the system there. Older versions rescan
        // the whole external storage root instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            intent.setData(Uri.fromFile(this.videoFile));
            sendBroadcast(intent);
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("file://");
            sb.append(Environment.getExternalStorageDirectory());
            sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse(sb.toString())));
        }
        Intent intent2 = new Intent(getApplicationContext(), MyCreation_Activity.class);
        // CLEAR_TOP reuses an existing creations screen and removes activities above it. The
        // finish call then removes this screen as well.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent2);
        finish();
    }

    public ImageView share;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // FEATURE_NO_TITLE must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_share);
        // The banner is added to its container before loadAd, and it is destroyed in onDestroy.
        adView = new AdView(this, getResources().getString(R.string.FB_Banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container)).addView(adView);
        adView.loadAd();
        // The screen is kept on for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.back = (ImageView) findViewById(R.id.back_ll_share);
        this.ivBtnPlay1 = (ImageView) findViewById(R.id.delete_ll_share);
        this.share = (ImageView) findViewById(R.id.share_ll_share);
        this.playButton = (ImageView) findViewById(R.id.ivBtnPreview_share);
        this.powerManager = (PowerManager) getSystemService("power");
        // The lock is only created here. onResume acquires it and onPause releases it, and the tag
        // is just a label.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        this.ivBtnPlay1.setOnClickListener(new ShareOpenClickListener(this));

        this.back.setOnClickListener(new BackClickListener(this));
        this.videoView = (VideoView) findViewById(R.id.videoView_share);
        this.seekBar = (SeekBar) findViewById(R.id.seekVideo_share);
        this.playButtonBottom = (ImageView) findViewById(R.id.play_pause1_share);
        this.currentTimeText = (TextView) findViewById(R.id.tvSeekLeft_share);
        this.durationText = (TextView) findViewById(R.id.tvSeekRight_share);
        this.metrics = getResources().getDisplayMetrics();
        // The full screen size in pixels is stored before setupVideoPlayer, which sizes the
        // VideoView to it.
        this.screenHeight = this.metrics.heightPixels;
        this.screenWidth = this.metrics.widthPixels;
        // getExtras returns null when the intent carries no extras, and this line then throws.
        // Callers must supply "filepath".
        this.filepath = getIntent().getExtras().getString("filepath");
        getIntent().getExtras().getString("position");
        this.videoFile = new File(this.filepath);
        setupVideoPlayer();
        this.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(this));
        this.playButton.setOnClickListener(new PlayPauseToggleListener(this));
        this.playButtonBottom.setOnClickListener(new PlayPauseButtonListener(this));
        this.share.setOnClickListener(new ShareVideoClickListener(this));
    }

    public void setupVideoPlayer() {
        this.videoView.setVideoPath(this.filepath);
        // These params are RelativeLayout params, so the VideoView's parent in activty_share is
        // expected to be a RelativeLayout.
        this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight));
        this.videoView.setOnPreparedListener(new SharePreparedListener(this));
        this.videoView.setOnErrorListener(new ShareErrorListener(this));
        this.videoView.setOnCompletionListener(new ShareCompletionListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release the lock taken in onResume so the screen is not kept on after leaving
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acquired with no timeout, so it stays held until onPause releases it.
        this.wakeLock.acquire();
    }

    @Override
    public void onDestroy() {
        this.adView.destroy();
        super.onDestroy();
    }

    public int screenHeight;
    public int screenWidth;
}
