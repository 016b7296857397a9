// Stand-in for the spreadsheet service that exports the emoji table: a local HTTP server that answers every request
// with the CSV file it was started on (a header row, then name,id,symbol lines), read anew each time; 404 while the
// file is missing or empty.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;

public final class EmojiSheetServer {
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one). */
    public EmojiSheetServer(int port, Path csv) throws IOException {
        http = LocalHttp.start(port);
        http.createContext("/", ex -> LocalHttp.serve(ex, csv.toFile().length() > 0 ? csv : null, "text/csv; charset=utf-8", new byte[0]));
    }

    /** The sheet's address, for -Dmod.emoji.url. */
    public String url() {
        return LocalHttp.base(http) + "/export?format=csv";
    }

    /** Arguments: the port and the CSV file. */
    public static void main(String[] args) throws IOException {
        System.out.println(new EmojiSheetServer(Integer.parseInt(args[0]), Path.of(args[1])).url());
    }
}
