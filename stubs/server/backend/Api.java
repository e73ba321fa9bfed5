// Stand-in backend: reply envelope, the app's Gson type rules, and the generic table handlers
// (list / detail / save / delete / set field) that most endpoint families are made of.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Builds the backend's JSON replies, each an envelope {code, msg, time, data} made by reply(),
 * with code 1 on success; handlers end with a Fail holding a code and message instead. The
 * factories list, save, delete, detail and setField each return a Handler closure that reads
 * parameters from the Req, works on a Store table through r.db and wraps the result with ok().
 * filter() turns short spec strings into one chained Predicate for list(). normalize() rewrites a
 * finished reply so that numeric and string fields take the types the app's beans read.
 */
final class Api {

    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** Ends a handler with {code, msg}. */
    static final class Fail extends RuntimeException {
        /**
         * The code for the reply envelope; fail() always gives 0, while ok() replies use 1.
         */
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail(0, msg);
    }

    static JsonObject ok(Object data) {
        return ok("操作成功", data);
    }

    static JsonObject ok(String msg, Object data) {
        return reply(1, msg, data);
    }

    /**
     * time is sent as a string of unix seconds, not a number, and data goes through tree(), so
     * null data becomes an empty object {} rather than JSON null.
     */
    static JsonObject reply(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("time", String.valueOf(now()));
        o.add("data", tree(data));
        return o;
    }

