/*
 * Stand-in for the score API that the app reads (the real service can't be reached here): a small HTTP server on
 * 127.0.0.1 that answers each endpoint from the JSON documents of a data folder given to it at start. It holds no
 * match data of its own.
 *   GET  .../<name>                           -> <data>/<name>.json
 *   POST .../<name> with match_id or series_id -> <data>/<name>/<id>.json
 * A missing document answers 404.
 */
package scoreapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class ScoreApiServer {

    /** The port that the app's URLs (string resources hommurl1, comurl1, ...) name. */
    public static final int PORT = 8808;

    private final HttpServer server;
    private final File dataDir;

    private ScoreApiServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::answer);
        server.start();
    }

    public static ScoreApiServer start(File dataDir) throws IOException {
        return new ScoreApiServer(dataDir);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        File document = new File(dataDir, name + ".json");
        if ("POST".equals(exchange.getRequestMethod())) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            document = new File(new File(dataDir, name), postedId(form) + ".json");
        }
        byte[] body = document.isFile() ? Files.readAllBytes(document.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(document.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The match_id or series_id field of a form-encoded body. */
    private static String postedId(String form) {
        for (String field : form.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && (pair[0].equals("match_id") || pair[0].equals("series_id"))) {
                return URLDecoder.decode(pair[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    /** Serves the data folder named by the first argument until the process is stopped. */
    public static void main(String[] args) throws IOException {
        start(new File(args[0]));
        System.out.println("Score API stand-in on http://127.0.0.1:" + PORT + "/ serving " + args[0]);
    }
}
