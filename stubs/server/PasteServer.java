// Stand-in for the paste service: a local HTTP server that keeps uploaded documents in memory.
// POST /documents stores the body and answers {"key": KEY}; GET /raw/KEY gives the body back (404 if unknown).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PasteServer {
    public final Map<String, String> documents = new ConcurrentHashMap<>();
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one). */
    public PasteServer(int port) throws IOException {
        http = LocalHttp.start(port);
        http.createContext("/documents", this::upload);
        http.createContext("/raw/", ex -> {
            String body = documents.get(ex.getRequestURI().getPath().substring("/raw/".length()));
            LocalHttp.answer(ex, body == null ? 404 : 200, null, (body == null ? "{\"message\":\"Document not found.\"}" : body).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The address to set as the system property paste.url. */
    public String baseUrl() {
        return LocalHttp.base(http);
    }

    private void upload(HttpExchange ex) throws IOException {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        documents.put(key, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        LocalHttp.answer(ex, 200, null, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("paste service at " + new PasteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766).baseUrl());
    }
}
