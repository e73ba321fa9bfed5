// Stand-in for the app's backend database: in-memory tables of JSON rows, loaded from data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

final class Store {

    /** One table: rows keyed by their integer id, in insertion order. */
    static final class Table {
        final String name;
        final JsonObject defaults;
        final LinkedHashMap<Integer, JsonObject> rows = new LinkedHashMap<>();
        int nextId = 1;

        Table(String name, JsonObject defaults) {
            this.name = name;
            this.defaults = defaults == null ? new JsonObject() : defaults;
        }

        JsonObject get(int id) {
            return rows.get(id);
        }

        /** Inserts a row: the table's defaults, then the given fields; assigns id and createtime. */
        JsonObject insert(JsonObject doc) {
            JsonObject row = defaults.deepCopy();
            for (Map.Entry<String, JsonElement> e : doc.entrySet()) row.add(e.getKey(), e.getValue());
            int id = row.has("id") && Api.l(row, "id") > 0 ? (int) Api.l(row, "id") : nextId;
            nextId = Math.max(nextId, id + 1);
            row.addProperty("id", id);
            if (Api.l(row, "createtime") == 0) row.addProperty("createtime", Api.now());
            rows.put(id, row);
            return row;
        }

        JsonObject remove(int id) {
            return rows.remove(id);
        }

        /** Rows matching the test, newest first. */
        List<JsonObject> where(Predicate<JsonObject> test) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject row : rows.values()) if (test.test(row)) out.add(0, row);
            return out;
        }

        List<JsonObject> all() {
            return where(r -> true);
        }

        JsonObject first(Predicate<JsonObject> test) {
            for (JsonObject row : rows.values()) if (test.test(row)) return row;
            return null;
        }
    }

    final JsonObject data;
    final Map<String, Table> tables = new LinkedHashMap<>();
    /** token -> user id */
    final Map<String, Integer> sessions = new ConcurrentHashMap<>();
    /** uploaded files: path under public/ -> bytes */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, Integer> counters = new LinkedHashMap<>();

    Store() {
        try (InputStreamReader in = new InputStreamReader(
                Store.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("backend/data.json not found on the class path", e);
        }
        reset();
    }

    /** Back to the fixtures of data.json. */
    synchronized void reset() {
        tables.clear();
        sessions.clear();
        files.clear();
        counters.clear();
        JsonObject defaults = data.getAsJsonObject("defaults");
        JsonObject fixtures = data.getAsJsonObject("tables");
        for (String name : fixtures.keySet()) {
            Table t = new Table(name, defaults.has(name) ? defaults.getAsJsonObject(name) : null);
            for (JsonElement row : fixtures.getAsJsonArray(name)) t.insert(row.getAsJsonObject().deepCopy());
            tables.put(name, t);
        }
    }

    Table t(String name) {
        Table t = tables.get(name);
        if (t == null) {
            JsonObject defaults = data.getAsJsonObject("defaults");
            t = new Table(name, defaults.has(name) ? defaults.getAsJsonObject(name) : null);
            tables.put(name, t);
        }
        return t;
    }

    /** A fixed dictionary of data.json (describe/index, regions, ads, version, ...). */
    JsonElement fixed(String key) {
        return data.get(key).deepCopy();
    }

    /** Next value of a named sequence (waybill numbers, train numbers, order numbers). */
    synchronized int next(String counter) {
        int n = counters.getOrDefault(counter, 0) + 1;
        counters.put(counter, n);
        return n;
    }

    // ---- mechanisms (机构) ----

    JsonObject mec(int id) {
        return t("mechanism").get(id);
    }

    String mecName(int id) {
        JsonObject m = mec(id);
        return m == null ? "" : Api.s(m, "mec_name");
    }

    /** The mechanism and all mechanisms below it. */
    List<Integer> subtree(int id) {
        List<Integer> out = new ArrayList<>();
        if (mec(id) == null) return out;
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            int parent = out.get(i);
            for (JsonObject m : t("mechanism").rows.values())
                if (Api.l(m, "pid") == parent && !out.contains(Api.id(m))) out.add(Api.id(m));
        }
        return out;
    }

    /** The top company above a mechanism (the mechanism itself when it has no parent). */
    JsonObject root(int id) {
        JsonObject m = mec(id);
        for (int guard = 0; m != null && Api.l(m, "pid") != 0 && mec((int) Api.l(m, "pid")) != null && guard < 20; guard++)
            m = mec((int) Api.l(m, "pid"));
        return m;
    }

    /** A mechanism setting, inherited from the parents when the mechanism leaves it empty. */
    String config(int mecId, String key) {
        JsonObject m = mec(mecId);
        for (int guard = 0; m != null && guard < 20; guard++) {
            if (!Api.s(m, key).isEmpty()) return Api.s(m, key);
            m = mec((int) Api.l(m, "pid"));
        }
        return "";
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(r);
        return a;
    }
}
