// Stand-in for the release API: a local HTTP server whose GET /v2/project/NAME/version answers the release
// list (a JSON array) that the test or run wrote to its file; 404 while there is none.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public final class ReleaseServer {
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one), serving the list in that file. */
    public ReleaseServer(int port, Path releases) throws IOException {
        http = LocalHttp.start(port);
        http.createContext("/v2/project/", ex -> LocalHttp.serve(ex, ex.getRequestURI().getPath().endsWith("/version") ? releases : null,
                null, "{\"error\":\"not_found\"}".getBytes(StandardCharsets.UTF_8)));
    }

    /** The address to set as the system property releases.url. */
    public String baseUrl() {
        return LocalHttp.base(http);
    }

    public static void main(String[] args) throws Exception {
        Path file = Path.of(args.length > 1 ? args[1] : "releases.json");
        System.out.println("release API at " + new ReleaseServer(args.length > 0 ? Integer.parseInt(args[0]) : 8767, file).baseUrl() + ", serving " + file.toAbsolutePath());
    }
}
