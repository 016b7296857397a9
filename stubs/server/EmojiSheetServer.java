// Stand-in for the spreadsheet service that exports the emoji table: a local HTTP server that answers every request
// with the CSV file it was started on (a header row, then name,id,symbol lines), read anew each time; 404 while the
// file is missing.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public final class EmojiSheetServer {
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one). */
    public EmojiSheetServer(int port, Path csv) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", ex -> {
            byte[] body = Files.exists(csv) ? Files.readAllBytes(csv) : new byte[0];
            ex.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
            ex.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
    }

    /** The sheet's address, for -Dmod.emoji.url. */
    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/export?format=csv";
    }

    /** Arguments: the port and the CSV file. */
    public static void main(String[] args) throws IOException {
        System.out.println(new EmojiSheetServer(Integer.parseInt(args[0]), Path.of(args[1])).url());
    }
}
