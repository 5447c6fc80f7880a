package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Connectivity;
import photo.editor.musicalvideomaster.video.maker.Main_Activity;
import photo.editor.musicalvideomaster.video.maker.MyCreation_Activity;

public class MyCreationClickListener implements View.OnClickListener {
    public final Main_Activity activity;

    public MyCreationClickListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // When the device is online, the dialog shows and the screen opens 1.5 s later with an
        // interstitial. Otherwise it opens at once.
        if (Connectivity.isOnline(activity)) {
            activity.progressDialog.show();
            new Handler().postDelayed(new OpenCreationRunnable(this), 1500);
            return;
        }
        activity.startActivity(new Intent(activity, MyCreation_Activity.class));
    }
}
