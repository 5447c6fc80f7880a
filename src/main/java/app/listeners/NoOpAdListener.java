package app.listeners;

import b.d.b.b.a.e.b_2;
import b.d.b.b.a.e.c_2;

import photo.editor.musicalvideomaster.video.maker.Main_Activity;

public class NoOpAdListener implements c_2 {
    /**
     * The activity argument is unused, and a(b_2) does nothing.
     */
    public NoOpAdListener(Main_Activity activity) {

    }

    @Override
    public void a(b_2 status) {

    }
}
