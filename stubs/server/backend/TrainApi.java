// Stand-in backend, family TRAIN (车次): create / edit / list / detail, and the state changes
// load -> depart -> unload (partly at via stops) with the waybills they carry.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class TrainApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("trains/makerand", TrainApi::makeRand);
        m.put("trains/add", TrainApi::add);
        m.put("trains/modify", TrainApi::modify);
        m.put("trains/list", TrainApi::list);
        m.put("trains/appccbb", TrainApi::report);
        m.put("trains/details_for_app", TrainApi::details);
        m.put("trains/loading", r -> load(r, train(r, "tra_number"), idsToRows(r, r.ids("waybill")), "装车成功"));
        m.put("trains/replenishment", r -> load(r, train(r, "id"), idsToRows(r, r.ids("waybill")), "补装成功"));
        m.put("trains/qrzc", TrainApi::confirmScans);
        m.put("trains/scanpackage", TrainApi::scan);
        m.put("trains/start", TrainApi::depart);
        m.put("trains/canceldeparture", TrainApi::cancelDeparture);
        m.put("trains/arrive", TrainApi::arrive);
        m.put("trains/delete", TrainApi::delete);
    }

    // ---- rows ----

    static JsonObject train(Req r, String key) {
        JsonObject t = key.equals("tra_number")
                ? r.db.t("train").first(x -> Api.s(x, "tra_number").equals(r.s("tra_number")))
                : r.db.t("train").get(r.i(key));
        if (t == null) throw Api.fail("车次不存在");
        return t;
    }

    /** Waybills the train carries or has unloaded. */
    static List<JsonObject> waybills(Store db, JsonObject train) {
        List<JsonObject> out = db.t("waybill").where(w -> Api.l(w, "train_id") == Api.id(train)
                || Api.l(w, "unload_train_id") == Api.id(train));
        out.sort((a, b) -> Api.id(a) - Api.id(b));
        return out;
    }

    /** Waybills on the train now (loaded 4 or travelling 5). */
    static List<JsonObject> onBoard(Store db, JsonObject train) {
        List<JsonObject> out = waybills(db, train);
        out.removeIf(w -> Api.l(w, "train_id") != Api.id(train) || !Arrays.asList(4L, 5L).contains(Api.l(w, "way_state")));
        return out;
    }

    /** The train's stops after its origin (tra_route_id "1>3>4", else via stops and the final one). */
    static List<Integer> stops(JsonObject train) {
        List<Integer> out = new ArrayList<>();
        String route = Api.s(train, "tra_route_id");
        if (!route.isEmpty()) {
            for (String s : route.split(">")) if (Api.num(s, 0) > 0) out.add((int) Api.num(s, 0));
            if (!out.isEmpty() && out.get(0) == Api.l(train, "tra_originating")) out.remove(0);
        } else {
            for (String k : new String[]{"tjjg1", "tjjg2", "tjjg3", "tjjg4", "tra_finally"})
                if (Api.l(train, k) > 0) out.add((int) Api.l(train, k));
        }
        if (out.isEmpty() && Api.l(train, "tra_finally") > 0) out.add((int) Api.l(train, "tra_finally"));
        return out;
    }

    /**
     * The stop where a waybill leaves the train: the stop nearest its destination (the destination itself,
     * or the stop above it with the fewest mechanisms below), else the final stop.
     */
    static int target(Store db, JsonObject train, JsonObject w) {
        List<Integer> stops = stops(train);
        int dest = (int) Api.l(w, "way_unload_id"), best = stops.isEmpty() ? 0 : stops.get(stops.size() - 1), size = Integer.MAX_VALUE;
        for (int stop : stops) {
            List<Integer> below = db.subtree(stop);
            if (below.contains(dest) && below.size() < size) {
                best = stop;
                size = below.size();
            }
        }
        return best;
    }

    static boolean unloadedAt(JsonObject train, int mec) {
        return ("," + Api.s(train, "unloaded_at") + ",").contains("," + mec + ",");
    }

    static JsonObject stat(List<JsonObject> ws) {
        double js = 0, jl = 0, tj = 0, yf = 0;
        for (JsonObject w : ws) {
            js += Api.d(w, "way_num");
            jl += Api.d(w, "way_weight");
            tj += Api.d(w, "way_volume");
            yf += Api.d(w, "footing");
        }
        return Api.obj("ds_num", ws.size(), "js_num", Api.fmt(js), "jl_num", Api.fmt(jl), "tj_num", Api.fmt(tj),
                "yf_num", Api.fmt(yf));
    }

    /** A train row with the counts computed from its waybills. */
    static JsonObject row(Store db, JsonObject train) {
        JsonObject o = train.deepCopy();
        JsonObject s = stat(waybills(db, train));
        for (String k : s.keySet()) o.add(k, s.get(k));
        o.add("stat", s);
        o.addProperty("ps", s.get("ds_num").getAsInt());
        o.addProperty("if_cl", 0);
        return o;
    }

    static JsonObject page(Req r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject t : Api.slice(rows, r)) a.add(row(r.db, t));
        return Api.ok(Api.obj("count", rows.size(), "data", a));
    }

    // ---- create / edit / lists ----

    static JsonObject makeRand(Req r) {
        String day = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"));
        String n;
        do {
            n = "CC" + day + String.format("%04d", r.db.next("tra_number"));
        } while (r.db.t("train").first(containsNumber(n)) != null);
        return Api.ok(n);
    }

    static Predicate<JsonObject> containsNumber(String n) {
        return t -> Api.s(t, "tra_number").equals(n);
    }

    static JsonObject add(Req r) {
        r.user();
        if (!r.has("tra_number")) throw Api.fail("请生成车次号");
        if (r.db.t("train").first(containsNumber(r.s("tra_number"))) != null) throw Api.fail("车次号已存在");
        if (!r.has("tra_finally") && !r.has("tra_route_id")) throw Api.fail("请选择车辆路线");
        JsonObject t = new JsonObject();
        Api.put(t, r, "id", "waybill");
        if (!r.has("tra_originating")) t.addProperty("tra_originating", r.mec());
        t.addProperty("mechanism", r.db.mecName((int) Api.l(t, "tra_originating")));
        t.addProperty("tra_state", "1");
        t.addProperty("departurtime", 0);
        t.addProperty("arrivaltime", 0);
        t.addProperty("unloaded_at", "");
        t.addProperty("pingan_bd_id", "");
        r.db.t("train").insert(t);
        return Api.ok("新建车次成功", null);
    }

    /** trains/modify: new train fields; waybill = JSON [{type:"1", id}] = waybills taken off the train. */
    static JsonObject modify(Req r) {
        JsonObject t = train(r, "id");
        if (!Api.s(t, "tra_state").equals("1")) throw Api.fail("车次已发车，不能修改");
        String number = r.s("tra_number", Api.s(t, "tra_number"));
        JsonObject same = r.db.t("train").first(containsNumber(number));
        if (same != null && same != t) throw Api.fail("车次号已存在");
        Api.put(t, r, "id", "waybill", "tra_state");
        JsonElement off = r.json("waybill");
        if (off != null && off.isJsonArray()) {
            for (JsonElement e : off.getAsJsonArray()) {
                JsonObject x = e.getAsJsonObject();
                JsonObject w = r.db.t("waybill").get((int) Api.l(x, "id"));
                if (w != null && onBoard(r.db, t).contains(w) && !Api.s(x, "type").equals("0")) unload(r, t, w, "卸下");
            }
        }
        return Api.ok("修改成功", null);
    }

    /** trains/list: search = JSON {mec_id, tra_state, type, tb_state, tra_number, ...}. */
    static JsonObject list(Req r) {
        JsonElement se = r.json("search");
        JsonObject s = se != null && se.isJsonObject() ? se.getAsJsonObject() : new JsonObject();
        int mec = Api.s(s, "mec_id").isEmpty() ? r.mec() : (int) Api.l(s, "mec_id");
        String state = Api.s(s, "tra_state");
        Predicate<JsonObject> f;
        if (Api.s(s, "type").equals("3")) {
            // departed trains that still have to unload here
            f = t -> Api.s(t, "tra_state").equals("2") && stops(t).contains(mec) && !unloadedAt(t, mec);
        } else if (state.equals("3")) {
            f = t -> unloadedAt(t, mec);
        } else {
            f = t -> Api.l(t, "tra_originating") == mec && (state.isEmpty() || Api.s(t, "tra_state").equals(state));
        }
        if (Api.s(s, "tb_state").equals("1")) f = f.and(t -> !Api.s(t, "pingan_bd_id").isEmpty());
        f = f.and(like(s, "tra_number")).and(like(s, "tra_licenseplate")).and(like(s, "tra_tel")).and(like(s, "tra_driver"))
                .and(t -> within(t, "createtime", Api.s(s, "start"), Api.s(s, "end"))
                        && within(t, "departurtime", Api.s(s, "fc_starttime"), Api.s(s, "fc_end_time")));
        return page(r, r.db.t("train").where(f));
    }

    static Predicate<JsonObject> like(JsonObject search, String field) {
        String v = Api.s(search, field);
        return t -> Api.like(t, field, v);
    }

    static boolean within(JsonObject row, String field, String start, String end) {
        long a = Api.time(start, false), b = Api.time(end, true), v = Api.l(row, field);
        return (a == 0 || v >= a) && (b == 0 || v <= b);
    }

    /** trains/appccbb: type 1 trains sent from here, 2 trains unloaded here. */
    static JsonObject report(Req r) {
        int mec = r.mec();
        Predicate<JsonObject> f = r.s("type").equals("2") ? t -> unloadedAt(t, mec) : t -> Api.l(t, "tra_originating") == mec;
        f = f.and(Api.filter(r, "tra_number~tra_number", "tra_licenseplate~tra_licenseplate", "tra_tel~tra_tel",
                "tra_driver~tra_driver"));
        return page(r, r.db.t("train").where(f));
    }

    /**
     * trains/details_for_app: data{detail:{train, stat}, waybill:[rows + scanned_sign]}; type 1 = waybills
     * still to unload at mec_id (all of them at the origin or the final stop), 2 = unloaded at mec_id.
     */
    static JsonObject details(Req r) {
        JsonObject t = train(r, "id");
        int mec = r.mec("mec_id");
        String type = r.s("type");
        List<Integer> stops = stops(t);
        boolean origin = Api.l(t, "tra_originating") == mec;
        JsonArray list = new JsonArray();
        List<JsonObject> ws = waybills(r.db, t), shown = new ArrayList<>();
        for (JsonObject w : ws) {
            boolean unloaded = Api.l(w, "unload_train_id") == Api.id(t) && Api.l(w, "unload_mec_id") > 0;
            if (type.equals("1") && (unloaded || !origin && stops.contains(mec) && target(r.db, t, w) != mec)) continue;
            if (type.equals("2") && !(unloaded && Api.l(w, "unload_mec_id") == mec)) continue;
            JsonObject o = WaybillApi.row(r.db, w);
            o.add("scanned_sign", origin ? scans(w, "scanned_sign") : toUnload(t, w));
            list.add(o);
            shown.add(w);
        }
        JsonObject detail = t.deepCopy();
        detail.add("stat", stat(shown));
        return Api.ok(Api.obj("detail", detail, "waybill", list));
    }

    static JsonArray scans(JsonObject w, String key) {
        return w.has(key) && w.get(key).isJsonArray() ? w.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** At an unloading stop: the waybill's pieces (way_number + 3 digits) not yet scanned off the train. */
    static JsonArray toUnload(JsonObject t, JsonObject w) {
        JsonArray out = new JsonArray();
        String off = scans(w, "unload_sign").toString();
        for (int i = 1; i <= Math.max(1, Api.l(w, "way_num")); i++) {
            String sign = Api.s(w, "way_number") + String.format("%03d", i);
            if (!off.contains("\"" + sign + "\"")) out.add(Api.obj("sign_number", sign, "scan_time", Api.l(t, "departurtime")));
        }
        return out;
    }

    // ---- loading ----

    static List<JsonObject> idsToRows(Req r, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            if (w == null) throw Api.fail("运单不存在");
            out.add(w);
        }
        return out;
    }

    static JsonObject load(Req r, JsonObject t, List<JsonObject> ws, String msg) {
        if (ws.isEmpty()) throw Api.fail("请选择运单");
        if (Api.s(t, "tra_state").equals("3")) throw Api.fail("车次已到达");
        for (JsonObject w : ws) {
            if (Api.l(w, "train_id") == Api.id(t) && Arrays.asList(4L, 5L).contains(Api.l(w, "way_state"))) continue;
            if (!Arrays.asList(2L, 6L).contains(Api.l(w, "way_state"))) throw Api.fail("运单" + Api.s(w, "way_number") + "不在库存中");
            if (Api.s(w, "is_zhiliu").equals("1")) throw Api.fail("运单" + Api.s(w, "way_number") + "已滞留");
        }
        boolean departed = Api.s(t, "tra_state").equals("2");
        for (JsonObject w : ws) {
            if (Api.l(w, "train_id") == Api.id(t) && Arrays.asList(4L, 5L).contains(Api.l(w, "way_state"))) continue;
            w.addProperty("pre_state", Api.s(w, "way_state"));
            w.addProperty("pre_mec_id", Api.l(w, "way_current_id"));
            w.addProperty("way_state", departed ? "5" : "4");
            w.addProperty("train_id", Api.id(t));
            w.addProperty("tra_number", Api.s(t, "tra_number"));
            w.addProperty("way_vehicle_id", Api.id(t));
            w.add("scanned_sign", new JsonArray());
            w.add("unload_sign", new JsonArray());
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】已装车，车次：" + Api.s(t, "tra_number")
                    + (departed ? "，已发车" : ""));
        }
        return Api.ok(msg, null);
    }

    /** trains/qrzc: waybill_list = comma way numbers, sign_number_list = the pieces scanned. */
    static JsonObject confirmScans(Req r) {
        JsonObject t = train(r, "id");
        List<JsonObject> ws = new ArrayList<>();
        for (String n : r.list("waybill_list")) {
            JsonObject w = WaybillApi.find(r.db, n);
            if (w == null) throw Api.fail("运单" + n + "不存在");
            ws.add(w);
        }
        if (ws.isEmpty()) throw Api.fail("请先扫描运单");
        load(r, t, ws, "装车成功");
        for (String sign : r.list("sign_number_list")) {
            JsonObject w = sign.length() > 3 ? WaybillApi.find(r.db, sign.substring(0, sign.length() - 3)) : null;
            if (w == null || !ws.contains(w)) continue;
            addScan(w, "scanned_sign", sign);
        }
        return Api.ok("装车成功", null);
    }

    static boolean addScan(JsonObject w, String key, String sign) {
        JsonArray a = scans(w, key);
        for (JsonElement e : a) if (Api.s(e.getAsJsonObject(), "sign_number").equals(sign)) return false;
        a.add(Api.obj("sign_number", sign, "scan_time", Api.now()));
        w.add(key, a);
        return true;
    }

    /**
     * trains/scanPackage: sign_number = way_number + 3-digit piece. scan_type 1 (loading) checks the piece
     * can go on the train; 2 (unloading) marks the piece unloaded. Code 10 = invalid or repeated scan.
     */
    static JsonObject scan(Req r) {
        JsonObject t = train(r, "tra_number");
        String sign = r.s("sign_number");
        JsonObject w = sign.length() > 3 ? WaybillApi.find(r.db, sign.substring(0, sign.length() - 3)) : null;
        int piece = sign.length() > 3 ? (int) Api.num(sign.substring(sign.length() - 3), 0) : 0;
        if (w == null || piece < 1 || piece > Math.max(1, Api.l(w, "way_num"))) throw new Api.Fail(10, "无效的条码");
        if (r.s("scan_type").equals("2")) {
            if (Api.l(w, "train_id") != Api.id(t)) throw new Api.Fail(10, "该运单不在本车次");
            if (!addScan(w, "unload_sign", sign)) throw new Api.Fail(10, "重复扫描");
        } else {
            boolean onThis = Api.l(w, "train_id") == Api.id(t) && Arrays.asList(4L, 5L).contains(Api.l(w, "way_state"));
            if (!onThis && !Arrays.asList(2L, 6L).contains(Api.l(w, "way_state"))) throw new Api.Fail(10, "运单不在库存中");
            JsonArray pending = scans(t, "pending_scans");
            for (JsonElement e : pending) if (Api.s(e.getAsJsonObject(), "sign_number").equals(sign)) throw new Api.Fail(10, "重复扫描");
            if (onThis && !addScan(w.deepCopy(), "scanned_sign", sign)) throw new Api.Fail(10, "重复扫描");
            pending.add(Api.obj("sign_number", sign, "scan_time", Api.now()));
            t.add("pending_scans", pending);
        }
        return Api.ok("扫描成功", Api.obj("waybill", Api.copy(WaybillApi.row(r.db, w), "id", "way_number", "way_shr",
                "way_unload", "way_num", "way_name", "footing", "way_cod", "way_weight", "way_volume")));
    }

    // ---- departure and arrival ----

    static JsonObject depart(Req r) {
        JsonObject t = train(r, "id");
        if (!Api.s(t, "tra_state").equals("1")) throw Api.fail("车次已发车");
        List<JsonObject> ws = onBoard(r.db, t);
        if (ws.isEmpty()) throw Api.fail("车次没有装车运单");
        t.addProperty("tra_state", "2");
        t.addProperty("departurtime", Api.now());
        for (JsonObject w : ws) {
            w.addProperty("way_state", "5");
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】已发车，车次：" + Api.s(t, "tra_number")
                    + "，车牌：" + Api.s(t, "tra_licenseplate"));
        }
        return Api.ok("发车成功", null);
    }

    static JsonObject cancelDeparture(Req r) {
        JsonObject t = train(r, "id");
        if (!Api.s(t, "tra_state").equals("2")) throw Api.fail("车次未发车");
        if (!Api.s(t, "unloaded_at").isEmpty()) throw Api.fail("车次已卸车，不能取消发车");
        t.addProperty("tra_state", "1");
        t.addProperty("departurtime", 0);
        for (JsonObject w : onBoard(r.db, t)) {
            w.addProperty("way_state", "4");
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】取消发车");
        }
        return Api.ok("取消发车成功", null);
    }

    /** Takes a waybill off a train that has not left: back to the state and place it had. */
    static void unload(Req r, JsonObject t, JsonObject w, String what) {
        w.addProperty("way_state", Api.s(w, "pre_state").isEmpty() ? "2" : Api.s(w, "pre_state"));
        w.addProperty("train_id", 0);
        w.addProperty("tra_number", "");
        w.addProperty("way_vehicle_id", "");
        WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】从车次" + Api.s(t, "tra_number") + what);
    }

    /** trains/arrive: unload at mec_id the waybills bound there (all of them at the final stop). */
    static JsonObject arrive(Req r) {
        JsonObject t = train(r, "id");
        int mec = r.mec("mec_id");
        if (!Api.s(t, "tra_state").equals("2")) throw Api.fail(Api.s(t, "tra_state").equals("1") ? "车次未发车" : "车次已到达");
        List<Integer> stops = stops(t);
        if (!stops.contains(mec)) throw Api.fail("本机构不在车次路线上");
        boolean last = stops.get(stops.size() - 1) == mec;
        int n = 0;
        for (JsonObject w : onBoard(r.db, t)) {
            if (target(r.db, t, w) != mec) continue;
            w.addProperty("way_state", "6");
            w.addProperty("way_current_id", mec);
            w.addProperty("way_current", r.db.mecName(mec));
            w.addProperty("unload_time", Api.now());
            w.addProperty("unload_mec_id", mec);
            w.addProperty("unload_train_id", Api.id(t));
            WaybillApi.track(r, w, "【" + r.db.mecName(mec) + "】已到货卸车，车次：" + Api.s(t, "tra_number"));
            n++;
        }
        t.addProperty("unloaded_at", Api.s(t, "unloaded_at").isEmpty() ? String.valueOf(mec) : Api.s(t, "unloaded_at") + "," + mec);
        if (r.has("arrivalfreight")) t.addProperty("arrivalfreight", r.s("arrivalfreight"));
        if (r.has("arriveatastation")) t.addProperty("arriveatastation", r.s("arriveatastation"));
        boolean left = false;
        for (JsonObject w : onBoard(r.db, t)) if (Api.l(w, "way_state") == 5) left = true;
        if (last || !left) {
            t.addProperty("tra_state", "3");
            t.addProperty("arrivaltime", Api.now());
        }
        return Api.ok("卸车成功，共卸" + n + "票", null);
    }

    static JsonObject delete(Req r) {
        JsonObject t = train(r, "id");
        if (!Api.s(t, "unloaded_at").isEmpty()) throw Api.fail("车次已卸车，不能删除");
        for (JsonObject w : onBoard(r.db, t)) unload(r, t, w, "删除");
        r.db.t("train").remove(Api.id(t));
        return Api.ok("删除成功", null);
    }
}
