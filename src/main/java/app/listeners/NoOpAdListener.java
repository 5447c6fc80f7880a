/*
 * Completion listener type for com.google.android.gms.ads initialization; it keeps no field, and
 * the InitializationStatus it receives is neither read nor stored.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import photo.editor.musicalvideomaster.video.maker.Main_Activity;

public class NoOpAdListener implements OnInitializationCompleteListener {
    /**
     * The activity argument is unused, and onInitializationComplete does nothing.
     */
    public NoOpAdListener(Main_Activity activity) {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {

    }
}
