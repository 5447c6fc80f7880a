// Stand-in for the FFmpeg Android wrapper: hands the app's own arguments on to Debian's ffmpeg on PATH.
package b.c.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import b.c.a.a.a.a_2;
import b.c.a.a.a.b_2;

public class c_2
{
    public static c_2 a_5;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean running;

    public c_2(Context context)
    {
        this.context = context;
    }

    // Load: succeeds when an executable ffmpeg is on PATH.
    public void a(h handler) throws b_2
    {
        for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator))
        {
            if (new File(dir, "ffmpeg").canExecute())
            {
                handler.c();
                return;
            }
        }
        throw new b_2("ffmpeg not found on PATH");
    }

    // Execute: runs ffmpeg with the given arguments on a background thread.
    public synchronized void a(String[] args, final e handler) throws a_2
    {
        if (running)
            throw new a_2("FFmpeg command is already running");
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
                synchronized (c_2.this)
                {
                    running = false;
                }
                post(handler, status == 0 ? 2 : 3, output.toString());
                post(handler, 4, null);
            }
        }).start();
    }

    // Posts one callback to the main looper: 0 start, 1 progress, 2 success, 3 failure, 4 finish.
    public void post(final e handler, final int kind, final String text)
    {
        this.handler.post(new Runnable()
        {
            public void run()
            {
                if (kind == 0)
                    handler.onStart();
                else if (kind == 1)
                    handler.b(text);
                else if (kind == 2)
                    handler.c(text);
                else if (kind == 3)
                    handler.a(text);
                else
                    handler.a();
            }
        });
    }
}
