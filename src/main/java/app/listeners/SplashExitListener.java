package app.listeners;

import android.content.DialogInterface;

import photo.editor.musicalvideomaster.video.maker.SplashActivity;

public class SplashExitListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashExitListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive asks for the permissions again; negative requests a GC and then finishes. Any
        // other button, such as neutral, does nothing.
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                activity.checkStoragePermissions();
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                System.gc();
                activity.finish();
                break;
        }
    }
}
