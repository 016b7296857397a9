// Stand-in for the paste service: a local HTTP server that keeps uploaded documents in memory.
// POST /documents stores the body and answers {"key": KEY}; GET /raw/KEY gives the body back (404 if unknown).
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class PasteServer {
    public final Map<String, String> documents = new ConcurrentHashMap<>();
    public final HttpServer http;

    /** Starts on localhost at the port (0: any free one). */
    public PasteServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/documents", this::upload);
        http.createContext("/raw/", ex -> {
            String body = documents.get(ex.getRequestURI().getPath().substring("/raw/".length()));
            answer(ex, body == null ? 404 : 200, body == null ? "{\"message\":\"Document not found.\"}" : body);
        });
        http.start();
    }

    /** The address to set as the system property paste.url. */
    public String baseUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    private void upload(HttpExchange ex) throws IOException {
        String key = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
        documents.put(key, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer(ex, 200, answer.toString());
    }

    static void answer(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("paste service at " + new PasteServer(args.length > 0 ? Integer.parseInt(args[0]) : 8766).baseUrl());
    }
}
