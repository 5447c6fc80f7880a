/*
 * Shares the row's video to Facebook. It tries the main app package first and the lite package
 * second, and shows a toast when neither is installed. The file's URI is stored in the adapter's
 * shared currentUri. On Android M and later it comes from the FileProvider authority
 * "<package>.provider"; on older versions it is a plain file URI.
 */
package app.ui.listeners.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class FacebookShareListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public FacebookShareListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // currentFile and currentUri on the adapter are overwritten by every share action, so they
        // always describe the most recent one.
        adapter.currentFile = new File(adapter.paths.get(position));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for this provider.
            adapter.currentUri = FileProvider.getUriForFile(
                adapter.context,
                adapter.context.getPackageName() + ".provider",
                adapter.currentFile);
        } else {
            adapter.currentUri = Uri.fromFile(adapter.currentFile);
        }
        // isAppInstalled checks by package name only, so the main app wins whenever both are
        // installed.
        if (adapter.isAppInstalled(adapter.context, "com.facebook.katana")) {
            Intent intent = new Intent("android.intent.action.SEND");
            // NEW_TASK lets startActivity succeed even when the adapter's context is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("video/mp4");
            intent.setPackage("com.facebook.katana");
            intent.putExtra("android.intent.extra.STREAM", adapter.currentUri);
            adapter.context.startActivity(intent);
        } else if (adapter.isAppInstalled(adapter.context, "com.facebook.lite")) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setType("video/mp4");
            intent.setPackage("com.facebook.lite");
            intent.putExtra("android.intent.extra.STREAM", adapter.currentUri);
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "Facebook app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
