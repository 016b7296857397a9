// Stand-in for the release API: a local HTTP server whose GET /v2/project/NAME/version answers the release
// list (a JSON array) that the test or run wrote to its file; 404 while there is none.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ReleaseServer {
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one), serving the list in that file. */
    public ReleaseServer(int port, Path releases) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/v2/project/", ex -> {
            boolean found = ex.getRequestURI().getPath().endsWith("/version") && Files.exists(releases);
            PasteServer.answer(ex, found ? 200 : 404, found ? Files.readString(releases) : "{\"error\":\"not_found\"}");
        });
        http.start();
    }

    /** The address to set as the system property releases.url. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        Path file = Path.of(args.length > 1 ? args[1] : "releases.json");
        System.out.println("release API at " + new ReleaseServer(args.length > 0 ? Integer.parseInt(args[0]) : 8767, file).baseUrl() + ", serving " + file.toAbsolutePath());
    }
}
