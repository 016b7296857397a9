// Stand-in piece shared by the local HTTP servers in this folder: starts one on a localhost port, gives its base
// address, answers a request with a status, a content type and bytes, and serves a file.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

final class LocalHttp {
    /** Starts a server on localhost at the port (0: any free one). */
    static HttpServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.start();
        return http;
    }

    /** "http://localhost:PORT". */
    static String base(HttpServer http) {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** Answers with the status and the bytes (none: no body), and the content type unless it is null. */
    static void answer(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Answers 200 with the file, read anew, or 404 with the bytes missing while the file is null or absent. */
    static void serve(HttpExchange ex, Path file, String type, byte[] missing) throws IOException {
        boolean found = file != null && Files.exists(file);
        answer(ex, found ? 200 : 404, type, found ? Files.readAllBytes(file) : missing);
    }
}
