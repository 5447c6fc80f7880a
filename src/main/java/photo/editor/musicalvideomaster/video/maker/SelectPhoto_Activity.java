/*
 * Shows a preview of the chosen theme and builds the data needed to turn it into a video. onCreate
 * reads the theme video path and index from the intent and measures the video's length. It also
 * shows the theme thumbnail full screen, and loads a mask asset by the same index to set the
 * masked image view over ApplyTheme_Activity.rotatedBitmap. saveBitmap writes a PNG into the
 * static tempImageFile, and VideoCreateTask then passes videoPath, tempImageFile and outputPath to
 * ffmpeg, so the PNG must exist and outputPath must be set before the task runs. The static
 * helpers that take the activity as an argument let listener classes reach its state.
 */
package photo.editor.musicalvideomaster.video.maker;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import app.listeners.AdClosedListener;
import app.listeners.AdFailedListener;
import app.listeners.ExportClickListener;
import app.listeners.FfmpegProgressListener;
import app.listeners.LibraryLoadListener;
import app.listeners.NativeAdLoadListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import photo.editor.musicalvideomaster.video.maker.view.Mask_ImageView;

@SuppressLint({"NewApi"})
public class SelectPhoto_Activity extends Activity {
    // Theme index from the intent. It selects both the mask asset and the
    // DownloadTheme_Activity.thumbnails entry, and values of 8 and above switch VideoCreateTask to
    // its other colorkey value.
    public static int position;
    // Static, so ffmpeg commands from any instance of this activity go through the same object.
    public static FFmpeg ffmpeg;
    // Output video path, used as the last ffmpeg argument and put into the notification's intent.
    // Nothing in this class assigns it.
    public static String outputPath;
    // Assigned by saveBitmap and read by VideoCreateTask as the second ffmpeg input, so the bitmap
    // must be saved before the task runs.
    public static File tempImageFile;
    // Theme video location. It is parsed as a Uri to read the duration and also passed to ffmpeg
    // as the first input.
    public static String videoPath;
    public Bitmap thumbnail = null;
    public AdView bannerAd;
    public File cacheDir;
    public DisplayMetrics displayMetrics;
    public File tempFile;
    public ImageView fastvideo;
    public Mask_ImageView imageViewMask;
    // Percentage from the last getProgress call that found "time=". It is returned again for
    // output chunks without one, so the shown progress does not fall back to zero between updates.
    public int last_progress = 0;
    // Mask decoded from the asset, before scaling. new_mask_bit holds its screen-fitted copy and
    // mask_bit the fitted copy of the rotated photo.
    public Bitmap maskImage = null;
    public Bitmap mask_bit = null;
    public String[] mask_filee = null;
    public InputStream mask_is = null;
    public Bitmap new_mask_bit = null;
    public CardView nativeAdCard;
    public LinearLayout nativeAdContainer;
    // Set true in onPause and false in onResume. Listener code reads it through isPaused.
    public boolean pausestatus = false;
    // Progress dialog created in VideoCreateTask.onPreExecute. runFfmpegCommand dismisses it when
    // the command cannot start.
    public Dialog pd;
    public PowerManager powerManager;
    public PowerManager.WakeLock wakeLock;
    public ProgressDialog progressDialog;
    public TextView progress_text;
    public RelativeLayout save_RelativeLayout;
    public Button saveview;
    public int screenHeight;
    public int screenWidth;
    // Matches text such as "time=00:01:05.50". The dot before the hundredths is unescaped, so any
    // single character is accepted there.
    public String timePattern = "\\btime=\\b\\d\\d:\\d\\d:\\d\\d.\\d\\d";
    // Length of the theme video in whole seconds, truncated (15900 ms becomes 15). getProgress
    // divides by it.
    public long video_duration;

    // Static bridge so code holding only the activity can post the finished-video notification.
    public static void callShowNotification(SelectPhoto_Activity activity, String str) {
        activity.showNotification(str);
    }

    public static boolean isPaused(SelectPhoto_Activity activity) {
        return activity.pausestatus;
    }

