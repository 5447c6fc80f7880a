/*
 * Shares the row's video to Instagram as an ACTION_SEND of type video/mp4. The intent also carries
 * a text line built from the app name, a fixed sentence and this package's name. A toast is shown
 * instead when Instagram is not installed. The URI is built the same way as in the other share
 * listeners and left in the adapter's currentUri.
 */
package app.ui.listeners.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

import photo.editor.musicalvideomaster.video.maker.R;

public class InstagramShareListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public InstagramShareListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.currentFile = new File(adapter.paths.get(position));
        // On Android M and later a FileProvider content URI is used under the authority
        // "<package>.provider"; older versions use the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            adapter.currentUri = FileProvider.getUriForFile(
                adapter.context,
                adapter.context.getPackageName() + ".provider",
                adapter.currentFile);
        } else {
            adapter.currentUri = Uri.fromFile(adapter.currentFile);
        }
        if (adapter.isAppInstalled(adapter.context, "com.instagram.android")) {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("video/mp4");
            // The text is the app_name string, then the fixed sentence, then the result of
            // getPackageName(), joined with no separator.
            StringBuilder sb = new StringBuilder();
            sb.append(adapter.context.getString(R.string.app_name));
            sb.append(" Create By Example Apps Lab :  https://play.google.com/store/apps/details?id=");
            sb.append(adapter.context.getPackageName());
            intent.putExtra("android.intent.extra.TEXT", sb.toString());
            intent.putExtra("android.intent.extra.STREAM", adapter.currentUri);
            // setPackage sends the intent straight to Instagram, so no app chooser is shown.
            intent.setPackage("com.instagram.android");
            adapter.context.startActivity(intent);
        } else {
            Toast.makeText(adapter.context, "Instagram app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
