/*
 * Shows a web page in a zoomable WebView when the device has a network connection, and a toast
 * otherwise. onCreate takes the page address from SplashActivity, checks connectivity, sets up the
 * WebView and then loads the address through refreshWebView. Back finishes the activity.
 */
package photo.editor.musicalvideomaster.video.maker;

import androidx.appcompat.app.AppCompatActivity;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class ActivityPolicy extends AppCompatActivity {
    public WebView webView;
    public String url;


    /**
     * Returns true only when an active network exists, is connected or connecting, and is then
     * reported as both available and connected; a network that is only connecting gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
            return (connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected());
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        ActivityPolicy.this.finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_privacy);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The address is stored even when offline, but it is loaded only in the online branch
        // below.
        url = SplashActivity.stringPhotoEditorJNIPrivacy();

        if (isNetworkAvailable()) {
            webView = (WebView) findViewById(R.id.webView);
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // links to another app.
            webView.setWebViewClient(new WebViewClient());
            // The wide viewport and overview mode together fit the page width to the screen when
            // it opens.
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);

            refreshWebView(webView);
        } else {
            Toast.makeText(getApplicationContext(), "Please Check Your Network Connection", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requires webView to be assigned, which happens only in the online branch of onCreate; it
     * loads the stored url whatever view is passed.
     */
    public void refreshWebView(View view) {

        webView.loadUrl(url);
    }

}
