/*
 * Splash screen that starts the StartApp ad SDK with its own splash ad turned off and runs a
 * loading animation. It posts a delayed navigation task only once storage permissions are
 * available. Before Android M the task is scheduled at once. From M on, checkStoragePermissions
 * requests whatever is missing with code 102, and onRequestPermissionsResult schedules the task
 * only when both permissions end up granted. Otherwise it shows a rationale dialog or a settings
 * toast and stays on this screen. Four native string getters are declared, backed by "native-lib",
 * which the static block loads.
 */
package photo.editor.musicalvideomaster.video.maker;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.listeners.SplashNavigateTask;
import app.listeners.SplashExitListener;

import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends Activity {

    public final void scheduleHomeLaunch() {
        // The SplashNavigateTask runs 8000 ms later on the main thread. It is reached only after
        // permissions are satisfied.
        new Handler().postDelayed(new SplashNavigateTask(this), 8000);
    }

    public static native String stringPhotoEditorJNIExit();

    public static native String stringPhotoEditorJNIPrivacy();

    public static native String stringPhotoEditorJNIThumb();

    public static native String stringPhotoEditorJNIVideoEffect();

    static {
        // Runs when the class is initialised, before any of the native methods can be called. If
        // the library is missing it throws UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }

    // Requests any missing storage permission; returns true when all are already granted
    public boolean checkStoragePermissions() {
        // 0 is PackageManager.PERMISSION_GRANTED, so any non-zero value means the permission still
        // has to be requested.
        int R = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        int S = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        List arrayList = new ArrayList();
        if (R != 0) {
            arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (S != 0) {
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (arrayList.isEmpty()) {
            return true;
        }
        String[] permissions = new String[arrayList.size()];
        // Returning false tells onCreate to wait. Navigation then depends on the callback for
        // request code 102.
        ActivityCompat.requestPermissions(this, (String[]) arrayList.toArray(permissions), 102);
        return false;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.splash);

        StartAppSDK.init(this, null, getString(R.string.ApplicationID), false);
        StartAppAd.disableSplash();
        ((AVLoadingIndicatorView) findViewById(R.id.avi)).a();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            scheduleHomeLaunch();
        } else if (checkStoragePermissions()) {
            scheduleHomeLaunch();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 102) {
            // Both permissions start as granted (0), so one that was not part of this request
            // counts as granted. For example, if only READ was missing, the arrays hold one entry
            // and WRITE keeps 0.
            Map hashMap = new HashMap();
            hashMap.put("android.permission.WRITE_EXTERNAL_STORAGE", Integer.valueOf(0));
            hashMap.put("android.permission.READ_EXTERNAL_STORAGE", Integer.valueOf(0));
            // An empty result array, as when the request is interrupted, schedules nothing, so the
            // splash stays up.
            if (grantResults.length > 0) {
                for (int index = 0; index < permissions.length; index++) {
                    hashMap.put(permissions[index], Integer.valueOf(grantResults[index]));
                }
                if (((Integer) hashMap.get("android.permission.WRITE_EXTERNAL_STORAGE")).intValue() == 0 && ((Integer) hashMap.get("android.permission.READ_EXTERNAL_STORAGE")).intValue() == 0) {
                    scheduleHomeLaunch();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                    SplashExitListener splashExitListener = new SplashExitListener(this);
                    new AlertDialog.Builder(this).setMessage("Storage Permission required for this app").setPositiveButton("OK", splashExitListener).setNegativeButton("Cancel", splashExitListener).create().show();
                } else {
                    // Reached when the denial is permanent. No launch is scheduled here.
                    Toast.makeText(this, "Go to settings and enable permissions", Toast.LENGTH_LONG).show();
                }
            }
        }
    }
}
