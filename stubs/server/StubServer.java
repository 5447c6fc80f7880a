// Stand-in for the app's servers (app list, themes, thumbnails, privacy page, theme files), answering from its data folder.
// Start: java stubs/server/StubServer.java <port> [dataDir]   (dataDir defaults to stubs/server/data under the working folder)
// POST /apps, /themes, /thumbs with form field packagename; GET /privacy and /files/<path under dataDir>.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class StubServer {
    public static Path data;

    public static void main(String[] args) throws IOException {
        data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/apps", StubServer::apps);
        server.createContext("/themes", exchange -> posts(exchange, "themes"));
        server.createContext("/thumbs", exchange -> posts(exchange, "thumbs"));
        server.createContext("/privacy", exchange -> send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve("privacy.html"))));
        server.createContext("/files/", StubServer::file);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Stub server on http://127.0.0.1:" + args[0] + "/ serving " + data);
    }

    // {"data":[{"AppName","PkgName","AppIcon"},..]} from apps.tsv: one app a line, name TAB package TAB icon file.
    public static void apps(HttpExchange exchange) throws IOException {
        if (!hasPackageName(exchange))
            return;
        List<String> items = new ArrayList<>();
        for (String line : Files.readAllLines(data.resolve("apps.tsv"))) {
            String[] app = line.split("\t");
            if (app.length == 3)
                items.add("{\"AppName\":" + quote(app[0]) + ",\"PkgName\":" + quote(app[1]) + ",\"AppIcon\":" + quote(link(exchange, app[2])) + "}");
        }
        send(exchange, 200, "application/json", ("{\"data\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    // {"posts":[{"link"},..]} for the files of one data folder, sorted by name so themes and thumbs pair by index.
    public static void posts(HttpExchange exchange, String folder) throws IOException {
        if (!hasPackageName(exchange))
            return;
        List<String> items = new ArrayList<>();
        try (Stream<Path> files = Files.list(data.resolve(folder))) {
            files.map(p -> p.getFileName().toString()).sorted().forEach(name -> items.add("{\"link\":" + quote(link(exchange, folder + "/" + name)) + "}"));
        }
        send(exchange, 200, "application/json", ("{\"posts\":[" + String.join(",", items) + "]}").getBytes(StandardCharsets.UTF_8));
    }

    public static void file(HttpExchange exchange) throws IOException {
        Path path = data.resolve(exchange.getRequestURI().getPath().substring("/files/".length())).normalize();
        if (!path.startsWith(data) || !Files.isRegularFile(path)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = Files.probeContentType(path);
        send(exchange, 200, type != null ? type : "application/octet-stream", Files.readAllBytes(path));
    }

    // Reads the url-encoded form body; answers 400 and returns false when packagename is missing.
    public static boolean hasPackageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String field : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && URLDecoder.decode(pair[0], StandardCharsets.UTF_8).equals("packagename")
                    && !URLDecoder.decode(pair[1], StandardCharsets.UTF_8).isEmpty())
                return true;
        }
        send(exchange, 400, "text/plain", "packagename missing".getBytes(StandardCharsets.UTF_8));
        return false;
    }

    // A URL of one served file, built from the request's Host header.
    public static String link(HttpExchange exchange, String file) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/" + file;
    }

    public static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
