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
// A multipart upload (the OSS SDK's resumable upload) is kept the same way, in the XML the SDK reads:
//   POST /bucket/key?uploads                    ->  InitiateMultipartUploadResult with a new UploadId
//   PUT  /bucket/key?partNumber=N&uploadId=U    ->  the part kept at <data>/.uploads/U/N, its ETag in a header
//   GET  /bucket/key?uploadId=U                 ->  ListPartsResult of the parts kept
//   POST /bucket/key?uploadId=U (the part list) ->  the listed parts joined in order into <data>/bucket/key,
//                                                   CompleteMultipartUploadResult
// An upload id it doesn't hold is answered 404 NoSuchUpload, as the object storage answers it.
// Each request is printed to standard output: method, path, query, form (or body), and the file,
// "kept <path>" or 404.
//
// To answer a new path, add the file for it under the data folder (written in the form the app's
// beans read); files are read at each request, so a running server picks them up at once.
//
// It speaks plain HTTP/1.1 itself, one request a connection, since com.sun.net.httpserver sends the
// header names "Content-Type" and "ETag" as "Content-type" and "Etag", which the OSS SDK doesn't find.
//
// It listens on the loopback address only. From a test: int port = StubServer.start(0, dataDir) (0
// picks a free port) ... StubServer.stop(). From a shell: java stubserver.StubServer <port> <dataDir>.
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {
    private static ServerSocket server;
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
        ServerSocket s = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ExecutorService pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        pool.execute(() -> {
            while (!pool.isShutdown()) {
                try {
                    Socket client = s.accept();
                    pool.execute(() -> serve(client, root));
                } catch (IOException | RuntimeException e) {
                    return; // stopped
                }
            }
        });
        executor = pool;
        server = s;
        int bound = s.getLocalPort();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + bound + "/ with data from " + root);
        return bound;
    }

    public static synchronized void stop() {
        if (executor != null) {
            executor.shutdownNow();
            executor = null;
        }
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
                // it is closing anyway
            }
            server = null;
        }
    }

    /** Reads one request off [client] (its head, and a body by its length or in chunks), answers it and closes. */
    private static void serve(Socket client, Path root) {
        try (client) {
            InputStream in = new BufferedInputStream(client.getInputStream());
            String[] request = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                headers.put(line.substring(0, line.indexOf(':')).trim().toLowerCase(), line.substring(line.indexOf(':') + 1).trim());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                for (int size; (size = Integer.parseInt(readLine(in).replaceAll(";.*", "").trim(), 16)) > 0; readLine(in)) {
                    body.write(in.readNBytes(size));
                }
            } else {
                body.write(in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0"))));
            }
            answer(new Exchange(request[0], URI.create(request[1]), headers, body.toByteArray(), client.getOutputStream()), root);
        } catch (IOException | RuntimeException e) {
            System.out.println("[stub-server] " + e);
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            line.append((char) c);
        }
        return line.toString().replaceAll("\r$", "");
    }

    /** One request, and its answer sent with the header names as they are given. */
    private static final class Exchange {
        final String method;
        final URI uri;
        final Map<String, String> headers;
        final byte[] body;
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        private final OutputStream out;

        Exchange(String method, URI uri, Map<String, String> headers, byte[] body, OutputStream out) {
            this.method = method;
            this.uri = uri;
            this.headers = headers;
            this.body = body;
            this.out = out;
        }

        void send(int status, byte[] content) throws IOException {
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(status == 200 ? " OK" : " Not Found").append("\r\n");
            responseHeaders.put("Content-Length", String.valueOf("HEAD".equals(method) ? 0 : content.length));
            responseHeaders.put("Connection", "close");
            responseHeaders.forEach((name, value) -> head.append(name).append(": ").append(value).append("\r\n"));
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write("HEAD".equals(method) ? new byte[0] : content);
            out.flush();
        }
    }

    private static void answer(Exchange exchange, Path root) throws IOException {
        String method = exchange.method;
        String path = exchange.uri.getPath();
        String query = exchange.uri.getRawQuery();
        byte[] body = exchange.body;
        String contentType = exchange.headers.get("content-type");
        Map<String, String> params = query == null ? Map.of() : decodePairs(query);
        boolean multipart = params.containsKey("uploads") || params.containsKey("uploadId");

        String name = path == null ? "" : path.replaceAll("^/+|/+$", "");
        Path file = root.resolve((name.isEmpty() ? "index" : name) + ".json").normalize();
        boolean found = file.startsWith(root) && Files.isRegularFile(file);
        // A PUT is kept as the object storage keeps it: its body under the data folder at its path.
        Path object = root.resolve(name).normalize();
        boolean kept = "PUT".equals(method) && !multipart && !name.isEmpty() && object.startsWith(root);
        if (kept) {
            Files.createDirectories(object.getParent());
            Files.write(object, body);
        }

        StringBuilder line = new StringBuilder("[stub-server] ").append(method).append(' ').append(path);
        if (query != null) {
            line.append(" query=").append(params);
        }
        if (body.length > 0) {
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                line.append(" form=").append(decodePairs(new String(body, StandardCharsets.UTF_8)));
            } else if ("PUT".equals(method) || contentType != null && contentType.startsWith("multipart/")) {
                line.append(" body=").append(contentType).append(", ").append(body.length).append(" bytes");
            } else {
                line.append(" body=").append(new String(body, StandardCharsets.UTF_8));
            }
        }
        if (multipart) {
            System.out.println(line.append(" -> ").append(multipart(exchange, root, method, name, params, body)));
            return;
        }
        line.append(" -> ").append(found ? root.relativize(file).toString() : kept ? "kept " + name : "404");
        System.out.println(line);

        if (found) {
            exchange.responseHeaders.put("Content-Type", "application/json; charset=utf-8");
            exchange.send(200, Files.readAllBytes(file));
        } else if (kept) {
            exchange.send(200, new byte[0]);
        } else {
            exchange.responseHeaders.put("Content-Type", "text/plain; charset=utf-8");
            exchange.send(404, ("no data file for " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The object storage's part of a multipart upload (see the top); answers it and returns what it did, for the log. */
    private static String multipart(Exchange exchange, Path root, String method, String name, Map<String, String> params,
            byte[] body) throws IOException {
        String id = params.containsKey("uploads") ? UUID.randomUUID().toString().replace("-", "").toUpperCase() : params.get("uploadId");
        Path uploads = root.resolve(".uploads");
        Path parts = uploads.resolve(id).normalize();
        Path object = root.resolve(name).normalize();
        String head = "<Bucket>" + name.replaceAll("/.*", "") + "</Bucket><Key>" + name.replaceFirst("^[^/]*/", "") + "</Key>";
        String xml = null; // no such upload
        String done = "404";
        boolean inside = uploads.equals(parts.getParent()) && object.startsWith(root) && name.indexOf('/') > 0;
        if (inside && "POST".equals(method) && params.containsKey("uploads")) {
            Files.createDirectories(parts);
            xml = "<InitiateMultipartUploadResult>" + head + "<UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>";
            done = "upload " + id;
        } else if (inside && Files.isDirectory(parts) && "PUT".equals(method)) {
            int number = Integer.parseInt(params.get("partNumber"));
            Files.write(parts.resolve(String.valueOf(number)), body);
            exchange.responseHeaders.put("ETag", "\"" + md5(body) + "\"");
            xml = "";
            done = "part " + number + " of " + id;
        } else if (inside && Files.isDirectory(parts) && "GET".equals(method)) {
            StringBuilder list = new StringBuilder();
            for (Path part : partsOf(parts)) {
                byte[] bytes = Files.readAllBytes(part);
                list.append("<Part><PartNumber>").append(part.getFileName()).append("</PartNumber><ETag>\"").append(md5(bytes))
                        .append("\"</ETag><Size>").append(bytes.length).append("</Size></Part>");
            }
            xml = "<ListPartsResult>" + head + "<UploadId>" + id + "</UploadId><IsTruncated>false</IsTruncated>" + list
                    + "</ListPartsResult>";
            done = "parts of " + id;
        } else if (inside && Files.isDirectory(parts) && "POST".equals(method)) {
            ByteArrayOutputStream joined = new ByteArrayOutputStream();
            Matcher listed = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(body, StandardCharsets.UTF_8));
            while (listed.find()) {
                joined.write(Files.readAllBytes(parts.resolve(String.valueOf(Integer.parseInt(listed.group(1))))));
            }
            Files.createDirectories(object.getParent());
            Files.write(object, joined.toByteArray());
            for (Path part : partsOf(parts)) {
                Files.delete(part);
            }
            Files.delete(parts);
            xml = "<CompleteMultipartUploadResult>" + head + "<ETag>\"" + md5(joined.toByteArray())
                    + "\"</ETag></CompleteMultipartUploadResult>";
            done = "kept " + name;
        }
        byte[] out = (xml == null ? "<Error><Code>NoSuchUpload</Code><Message>no upload " + id + "</Message></Error>"
                : xml.isEmpty() ? "" : "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        exchange.responseHeaders.put("Content-Type", "application/xml");
        exchange.send(xml == null ? 404 : 200, out);
        return done;
    }

    /** The parts kept under [parts], by their numbers. */
    private static List<Path> partsOf(Path parts) throws IOException {
        try (var files = Files.list(parts)) {
            return files.sorted((a, b) -> Integer.compare(Integer.parseInt(a.getFileName().toString()),
                    Integer.parseInt(b.getFileName().toString()))).collect(Collectors.toList());
        }
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
    public static void main(String[] args) throws IOException, InterruptedException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: java stubserver.StubServer [port] <dataDir>");
            System.exit(2);
        }
        int port = args.length == 2 ? Integer.parseInt(args[0]) : 0;
        start(port, new File(args[args.length - 1]));
        Thread.sleep(Long.MAX_VALUE); // its threads are daemons: it serves until it is stopped
    }
}
