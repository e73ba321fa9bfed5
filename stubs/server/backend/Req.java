// Stand-in backend: one parsed request (query, urlencoded form and multipart bodies; token from header, param or cookie).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {

    static final class Upload {
        final String field;
        final String filename;
        final byte[] bytes;

        Upload(String field, String filename, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    final Store db;
    final String path;
    final String host;
    final Map<String, String> p = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();
    String token = "";

    Req(Store db, String path, String host) {
        this.db = db;
        this.path = path;
        this.host = host;
    }

    static Req parse(Store db, String path, HttpExchange ex) throws IOException {
        String host = ex.getRequestHeaders().getFirst("Host");
        Req r = new Req(db, path, "http://" + (host == null ? "127.0.0.1" : host) + "/");
        if (ex.getRequestURI().getRawQuery() != null) r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.multipart(body, type);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (text.trim().startsWith("{")) {
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (String k : o.keySet()) r.p.put(k, o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : o.get(k).toString());
            } else {
                r.form(text);
            }
        }
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) t = r.p.get("token");
        if ((t == null || t.isEmpty()) && ex.getRequestHeaders().getFirst("Cookie") != null) {
            for (String c : ex.getRequestHeaders().getFirst("Cookie").split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("token")) t = kv[1];
            }
        }
        r.token = t == null ? "" : t;
        return r;
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            String k = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            String v = kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "";
            if (!k.isEmpty()) p.put(k, v);
        }
    }

    private void multipart(byte[] body, String type) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int next = indexOf(body, sep, headEnd + 4);
            if (next < 0) break;
            int end = next - 2; // CRLF before the boundary
            byte[] content = new byte[Math.max(0, end - headEnd - 4)];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            if (name != null) {
                if (filename != null) files.add(new Upload(name, filename, content));
                else p.put(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) continue;
            for (String part : line.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(key)) return kv[1].replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---- parameters ----

    String s(String k) {
        String v = p.get(k);
        return v == null ? "" : v.trim();
    }

    String s(String k, String def) {
        String v = s(k);
        return v.isEmpty() ? def : v;
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    int i(String k) {
        return i(k, 0);
    }

    int i(String k, int def) {
        double d = Api.num(s(k), Double.NaN);
        return Double.isNaN(d) ? def : (int) d;
    }

    double d(String k) {
        return Api.num(s(k), 0);
    }

    /** A comma list parameter, empty items dropped. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        for (String x : s(k).split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    List<Integer> ids(String k) {
        List<Integer> out = new ArrayList<>();
        for (String x : list(k)) {
            double d = Api.num(x, Double.NaN);
            if (!Double.isNaN(d)) out.add((int) d);
        }
        return out;
    }

    /** A parameter that carries JSON (a list or an object); null when empty. */
    JsonElement json(String k) {
        if (!has(k)) return null;
        try {
            return JsonParser.parseString(s(k));
        } catch (Exception e) {
            throw Api.fail(k + " 格式错误");
        }
    }

    // ---- the session ----

    JsonObject userOrNull() {
        Integer id = db.sessions.get(token);
        return id == null ? null : db.t("user").get(id);
    }

    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw Api.fail("请先登录");
        return u;
    }

    int userId() {
        return Api.id(user());
    }

    /** The logged-in user's mechanism. */
    int mec() {
        return (int) Api.l(user(), "mec_id");
    }

    /** The mechanism the app names in `key` (its SharedPreferences mec_id), else the user's own. */
    int mec(String key) {
        return i(key, mec());
    }

    /** Paging: `page` (1-based) and `num` (or `limit`); without them a list is answered whole. */
    int page() {
        return Math.max(1, i("page", 1));
    }

    int size() {
        return has("num") || has("limit") ? Math.max(1, i("num", i("limit", 10))) : Integer.MAX_VALUE;
    }
}
