/*
 * Preview screen that plays a theme video across the full display and keeps one frame of it, with
 * a banner ad above. The theme path, position and remote flag come from intent extras. When the
 * user picks an image, it is decoded at half size, rotated by its EXIF orientation and stored in
 * static bitmap fields, and then SelectPhoto_Activity is opened with the theme path and position.
 * A full wake lock is held from onResume until onPause.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import app.listeners.ApplyThemeClickListener;
import app.listeners.ApplyThemeCompletionListener;
import app.listeners.ThemeErrorListener;
import app.listeners.ThemePreparedListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.io.File;
import java.io.InputStream;

public class ApplyTheme_Activity extends Activity {
    /**
     * Public static fields, so they can be read from other classes without going through an
     * intent; both are reset to null before each new decode.
     */
    public static Bitmap originalBitmap = null, rotatedBitmap = null;
    public static Uri selectedUri = null;
    public static Bitmap videoFrame = null;
    /**
     * Set from the "flagbool" extra in onCreate.
     */
    public static Boolean isRemoteTheme;
    /**
     * Released at the end of playVideo, once the frame has been taken.
     */
    public MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public Button  galleryButton;
    public DisplayMetrics displayMetrics;
    public int videoHeight;
    public int videoWidth,position;
    public String themePath;
    public PowerManager.WakeLock wakeLock;
    public AdView adView;

    public PowerManager powerManager;
    public VideoView videoView;


    /**
     * Request code 10 matches the check in onActivityResult.
     */
    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), 10);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other result, including a cancelled picker, leaves the bitmaps unchanged and stays
        // on this screen.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                selectedUri = null;
                selectedUri = data.getData();
                originalBitmap = null;
                rotatedBitmap = null;
                if (selectedUri != null) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Uri selectedImageUri = selectedUri;
                    // A file path is needed for EXIF: it comes from the "_data" column when the
                    // provider returns a cursor, and from the URI path otherwise.
                    Cursor cursor = getContentResolver().query(selectedImageUri, null, (String) null, null, (String) null);
                    String selectedImagePath;
                    if (cursor == null) {
                        selectedImagePath = selectedImageUri.getPath();
                    } else {
                        try {
                            cursor.moveToFirst();
                            selectedImagePath = cursor.getString(cursor.getColumnIndex("_data"));
                        } finally {
                            cursor.close();
                        }
                    }
                    options.inSampleSize = 2;
                    // The rotation is read from the file path, not from the stream; if EXIF cannot
                    // be read it is 0 and the image is kept as it is.
                    int rotateImage = getExifRotation(this, selectedImagePath);
                    // Decoded at half size with the options above, e.g. 4000x3000 becomes 2000x1500.
                    InputStream imageStream = getContentResolver().openInputStream(selectedUri);
                    originalBitmap = BitmapFactory.decodeStream(imageStream, null, options);
                    imageStream.close();
                    Bitmap bitmap = originalBitmap;
                    int w = bitmap.getWidth();
                    int h = bitmap.getHeight();
                    Matrix mtx = new Matrix();
                    mtx.setRotate((float)rotateImage);
                    // A 90 or 270 rotation swaps the sides, e.g. 2000x1500 becomes 1500x2000.
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
                }
                // Reached only when nothing above threw. Any exception skips navigation with a toast.
                Intent intent = new Intent(ApplyTheme_Activity.this, SelectPhoto_Activity.class);
                // The next screen receives the theme path and position under the keys
                // "videopath123" and "position123".
                intent.putExtra("videopath123", themePath);
                intent.putExtra("position123", position);
                startActivity(intent);
            } catch (Exception e) {
                Log.e("ApplyTheme", "Picked image not read", e);
                Toast.makeText(this, "Image could not be loaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activty_preview);
          // The banner uses the FB_Banner string resource, is added to banner_container and starts
          // loading at once.
          adView = new AdView(this, getResources().getString(R.string.FB_Banner), AdSize.BANNER_HEIGHT_50);
          LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
          adContainer.addView(adView);
          adView.loadAd();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.themePath = null;
        this.powerManager = (PowerManager) getSystemService("power");
        // The lock is only created here; onResume acquires it.
        this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNjfdhotDimScreen");
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.galleryButton = (Button) findViewById(R.id.galleryimg);
        this.displayMetrics = getResources().getDisplayMetrics();
        // The video is later sized to the full display in pixels.
        this.videoHeight = this.displayMetrics.heightPixels;
        this.videoWidth = this.displayMetrics.widthPixels;
        // The extras bundle must exist; missing keys give null, 0 and false.
        this.themePath = getIntent().getExtras().getString("musicpath");
        this.position = getIntent().getExtras().getInt("position");
        this.isRemoteTheme = getIntent().getExtras().getBoolean("flagbool");
        this.galleryButton.setOnClickListener(new ApplyThemeClickListener(this));
        playVideo(this.position, this.themePath);
    }

    public void onPause() {
        super.onPause();
        // Release the lock taken in onResume so the screen is not kept on after leaving
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    public void onResume() {
        super.onResume();
        // The wake lock is acquired on every resume and released on every pause.
        this.wakeLock.acquire();
    }

    /**
     * Maps EXIF orientation to degrees: ROTATE_90 gives 90, ROTATE_180 gives 180, ROTATE_270 gives
     * 270, and any other value, or a file that cannot be read, gives 0.
     */
    public int getExifRotation(Context context, String filePath) {
        int rotationAngle = 0;
        try {
           ExifInterface exif = new ExifInterface(new File(filePath).getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180;
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270;
            Log.i("RotateImage", "Exif orientation: " + orientation);
            Log.i("RotateImage", "Rotate value: " + rotationAngle);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotationAngle;
    }




    /**
     * Points the retriever and the VideoView at the same URI, starts playback and keeps a frame;
     * an exception skips the remaining steps without notice.
     */
    public void playVideo(int i, String str) {
        try {
            this.retriever.setDataSource(getApplication(), Uri.parse(str));
            this.videoView.setLayoutParams(new RelativeLayout.LayoutParams(this.videoWidth, this.videoHeight));
            this.videoView.setVideoURI(Uri.parse(str));
            this.videoView.start();
            // With no time argument, getFrameAtTime returns a representative frame of the video.
            this.videoFrame = this.retriever.getFrameAtTime();
            this.retriever.release();


        } catch (Exception e) {
        }
        // The listeners are attached after the try block, so they are set even when the steps
        // above failed.
        this.videoView.setOnPreparedListener(new ThemePreparedListener(this));
        this.videoView.setOnErrorListener(new ThemeErrorListener(this));
        this.videoView.setOnCompletionListener(new ApplyThemeCompletionListener(this));
    }
}
