/*
 * Stand-in for the news web site the crawler reads (AppConstants.PCGAMES_URL), which cannot be had
 * here. A small HTTP server on 127.0.0.1 that the JVM reaches as its HTTP proxy (http.proxyHost /
 * http.proxyPort), so every http:// address the app asks for is answered from the files under
 * stubs/site/www, by path; an empty path or "/" is index.html. Pages are gb2312 like the real site's.
 */
package site;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class SiteServer {

    private SiteServer() {
    }

    public static ServerSocket start(int port, File root) throws IOException {
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    serve(socket, root);
                } catch (IOException | RuntimeException e) {
                    // one broken request; go on with the next
                }
            }
        }, "stand-in site");
        thread.setDaemon(true);
        thread.start();
        return server;
    }

    private static void serve(Socket socket, File root) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
        String target = in.readLine().split(" ")[1]; // GET http://host/path HTTP/1.1
        for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            // headers are not needed
        }
        String path = URI.create(target).getPath();
        File file = new File(root, path.length() <= 1 ? "index.html" : path.substring(1));
        byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        String head = (file.isFile() ? "HTTP/1.1 200 OK" : "HTTP/1.1 404 Not Found")
                + "\r\nContent-Type: " + (file.getName().endsWith(".html") ? "text/html; charset=gb2312" : "image/png")
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        OutputStream out = socket.getOutputStream();
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
