/*
 * Click handler that forwards every click, whatever view was tapped, to openGallery on the theme
 * activity given to its constructor.
 */
package app.listeners;

import android.view.View;

import photo.editor.musicalvideomaster.video.maker.ApplyTheme_Activity;

public class ApplyThemeClickListener implements View.OnClickListener
{

    public final ApplyTheme_Activity activity;

    public ApplyThemeClickListener(ApplyTheme_Activity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onClick(View v)
    {
        activity.openGallery();
    }
}
