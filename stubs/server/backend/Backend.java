// Stand-in for the app's HTTP backend (…/public/index.php/api/<path>, files under …/public/<path>),
// listening on 127.0.0.1. Each endpoint family lives in its own XxxApi file; this file routes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class Backend {

    static final String API = "/public/index.php/api/";
    static final String FILES = "/public/";
    /** The insurer's e-policy gateway (InsurepaApi/getdz), which udao.host points here as MyUrl.insureHost. */
    static final String GATEWAY = "/InsurepaApi/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Store db = new Store();
    final Map<String, Api.Handler> routes = new HashMap<>();
    private final HttpServer server;
    /** Requests being answered, and when the last one ended (for tests that wait until the server is idle). */
    final AtomicInteger busy = new AtomicInteger();
    final AtomicLong lastDone = new AtomicLong(System.currentTimeMillis());

    private Backend(int port) throws IOException {
        AuthApi.routes(routes);
        FileApi.routes(routes);
        StaticApi.routes(routes);
        OrgApi.routes(routes);
        CrudApi.routes(routes);
        WaybillApi.routes(routes);
        TrainApi.routes(routes);
        DeliveryApi.routes(routes);
        CargoApi.routes(routes);
        ReportApi.routes(routes);
        MoneyApi.routes(routes);
        ExtApi.routes(routes);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts a backend on 127.0.0.1:port (0 = any free port). */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Back to the fixtures of data.json. */
    public void reset() {
        synchronized (db) {
            db.reset();
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** Milliseconds since the server last answered a request, or 0 while it is answering one. */
    public long idleMillis() {
        return busy.get() > 0 ? 0 : System.currentTimeMillis() - lastDone.get();
    }

    public static void main(String[] args) {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend on http://127.0.0.1:" + b.port() + API);
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(API)) {
                answer(ex, path.substring(API.length()));
            } else if (path.startsWith(GATEWAY)) {
                answer(ex, path.substring(1));
            } else if (path.startsWith(FILES) && db.files.containsKey(path.substring(FILES.length()))) {
                byte[] body = db.files.get(path.substring(FILES.length()));
                String name = path.toLowerCase(Locale.ROOT);
                ex.getResponseHeaders().set("Content-Type", name.endsWith(".pdf") ? "application/pdf"
                        : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg")
                        ? "image/jpeg" : "application/octet-stream");
                send(ex, 200, body);
            } else {
                send(ex, 404, "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            lastDone.set(System.currentTimeMillis());
            busy.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex, String path) throws IOException {
        String key = path.replaceAll("/+$", "").toLowerCase(Locale.ROOT);
        JsonObject reply;
        Req r = null;
        try {
            r = Req.parse(db, key, ex);
            Api.Handler h = routes.get(key);
            if (h == null) {
                reply = Api.reply(0, "未实现", null);
            } else {
                synchronized (db) {
                    reply = h.handle(r);
                }
            }
        } catch (Api.Fail f) {
            reply = Api.reply(f.code, f.getMessage(), null);
        } catch (Exception e) {
            log(path + " failed: " + e);
            reply = Api.reply(0, "服务器错误：" + e.getMessage(), null);
        }
        if (reply.has("data") && reply.get("data").isJsonObject() && reply.getAsJsonObject("data").size() == 0
                && reply.get("code").getAsInt() != 1) {
            reply.remove("data");
        }
        Api.normalize(reply);
        if (r != null && reply.has("set_cookie")) {
            ex.getResponseHeaders().add("Set-Cookie", reply.remove("set_cookie").getAsString() + "; Path=/");
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, body);
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
