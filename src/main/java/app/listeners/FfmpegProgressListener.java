/*
 * Receives FFmpeg run callbacks during the photo activity's video export. Each progress line is
 * logged and turned into a percentage shown in progress_text. On success it deletes the temp
 * images, scans the file at the shared static outputPath into the media store and posts a
 * notification. Then, unless the activity is paused, it closes the wait dialog and moves the user
 * to the next screen.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;

import java.io.File;

import photo.editor.musicalvideomaster.video.maker.Connectivity;
import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;
import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

public class FfmpegProgressListener implements FFmpegExecuteResponseHandler
{

    public final SelectPhoto_Activity activity;

    public FfmpegProgressListener(SelectPhoto_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onFailure(String s)
    {
        Log.e(" FFMPEG Failed :", s);
    }


    @Override
    public void onProgress(String s)
    {
        Log.e(" FFMPEG onProgress :", s);
        // getProgress derives a percentage from the FFmpeg line, and any value above 100 is shown
        // as 100, so 137 reads "100% Finished".
        long progress = SelectPhoto_Activity.getProgress(activity, s);
        if (progress <= 100L)
            activity.progress_text.setText("     Please Wait\nWhile Video " + progress + "% Finished.");
        else
            activity.progress_text.setText("     Please Wait\nWhile Video 100% Finished.");
    }


    @Override
    public void onSuccess(String message)
    {


        // remove the temp images
        String localPath = Environment.getExternalStorageDirectory().getPath() + "/" + activity.getResources().getString(R.string.app_name);
        // Clears the temp folder under the app's folder on external storage, for example
        // <storage>/<app name>/temp.
        activity.deleteImages(localPath + "/temp");

        // scan file to update gallery
        MediaScannerConnection.scanFile(activity.getApplicationContext(), new String[]{(new File(SelectPhoto_Activity.outputPath)).getAbsolutePath()}, new String[]{"mp4"}, null);
        // Scanning and the notification both happen even when the activity is paused.
        SelectPhoto_Activity.callShowNotification(activity, SelectPhoto_Activity.outputPath);

        // When the activity is paused, nothing else runs: the wait dialog stays open and no screen
        // opens.
        if (!SelectPhoto_Activity.isPaused(activity))
        {
            // Processing Complete
            activity.pd.dismiss();

            // When online, a loading dialog shows and OpenVideoRunnable runs after 1.5 s. When
            // offline, DownloadVideo_Activity opens at once with the path in the "videopath"
            // extra.
            if (Connectivity.isOnline(activity))
            {
                // Show Loading
                activity.progressDialog.show();

                new Handler().postDelayed(new OpenVideoRunnable(FfmpegProgressListener.this), 1500);
            }
            else
            {
                Intent share = new Intent(activity, DownloadVideo_Activity.class);
                share.putExtra("videopath", SelectPhoto_Activity.outputPath);
                // NEW_TASK is needed because the start may come from a non-UI callback context,
                // and CLEAR_TOP removes any activities above an existing instance of the target.
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(share);
            }
        }
    }


    @Override
    public void onStart()
    {
        Log.e(" FFMPEG onStart :", "data");
    }


    @Override
    public void onFinish()
    {

    }
}
