/*
 * Forwards any click on its view to the activity's onBackPressed, so the view behaves exactly like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

public class DownloadThemeBackListener implements View.OnClickListener {

    public final DownloadTheme_Activity activity;

    public DownloadThemeBackListener(DownloadTheme_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
