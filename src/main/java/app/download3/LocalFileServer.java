/*
 * Serves files from the download folder over plain HTTP on the given host and port. start binds
 * the socket and runs a daemon thread that accepts one connection at a time, hands it to serve and
 * closes it. stop closes the socket, which makes the waiting accept throw and ends the loop. serve
 * reads only the request line and answers with a 404 or with the whole file.
 */
package app.download3;

import app.download.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * A small HTTP server on this device that hands out files of the download folder by their path
 * ("GET /storage/.../game.apk"), so that a browser can fetch and install a downloaded package.
 * Answers 404 for a path that is no file in that folder.
 */
public class LocalFileServer {
    private final String host;
    private final int port;
    private ServerSocket serverSocket;
    private Thread thread;

    public LocalFileServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public boolean isAlive() {
        // This is true only after start and before stop, while the accept thread still runs.
        return serverSocket != null && !serverSocket.isClosed() && thread != null && thread.isAlive();
    }

    public void start() throws IOException {
        // A backlog of up to 8 connections may queue while one is being served.
        serverSocket = new ServerSocket(port, 8, InetAddress.getByName(host));
        thread = new Thread(() -> {
            while (!serverSocket.isClosed()) {
                try (Socket socket = serverSocket.accept()) {
                    serve(socket);
                } catch (IOException | RuntimeException e) {
                    // the client went away, sent a malformed request, or the server was stopped
                }
            }
        }, "LocalFileServer");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    private void serve(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        OutputStream out = socket.getOutputStream();
        String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
        // For "GET /storage/a%20b.apk?x=1 HTTP/1.1", the query is cut and the rest is decoded to
        // /storage/a b.apk. The method and headers are not read.
        File file = parts.length > 1 ? new File(URLDecoder.decode(parts[1].split("\\?")[0], "UTF-8")) : null;
        // The canonical form resolves ".." and links before the prefix test. The added separator
        // keeps out a sibling folder whose name only starts like the download folder's.
        if (file == null || !file.isFile()
                || !file.getCanonicalPath().startsWith(new File(FileUtils.dirPath).getCanonicalPath() + File.separator)) {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            return;
        }
        String header = "HTTP/1.1 200 OK\r\nContent-Type: application/vnd.android.package-archive\r\n"
                + "Content-Length: " + file.length() + "\r\nContent-Disposition: attachment; filename=\""
                + file.getName() + "\"\r\nConnection: close\r\n\r\n";
        out.write(header.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        out.flush();
    }
}
