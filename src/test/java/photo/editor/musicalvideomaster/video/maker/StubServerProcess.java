/*
 * Makes sure the stub server listens on the port taken from the NATIVE_LIB_EXIT_URL environment
 * variable. If nothing answers there, it launches stubs/server/StubServer.java with the running
 * JVM's java binary and destroys that process when the JVM exits.
 */
package photo.editor.musicalvideomaster.video.maker;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

/**
 * Starts stubs/server once, on the port that the native-lib settings (surefire's environment) name.
 */
public final class StubServerProcess {

    public static synchronized void start() throws Exception {
        int port = URI.create(System.getenv("NATIVE_LIB_EXIT_URL")).getPort();
        if (listening(port)) {
            return;
        }
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/StubServer.java", String.valueOf(port))
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Waits up to about 20 s for the port to open, then returns either way, so a caller that
        // needs the server must check listening itself.
        for (int i = 0; i < 200 && !listening(port); i++) {
            Thread.sleep(100);
        }
    }

    public static boolean listening(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 200);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
