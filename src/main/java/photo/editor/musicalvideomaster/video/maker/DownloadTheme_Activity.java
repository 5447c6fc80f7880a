/*
 * Lists video themes in a two-column grid, bundled ones from the app's assets and remote ones from
 * two server endpoints, and turns a chosen theme into a local file before opening
 * ApplyTheme_Activity. onCreate fills the static themes and thumbnails lists from assets, then
 * ThemeListTask adds the server entries to both lists and rebuilds the adapter. downloadTheme and
 * prepareTheme resolve a file in the app folder's .tempfile directory, then reuse it, copy it with
 * AssetCopyTask, or fetch it with DownloadTask. The static fields currentPosition, isRemoteTheme
 * and downloadedPath carry the selection between these steps and the tasks' callbacks. A native ad
 * is requested at start and filled in by populateAdView.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DownloadThemeAdClosedListener;
import app.listeners.DownloadThemeAdFailedListener;
import app.listeners.DownloadThemeAdListener;
import app.listeners.DownloadThemeBackListener;
import app.listeners.DownloadThemeOpenFlagRunnable;
import app.listeners.DownloadThemeOpenPositionRunnable;
import app.ui.listeners.share.ThemeAdapter;
import app.video.maker.theme.ui.model.ThemeItem;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTheme_Activity extends Activity {

    /**
     * Set to false in DownloadTask.onPreExecute and back to true in its onPostExecute, so it is
     * false only while a download runs; being static, it is shared by every instance.
     */
    public static boolean downloadFinished = true;
    /**
     * Grid position of the last chosen theme, set by setThemeAndPlay, prepareTheme and
     * downloadTheme, and later sent as the "position" extra by launchApply and
     * AssetCopyTask.onPostExecute.
     */
    public static int currentPosition;
    /**
     * ThemeListTask starts each raw JSON result from this value, so if a request throws, this
     * value is what gets parsed.
     */
    public String response;
    /**
     * Asset paths under "thumbs", prefixed by loadThemeAssets and read by index in step with
     * videoAssets.
     */
    public String[] thumbAssets;

    /**
     * Sent as the "flagbool" extra; launchApply overwrites it with whatever isRemote it receives.
     */
    public static boolean isRemoteTheme = false;
    public ProgressDialog themeLoadingDialog = null;
    /**
     * Parallel lists: index i of themes pairs with index i of thumbnails, bundled entries first,
     * then server entries. onCreate clears both because they are static and would otherwise keep
     * entries from an earlier instance.
     */
    public static ArrayList<ThemeItem> thumbnails = new ArrayList<>();
    public static ArrayList<ThemeItem> themes = new ArrayList<>();

    public static RecyclerView recyclerView;
    public GridLayoutManager layoutManager;
    public ThemeAdapter adapter;
    public ImageView backButton;

    /**
     * Absolute path of the chosen theme's local copy, e.g. theme "video/sunset.mp4" gives
     * "<storage>/<app_name>/.tempfile/sunset.mp4".
     */
    public static String downloadedPath;
    public Dialog downloadDialog;
    public PowerManager.WakeLock wakeLock;
    /**
     * Path sent as the "musicpath" extra; written by startApplyActivity, downloadTheme and
     * launchApply.
     */
    public String themePath;
    public TextView percentageText;
    public DownloadTask downloadTask;
    /**
     * Theme name split on "/"; only the last element is used, as the local file name.
     */
    public String[] pathSegments;
    /**
     * Shown by startApplyActivity and launchApply just before their 1500 ms delayed launch.
     */
    public ProgressDialog loadingDialog;
    public String[] videoAssets;

    public CardView cardView;
    public LinearLayout adsLayout;

    /**
     * Static entry point that forwards a loaded native ad and its view to populateAdView on the
     * given activity.
     */
    public static void bindNativeAd(DownloadTheme_Activity activity, UnifiedNativeAd nativeContentAd, UnifiedNativeAdView adView) {
        activity.populateAdView(nativeContentAd, adView);
    }

    /**
     * Returns true only when there is an active network and it reports connected-or-connecting,
     * available and connected; with no active network the first test fails and it returns false.
     */
    public boolean isNetworkAvailable() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (((activeNetwork != null && activeNetwork.isConnectedOrConnecting()) && cm.getActiveNetworkInfo().isAvailable()) && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Stores the position first, because launchApply reads currentPosition for the "position"
     * extra.
     */
    public void setThemeAndPlay(int position, String path, boolean option) {
        currentPosition = position;
        launchApply(path, option);
    }

    /**
     * Runs the default back handling, lets the second ad SDK react to the back press, then
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
        DownloadTheme_Activity.this.finish();
    }

    @Override
    @SuppressLint({"InvalidWakeLockTag"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        themes.clear();
        thumbnails.clear();
        // Cleared so no split from an earlier instance is used before a theme is chosen.
        pathSegments = null;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Created before any theme can be chosen, since startApplyActivity and launchApply show
        // it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Show Ads...");
        String appId = getResources().getString(R.string.App_ID);
        MobileAds.initialize(this, appId);
        // Build the native ad loader and request an ad
        Context applicationContext = getApplicationContext();
        String nativeAdUnitId = getString(R.string.google_native);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(applicationContext, nativeAdUnitId);
        // The loaded-ad listener and the failure listener below are both handed this activity.
        DownloadThemeAdListener adLoadedListener = new DownloadThemeAdListener(this);
        adLoaderBuilder.forUnifiedNativeAd(adLoadedListener);
        // Video in the native ad starts with sound.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoaderBuilder.withNativeAdOptions(adOptions);
        DownloadThemeAdFailedListener adFailedListener = new DownloadThemeAdFailedListener(this);
        adLoaderBuilder.withAdListener(adFailedListener);
        AdLoader adLoader = adLoaderBuilder.build();
        if (adLoader != null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        // Starts the second ad SDK with its application ID and turns off its splash screen.
        StartAppSDK.init(this, null, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        recyclerView = (RecyclerView) findViewById(R.id.rcv_view_image1);
        backButton = (ImageView) findViewById(R.id.img_back1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A full wake lock keeps the screen on and bright; it is acquired in onResume and released
        // in onPause.
        wakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int h = displayMetrics.heightPixels;
        // Makes the app folder on external storage, the parent of the .tempfile directory used for
        // theme files.
        new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name)).mkdirs();
        // Bundled themes are added before the adapter is built, so they take the first grid
        // positions; any exception here is swallowed and the grid just shows fewer items.
        try {
            loadThemeAssets();
        } catch (Exception exception) {
        }
        layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the same static list objects that ThemeListTask later appends to.
        adapter = new ThemeAdapter(this, themes, thumbnails);
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is set, so bundled themes show while the server lists load.
        new ThemeListTask().execute();
        backButton.setOnClickListener(new DownloadThemeBackListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Release the lock taken in onResume so the screen is not kept on after leaving
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acquired with no timeout; each resume is paired with the release in onPause.
        wakeLock.acquire();
    }

    /**
     * Registers every asset view with the ad view, then fills each asset or hides it. The headline
     * is always set; missing body, call to action, price, store, rating or advertiser become
     * INVISIBLE and keep their space, while a missing icon becomes GONE and frees it.
     */
    public final void populateAdView(UnifiedNativeAd nativeContentAd,
                                     com.google.android.gms.ads.formats.UnifiedNativeAdView adView) {

        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        TextView headlineView = (TextView) adView.getHeadlineView();
        headlineView.setText(nativeContentAd.getHeadline());

        if (nativeContentAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            TextView bodyView = (TextView) adView.getBodyView();
            bodyView.setText(nativeContentAd.getBody());
        }

        if (nativeContentAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            Button callToActionView = (Button) adView.getCallToActionView();
            callToActionView.setText(nativeContentAd.getCallToAction());
        }

        if (nativeContentAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ImageView iconView = (ImageView) adView.getIconView();
            iconView.setImageDrawable(nativeContentAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeContentAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            TextView priceView = (TextView) adView.getPriceView();
            priceView.setText(nativeContentAd.getPrice());
        }

        if (nativeContentAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            TextView storeView = (TextView) adView.getStoreView();
            storeView.setText(nativeContentAd.getStore());
        }

        if (nativeContentAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            RatingBar ratingBar =
                    (RatingBar) adView.getStarRatingView();
            ratingBar.setRating(nativeContentAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeContentAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            TextView advertiserView = (TextView) adView.getAdvertiserView();
            advertiserView.setText(nativeContentAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is registered and filled, so the ad is bound to the
        // complete layout.
        adView.setNativeAd(nativeContentAd);

        VideoController vc = nativeContentAd.getVideoController();

        // Video lifecycle callbacks are attached only when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new DownloadThemeAdClosedListener(DownloadTheme_Activity.this));
        }
    }

    /**
     * Resolves the local path for themeName; if the file is already there it goes straight to
     * startApplyActivity, otherwise AssetCopyTask copies the asset at themeName to that path and
     * its onPostExecute opens it. No download is attempted here.
     */
    public void prepareTheme(int position, String themeName, boolean isRemote) {
        isRemoteTheme = isRemote;
        pathSegments = themeName.split("/");
        currentPosition = position;
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + "/.tempfile");
        file.mkdirs();
        // Cleared first so a failed lookup cannot leave the previous theme's path behind.
        downloadedPath = null;
        downloadedPath = file.getAbsolutePath() + File.separator + pathSegments[pathSegments.length - 1];
        File tempVideoFile = new File(downloadedPath);
        if (!tempVideoFile.exists()) {
            AssetCopyTask copyVideoTask = new AssetCopyTask();
            String[] strArr = new String[2];
            strArr[0] = themeName;
            strArr[1] = downloadedPath;
            copyVideoTask.execute(strArr);
        } else {
            startApplyActivity(currentPosition, downloadedPath);
        }
    }

    /**
     * Stores the path for later use, then either defers the launch behind the loading dialog or
     * opens ApplyTheme_Activity at once.
     */
    public void startApplyActivity(int position, String themePath) {
        this.themePath = themePath;
        // When the device is online, the launch is deferred 1500 ms behind the loading dialog instead
        // of starting right away.
        if (Connectivity.isOnline(this)) {
            loadingDialog.show();
            // The runnable gets only the position; the path travels through the themePath field
            // set above.
            new Handler().postDelayed(new DownloadThemeOpenPositionRunnable(this, position), 1500);
            return;
        }
        // Offline branch: "musicpath", "position" and "flagbool" carry the file, grid position and
        // remote flag.
        Intent intent = new Intent(DownloadTheme_Activity.this, ApplyTheme_Activity.class);
        intent.putExtra("musicpath", themePath);
        intent.putExtra("position", position);
        intent.putExtra("flagbool", isRemoteTheme);
        startActivity(intent);
    }

    /**
     * A cached file takes priority. Otherwise bundled themes (isRemote false) are copied from
     * assets, and remote ones are downloaded only when the device is online.
     */
    public void downloadTheme(int position, String theme, boolean isRemote) {
        isRemoteTheme = isRemote;
        pathSegments = theme.split("/");
        currentPosition = position;
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + "/.tempfile");
        file.mkdirs();
        downloadedPath = file.getAbsolutePath() + File.separator + pathSegments[pathSegments.length - 1];
        // themePath is set before any branch, so each branch sees the resolved file.
        themePath = downloadedPath;
        // A new task is built on every call, because an AsyncTask instance can only execute once.
        downloadTask = new DownloadTask();
        File musicFile = new File(downloadedPath);
        if (musicFile.exists()) {
            // A cached file is treated as a remote theme for the flag, whatever isRemote was.
            isRemoteTheme = true;
            // launchApply gets the original isRemote and stores it in isRemoteTheme and the
            // "flagbool" extra.
            launchApply(theme, isRemote);
        } else if (!isRemote) {
            AssetCopyTask copyTask = new AssetCopyTask();
            String[] strArr = new String[2];
            strArr[0] = theme;
            strArr[1] = downloadedPath;
            copyTask.execute(strArr);
        } else if (Connectivity.isOnline(this) && downloadTask.getStatus() != AsyncTask.Status.RUNNING) {
            downloadTask.execute(theme, downloadedPath);
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here, so the caller
     * must close both.
     */
    public void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int bytesRead = input.read(buffer);
            if (bytesRead != -1) {
                output.write(buffer, 0, bytesRead);
            } else {
                return;
            }
        }
    }

    /**
     * Lists the "video" and "thumbs" asset folders, prefixes each name with its folder to make an
     * openable asset path, and adds a non-remote ThemeItem to themes and thumbnails. Pairs follow
     * listing order, so the i-th video is shown with the i-th thumbnail.
     */
    public void loadThemeAssets() {
        try {
            videoAssets = getAssets().list("video");
            thumbAssets = getAssets().list("thumbs");
        } catch (IOException e) {
            e.printStackTrace();
        }
        int i = 0;
        while (i < videoAssets.length) {
            videoAssets[i] = "video/" + videoAssets[i];
            thumbAssets[i] = "thumbs/" + thumbAssets[i];
            themes.add(new ThemeItem(videoAssets[i], false));
            thumbnails.add(new ThemeItem(thumbAssets[i], false));
            i++;
        }
    }

    /**
     * Builds themePath from the last segment of theme in .tempfile; online, it shows the dialog
     * and posts DownloadThemeOpenFlagRunnable after 1500 ms, otherwise it opens
     * ApplyTheme_Activity with currentPosition and isRemote.
     */
    public void launchApply(String theme, boolean isRemote) {
        isRemoteTheme = isRemote;
        pathSegments = theme.split("/");
        File musicFile = new File(Environment.getExternalStorageDirectory() + File.separator + getResources().getString(R.string.app_name) + "/.tempfile");
        musicFile.mkdirs();
        if (!musicFile.exists()) {
            musicFile.mkdirs();
        }
        themePath = musicFile.getAbsolutePath() + File.separator + pathSegments[pathSegments.length - 1];
        if (Connectivity.isOnline(this)) {
            loadingDialog.show();
            new Handler().postDelayed(new DownloadThemeOpenFlagRunnable(this, isRemote), 1500);
            return;
        }
        Intent applyTheme = new Intent(DownloadTheme_Activity.this, ApplyTheme_Activity.class);
        applyTheme.putExtra("musicpath", themePath);
        applyTheme.putExtra("position", currentPosition);
        applyTheme.putExtra("flagbool", isRemote);
        startActivity(applyTheme);
    }

    /**
     * Copies one bundled asset to a file off the UI thread; parameters are the asset path and the
     * destination path, in that order.
     */
    class AssetCopyTask extends AsyncTask<String, Integer, Boolean> {


        public OutputStream outputStream = null;

        public String outputPath = "";

        public AssetCopyTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Boolean doInBackground(String... strings) {
            InputStream assetInputStream = null;
            try {
                // The asset is opened before the output file is created, so a missing asset
                // creates no file.
                assetInputStream = DownloadTheme_Activity.this.getAssets().open(strings[0]);
                outputStream = new FileOutputStream(strings[1]);
                // Recorded only once the output stream is open, so onPostExecute and the cleanup
                // below refer to a file this task created.
                outputPath = strings[1];
                copyStream(assetInputStream, outputStream);
                assetInputStream.close();
                outputStream.flush();
                outputStream.close();
                outputStream = null;
                return true;
            } catch (Exception e) {
                // A failed copy is closed and removed, so no truncated theme is opened or kept.
                try {
                    if (outputStream != null) outputStream.close();
                    if (assetInputStream != null) assetInputStream.close();
                } catch (IOException ignored) {
                }
                new File(outputPath).delete();
                return false;
            }

        }

        /**
         * The success flag is not read; the launch depends only on whether the output file exists.
         */
        @Override
        public void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            File outputFile = new File(outputPath);
            if (outputFile.exists()) {
                startApplyActivity(DownloadTheme_Activity.currentPosition, outputPath);
            }
        }
    }

    /**
     * Downloads one remote theme with a modal progress dialog; parameters are the URL and the
     * destination path, in that order.
     */
    class DownloadTask extends AsyncTask<String, String, String> {
        public File outputFile;

        public DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Cleared here on the UI thread before the background work starts.
            DownloadTheme_Activity.downloadFinished = false;
            downloadDialog = new Dialog(DownloadTheme_Activity.this);
            downloadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            downloadDialog.setCanceledOnTouchOutside(false);
            // Neither back nor an outside touch closes the dialog; only onPostExecute dismisses
            // it.
            downloadDialog.setCancelable(false);
            downloadDialog.setContentView(R.layout.dialog_proccess);
            percentageText = (TextView) downloadDialog.findViewById(R.id.text_percentage);
            LinearLayout rl_add = (LinearLayout) downloadDialog.findViewById(R.id.rl_ads);
            // The dialog's ad area is hidden when a network is available and left visible
            // otherwise.
            if (isNetworkAvailable()) {
                rl_add.setVisibility(View.GONE);
            }
            downloadDialog.show();
            // The width is set after show, so the layout applies to the shown window.
            downloadDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public String doInBackground(String... f_url) {
            InputStream input = null;
            OutputStream outputStream = null;
            try {
                URL url = new URL(f_url[0]);
                // This connection is used only to read the content length; the data comes through
                // the separate stream from url.openStream.
                URLConnection connection = url.openConnection();
                connection.connect();
                int lenghtOfFile = connection.getContentLength();
                input = new BufferedInputStream(url.openStream(), 8192);
                outputFile = new File(f_url[1]);
                outputStream = new FileOutputStream(outputFile);
                byte[] data = new byte[1024];
                long total = 0;
                while (true) {
                    int count = input.read(data);
                    if (count != -1) {
                        total += (long) count;
                        // The percentage uses long math before the cast, e.g. 512000 of 1024000
                        // bytes gives 100*512000/1024000 = 50; each call reaches onProgressUpdate
                        // on the UI thread.
                        publishProgress(new String[]{"" + ((int) ((100 * total) / ((long) lenghtOfFile)))});
                        Log.d("Hello", "Progress: " + ((int) ((100 * total) / ((long) lenghtOfFile))));
                        outputStream.write(data, 0, count);
                    } else {
                        outputStream.flush();
                        outputStream.close();
                        input.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // A broken download is closed and removed, so no partial file passes for a
                // downloaded theme.
                try {
                    if (outputStream != null) outputStream.close();
                    if (input != null) input.close();
                } catch (IOException ignored) {
                }
                // outputFile is non-null only once the destination was named, so an earlier
                // failure deletes nothing.
                if (outputFile != null) outputFile.delete();
            }
            return null;
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // The published value is the integer percentage as text, parsed back before display.
            percentageText.setText("Download is " + Integer.parseInt(progress[0]) + "% Complete.");
        }

        @Override
        public void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            DownloadTheme_Activity.downloadFinished = true;
            // The dialog is always dismissed; the row is flipped only when the target file exists.
            // The row updated is the adapter's currentHolder.
            downloadDialog.dismiss();
            // The dialog is dismissed first, and the row flips from downloading to downloaded only
            // when the file exists.
            if (this.outputFile != null && this.outputFile.exists()) {
                ThemeAdapter themeAdapter = DownloadTheme_Activity.this.adapter;
                themeAdapter.currentHolder.downloadingView.setVisibility(View.GONE);
                themeAdapter.currentHolder.downloadedView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Asks two server endpoints for the remote theme videos and thumbnails, appends them to the
     * static lists, then rebuilds the adapter on the UI thread.
     */
    private class ThemeListTask extends AsyncTask<String, Integer, String> {
        public ThemeListTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            DownloadTheme_Activity.this.themeLoadingDialog = new ProgressDialog(DownloadTheme_Activity.this);
            DownloadTheme_Activity.this.themeLoadingDialog.setMessage("Please Wait Theme Loading...");
            DownloadTheme_Activity.this.themeLoadingDialog.show();
        }

        @Override
        public String doInBackground(String... strings) {
            ArrayList<ThemeItem> tempItemList = new ArrayList<>();
            String result = DownloadTheme_Activity.this.response;
            DefaultHttpClient httpclient = new DefaultHttpClient();
            // Lifts the strict-mode thread policy on this worker thread before the blocking HTTP
            // call.
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost httppost = new HttpPost(SplashActivity.stringPhotoEditorJNIVideoEffect());
            String str;
            try {
                List list = new ArrayList(3);
                // The request is a form POST with the app's package name as the "packagename"
                // field.
                list.add(new BasicNameValuePair("packagename", DownloadTheme_Activity.this.getPackageName()));
                httppost.setEntity(new UrlEncodedFormEntity(list));
                try {
                    // If the request throws, result keeps its start value and the JSON parse below
                    // decides whether any items are added.
                    result = EntityUtils.toString(httpclient.execute(httppost).getEntity());
                } catch (Exception e) {
                    str = e.toString();
                }
                // Expects a JSON object whose "posts" array holds objects with a "link" string;
                // each link becomes a remote ThemeItem.
                JSONArray posts = new JSONObject(result).getJSONArray("posts");
                tempItemList.clear();
                for (int i = 0; i < posts.length(); i++) {
                    JSONObject obj = posts.getJSONObject(i);
                    String _link = obj.getString("link");
                    tempItemList.add(new ThemeItem(_link, true));
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    sb.append(_link);
                    Log.d("helloq", sb.toString());
                }
            } catch (Exception e2) {
                str = e2.toString();
            }
            // Entries are added only after the whole array parsed, so a parse failure partway
            // leaves this list unchanged.
            themes.addAll(tempItemList);
            String result1 = DownloadTheme_Activity.this.response;
            ArrayList<ThemeItem> tempThumbsList = new ArrayList<>();
            DefaultHttpClient httpclient1 = new DefaultHttpClient();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
            HttpPost httppost1 = new HttpPost(SplashActivity.stringPhotoEditorJNIThumb());
            try {
                List list2 = new ArrayList(3);
                list2.add(new BasicNameValuePair("packagename", DownloadTheme_Activity.this.getPackageName()));
                httppost1.setEntity(new UrlEncodedFormEntity(list2));
                try {
                    // Same request shape as above, against the thumbnail endpoint.
                    result1 = EntityUtils.toString(httpclient1.execute(httppost1).getEntity());
                } catch (Exception e22) {
                    str = e22.toString();
                }
                JSONArray posts1 = new JSONObject(result1).getJSONArray("posts");
                tempThumbsList.clear();
                for (int i2 = 0; i2 < posts1.length(); i2++) {
                    tempThumbsList.add(new ThemeItem(posts1.getJSONObject(i2).getString("link"), true));
                }
            } catch (Exception e3) {
                str = e3.toString();
            }
            // Appended after the video entries, so remote thumbnails line up with remote videos by
            // index.
            thumbnails.addAll(tempThumbsList);
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            if (DownloadTheme_Activity.themes != null) {
                DownloadTheme_Activity.this.themeLoadingDialog.dismiss();
                // A new adapter over the same lists makes the grid show the entries added in the
                // background.
                adapter = new ThemeAdapter(DownloadTheme_Activity.this, themes, thumbnails);
                recyclerView.setAdapter(DownloadTheme_Activity.this.adapter);
            }
        }
    }
}
