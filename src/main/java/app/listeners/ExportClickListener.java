package app.listeners;

import android.os.Environment;
import android.os.Handler;
import android.view.View;

import java.io.File;

import photo.editor.musicalvideomaster.video.maker.R;
import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

// Export Click Listener
public class ExportClickListener implements View.OnClickListener
{
    public final SelectPhoto_Activity activity;

    public ExportClickListener(SelectPhoto_Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The thumbnail is captured and saved before the folder and output path exist. If it
        // cannot be saved, no video is made.
        activity.thumbnail = SelectPhoto_Activity.captureLayoutBitmap(activity.save_RelativeLayout);
        if (!activity.saveBitmap(activity.thumbnail))
            return;


        // Create Directory File

        activity.cacheDir = new File(String.valueOf(Environment.getExternalStorageDirectory()) + "/" + activity.getResources().getString(R.string.app_name));
        // mkdir creates one level only, so the external storage root must already exist.
        if (!activity.cacheDir.exists())
            activity.cacheDir.mkdir();

        activity.tempFile = new File(activity.cacheDir, activity.getResources().getString(R.string.my_video));
        if (!activity.tempFile.exists())
            activity.tempFile.mkdir();

        // The static path is read later by the render callbacks. Each click overwrites it with a
        // new "Video_<millis>.mp4" name, and the export starts 2000 ms later.
        SelectPhoto_Activity.outputPath = activity.tempFile.getAbsolutePath() + "/Video_" + System.currentTimeMillis() + ".mp4";


        // Wait For Moment
        new Handler().postDelayed(new ExportStarter(ExportClickListener.this),
                2000);

    }
}
