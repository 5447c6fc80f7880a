// Stand-in for the FFmpeg Android wrapper: hands the app's own arguments on to Debian's ffmpeg on PATH.
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class FFmpeg
{
    public static FFmpeg instance;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public FFmpeg(Context context)
    {
        this.context = context;
    }

    public static FFmpeg getInstance(Context context)
    {
        if (instance == null)
            instance = new FFmpeg(context);
        return instance;
    }

    // Succeeds when an executable ffmpeg is on PATH.
    public void loadBinary(LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException
    {
        // Only checks PATH and calls onSuccess at once on the calling thread, never onFailure; the
        // library sets up its bundled binary in the background.
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
        {
            if (new File(dir, "ffmpeg").canExecute())
            {
                handler.onSuccess();
                return;
            }
        }
        throw new FFmpegNotSupportedException("ffmpeg not found on PATH");
    }

    // Runs ffmpeg with the given arguments on a background thread.
    public synchronized void execute(String[] args, final FFmpegExecuteResponseHandler handler) throws FFmpegCommandAlreadyRunningException
    {
        if (running)
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running");
        running = true;
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        for (String arg : args)
            command.add(arg);
        new Thread(new Runnable()
        {
            public void run()
            {
                post(handler, 0, null);
                StringBuilder output = new StringBuilder();
                int status = -1;
                try
                {
                    // Runs whichever ffmpeg is first on PATH, where the library runs its own
                    // bundled binary.
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                        output.append(line).append('\n');
                        post(handler, 1, line);
                    }
                    status = process.waitFor();
                }
                catch (IOException | InterruptedException ex)
                {
                    output.append(ex).append('\n');
                }
                synchronized (FFmpeg.this)
                {
                    running = false;
                }
                post(handler, status == 0 ? 2 : 3, output.toString());
                post(handler, 4, null);
            }
        }).start();
    }

    // Posts one callback to the main looper: 0 start, 1 progress, 2 success, 3 failure, 4 finish.
    public void post(final FFmpegExecuteResponseHandler handler, final int kind, final String text)
    {
        this.handler.post(new Runnable()
        {
            public void run()
            {
                if (kind == 0)
                    handler.onStart();
                else if (kind == 1)
                    handler.onProgress(text);
                else if (kind == 2)
                    handler.onSuccess(text);
                else if (kind == 3)
                    handler.onFailure(text);
                else
                    handler.onFinish();
            }
        });
    }
}
