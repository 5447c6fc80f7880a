/*
 * Share button handler with two roles. If the video is playing, it pauses it the same way the
 * play/pause handlers do. Otherwise it sends the video file through the system share chooser as
 * video/mp4, with a text line naming the app and pointing to its store page.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

// Video Sharing Intent
public class ShareVideoClickListener implements View.OnClickListener
{

    public final Share_Activity activity;

    public ShareVideoClickListener(Share_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        // When the video is playing, the first tap only pauses it and a second tap shares it.
        if (activity.videoView.isPlaying())
        {
            activity.videoView.pause();
            activity.playButton.setImageResource(R.drawable.btn_play);
            activity.playButtonBottom.setImageResource(R.drawable.btn_play);
            activity.handler.removeCallbacks(activity.progressUpdater);
        }
        else
        {

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // If the file is missing, a short toast shows and no chooser opens.
            if (activity.videoFile.exists())
            {
                Log.e("Share Video FIle", "Exists");

                Uri uri = null;
                // From API 23 the file is sent as a FileProvider content URI with the authority
                // <package>.provider, and that authority has to match a provider declared for the
                // app. Older versions send a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                {
                    uri = FileProvider.getUriForFile(activity.getApplicationContext(), activity.getApplicationContext().getPackageName() + ".provider", activity.videoFile);
                }
                else
                {
                    uri = Uri.fromFile(activity.videoFile);
                }

                shareIntent.setType("video/mp4");
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + " Create By Sample Studio :  https://play.google.com/store/apps/details?id=" + activity.getPackageName());
                // The stream extra carries the URI and the text extra carries the message, so
                // receiving apps can use either one.
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(shareIntent, "Share video using"));
            }
            else
                Toast.makeText(activity, "File Does Not Exist!!", Toast.LENGTH_SHORT).show();
        }
    }
}
