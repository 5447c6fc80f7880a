package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import photo.editor.musicalvideomaster.video.maker.DownloadVideo_Activity;

/**
 * Keeps no state, and the onInitializationComplete override has an empty body.
 */
public class VideoAdNoopListener implements OnInitializationCompleteListener {

    public VideoAdNoopListener(DownloadVideo_Activity activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus result) {
    }
}
