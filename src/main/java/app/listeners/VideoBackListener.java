/*
 * Sends every click on its view to the DownloadVideo activity's onBackPressed, so the view acts as
 * a back button.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

public class VideoBackListener implements View.OnClickListener {

    public final DownloadVideo_Activity activity;

    public VideoBackListener(DownloadVideo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
