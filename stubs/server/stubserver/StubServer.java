/*
 * Stand-in for the app's server (https://app.example, service.example and app.score-service.example,
 * port 8443), which is not to be had: one HTTPS server on 127.0.0.1:8443 that answers every path the
 * app calls from stubs/server/data.json, computed from the request. Its certificate is the store
 * named by javax.net.ssl.trustStore, made at build time; the test JVM resolves the host names here.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {
    private final JsonObject data;
    /** Questions sent to /ask/commit. */
    private final JsonArray questions = new JsonArray();

    public StubServer(String dataFile) throws IOException {
        try (FileReader reader = new FileReader(dataFile, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    public JsonArray questions() {
        return questions;
    }

    public void start() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 8443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        // getRawPath() would read "//ask/type" as a host name
        String uri = exchange.getRequestURI().toString();
        int q = uri.indexOf('?');
        String path = (q < 0 ? uri : uri.substring(0, q)).replaceAll("/+", "/");
        Map<String, String> params = new HashMap<>();
        parse(q < 0 ? "" : uri.substring(q + 1), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String token = exchange.getRequestHeaders().getFirst("token");
        JsonObject reply = answer(path, params, token);
        byte[] body = (reply == null ? "not found" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parse(String query, Map<String, String> params) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private JsonObject answer(String path, Map<String, String> params, String token) {
        JsonObject user = find("users", "token", token);
        switch (path) {
            case "/user/login": {
                JsonObject login = find("users", "userName", params.get("userName"));
                if (login == null || !login.get("password").getAsString().equals(params.get("password"))) {
                    return fail("用户名或密码错误");
                }
                JsonObject reply = ok(new JsonObject());
                reply.getAsJsonObject("data").add("token", login.get("token"));
                return reply;
            }
            case "/ask/type":
                return ok(data.get("askTypes"));
            case "/ask/commit":
                if (!knownType(data.getAsJsonArray("askTypes"), params.get("ClassID"))) {
                    return fail("问题类型不存在");
                }
                if (params.getOrDefault("topic", "").isEmpty()) {
                    return fail("请输入问题的标题");
                }
                JsonObject question = new JsonObject();
                params.forEach(question::addProperty);
                questions.add(question);
                return ok(question);
            case "/user/stu/score": {
                JsonArray scores = new JsonArray();
                String idCard = params.getOrDefault("IDCard", "");
                String ticket = params.getOrDefault("ticketno", "");
                for (JsonElement e : data.getAsJsonArray("scores")) {
                    JsonObject score = e.getAsJsonObject();
                    if ((!idCard.isEmpty() || !ticket.isEmpty())
                            && (idCard.isEmpty() || idCard.equals(score.get("IDCard").getAsString()))
                            && (ticket.isEmpty() || ticket.equals(score.get("ticketno").getAsString()))) {
                        scores.add(score);
                    }
                }
                return ok(scores);
            }
            case "/user/realIdentify": {
                if (user == null) {
                    return fail("未登录");
                }
                JsonObject identity = new JsonObject();
                identity.add("idcard", user.get("idcard"));
                return ok(identity);
            }
            case "/online/getUserMovieNew":
                return user == null ? unknownUser() : ok(videos(user.getAsJsonArray("movies"), false));
            case "/user/favoriteList": {
                if (user == null) {
                    return fail("未登录");
                }
                JsonArray ids = user.getAsJsonObject("favorites").getAsJsonArray(params.get("ChannelID"));
                return ok(videos(ids == null ? new JsonArray() : ids, true));
            }
            case "/pay/shoppingcar/list":
                return user == null ? unknownUser() : ok(user.get("cart"));
            case "/online/getMovieGroup": {
                JsonArray groups = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("groups")) {
                    JsonObject group = new JsonObject();
                    group.add("name", e.getAsJsonObject().get("name"));
                    group.add("list", videos(e.getAsJsonObject().getAsJsonArray("videos"), false));
                    groups.add(group);
                }
                return ok(groups);
            }
            case "/home/getClassList": {
                JsonArray articles = select("articles", "ID", params.get("ID"));
                JsonArray page = new JsonArray();
                int first = (Integer.parseInt(params.getOrDefault("page", "1")) - 1) * 10;
                for (int i = Math.max(first, 0); i < Math.min(first + 10, articles.size()); i++) {
                    page.add(articles.get(i));
                }
                return ok(page);
            }
            case "/course/folder":
                return ok(select("folders", "parent", params.get("id")));
            case "/course/list":
                return ok(select("courses", "folder", params.get("id")));
            default:
                return null;
        }
    }

    /** The videos of the ids, in their order; for favourites, play is sent as a string. */
    private JsonArray videos(JsonArray ids, boolean playAsString) {
        JsonArray videos = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject video = find("videos", "id", id.getAsString()).deepCopy();
            if (playAsString) {
                video.addProperty("play", video.get("play").getAsString());
            }
            videos.add(video);
        }
        return videos;
    }

    private static boolean knownType(JsonArray types, String classId) {
        for (JsonElement e : types) {
            for (JsonObject type = e.getAsJsonObject(); type != null; type = type.getAsJsonObject("AskClass")) {
                if (type.get("classid").getAsString().equals(classId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonArray select(String table, String key, String value) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                rows.add(e);
            }
        }
        return rows;
    }

    private JsonObject find(String table, String key, String value) {
        JsonArray rows = select(table, key, value);
        return rows.size() == 0 ? null : rows.get(0).getAsJsonObject();
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 1);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject fail(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** The reply to a token that names no user. */
    private static JsonObject unknownUser() {
        JsonObject reply = fail("未登录");
        reply.add("data", new JsonArray());
        return reply;
    }
}