    /**
     * Only JsonElement, Number and List keep their kind; anything else, Boolean and Map included,
     * becomes its String.valueOf text, so true becomes the string "true". Lists are converted
     * element by element, recursively.
     */
    static JsonElement tree(Object o) {
        if (o == null) return new JsonObject();
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof Number) return new JsonPrimitive((Number) o);
        if (o instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) o) a.add(tree(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(o));
    }

    // ---- the app's Gson type rules (endpoints.md §1) ----

    /** Fields some bean declares int: always JSON numbers, never "". */
    static final Set<String> INT = new HashSet<>(Arrays.asList(
            "code", "id", "createtime", "way_ordertime", "time", "starttime", "endtime", "hxtime", "scan_time",
            "check_time", "kd_time", "departurtime", "arrivaltime", "unload_time", "todoor_time_start",
            "todoor_time_end", "z", "count", "state", "ps", "if_cl", "pid", "user_id", "creationtime", "total",
            "version_code", "sign_time", "jd_time"));
    /** Strings the app reads with Integer.parseInt: whole numbers, "0" when empty. */
    static final Set<String> WHOLE = new HashSet<>(Arrays.asList(
            "way_num", "way_cod", "into_amount", "out_amount", "delivery_fee", "unloading_fee", "upstairs_fee",
            "storage_charge", "kfwfwzf", "kfwfzdf", "transfer_fee", "way_other_charge", "wzf", "shf", "fb_money",
            "zdf", "yf", "num", "cashfreight", "arrivalfreight", "hfcf"));
    /** Strings the app reads with Double/BigDecimal: "0" when empty. */
    static final Set<String> DECIMAL = new HashSet<>(Arrays.asList(
            "footing", "way_volume", "way_weight", "way_freight", "snshf", "bjfl", "yj", "way_rebates",
            "way_transit", "way_dropoff_charge", "way_pickup_charge", "way_unloading_charge", "way_insurance_charge",
            "way_insurance", "xkdyf", "ykdyf", "xdshk", "ydshk", "xhkf", "yhkf", "xzzf", "yzzf", "xthf", "ythf",
            "xshf", "yshf", "xwzf", "ywzf", "xxcf", "yxcf", "xdbf", "ydbf", "dshk", "js", "zl", "tj", "amount",
            "money", "hire_vehicle_cost", "departurestation", "arriveatastation", "df_yf", "xf_yf", "qsssje"));

    /** Rewrites a reply in place so that every bean of the app can read it. */
    static void normalize(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                // A null element becomes an empty string; other elements are normalized
                // recursively, so objects nested in arrays follow the same key rules.
                if (a.get(i).isJsonNull()) a.set(i, new JsonPrimitive(""));
                else normalize(a.get(i));
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            // Values are replaced through the entry itself, so the object's key order stays the
            // same.
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                String k = en.getKey();
                JsonElement v = en.getValue();
                if (k.equals("userinfo")) {
                    continue; // user/login: every value a string, exactly as LoginActivity stores it
                } else if (v.isJsonObject() || v.isJsonArray()) {
                    normalize(v);
                } else if (INT.contains(k)) {
                    // "12" or 12.0 becomes the number 12, and null or "" becomes 0; a fractional
                    // or non-numeric string such as "1.5" or "abc" is left untouched.
                    double d = v.isJsonNull() ? 0 : num(v.getAsString(), Double.NaN);
                    if (!Double.isNaN(d) && d == Math.rint(d)) en.setValue(new JsonPrimitive((long) d));
                    else if (v.isJsonNull() || v.getAsString().isEmpty()) en.setValue(new JsonPrimitive(0));
                } else if (WHOLE.contains(k)) {
                    // Rounded and kept as a string: "12.6" becomes "13", and null, empty or
                    // non-numeric text becomes "0".
                    double d = v.isJsonNull() ? 0 : num(v.getAsString(), 0);
                    en.setValue(new JsonPrimitive(String.valueOf(Math.round(d))));
                } else if (DECIMAL.contains(k)) {
                    // Null or empty becomes "0", and a JSON number is formatted by fmt (12.50
                    // becomes "12.5"); a non-empty string is left as it is, even if it is not
                    // numeric.
                    if (v.isJsonNull() || v.getAsString().isEmpty()) en.setValue(new JsonPrimitive("0"));
                    else if (v.getAsJsonPrimitive().isNumber()) en.setValue(new JsonPrimitive(fmt(v.getAsDouble())));
                } else if (v.isJsonNull()) {
                    // Null under any key not listed in INT, WHOLE or DECIMAL becomes an empty
                    // string.
                    en.setValue(new JsonPrimitive(""));
                }
            }
        }
    }

    // ---- values ----

    static long now() {
        // Milliseconds truncated to whole unix seconds.
        return System.currentTimeMillis() / 1000;
    }

    static long today() {
        // Unix seconds of today's local midnight in the system default time zone.
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * Surrounding spaces are trimmed, so " 3 " gives 3.0; null, blank or unparseable text gives
     * def.
     */
    static double num(String s, double def) {
        if (s == null) return def;
        s = s.trim();
        if (s.isEmpty()) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /**
     * A missing key, a JSON null or a null object all read as ""; primitives give their text,
     * while objects and arrays give their JSON text.
     */
    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement v = o.get(k);
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    static double d(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    /**
     * The cast truncates toward zero, so "12.9" gives 12 and "-1.5" gives -1; non-numeric text
     * gives 0.
     */
    static long l(JsonObject o, String k) {
        return (long) num(s(o, k), 0);
    }

    /**
     * A row without an id reads as 0.
     */
    static int id(JsonObject o) {
        return (int) l(o, "id");
    }

    /** Money as the app shows it: "12" or "12.5". */
    static String fmt(double v) {
        // Rounds to cents, then drops trailing zeros: 3.456 gives "3.46" and 12.50 gives "12.5".
        // Where the scale is 0 or less (10.0 strips to 1E+1), the BigInteger prints "10".
        BigDecimal b = BigDecimal.valueOf(Math.round(v * 100) / 100.0).stripTrailingZeros();
        return b.scale() <= 0 ? b.toBigInteger().toString() : b.toPlainString();
    }

    static boolean like(JsonObject o, String field, String needle) {
        // An empty needle matches every row; otherwise this is a case-sensitive substring test on
        // the field's text.
        return needle.isEmpty() || s(o, field).contains(needle);
    }

    static boolean in(JsonObject o, String field, List<String> values) {
        if (values.isEmpty()) return true;
        String v = s(o, field);
        // Matches on equal text or equal numbers, so "5" matches "5.0"; the different defaults, -1
        // and -2, keep two unparseable values from matching each other.
        for (String x : values) if (x.equals(v) || num(x, -1) == num(v, -2)) return true;
        return false;
    }

    /** Copies the request's parameters into a row (all values as posted). */
    static void put(JsonObject row, Req r, String... skip) {
        // The token parameter and the skip keys are never copied; each value is added as a JSON
        // string, replacing any field of the same name.
        Set<String> no = new HashSet<>(Arrays.asList(skip));
        for (Map.Entry<String, String> e : r.p.entrySet())
            if (!no.contains(e.getKey()) && !e.getKey().equals("token")) row.addProperty(e.getKey(), e.getValue());
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        // Keys and values alternate; a trailing key with no value is ignored, and a null value
        // becomes {} through tree().
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonObject copy(JsonObject o, String... keys) {
        JsonObject c = new JsonObject();
        // A missing key is filled with "" rather than left out; present values are deep-copied, so
        // later changes to the copy leave o alone.
        for (String k : keys) c.add(k, o.has(k) ? o.get(k).deepCopy() : new JsonPrimitive(""));
        return c;
    }

    // ---- list shapes ----

    static List<JsonObject> slice(List<JsonObject> rows, Req r) {
        // A size of Integer.MAX_VALUE means unpaged, so all rows are returned as a new list.
        // Otherwise pages count from 1: page 2 with size 10 gives rows 10 to 19, and a page past
        // the end gives an empty list.
        if (r.size() == Integer.MAX_VALUE) return new ArrayList<>(rows);
        int from = (r.page() - 1) * r.size();
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + r.size())));
    }

    /** data {count, data:[page]} */
    static JsonObject paged(List<JsonObject> rows, Req r) {
        // count is the size of the whole filtered list, not of the page.
        return obj("count", rows.size(), "data", Store.array(slice(rows, r)));
    }

    // ---- generic table handlers ----

    /**
     * Filters of a generic list, one string each:
     * "p" eq field p; "p=f" eq field f; "p~f1|f2" LIKE on any field; "p@f" field in the comma list;
     * "f:=v" constant; "f:me" the user's mechanism; "f:uid" the user's id.
     * Empty parameters are no filter.
     */
    static Predicate<JsonObject> filter(Req r, String... specs) {
        // One predicate per spec is ANDed onto an accept-all start, so with no specs every row
        // matches.
        Predicate<JsonObject> all = row -> true;
        for (String spec : specs) {
            Predicate<JsonObject> f;
            // Tests run in this order, so ":=" wins over the other forms: "f:=a=b" compares field
            // f with the text "a=b", since the split keeps everything after the first ":=".
            if (spec.contains(":=")) {
                String[] a = spec.split(":=", 2);
                f = row -> s(row, a[0]).equals(a[1]);
            } else if (spec.endsWith(":me")) {
                String field = spec.substring(0, spec.length() - 3);
                // The user's value is read once when the filter is built, and the row field is
                // compared as a truncated number, so "7.0" matches 7 and a missing field reads as
                // 0.
                int mec = r.mec();
                f = row -> l(row, field) == mec;
            } else if (spec.endsWith(":uid")) {
                String field = spec.substring(0, spec.length() - 4);
                int uid = r.userId();
                f = row -> l(row, field) == uid;
            } else if (spec.contains("~")) {
                String[] a = spec.split("~", 2);
                String v = r.s(a[0]);
                f = row -> {
                    if (v.isEmpty()) return true;
                    // Any one listed field containing the parameter's text is enough.
                    for (String field : a[1].split("\\|")) if (s(row, field).contains(v)) return true;
                    return false;
                };
            } else if (spec.contains("@")) {
                String[] a = spec.split("@", 2);
                // in() treats an empty list as no filter.
                List<String> vs = r.list(a[0]);
                f = row -> in(row, a[1], vs);
            } else {
                String[] a = spec.split("=", 2);
                String v = r.s(a[0]);
                // With no "=", the parameter and the field share one name.
                String field = a.length > 1 ? a[1] : a[0];
                // An empty parameter matches every row; otherwise text equality or numeric
                // equality is enough, so parameter "3" matches a field holding 3.0.
                f = row -> v.isEmpty() || s(row, field).equals(v) || num(v, -1) == num(s(row, field), -2);
            }
            all = all.and(f);
        }
        return all;
    }

    /** shape "page" = data{count,data:[…]} paged; "bare" = data:[…]; "all" = data{data:[…]} unpaged. */
    static Handler list(String table, String shape, String... filters) {
        return r -> {
            // Filtering runs before paging, so count covers every matching row.
            List<JsonObject> rows = r.db.t(table).where(filter(r, filters));
            switch (shape) {
                case "bare":
                    // "bare" is still cut to the requested page but carries no count.
                    return ok(Store.array(slice(rows, r)));
                case "all":
                    return ok(obj("count", rows.size(), "data", Store.array(rows)));
                default:
                    return ok(paged(rows, r));
            }
        };
    }

    /** Insert (no id) or update (id) a row with the posted fields; `fixed` are "field=value" or "field:me"/"field:uid". */
    static Handler save(String table, String... fixed) {
        return r -> {
            Store.Table t = r.db.t(table);
            // A posted id with no matching row fails rather than inserting; with a match, that row
            // object is edited in place.
            JsonObject row = r.has("id") ? t.get(r.i("id")) : null;
            if (r.has("id") && row == null) throw fail("记录不存在");
            JsonObject doc = row == null ? new JsonObject() : row;
            // The posted id is skipped so it is never written into the row; fixed values are
            // applied afterwards, so they override posted fields of the same name.
            put(doc, r, "id");
            for (String f : fixed) {
                if (f.endsWith(":me")) doc.addProperty(f.substring(0, f.length() - 3), r.mec());
                else if (f.endsWith(":uid")) doc.addProperty(f.substring(0, f.length() - 4), r.userId());
                else {
                    String[] a = f.split("=", 2);
                    // A fixed "field=value" is stored as a string.
                    doc.addProperty(a[0], a[1]);
                }
            }
            // Only a new row is inserted; an existing row was already changed on the object t.get
            // returned, and nothing further is written for it.
            if (row == null) row = t.insert(doc);
            return ok(row == doc ? "修改成功" : "添加成功", row);
        };
    }

    static Handler delete(String table) {
        return r -> {
            // A null result from remove is taken to mean there was no row with that id.
            if (r.db.t(table).remove(r.i("id")) == null) throw fail("记录不存在");
            return ok("删除成功", null);
        };
    }

    static Handler detail(String table) {
        return r -> {
            JsonObject row = r.db.t(table).get(r.i("id"));
            if (row == null) throw fail("记录不存在");
            return ok(row);
        };
    }

    /** Sets one field of the row `id` to the value of the parameter of the same name. */
    static Handler setField(String table, String field) {
        return r -> {
            JsonObject row = r.db.t(table).get(r.i("id"));
            if (row == null) throw fail("记录不存在");
            // The value is always stored as a JSON string; the null data becomes {} in the reply.
            row.addProperty(field, r.s(field));
            return ok(null);
        };
    }

    /** A time parameter: unix seconds (or milliseconds), or a date "yyyy-MM-dd[ HH:mm[:ss]]"; 0 when empty. */
    static long time(String s, boolean endOfDay) {
        s = s == null ? "" : s.trim();
        if (s.isEmpty()) return 0;
        double n = num(s, Double.NaN);
        // Numbers above 1e11 are taken as milliseconds and divided by 1000; smaller numbers are
        // already seconds.
        if (!Double.isNaN(n)) return n > 1e11 ? (long) (n / 1000) : (long) n;
        try {
            // Text of at most 10 characters is a date: its start of day, or with endOfDay the last
            // second of it (next midnight minus 1). Slashes are read as dashes.
            if (s.length() <= 10) {
                LocalDate d = LocalDate.parse(s.replace('/', '-'));
                return (endOfDay ? d.plusDays(1) : d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond() - (endOfDay ? 1 : 0);
            }
            String t = s.replace('/', '-').replace(' ', 'T');
            // A date-time without seconds (16 characters after the space becomes "T") gets ":00"
            // appended.
            if (t.length() == 16) t += ":00";
            return LocalDateTime.parse(t).atZone(ZoneId.systemDefault()).toEpochSecond();
        } catch (Exception e) {
            // Unparseable text gives 0, the same as empty, so it sets no limit in within().
            return 0;
        }
    }

    /** Whether a row's time field lies in the range of two time parameters (empty = no limit). */
    static boolean within(JsonObject row, String field, Req r, String startKey, String endKey) {
        // The end uses endOfDay, so a bare end date includes that whole day.
        long start = time(r.s(startKey), false), end = time(r.s(endKey), true);
        long v = l(row, field);
        // A row missing the field reads as 0, so it fails any start limit but passes an end limit.
        return (start == 0 || v >= start) && (end == 0 || v <= end);
    }
}
