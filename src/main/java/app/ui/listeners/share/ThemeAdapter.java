/*
 * Binds each theme position to a row: its thumbnail loads through Glide, a tap opens the theme
 * through ThemeItemClickListener, and for remote themes a download or downloaded marker shows
 * depending on whether the file already sits in <external>/<app_name>/.tempfile/. themes and
 * thumbnails are parallel lists and the count comes from themes, so thumbnails needs at least as
 * many entries. Tapping the download marker hands the row to ThemeDownloadClickListener, which
 * records it in currentHolder before the activity starts the download.
 */
package app.ui.listeners.share;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.video.maker.theme.ui.model.ThemeItem;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import photo.editor.musicalvideomaster.video.maker.R;

/**
 * Grid of themes, entry i of thumbnails showing theme i. Remote themes offer a download until
 * their file is in the ".tempfile" folder.
 */
public class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {

    public Context context;
    public ArrayList<ThemeItem> themes;
    public ArrayList<ThemeItem> thumbnails;
    // The row whose download runs; DownloadTask flips its views when the file is written.
    public ThemeViewHolder currentHolder;

    public ThemeAdapter(Context context, ArrayList<ThemeItem> themes, ArrayList<ThemeItem> thumbnails) {
        this.context = context;
        this.themes = themes;
        this.thumbnails = thumbnails;
    }

    @Override
    public int getItemCount() {
        return this.themes.size();
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        ThemeItem theme = this.themes.get(position);
        ThemeItem thumbnail = this.thumbnails.get(position);
        // Bundled thumbnails are asset paths, remote ones are links.
        Glide.with(this.context).load(thumbnail.downloaded ? thumbnail.path : "file:///android_asset/" + thumbnail.path).into(holder.thumbnail);
        // The file name is the last path segment: "video/theme03.mp4" gives "theme03.mp4" and a
        // link ending "/files/themes/remote1.mp4" gives "remote1.mp4", the names looked for in
        // .tempfile.
        String[] segments = theme.path.split("/");
        String fileName = segments[segments.length - 1];
        holder.itemView.setOnClickListener(new ThemeItemClickListener(this, position, fileName));
        // Checked on every bind, so a row bound again after its download finished shows the
        // downloaded marker.
        boolean cached = new File(Environment.getExternalStorageDirectory() + File.separator
                + this.context.getResources().getString(R.string.app_name) + "/.tempfile/" + fileName).exists();
        // Bundled themes (downloaded false) hide both markers; a remote theme shows the download
        // marker until its file exists, then only the downloaded one.
        holder.downloadingView.setVisibility(theme.downloaded && !cached ? View.VISIBLE : View.GONE);
        holder.downloadedView.setVisibility(theme.downloaded && cached ? View.VISIBLE : View.GONE);
        // A new listener on each bind keeps holder and position matched when RecyclerView reuses
        // the row for another position.
        holder.downloadingView.setOnClickListener(new ThemeDownloadClickListener(this, holder, position));
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_item, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public View downloadingView;
        public View downloadedView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.theme_thumb);
            this.downloadingView = itemView.findViewById(R.id.theme_download);
            this.downloadedView = itemView.findViewById(R.id.theme_downloaded);
        }
    }
}
