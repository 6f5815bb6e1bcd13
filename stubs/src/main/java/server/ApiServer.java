// Stand-in of the app's REST server (ApiConfig's apiHost + /Qj/...), which can't be had here: a small HTTP server on
// loopback with its data in memory, seeded from stubs/src/main/resources/server/seed.json. It answers in the app's
// envelope {c: 200, m: "", p: ...}; a refusal carries its message in m, and an unknown session gets c = 401.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiServer {

    public interface Endpoint {
        Object handle(Request request) throws ApiError;
    }

    /** A refusal: its message reaches the app in the envelope's m. */
    public static class ApiError extends Exception {
        final int code;
        /** What p carries with the refusal (none: null), for the app's code that reads both m and p. */
        public Object payload;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public ApiError(String message) {
            this(400, message);
        }
    }

    public final class Request {
        public final Map<String, String> params;

        Request(Map<String, String> params) {
            this.params = params;
        }

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        /** The signed-in user named by the root params login_uid and session_key. */
        public JsonObject user() throws ApiError {
            JsonObject user = db.user(get("login_uid"));
            String key = get("session_key");
            if (user == null || key.isEmpty() || !key.equals(Db.str(user, "session_key"))) {
                throw new ApiError(401, "登录过期，请重新登录");
            }
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Db db;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, String> pages = new HashMap<>();
    private final HttpServer http;

    private ApiServer(HttpServer http) {
        this.http = http;
        this.db = Db.seed();
        for (com.google.gson.JsonElement user : db.table("users")) {
            syncProfile(user.getAsJsonObject());
        }
        UserApi.register(this);
        FocusApi.register(this);
        PayApi.register(this);
        AvChatApi.register(this);
        CircleApi.register(this);
        SystemApi.register(this);
        AccountApi.register(this);
        ChatApi.register(this);
        OnlineApi.register(this);
        SpaceApi.register(this);
        ProfileApi.register(this);
        MeApi.register(this);
    }

    /** Starts the server on a free loopback port. */
    public static ApiServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        ApiServer server = new ApiServer(http);
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Hands a user's name and avatar on to the IM server, as the app's server does. */
    static void syncProfile(JsonObject user) {
        ImServer.updateUser(Db.str(user, "uid"), Db.str(user, "nickname"), Db.str(user, "avatar"));
    }

    /** Registers an endpoint under its path below /Qj/, e.g. "User/login". */
    public void on(String path, Endpoint endpoint) {
        endpoints.put("/Qj/" + path, endpoint);
    }

    /** Serves a plain web page (HTML) at that path, e.g. "/h5/". */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String page = pages.get(exchange.getRequestURI().getPath());
        if (page != null) {
            byte[] html = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, html.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(html);
            }
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        Endpoint endpoint = endpoints.get(exchange.getRequestURI().getPath());
        if (endpoint == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        try {
            Object payload;
            synchronized (db) {
                payload = endpoint.handle(new Request(form(exchange)));
            }
            reply.put("c", 200);
            reply.put("m", "");
            reply.put("p", payload);
        } catch (ApiError e) {
            reply.put("c", e.code);
            reply.put("m", e.getMessage());
            reply.put("p", e.payload);
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String query = exchange.getRequestURI().getRawQuery();
        for (String text : new String[]{query, body}) {
            if (text == null || text.isEmpty()) {
                continue;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.put(key, value);
            }
        }
        return params;
    }
}
