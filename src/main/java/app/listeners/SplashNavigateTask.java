/*
 * Delayed task that leaves the splash screen. It starts Main_Activity, shows the app-wide splash
 * interstitial if it has loaded, and then finishes the splash activity.
 */
package app.listeners;

import android.content.Intent;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;
import photo.editor.musicalvideomaster.video.maker.Main_Activity;
import photo.editor.musicalvideomaster.video.maker.SplashActivity;

public class SplashNavigateTask implements Runnable
{

    public final SplashActivity activity;

    public SplashNavigateTask(SplashActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        Intent i = new Intent(activity, Main_Activity.class);
        activity.startActivity(i);

        // The ad is shown only when it has loaded.
        if (MVVideoMaster.splashInterstitialAd.isLoaded())
        {
            MVVideoMaster.splashInterstitialAd.show();
        }
        // Finishing the splash activity keeps it out of the back stack, so pressing back on the
        // main screen does not return to it.
        activity.finish();
    }
}
