package app.listeners;

import android.os.AsyncTask;

import photo.editor.musicalvideomaster.video.maker.SelectPhoto_Activity;

// Start Exporter
public class ExportStarter implements Runnable
{

    public final ExportClickListener exporter;

    public ExportStarter(ExportClickListener exporter)
    {
        this.exporter = exporter;
    }

    @Override
    public void run()
    {
        // Runs VideoCreateTask with no arguments on the shared thread pool instead of the default
        // serial executor.
        exporter.activity.new VideoCreateTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{});
    }
}
