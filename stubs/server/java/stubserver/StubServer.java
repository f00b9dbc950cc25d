/* Stand-in for the outside hosts the app calls (none reachable here): apis.tianapi.com (历史上的今天),
 * gfeljm.tianqiapi.com (40 日天气), apia.yikeapi.com (逆地理编码), the remote-config host (ApiClient.baseUrl,
 * answered with an error) and trail.e.mi.com (激活回传). A small HTTP server on 127.0.0.1
 * answers /HOST/PATH from the data files in stubs/server/data; app.remote.Hosts.url points the code's
 * URLs at it when the system property czl.stubHost is set. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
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
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    /** Data folder, relative to the working dir. */
    private static final String DATA_DIR = "stubs/server/data";

    private static HttpServer server;
    /** Paths of the requests answered, in order (tests read it). */
    public static final java.util.List<String> REQUESTS = new java.util.concurrent.CopyOnWriteArrayList<>();
    private static final Gson GSON = new Gson();
    /** Events a test gives a day (MMDD) that lishi.json lacks, such as today. */
    public static final Map<String, JsonArray> HISTORY = new java.util.concurrent.ConcurrentHashMap<>();

    private StubServer() {
    }

    /** Starts the server on an ephemeral port (once), sets czl.stubHost and returns the base URL. */
    public static synchronized String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot bind", e);
            }
            server.createContext("/", StubServer::handle);
            server.start();
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("czl.stubHost", base);
        return base;
    }

    /** mvn -B -o test-compile, then: java -cp target/test-classes:$(gson jar) stubserver.StubServer [port] */
    public static void main(String[] args) {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stub server on " + base + "  (run the app's JVM with -Dczl.stubHost=" + base + ")");
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        try (InputStream in = exchange.getRequestBody()) {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), params);
        }
        String path = exchange.getRequestURI().getPath();
        REQUESTS.add(path);
        JsonObject answer;
        int status = 200;
        switch (path) {
            case "/apis.tianapi.com/lishi/index":
                answer = history(params.get("date"));
                break;
            case "/gfeljm.tianqiapi.com/api":
                answer = Cities.forecast(params.get("city"), LocalDate.now());
                break;
            case "/apia.yikeapi.com/geocode":
                answer = Cities.geocode(params.get("location"));
                break;
            case "/stepapp.example/step/HealthStep/api/encrypt/lb/configure/initByMark":
                // the real answer is encrypted and signed with the server's own key, which this stand-in lacks
                answer = new JsonObject();
                answer.addProperty("code", 500);
                answer.addProperty("msg", "stand-in server: no signing key");
                break;
            case "/trail.e.mi.com/v4/api/inexact":
                answer = new JsonObject();
                answer.addProperty("code", 0);
                answer.addProperty("failMsg", "");
                break;
            default:
                status = 404;
                answer = new JsonObject();
                answer.addProperty("error", "no stand-in for " + path);
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** tianapi 历史上的今天: code 200 with result.list, or code 250 (数据返回为空) for a date with no events. */
    static JsonObject history(String date) throws IOException {
        JsonObject events = read("lishi.json").getAsJsonObject();
        JsonObject answer = new JsonObject();
        JsonArray list = date == null ? null : HISTORY.containsKey(date) ? HISTORY.get(date)
                : events.has(date) ? events.getAsJsonArray(date) : null;
        if (list == null) {
            answer.addProperty("code", 250);
            answer.addProperty("msg", "数据返回为空");
            return answer;
        }
        answer.addProperty("code", 200);
        answer.addProperty("msg", "success");
        JsonObject result = new JsonObject();
        result.add("list", list);
        answer.add("result", result);
        return answer;
    }

    static com.google.gson.JsonElement read(String file) throws IOException {
        Path path = Paths.get(DATA_DIR, file);
        return GSON.fromJson(Files.readString(path, StandardCharsets.UTF_8), com.google.gson.JsonElement.class);
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
