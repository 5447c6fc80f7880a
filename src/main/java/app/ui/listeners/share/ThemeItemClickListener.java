/*
 * Handles a tap on a theme. A downloaded theme is played through setThemeAndPlay, but only if its
 * file exists at <external storage>/<app name>/.tempfile/<fileName>. Any other theme goes to
 * prepareTheme. Both calls receive the position, path and downloaded flag, and cast the adapter's
 * context to DownloadTheme_Activity, so this listener only works inside that activity.
 */
package app.ui.listeners.share;

import android.os.Environment;
import android.view.View;

import java.io.File;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;
import photo.editor.musicalvideomaster.video.maker.R;

public class ThemeItemClickListener implements View.OnClickListener {

    public final ThemeAdapter adapter;
    public final int position;
    public final String fileName;

    public ThemeItemClickListener(ThemeAdapter adapter, int position, String fileName) {
        this.adapter = adapter;
        this.position = position;
        this.fileName = fileName;
    }

    @Override
    public void onClick(View v) {
        if (adapter.themes.get(position).downloaded) {
            File file = new File(Environment.getExternalStorageDirectory()
                    + File.separator + adapter.context.getResources().getString(R.string.app_name)
                    + "/.tempfile/" + fileName);
            // A theme marked as downloaded whose temp file is missing does nothing when tapped.
            if (file.exists()) {
                ((DownloadTheme_Activity) adapter.context).setThemeAndPlay(position,
                        adapter.themes.get(position).path,
                        adapter.themes.get(position).downloaded);
            }
        } else {
            ((DownloadTheme_Activity) adapter.context).prepareTheme(position,
                    adapter.themes.get(position).path,
                    adapter.themes.get(position).downloaded);
        }
    }
}
