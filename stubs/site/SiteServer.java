/*
 * Stand-in for the news web site the crawler reads (AppConstants.PCGAMES_URL), which cannot be had
 * here. A small HTTP server on 127.0.0.1 that the JVM reaches as its HTTP proxy (http.proxyHost /
 * http.proxyPort), so every http:// address the app asks for is answered from the files under
 * stubs/site/www, by path; "/" is index.html. Pages are gb2312 like the real site's.
 */
package site;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public final class SiteServer {

    private SiteServer() {
    }

    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(root, path.equals("/") ? "index.html" : path.substring(1));
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type",
                        file.getName().endsWith(".html") ? "text/html; charset=gb2312" : "image/png");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
