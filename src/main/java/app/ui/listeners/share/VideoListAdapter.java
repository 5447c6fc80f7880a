/*
 * RecyclerView adapter over a list of video file paths. Each bound row shows a thumbnail loaded
 * with Glide and gets new listeners for open, share, delete, WhatsApp, Facebook and Instagram,
 * each holding the row's position at bind time. Those listeners read and write the public fields
 * paths, context, progressDialog, currentFile and currentUri, so these act as shared state, and
 * currentFile and currentUri reflect whichever action ran last. Because positions are fixed at
 * bind time, any change to paths must be followed by notifications that rebind the affected rows,
 * as the delete handler does.
 */
package app.ui.listeners.share;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import photo.editor.musicalvideomaster.video.maker.R;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so removals made by the
     * delete handler show in the caller's list as well.
     */
    public ArrayList<String> paths = new ArrayList<>();

    public Context context;
    public ProgressDialog progressDialog;
    public File currentFile;
    public Uri currentUri;

    public VideoListAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, final int position) {
        // Each bind creates a new dialog and replaces the previous one in this field; the
        // share-click path shows and dismisses whatever this field holds at that moment.
        this.progressDialog = new ProgressDialog(this.context);
        this.progressDialog.setMessage("Show Ads...");
        this.currentFile = new File(this.paths.get(position));
        StringBuilder sb = new StringBuilder();
        sb.append("file://");
        sb.append(this.paths.get(position).toString());
        Glide.with(this.context).load(sb.toString()).into(holder.thumbnail);
        holder.itemView.setOnClickListener(new ShareClickListener(this, position));

        holder.shareButton.setOnClickListener(new VideoShareListener(this, position));

        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

        holder.whatsappButton.setOnClickListener(new WhatsAppShareListener(this, position));

        holder.facebookButton.setOnClickListener(new FacebookShareListener(this, position));

        holder.instagramButton.setOnClickListener(new InstagramShareListener(this, position));

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case is turned into false.
     */
    public final boolean isAppInstalled(Context context, String str) {
        try {
            context.getPackageManager().getPackageInfo(str, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_image, parent, false));
    }

    /**
     * Caches the row's image views, so binding does not have to look them up again.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        public ImageView deleteButton;
        public ImageView facebookButton;
        public ImageView instagramButton;
        public ImageView shareButton;
        public ImageView thumbnail;
        public ImageView whatsappButton;

        public VideoViewHolder(View itemView) {
            super(itemView);
            RelativeLayout linearLayout = itemView.findViewById(R.id.rl_imagethumb);
            this.thumbnail = itemView.findViewById(R.id.ivVideoThumb);
            this.shareButton = itemView.findViewById(R.id.imgShare);
            this.deleteButton = itemView.findViewById(R.id.imgDelete);
            this.whatsappButton = itemView.findViewById(R.id.imgWhats);
            this.instagramButton = itemView.findViewById(R.id.imgInsta);
            this.facebookButton = itemView.findViewById(R.id.imgFb);
            ImageView imageView = itemView.findViewById(R.id.play_view);
        }
    }
}