    @Override
    public void onBackPressed() {
        // Finishes explicitly before the default back handling, which would also finish the
        // activity.
        finish();
        super.onBackPressed();
    }

    @Override
    @SuppressLint({"InvalidWakeLockTag"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_preview_maim);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMessage("Show Ads...");
        // Banner ad view built in code and added to the container from the layout, then loaded.
        this.bannerAd = new AdView(this, getResources().getString(R.string.FB_Banner), AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_container_select)).addView(this.bannerAd);
        this.bannerAd.loadAd();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Clears the static path left by an earlier instance before the new intent value is read.
        videoPath = null;
        this.maskImage = null;
        this.powerManager = (PowerManager) getSystemService("power");
        // Created here but only held between onResume and onPause.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        this.fastvideo = (ImageView) findViewById(R.id.fastvideoview);
        this.imageViewMask = (Mask_ImageView) findViewById(R.id.imageviewmask);
        this.saveview = (Button) findViewById(R.id.savevideo);
        this.save_RelativeLayout = (RelativeLayout) findViewById(R.id.ivrel);
        // The intent must carry extras with both keys, since getExtras() is used directly.
        videoPath = getIntent().getExtras().getString("videopath123");
        position = getIntent().getExtras().getInt("position123");
        displayMetrics = getResources().getDisplayMetrics();
        this.screenHeight = this.displayMetrics.heightPixels;
        this.screenWidth = this.displayMetrics.widthPixels;
        // Sizes the thumbnail view to the full screen in pixels and centres it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.screenWidth, this.screenHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.fastvideo.setLayoutParams(layoutParams);
        Context applicationContext = getApplicationContext();
        // The instance is created once and reused by later instances of this activity.
        ffmpeg = FFmpeg.getInstance(applicationContext);
        try {
            // Loading the binary reports back through LibraryLoadListener. If the device is not
            // supported, the error is only logged and ffmpeg stays unloaded.
            ffmpeg.loadBinary(new LibraryLoadListener(this));
        } catch (FFmpegNotSupportedException e) {
            Log.e("Fail to Load Libarary", "" + e);
        }
        // A MediaPlayer is created only to read the duration in milliseconds. It is released at
        // once so it holds no decoder.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, Uri.parse(videoPath));
        this.video_duration = TimeUnit.MILLISECONDS.toSeconds(mediaPlayer.getDuration());
        mediaPlayer.release();
        try {
            // Names of the assets under "mask". position indexes this array, so the mask chosen
            // depends on the order of that listing.
            this.mask_filee = getAssets().list("mask");
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        try {
            this.mask_is = getAssets().open("mask/" + this.mask_filee[position]);
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        // When ApplyTheme_Activity.isRemoteTheme is set, the path is used as a full URI.
        // Otherwise it is taken as relative to the assets folder.
        String thumbnailPath = DownloadTheme_Activity.thumbnails.get(position).path;
        // Remote themes give a full URI. Built-in ones are paths relative to assets and get the
        // asset URI prefix.
        if (ApplyTheme_Activity.isRemoteTheme) {
            Glide.with(getApplicationContext()).load(Uri.parse(thumbnailPath)).into(this.fastvideo);
        } else {
            Glide.with(getApplicationContext()).load(Uri.parse("file:///android_asset/" + thumbnailPath)).into(this.fastvideo);
        }
        // Decodes the mask before the stream is closed below.
        this.maskImage = BitmapFactory.decodeStream(this.mask_is);
        try {
            this.mask_is.close();
        } catch (IOException e4) {
            e4.printStackTrace();
        }
        // Both bitmaps are fitted to the screen by scaleToScreen, so frame and mask keep their own
        // aspect ratios.
        this.new_mask_bit = scaleToScreen(this.maskImage);
        // The frame and mask are set only when a rotated photo exists. Otherwise the masked view
        // keeps whatever it had.
        if (ApplyTheme_Activity.rotatedBitmap != null) {
            this.mask_bit = scaleToScreen(ApplyTheme_Activity.rotatedBitmap);
            this.imageViewMask.setFrameAndMask(this.mask_bit, this.new_mask_bit);
            this.imageViewMask.setTransformation(true);
        }
        // The export button's behaviour lives in ExportClickListener, which gets this activity.
        this.saveview.setOnClickListener(new ExportClickListener(this));
    }

    @Override
    public void onPause() {
        // Marks the activity as paused before the lock is released, so listeners see the paused
        // state first.
        this.pausestatus = true;
        // Release the lock taken in onResume so the screen is not kept on after leaving
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.pausestatus = false;
        // Acquired without a timeout on every resume and matched by the isHeld-guarded release in
        // onPause.
        this.wakeLock.acquire();
    }

    // Static bridge so the native-ad load listener can fill the ad view through this activity.
    public static void callBindNativeAdView(SelectPhoto_Activity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        activity.bindNativeAdView(nativeAd, unifiedNativeAdView);
    }

    // Deletes only the .jpg and .png files directly inside the folder. Subfolders and other files
    // stay. A missing folder, or one whose listing returns null, does nothing.
    public void deleteImages(String str) {
        File file = new File(str);
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.getName().endsWith(".jpg") || file2.getName().endsWith(".png")) {
                        file2.delete();
                    }
                }
            }
        }
    }

    // True only when an active network exists, is connected or connecting, and is both available
    // and connected. The active network is fetched again for the last two checks.
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    // Posts a notification that opens DownloadVideo_Activity with outputPath as the "videopath"
    // extra. From Android O on it first creates channel "4565" and builds on that channel. Older
    // versions use a coloured big-text style. Both paths post id 1001, so a newer notification
    // replaces the previous one.
    public final void showNotification(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
            Intent intent = new Intent(this, DownloadVideo_Activity.class);
            intent.putExtra("videopath", outputPath);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // High importance lets the notification show as a heads-up. Lights are on and
            // vibration off for this channel.
            NotificationChannel notificationChannel = new NotificationChannel("4565", getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(false);
            notificationManager.createNotificationChannel(notificationChannel);
            // FLAG_ONE_SHOT makes the pending intent usable once, so a second tap has no effect.
            PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "4565");
            builder.setContentTitle(getResources().getString(R.string.app_name));
            builder.setSmallIcon(R.drawable.icon128);
            builder.setContentText(getString(R.string.video_msg));
            // All defaults, which with the lights default also sets the show-lights flag.
            builder.setDefaults(NotificationCompat.DEFAULT_ALL);
            builder.setWhen(System.currentTimeMillis());
            builder.setAutoCancel(true);
            builder.setContentIntent(activity);
            ((NotificationManager) getSystemService("notification")).notify(1001, builder.build());
            return;
        }
        // Path for versions before Android O, where notifications need no channel.
        Intent intent2 = new Intent(this, DownloadVideo_Activity.class);
        intent2.putExtra("videopath", outputPath);
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationManager notificationManager2 = (NotificationManager) getSystemService("notification");
        NotificationCompat.Builder builder2 = new NotificationCompat.Builder(this);
        builder2.setContentTitle(getResources().getString(R.string.app_name));
        builder2.setContentText(getString(R.string.video_msg));
        builder2.setWhen(System.currentTimeMillis());
        builder2.setAutoCancel(true);
        builder2.setColor(ContextCompat.getColor(getBaseContext(), R.color.colorPrimary));
        builder2.setSmallIcon(R.drawable.icon128);
        builder2.setContentIntent(PendingIntent.getActivity(this, 0, intent2, PendingIntent.FLAG_ONE_SHOT));
        // Big-text style shows the full message when the notification is expanded.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(getResources().getString(R.string.app_name));
        bigTextStyle.bigText(getString(R.string.video_msg));
        builder2.setStyle(bigTextStyle);
        notificationManager2.notify(1001, builder2.build());
    }

    // Starts the command asynchronously. Output and completion go to FfmpegProgressListener, so
    // the method returns before encoding ends.
    public void runFfmpegCommand(String[] args) {
        try {
            ffmpeg.execute(args, new FfmpegProgressListener(this));
        } catch (FFmpegCommandAlreadyRunningException e) {
            // The command could not be started, so no video comes and the progress dialog closes.
            Log.e("FFMPEG not started", "" + e);
            this.pd.dismiss();
        }
    }

    // Turns the last "time=hh:mm:ss.xx" in ffmpeg output into a percentage of the video length.
    public static int getProgress(SelectPhoto_Activity activity, String output) {
        int progress = 0;
        // The matcher is built before the empty check. It only scans text when find() runs inside
        // the branch.
        Matcher matcher = Pattern.compile(activity.timePattern).matcher(output);
        if (!TextUtils.isEmpty(output) && output.contains("time=")) {
            // The duration is truncated to int, so a 15.9 s video counts as 15 s.
            int duration = (int) activity.video_duration;
            // Each match overwrites progress, so only the last "time=" in the chunk counts. If the text
            // contains "time=" but nothing matches the pattern, 0 is stored as last_progress.
            while (matcher.find()) {
                String group = matcher.group();
                // Keeps the text after the last '=', for example "00:01:05.50", which splits into
                // "00", "01" and "05.50".
                String[] split = group.substring(group.lastIndexOf('=') + 1).split(":");
                float hours = Float.valueOf(split[0]) * 3600.0f;
                float seconds = hours + (Float.valueOf(split[1]) * 60.0f) + Float.valueOf(split[2]);
                Log.e("time", "totalSecond:" + seconds);
                // Example: for "time=00:01:05.50" with a 130 s video, seconds = 0 + 60 + 5.5 =
                // 65.5, and 6550 / 130 = 50.38 gives 50. Values are not capped at 100. With a
                // duration of 0 the float division gives infinity (or NaN for 0 s), which the int
                // cast turns into Integer.MAX_VALUE (or 0).
                progress = (int) ((seconds * 100.0f) / duration);
            }
            activity.last_progress = progress;
        } else {
            Log.e("time", "not contain time " + output);
            // Chunks without "time=" repeat the previous value rather than resetting it.
            progress = activity.last_progress;
        }
        return progress;
    }

    // Fits the bitmap inside the screen while keeping its aspect ratio, using integer division.
    // Example on 1080x1920: a 1000x2000 bitmap gives 960 = 1000*1920/2000, which fits, so the
    // result is 960x1920. A 900x1000 bitmap gives 1728 > 1080, so the height becomes
    // 1920*1080/1728 = 1200 and the result is 1080x1200. Square bitmaps take the landscape branch.
    public Bitmap scaleToScreen(Bitmap bitmap) {
        int i = this.screenWidth;
        int i2 = this.screenHeight;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width < height) {
            int i3 = (width * i2) / height;
            if (i3 > i) {
                i2 = (i2 * i) / i3;
            } else {
                i = i3;
            }
        } else {
            int i4 = (height * i) / width;
            if (i4 > i2) {
                i = (i * i2) / i4;
            } else {
                i2 = i4;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, i, i2, true);
    }

    // onPreExecute shows the progress dialog on the UI thread, and doInBackground builds and
    // starts the ffmpeg command. The result is always null and onPostExecute is empty, so this
    // task does not signal when encoding ends.
    public class VideoCreateTask extends AsyncTask<Integer, Integer, List<FFmpeg>> {
        public VideoCreateTask() {
        }

        // Overlays the theme video on the saved photo; themes from position 8 on use another key colour.
        @Override
        @SuppressLint({"SdCardPath", "NewApi"})
        public List<FFmpeg> doInBackground(Integer... numArr) {
            String separator;
            String command;
            // The two branches build the same command and differ only in the colorkey value.
            if (SelectPhoto_Activity.position >= 8) {
                SelectPhoto_Activity.this.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
                StringBuilder sb = new StringBuilder();
                // Arguments are joined with '&' and split again below, so a path containing '&'
                // would be cut into several arguments.
                sb.append("-i&");
                sb.append(SelectPhoto_Activity.videoPath);
                sb.append("&-i&");
                sb.append(SelectPhoto_Activity.tempImageFile);
                // The theme video is scaled to 720x1280 and pixels near the key colour are made
                // transparent (similarity 0.06, blend 0.3). The photo is scaled to the video frame
                // size as background, and the keyed video is overlaid on it. The output uses H.264
                // and AAC with the ultrafast preset.
                sb.append("&-filter_complex&[0:v]scale=720x1280,setdar=9:16,colorkey=");
                sb.append("0x01ff91");
                sb.append(":0.06:0.3[ckout];[1:v]scale=");
                // ApplyTheme_Activity.videoFrame must be set before the task runs, since its size
                // scales the photo input.
                sb.append(ApplyTheme_Activity.videoFrame.getWidth());
                sb.append("x");
                sb.append(ApplyTheme_Activity.videoFrame.getHeight());
                sb.append(",setdar=9:16[bg];[bg][ckout]overlay&-vcodec&libx264&-acodec&aac&-strict&experimental&-preset&ultrafast&");
                sb.append(SelectPhoto_Activity.outputPath);
                command = sb.toString();
                separator = "&";
            } else {
                SelectPhoto_Activity.this.getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
                StringBuilder sb2 = new StringBuilder();
                sb2.append("-i&");
                sb2.append(SelectPhoto_Activity.videoPath);
                sb2.append("&-i&");
                sb2.append(SelectPhoto_Activity.tempImageFile);
                sb2.append("&-filter_complex&[0:v]scale=720x1280,setdar=9:16,colorkey=");
                sb2.append("0xcd3c6a");
                separator = "&";
                sb2.append(":0.06:0.3[ckout];[1:v]scale=");
                sb2.append(ApplyTheme_Activity.videoFrame.getWidth());
                sb2.append("x");
                sb2.append(ApplyTheme_Activity.videoFrame.getHeight());
                sb2.append(",setdar=9:16[bg];[bg][ckout]overlay&-vcodec&libx264&-acodec&aac&-strict&experimental&-preset&ultrafast&");
                sb2.append(SelectPhoto_Activity.outputPath);
                command = sb2.toString();
            }
            // Turns the '&'-joined string back into the argument array that ffmpeg.execute
            // expects.
            String[] split = command.split(separator);
            if (split.length != 0) {
                SelectPhoto_Activity.this.runFfmpegCommand(split);
            } else {
                Toast.makeText(SelectPhoto_Activity.this.getApplicationContext(), "Command Emty", Toast.LENGTH_LONG).show();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            // The dialog cannot be cancelled by back or an outside touch, so it stays up until
            // code dismisses it.
            SelectPhoto_Activity.this.pd = new Dialog(SelectPhoto_Activity.this);
            SelectPhoto_Activity.this.pd.requestWindowFeature(Window.FEATURE_NO_TITLE);
            SelectPhoto_Activity.this.pd.setCanceledOnTouchOutside(false);
            SelectPhoto_Activity.this.pd.setCancelable(false);
            SelectPhoto_Activity.this.pd.setContentView(R.layout.dialog_proccess);
            ((TextView) SelectPhoto_Activity.this.pd.findViewById(R.id.dialog_title)).setText("Creating Video");
            // Kept in a field so progress updates can write the percentage into it.
            SelectPhoto_Activity.this.progress_text = (TextView) SelectPhoto_Activity.this.pd.findViewById(R.id.text_percentage);
            LinearLayout linearLayout = (LinearLayout) SelectPhoto_Activity.this.pd.findViewById(R.id.rl_ads);
            SelectPhoto_Activity.this.nativeAdCard = (CardView) SelectPhoto_Activity.this.pd.findViewById(R.id.cv_native_ad_dailog);
            SelectPhoto_Activity.this.nativeAdContainer = (LinearLayout) SelectPhoto_Activity.this.pd.findViewById(R.id.native_ad_container_dailog);
            // The ad area is shown and a native ad requested only when a network is available.
            // Otherwise the area keeps its layout visibility.
            if (SelectPhoto_Activity.this.isNetworkAvailable()) {
                linearLayout.setVisibility(View.VISIBLE);
                SelectPhoto_Activity.google_Native_Ads(SelectPhoto_Activity.this);
            }
            SelectPhoto_Activity.this.pd.show();
            // The width is set to match the parent after show(), because the window only gets its
            // final layout once shown.
            SelectPhoto_Activity.this.pd.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public void onPostExecute(List<FFmpeg> list) {
        }
    }

    // Initialises mobile ads with the app id and builds a loader for one unified native ad. The
    // ad's video starts with sound. NativeAdLoadListener receives the ad and AdFailedListener
    // handles load events, both holding the activity.
    public static void google_Native_Ads(SelectPhoto_Activity activity) {
        String appId = activity.getResources().getString(R.string.App_ID);
        MobileAds.initialize(activity, appId);
        Context applicationContext = activity.getApplicationContext();
        String nativeAdUnitId = activity.getString(R.string.google_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(applicationContext, nativeAdUnitId);

        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(activity);
        adLoaderBuilder.forUnifiedNativeAd(nativeAdLoadListener);
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        adLoaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        AdFailedListener adFailedListener = new AdFailedListener(activity);
        adLoaderBuilder.withAdListener(adFailedListener);
        AdLoader adLoader = adLoaderBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
    }

    // Registers each asset view with the ad view and then fills it. A missing asset hides its view
    // as INVISIBLE, which keeps its space, except the icon, which becomes GONE. setNativeAd comes
    // after the views are filled so the ad is registered with its final content.
    public final void bindNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        unifiedNativeAdView.setMediaView(mediaView);
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        if (nativeAd.getBody() == null) {
            unifiedNativeAdView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        unifiedNativeAdView.setNativeAd(nativeAd);
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle callbacks are attached only when the ad actually carries video.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(new AdClosedListener(this));
        }
    }

    // Draws the layout into a new ARGB_8888 bitmap of its current size. The layout must already be
    // measured, since a zero width or height makes createBitmap throw. With no background
    // drawable, the bitmap is cleared to transparent first.
    public static Bitmap captureLayoutBitmap(RelativeLayout relativeLayout) {
        Bitmap createBitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Drawable background = relativeLayout.getBackground();
        if (background != null) {
            background.draw(canvas);
        } else {
            canvas.drawColor(0);
        }
        // Draws the layout and its children on top of the background drawn above.
        relativeLayout.draw(canvas);
        return createBitmap;
    }

    // Writes the bitmap to <external storage>/<app_name>/temp/Image-<millis>.png and keeps the
    // file in tempImageFile for VideoCreateTask. The stream is closed even when writing fails;
    // then the partial file is deleted, a toast says so and false is returned.
    public boolean saveBitmap(Bitmap bitmap) {
        String path = Environment.getExternalStorageDirectory().getPath();
        StringBuilder sb = new StringBuilder();
        sb.append(path);
        sb.append("/");
        sb.append(getResources().getString(R.string.app_name));
        String sb2 = sb.toString();
        StringBuilder sb3 = new StringBuilder();
        sb3.append(sb2);
        sb3.append("/temp");
        File file = new File(sb3.toString());
        // The result of mkdirs is not checked. If the folder cannot be made, opening the stream
        // fails and the catch path runs.
        file.mkdirs();
        tempImageFile = new File(file, "Image-" + System.currentTimeMillis() + ".png");
        // A file from an earlier save in the same millisecond is removed first.
        if (tempImageFile.exists()) {
            tempImageFile.delete();
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(tempImageFile)) {
            // PNG is lossless, so the quality value 90 has no effect on the output.
            boolean written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
            fileOutputStream.flush();
            if (written) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tempImageFile.delete();
        Toast.makeText(this, "Image could not be saved", Toast.LENGTH_SHORT).show();
        return false;
    }
}
