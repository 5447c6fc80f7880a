/*
 * The adapter's context must be a DownloadTheme_Activity, since onClick casts it; the theme path
 * at the stored position is the download source, passed with true as the third argument.
 */
package app.ui.listeners.share;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.DownloadTheme_Activity;

/**
 * Starts the download of a remote theme; its row becomes the one that DownloadTask flips.
 */
public class ThemeDownloadClickListener implements View.OnClickListener {

    public final ThemeAdapter adapter;
    public final ThemeAdapter.ThemeViewHolder holder;
    public final int position;

    public ThemeDownloadClickListener(ThemeAdapter adapter, ThemeAdapter.ThemeViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Set before the download starts, so the finished download finds this row and not one
        // tapped earlier.
        adapter.currentHolder = holder;
        ((DownloadTheme_Activity) adapter.context).downloadTheme(position, adapter.themes.get(position).path, true);
    }
}
