// A plain stand-in for the app's back end, which can't be had. It holds no answers of its own: it
// answers each request from a JSON file in a data folder given when it starts.
//
// How a request maps to a file: the request's path, without its leading and trailing slashes, names
// a file under the data folder with ".json" added. The method (GET, POST, anything), the query and
// the form play no part in the choice.
//   GET  /v1/api/user/info?id=3  ->  <data>/v1/api/user/info.json
//   POST /a/b/c (any form)       ->  <data>/a/b/c.json
//   GET  /                       ->  <data>/index.json
// The file's bytes are sent as they stand, with status 200 and Content-Type application/json. When
// there is no such file (or the path leaves the data folder) the answer is HTTP 404, but for a PUT,
// which is answered 200 (with no body). A PUT's body is kept, as the object storage keeps it, under
// the data folder at the request's path (without ".json"):
//   PUT  /bucket/app/comment/x.jpg   ->  <data>/bucket/app/comment/x.jpg
// Each request is printed to standard output: method, path, query, form (or body), and the file,
// "kept <path>" or 404.
//
// To answer a new path, add the file for it under the data folder (written in the form the app's
// beans read); files are read at each request, so a running server picks them up at once.
//
// It listens on the loopback address only. From a test: int port = StubServer.start(0, dataDir) (0
// picks a free port) ... StubServer.stop(). From a shell: java stubserver.StubServer <port> <dataDir>.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    private static HttpServer server;
    private static ExecutorService executor;

    private StubServer() {
    }

    /** Starts the server on the loopback port (0 for a free one) and returns the port it is bound to. */
    public static synchronized int start(int port, File dataDir) throws IOException {
        stop();
        Path root = dataDir.toPath().toAbsolutePath().normalize();
        if (!Files.isDirectory(root)) {
            throw new IOException("no data folder: " + root);
        }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.createContext("/", exchange -> answer(exchange, root));
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.start();
        server = s;
        int bound = s.getAddress().getPort();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + bound + "/ with data from " + root);
        return bound;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
    }

    private static void answer(HttpExchange exchange, Path root) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            byte[] body = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");

            String name = path == null ? "" : path.replaceAll("^/+|/+$", "");
            Path file = root.resolve((name.isEmpty() ? "index" : name) + ".json").normalize();
            boolean found = file.startsWith(root) && Files.isRegularFile(file);
            // A PUT is kept as the object storage keeps it: its body under the data folder at its path.
            Path object = root.resolve(name).normalize();
            boolean kept = "PUT".equals(method) && !name.isEmpty() && object.startsWith(root);
            if (kept) {
                Files.createDirectories(object.getParent());
                Files.write(object, body);
            }

            StringBuilder line = new StringBuilder("[stub-server] ").append(method).append(' ').append(path);
            if (query != null) {
                line.append(" query=").append(decodePairs(query));
            }
            if (body.length > 0) {
                if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                    line.append(" form=").append(decodePairs(new String(body, StandardCharsets.UTF_8)));
                } else if (kept || contentType != null && contentType.startsWith("multipart/")) {
                    line.append(" body=").append(contentType).append(", ").append(body.length).append(" bytes");
                } else {
                    line.append(" body=").append(new String(body, StandardCharsets.UTF_8));
                }
            }
            line.append(" -> ").append(found ? root.relativize(file).toString() : kept ? "kept " + name : "404");
            System.out.println(line);

            byte[] out;
            if (found) {
                out = Files.readAllBytes(file);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
            } else if (kept) {
                out = new byte[0];
                exchange.sendResponseHeaders(200, -1);
            } else {
                out = ("no data file for " + path).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                exchange.sendResponseHeaders(404, out.length);
            }
            if (out.length > 0) {
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    private static Map<String, String> decodePairs(String raw) {
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    /** java stubserver.StubServer [port] dataDir: port 0 (or none) picks a free one. */
    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubserver.StubServer [port] <dataDir>");
            System.exit(2);
        }
        int port = args.length == 2 ? Integer.parseInt(args[0]) : 0;
        start(port, new File(args[args.length - 1]));
    }
}
