/*
 * Share button on the video result screen. While the video plays, a tap pauses it, sets both
 * buttons to the play icon and stops the seek-progress updates without sharing. When stopped, a
 * tap shares videoFile as video/mp4 with a text message through the system chooser, or shows a
 * toast if the file is missing.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class ShareVideoListener implements View.OnClickListener {
    public final DownloadVideo_Activity activity;

    public ShareVideoListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A playing video has to be paused first; the share happens only on a later tap.
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.previewButton.setImageResource(R.drawable.btn_play);
            activity.playPauseButton.setImageResource(R.drawable.btn_play);
            activity.handler.removeCallbacks(activity.seekProgressRunnable);
        } else {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            if (activity.videoFile.exists()) {
                Log.e("Share Video FIle", "Exists");
                Uri uri;
                // On API 23 and above the file is exposed through a FileProvider whose authority
                // is the package name plus .provider, which must match a declared provider or
                // getUriForFile throws; older versions use a raw file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", activity.videoFile);
                } else {
                    uri = Uri.fromFile(activity.videoFile);
                }
                shareIntent.setType("video/mp4");
                // The text joins the app name with a store link built from the package name.
                String shareMessage = activity.getString(R.string.app_name) + " Create By Acme Studio :  "
                        + "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                shareIntent.putExtra("android.intent.extra.TEXT", shareMessage);
                // The URI goes in EXTRA_STREAM, which receiving apps read as the attached content.
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share video using"));
            } else {
                Toast.makeText(activity, "File Does Not Exist!!", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
