/*
 * Plays back one saved video whose path comes in the "videopath" intent extra, under an adaptive
 * banner ad, with a seek bar, time labels, play/pause, preview, share and back controls. onCreate
 * builds the banner, binds the views, reads the path and calls initVideoPlayer. The playback and
 * button listener objects each receive this activity and work through its public fields, so those
 * fields must be set before any callback fires. A full wake lock is taken in onResume and given
 * back in onPause. Back navigation either shows a dialog and exits after a delay when online, or
 * jumps straight to the main screen when offline.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import app.listeners.VideoPlayPauseListener;
import app.listeners.VideoToggleListener;
import app.listeners.ShareVideoListener;
import app.listeners.VideoPreparedListener;
import app.listeners.VideoErrorListener;
import app.listeners.VideoPlayerCompletionListener;
import app.listeners.VideoExitRunnable;
import app.listeners.VideoProgressRunnable;
import app.listeners.VideoAdNoopListener;
import app.listeners.VideoBackListener;
import app.listeners.VideoSeekListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownloadVideo_Activity extends Activity {
    public AdView bannerAdView;
    public ImageView backButton;
    public ImageView shareButton;
    public int screenHeight;
    public int screenWidth;
    public String videoPath;
    public VideoView videoView;
    public File videoFile;
    public DisplayMetrics displayMetrics;
    public ProgressDialog progressDialog;
    public int playbackPosition = 0;
    public SeekBar seekBar;
    public TextView seekLeftLabel;
    public TextView seekRightLabel;
    public FrameLayout adViewContainer;
    public ImageView playPauseButton;
    public ImageView previewButton;
    public Handler handler = new Handler();
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public Runnable seekProgressRunnable = new VideoProgressRunnable(this);

    /**
     * Needs videoView, videoPath, screenWidth and screenHeight already set, so onCreate calls it
     * only after reading them. The view is sized to the whole display in pixels. The prepared,
     * error and completion listeners all get this activity.
     */
    public void initVideoPlayer() {
        this.videoView.setVideoPath(this.videoPath);
        this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight));
        this.videoView.setOnPreparedListener(new VideoPreparedListener(this));
        this.videoView.setOnErrorListener(new VideoErrorListener(this));
        this.videoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
    }

    /**
     * Does not call super, so the activity closes only through one of these two paths. When
     * online, the dialog shows and VideoExitRunnable runs 1500 ms later on a new main-thread
     * Handler.
     */
    public void onBackPressed() {
        if (Connectivity.isOnline(DownloadVideo_Activity.this)) {
            progressDialog.show();
            new Handler().postDelayed(new VideoExitRunnable(this), 1500);
        } else {
            Intent intent = new Intent(DownloadVideo_Activity.this, Main_Activity.class);
            // CLEAR_TASK together with NEW_TASK empties the whole task, so Main_Activity starts as
            // its only activity and back from there cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_save_video);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Created here, before any back press can show it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Show Ads...");
        MobileAds.initialize(this, new VideoAdNoopListener(this));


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
        // The adaptive banner wants its width in dp: for example, 1080 px at density 2.625 gives
        // 411.4, which the int cast cuts to 411.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        bannerAdView.setAdSize(adSize);

        bannerAdView.loadAd(adRequest);

        this.backButton = (ImageView) findViewById(R.id.back_ll);
        this.shareButton = (ImageView) findViewById(R.id.share_ll);
        this.backButton.setOnClickListener(new VideoBackListener(this));
        this.previewButton = (ImageView) findViewById(R.id.ivBtnPreview);
        this.videoView = (VideoView) findViewById(R.id.videoView);
        this.seekBar = (SeekBar) findViewById(R.id.seekVideo);
        this.seekLeftLabel = (TextView) findViewById(R.id.tvSeekLeft);
        this.seekRightLabel = (TextView) findViewById(R.id.tvSeekRight);
        this.playPauseButton = (ImageView) findViewById(R.id.play_pause1);
        // These metrics are read again for the video size that initVideoPlayer applies.
        this.displayMetrics = getResources().getDisplayMetrics();
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        this.powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Only created here. onResume, which always runs after onCreate, is what acquires it.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        this.videoPath = null;
        // The extra must be present, because new File(null) throws a NullPointerException on the
        // next line.
        this.videoPath = getIntent().getStringExtra("videopath");
        this.videoFile = new File(this.videoPath);
        initVideoPlayer();
        this.seekBar.setOnSeekBarChangeListener(new VideoSeekListener(this));
        this.previewButton.setOnClickListener(new VideoPlayPauseListener(this));
        this.playPauseButton.setOnClickListener(new VideoToggleListener(this));
        this.shareButton.setOnClickListener(new ShareVideoListener(this));
    }

    public void onPause() {
        super.onPause();
        // Both checks are needed: the lock could be missing, and releasing a wake lock that is not
        // held throws.
        if (this.wakeLock != null && this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    public void onResume() {
        super.onResume();
        // Acquired with no timeout. It stays held until onPause releases it.
        this.wakeLock.acquire();
    }

    @SuppressLint("NewApi")
    public static String formatTime(long timeMs) throws ParseException {
        // Whole minutes, then the seconds left over: 125000 ms gives 2 min and 125 − 120 = 5 s, so
        // "02:05". Minutes never roll over into hours, so 3900000 ms gives "65:00".
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(timeMs)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(timeMs) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeMs)))});
    }
}
