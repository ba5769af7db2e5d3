/*
 * Stand-in for the school's server, which can't be had: a plain HTTP server on 127.0.0.1 keeping
 * its state in memory, seeded from stubs/server/seed.json. It answers every presenter call with
 * {"code","msg","data"}, checks the token issued at sign-in, and stores uploaded files.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SchoolServer {
    public static final Gson gson = new GsonBuilder().serializeNulls().create();
    static final String SEED = "stubs/server/seed.json";

    public interface Handler {
        Object handle(Req req) throws ApiError;
    }

    /** A failure answered with its own code and message. */
    public static class ApiError extends Exception {
        final String code;

        public ApiError(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its form and query parameters and the signed-in user. */
    public class Req {
        final Map<String, String> params;
        final String token;

        Req(Map<String, String> params, String token) {
            this.params = params;
            this.token = token;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        public JsonObject user() throws ApiError {
            String account = tokens.get(token == null ? "" : token);
            JsonObject user = account == null ? null : find(db.getAsJsonArray("users"), "account", account);
            if (user == null) {
                throw new ApiError("401", "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public final int port;
    public JsonObject db;
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Map<String, Handler> routes = new HashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final HttpServer http;

    private SchoolServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.port = http.getAddress().getPort();
        reset();
        CommonApi.register(this);
        LoginApi.register(this);
        HomeApi.register(this);
        CircleApi.register(this);
        NoticeApi.register(this);
        ContactApi.register(this);
        MineApi.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static SchoolServer start(int port) throws IOException {
        return new SchoolServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Back to the seed: state, sign-ins and files. */
    public synchronized void reset() throws IOException {
        db = gson.fromJson(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8), JsonObject.class);
        tokens.clear();
        files.clear();
        for (Map.Entry<String, JsonElement> file : db.getAsJsonObject("files").entrySet()) {
            String content = file.getValue().getAsString();
            files.put(file.getKey(), content.startsWith("base64:") ? Base64.getDecoder().decode(content.substring(7))
                    : content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A token for the account, as sign-in issues it. */
    public String signIn(String account) {
        String token = Long.toHexString(Double.doubleToLongBits(Math.random())) + account.hashCode();
        tokens.put(token, account);
        return token;
    }

    public static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** A new object holding only the given fields of from. */
    public static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    public synchronized int nextId() {
        int id = db.has("next_id") ? db.get("next_id").getAsInt() : 1000;
        db.addProperty("next_id", id + 1);
        return id;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("lbws/")) {
                file(exchange, path.substring(5));
            } else if (path.equals("ip/list")) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("api_url", url() + "api/");
                json(exchange, "200", "成功", data);
            } else if (path.startsWith("api/") || path.startsWith("h5/")) {
                Handler handler = routes.get(path.startsWith("api/") ? path.substring(4) : path);
                if (handler == null) {
                    json(exchange, "404", "接口不存在", null);
                    return;
                }
                Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
                params.putAll(parse(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
                Object data;
                synchronized (this) {
                    data = handler.handle(new Req(params, exchange.getRequestHeaders().getFirst("token")));
                }
                if (data instanceof Done) {
                    json(exchange, "200", ((Done) data).msg, null);
                } else if (data instanceof Page) {
                    send(exchange, 200, "text/html; charset=utf-8", ((Page) data).html.getBytes(StandardCharsets.UTF_8));
                } else {
                    json(exchange, "200", "操作成功", data);
                }
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (ApiError e) {
            json(exchange, e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            json(exchange, "500", "服务器错误", null);
        }
    }

    /** A success without data, answered with its own message. */
    public static class Done {
        final String msg;

        public Done(String msg) {
            this.msg = msg;
        }
    }

    /** An HTML page answered as it is, not wrapped in JSON. */
    public static class Page {
        final String html;

        public Page(String html) {
            this.html = html;
        }
    }

    private void file(HttpExchange exchange, String key) throws IOException {
        if (exchange.getRequestMethod().equals("PUT")) {
            files.put(key, read(exchange.getRequestBody()));
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (files.containsKey(key)) {
            send(exchange, 200, "application/octet-stream", files.get(key));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private void json(HttpExchange exchange, String code, String msg, Object data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", gson.toJsonTree(data));
        }
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void main(String[] args) throws IOException {
        SchoolServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8866);
        System.out.println("school server on " + server.url());
    }
}
