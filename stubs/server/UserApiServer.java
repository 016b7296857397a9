// Stand-in for the user API server: a local HTTP server for user/update, user/data/displayNames and
// user/active/filter under /api/. It checks the Bearer token with /token.pub and keeps what update sent.
package server;

import SLaDkiyp3RSiKOv1ySOk.SlADKIyp3rS1k0V1ysOK.SLAdKIYpersiKovIYS0K.JwtBuilder;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import lib.jwt.security.algorithms.rsa.impl.RsaAlgorithm;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

public final class UserApiServer {
    /** Each player that sent update, with its server, version and subscribe values. */
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    public final HttpServer http;
    private final Gson gson = new Gson();
    private final JwtBuilder.Parser parser;

    /** Starts on localhost at the port (0: any free one); the base address is "http://localhost:PORT/api/". */
    public UserApiServer(int port) throws Exception {
        try (InputStream in = UserApiServer.class.getResourceAsStream("/token.pub")) {
            parser = JwtBuilder.require(RsaAlgorithm.fromKey((RSAKey) KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.getDecoder().decode(in.readAllBytes()))))).build().toParser();
        }
        http = LocalHttp.start(port);
        http.createContext("/api/user/update", this::update);
        http.createContext("/api/user/data/displayNames", ex -> answer(ex, 200, gson.toJson(known(ex))));
        http.createContext("/api/user/active/filter", ex -> answer(ex, 200, gson.toJson(known(ex).keySet())));
    }

    public String baseUrl() {
        return LocalHttp.base(http) + "/api/";
    }

    private void update(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String player;
        try {
            player = parser.verify(auth.substring("Bearer ".length())).subject();
        } catch (RuntimeException e) {
            answer(ex, 401, "{\"error\":\"invalid token\"}");
            return;
        }
        Map<String, String> query = new HashMap<>();
        for (String pair : ex.getRequestURI().getQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        users.put(player, query);
        answer(ex, 200, "{}");
    }

    /** The requested names (a JSON list in the body) that have sent update, each with what it sent. */
    private Map<String, Map<String, String>> known(HttpExchange ex) throws IOException {
        Map<String, Map<String, String>> found = new LinkedHashMap<>();
        for (String name : gson.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), String[].class)) {
            if (users.containsKey(name)) found.put(name, users.get(name));
        }
        return found;
    }

    private static void answer(HttpExchange ex, int status, String body) throws IOException {
        LocalHttp.answer(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    public static void main(String[] args) throws Exception {
        System.out.println("user API at " + new UserApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765).baseUrl());
    }
}
