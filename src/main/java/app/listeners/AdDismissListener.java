package app.listeners;

import b.d.b.b.a.c_2;

import photo.editor.musicalvideomaster.video.maker.MVVideoMaster;

public class AdDismissListener extends c_2 {
    public final MVVideoMaster master;

    public AdDismissListener(MVVideoMaster master) {
        super();
        this.master = master;
    }

    @Override
    public void a() {
        // Only a() refreshes the splash interstitial. a(int) and d() do nothing.
        MVVideoMaster.refreshSplashInterstitial(master);
    }

    @Override
    public void a(int code) {

    }

    @Override
    public void d() {

    }
}
