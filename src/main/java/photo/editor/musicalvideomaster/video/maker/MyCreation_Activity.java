/*
 * Lists the saved .mp4 videos from the "<app_name>/<my_video>" folder on external storage in a
 * one-column list. onCreate starts a native banner ad and the StartApp SDK, sets up the
 * RecyclerView, and then starts LoadVideosTask. That task shows a dialog, scans the folder on a
 * background thread through loadVideos, and on the UI thread reverses the results and attaches an
 * adapter. The path and name lists and the RecyclerView are static, so every instance of this
 * screen shares them.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ToolbarBackListener;
import app.listeners.NativeBannerAdListener;
import app.ui.listeners.share.VideoListAdapter;

import com.facebook.ads.NativeBannerAd;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MyCreation_Activity extends Activity {

    public static VideoListAdapter videoAdapter;
    public ImageView backButton;
    public GridLayoutManager layoutManager;
    public static RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public NativeBannerAd nativeBannerAd;
    public static ArrayList<String> videoPaths = new ArrayList<>();
    public static ArrayList<String> videoNames = new ArrayList<>();

    public static NativeBannerAd getNativeBannerAd(MyCreation_Activity myCreation_Activity) {
        return myCreation_Activity.nativeBannerAd;
    }

    /**
     * super.onBackPressed already finishes the activity. The StartApp call passes the back press
     * on to that SDK.
     */
    public void onBackPressed() {
        super.onBackPressed();
        StartAppAd.onBackPressed(this);
        finish();
    }

    class LoadVideosTask extends AsyncTask<Void, Void, Boolean> {
        public LoadVideosTask() {
        }

        public void onPreExecute() {
            MyCreation_Activity.this.progressDialog = new ProgressDialog(MyCreation_Activity.this);
            MyCreation_Activity.this.progressDialog.setMessage("Loading...");
            MyCreation_Activity.this.progressDialog.setCancelable(false);
            MyCreation_Activity.this.progressDialog.setCanceledOnTouchOutside(true);
            MyCreation_Activity.this.progressDialog.show();
        }

        /**
         * The folder scan runs off the UI thread. The true it returns is never read.
         */
        public Boolean doInBackground(Void... voidArr) {
            MyCreation_Activity.this.loadVideos();
            return true;
        }

        public void onPostExecute(Boolean bool) {
            // Dismisses only a dialog that exists and is still showing.
            if (!(MyCreation_Activity.this.progressDialog == null || !MyCreation_Activity.this.progressDialog.isShowing())) {
                MyCreation_Activity.this.progressDialog.dismiss();
            }
            // Both lists are reversed together, so each path stays at the same index as its name.
            // The order shown is the reverse of the order listFiles returned.
            Collections.reverse(videoPaths);
            Collections.reverse(videoNames);
            // With no videos, no adapter is set and the grid stays empty. The adapter gets its own
            // copy, so a later load into the static list does not change what it shows.
            if (videoPaths.size() != 0) {
                videoAdapter = new VideoListAdapter(MyCreation_Activity.this, new ArrayList<>(videoPaths));
                recyclerView.setAdapter(videoAdapter);
            }
        }
    }

    /**
     * Both lists are cleared first, so running the scan again does not add duplicates. Each kept
     * file adds its path and its name at the same index.
     */
    public void loadVideos() {
        File[] listFiles;
        videoPaths.clear();
        videoNames.clear();
        File file = new File(new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name) + "/" + getResources().getString(R.string.my_video)).getAbsolutePath());
        // A missing folder, or a listFiles result of null, leaves both lists empty.
        if (file.exists() && (listFiles = file.listFiles()) != null) {
            for (File file2 : listFiles) {
                // The suffix check is case-sensitive and needs no dot: "clip.mp4" is kept and
                // "clip.MP4" is not.
                if (file2.getName().endsWith("mp4")) {
                    // skip files of 10 KB or less
                    if (file2.length() / 1024 > 10) {
                        // Integer division sets the real cutoff: 11263 bytes gives 10 and is
                        // skipped, while 11264 bytes gives 11 and is kept.
                        videoPaths.add(file2.getAbsolutePath());
                        videoNames.add(file2.getName());
                    }
                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_view_image);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.FB_Native_Banner));
        NativeBannerAd nativeBannerAd = this.nativeBannerAd;
        // The load result goes to NativeBannerAdListener. getNativeBannerAd exposes the ad object
        // to such listeners.
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(new NativeBannerAdListener(this)).build());
        StartAppSDK.init((Activity) this, null, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        recyclerView = (RecyclerView) findViewById(R.id.rcv_view_image);
        this.backButton = (ImageView) findViewById(R.id.img_back);
        String str = getResources().getString(R.string.app_name) + "/" + getResources().getString(R.string.my_video);
        // A span count of 1 gives a single column.
        this.layoutManager = new GridLayoutManager(this, 1);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(this.layoutManager);
        this.backButton.setOnClickListener(new ToolbarBackListener(this));
        // Started last, because onPostExecute sets the adapter on recyclerView, which must already
        // be assigned.
        new LoadVideosTask().execute(new Void[0]);

    }
}
