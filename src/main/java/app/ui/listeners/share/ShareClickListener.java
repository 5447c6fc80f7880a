package app.ui.listeners.share;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import photo.editor.musicalvideomaster.video.maker.Connectivity;
import photo.editor.musicalvideomaster.video.maker.Share_Activity;

/**
 * Opens Share_Activity for the clicked video. On even positions it may first
 * show the progress dialog and delay the launch so an interstitial can be shown.
 */
public class ShareClickListener implements View.OnClickListener {
    public final VideoListAdapter adapter;
    public final int position;

    public ShareClickListener(VideoListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Odd positions (1, 3, 5) always launch at once. Even ones (0, 2, 4) wait 1500 ms only
        // when the device is online.
        if (this.position % 2 == 0) {
            if (Connectivity.isOnline(adapter.context)) {
                adapter.progressDialog.show();
                // The progress dialog stays up until ShareAfterAdRunnable dismisses it after the
                // delay.
                new Handler().postDelayed(new ShareAfterAdRunnable(this), 1500L);
            } else {
                Intent intent = new Intent(adapter.context, Share_Activity.class);
                intent.putExtra("position", String.valueOf(position));
                intent.putExtra("filepath", adapter.paths.get(position));
                adapter.context.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(adapter.context, Share_Activity.class);
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("filepath", adapter.paths.get(position));
            adapter.context.startActivity(intent);
        }
    }
}
