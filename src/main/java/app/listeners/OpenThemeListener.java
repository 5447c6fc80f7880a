/*
 * Click handler on the main screen that opens DownloadTheme_Activity with a plain explicit intent:
 * no extras, no flags, and no connectivity check or ad step before it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.Main_Activity;

public class OpenThemeListener implements View.OnClickListener {
    public final Main_Activity activity;

    public OpenThemeListener(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, DownloadTheme_Activity.class);
        activity.startActivity(i);
    }
}
