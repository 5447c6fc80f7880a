/*
 * Offers the row's video to any app through the system chooser as an ACTION_SEND of type
 * video/mp4. If the file no longer exists, it shows a toast instead. Unlike the app-specific share
 * listeners, it checks that the file exists first and keeps the URI in a local variable, not in
 * the adapter's currentUri.
 */
package app.ui.listeners.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

public class VideoShareListener implements View.OnClickListener {

    public final VideoListAdapter adapter;
    public final int position;

    public VideoShareListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // currentFile on the adapter is still overwritten, even though the URI itself stays local.
        adapter.currentFile = new File(adapter.paths.get(position));
        if (adapter.currentFile.exists()) {
            Log.e("Share Video FIle", "Exists");
            Uri currentUri;
            // From Android M on, a FileProvider content URI under "<package>.provider" is used;
            // older versions use a file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                currentUri = FileProvider.getUriForFile(
                    adapter.context,
                    adapter.context.getPackageName() + ".provider",
                    adapter.currentFile);
            } else {
                currentUri = Uri.fromFile(adapter.currentFile);
            }
            intent.setType("video/mp4");
            intent.putExtra("android.intent.extra.STREAM", currentUri);
            // createChooser shows the picker every time, even if the user has set a default app
            // for this action.
            adapter.context.startActivity(Intent.createChooser(intent, "Share video using"));
        } else {
            Toast.makeText(adapter.context, "File Does Not Exist!!", Toast.LENGTH_SHORT).show();
        }
    }
}
