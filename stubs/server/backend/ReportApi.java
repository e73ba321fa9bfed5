// Stand-in backend, family REPORT: settlement and statistics. Every figure is a sum of "items" taken
// from the waybills, trains, cargo and approved fee changes of one mechanism in a time range; the
// detail screens list the items of one figure. Settlement records are stored and written off.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class ReportApi {

    static final String[] INCOME = {"xfyf", "dfyf", "yjyf", "hdyf", "kkyf", "thxfyf", "wzsr", "rcsr", "dksxf", "hyjdyf"};
    static final String[] EXPENSE = {"hkf", "zzf", "thf", "dbf", "xcf", "xfcf", "dfcf", "fzzcf", "dzxcf", "psgcf",
            "wzzc", "rczc", "hycf", "hyfbf"};
    static final String[] OTHER = {"shf", "hk", "hfcf", "hyxfyf", "hydfyf", "hysfyf", "cj", "zfcj", "yjhd"};
    /** news/getJgjsDetail type -> figure */
    static final String[] JS_TYPES = {"", "xfyf", "dfyf", "wzsr", "rcsr", "hkf", "zzf", "thf", "xfcf", "dfcf", "fzzcf",
            "dzxcf", "psgcf", "dbf", "xcf", "rczc", "wzzc", "", "hk", "cj"};
    /** news/jgdzxq type -> figure */
    static final String[] DZ_TYPES = {"", "xfyf", "dfyf", "yjyf", "hdyf", "kkyf", "thxfyf", "wzsr", "rcsr", "hkf", "zzf",
            "thf", "xfcf", "dfcf", "fzzcf", "dzxcf", "psgcf", "dbf", "xcf", "rczc", "wzzc", "hyxfyf", "hyfbf", "hycf",
            "hydfyf", "hysfyf", "hyjdyf", "hfcf"};

    static void routes(Map<String, Api.Handler> m) {
        m.put("news/jg_js", r -> figureRows(r, false));
        m.put("news/lr_tj", r -> figureRows(r, false));
        m.put("news/jgdzjs_lists", r -> figureRows(r, true));
        m.put("news/add_jsjl", r -> record(r, "jgjs"));
        m.put("news/jgdz_add", r -> record(r, "jgdz"));
        m.put("news/jgjsjg_list", r -> records(r, "jgjs"));
        m.put("news/jgdzjs_jl", r -> records(r, "jgdz"));
        m.put("news/js_hx", ReportApi::writeOff);
        m.put("news/jgjs_hx", ReportApi::writeOff);
        m.put("news/getjgjsdetail", r -> detail(r, JS_TYPES, true));
        m.put("news/jgdzxq", r -> detail(r, DZ_TYPES, false));
        m.put("news/dhtj_list", ReportApi::mecStats);
        m.put("news/ygjs_app", ReportApi::staffStats);
        m.put("news/yg_list", ReportApi::staffList);
    }

    /** One contribution to a figure. */
    static final class Item {
        final String key;
        final double value;
        final String source;
        final JsonObject row;

        Item(String key, double value, String source, JsonObject row) {
            this.key = key;
            this.value = value;
            this.source = source;
            this.row = row;
        }
    }

    static final String[][] WAYBILL_OUT = {{"hkf", "way_rebates"}, {"zzf", "way_transit"}, {"thf", "way_pickup_charge"},
            {"dbf", "way_dropoff_charge"}, {"xcf", "way_unloading_charge"}, {"shf", "snshf"}, {"dksxf", "hksxf"}};
    static final String[] FREIGHT_KEYS = {"", "dfyf", "xfyf", "yjyf", "hdyf", "kkyf", "thxfyf"};

    /** The items of mechanism mec in [start, end] (0 = no limit). */
    static List<Item> items(Store db, int mec, long start, long end) {
        List<Item> out = new ArrayList<>();
        Predicate<Long> in = t -> (start == 0 || t >= start) && (end == 0 || t <= end);
        for (JsonObject w : db.t("waybill").all()) {
            if (Api.l(w, "way_state") == 1) continue;
            int ft = (int) Api.l(w, "way_freight_type");
            if (Api.l(w, "way_mec_id") == mec && in.test(Api.l(w, "way_ordertime"))) {
                if (ft >= 2 && ft < FREIGHT_KEYS.length) out.add(new Item(FREIGHT_KEYS[ft], Api.d(w, "way_freight"), "waybill", w));
                for (String[] k : WAYBILL_OUT) out.add(new Item(k[0], Api.d(w, k[1]), "waybill", w));
            }
            if (Api.l(w, "way_unload_id") == mec && Api.l(w, "way_state") >= 6 && in.test(Api.l(w, "unload_time"))) {
                if (ft == 1) out.add(new Item("dfyf", Api.d(w, "way_freight"), "waybill", w));
                out.add(new Item("hk", Api.d(w, "way_cod"), "waybill", w));
            }
            JsonObject b = db.t("deliver_batch").get((int) Api.l(w, "deliver_id"));
            if (b != null && Api.l(b, "mec_id") == mec && in.test(Api.l(b, "createtime"))) {
                out.add(new Item("wzsr", Api.d(w, "into_amount"), "waybill", w));
                out.add(new Item("wzzc", Api.d(w, "out_amount"), "waybill", w));
                out.add(new Item("psgcf", Api.d(w, "delivery_fee"), "waybill", w));
            }
        }
        for (JsonObject t : db.t("train").all()) {
            if (Api.l(t, "tra_originating") == mec && in.test(Api.l(t, "createtime"))) {
                out.add(new Item("xfcf", Api.d(t, "cashfreight"), "train", t));
                out.add(new Item("fzzcf", Api.d(t, "departurestation"), "train", t));
                out.add(new Item("hfcf", Api.d(t, "hfcf"), "train", t));
            }
            if (TrainApi.unloadedAt(t, mec) && in.test(Api.l(t, "createtime"))) {
                out.add(new Item("dfcf", Api.d(t, "arrivalfreight"), "train", t));
                out.add(new Item("dzxcf", Api.d(t, "arriveatastation"), "train", t));
            }
        }
        for (JsonObject c : db.t("cargo").all()) {
            if (Api.s(c, "state").equals("0") || !in.test(Api.l(c, "time"))) continue;
            if (Api.l(c, "mec_id") == mec) {
                out.add(new Item("hyxfyf", Api.d(c, "xf_yf"), "cargo", c));
                out.add(new Item("hydfyf", Api.d(c, "df_yf"), "cargo", c));
                out.add(new Item("hyfbf", Api.d(c, "fb_money"), "cargo", c));
                out.add(new Item("hycf", Api.d(c, "yf"), "cargo", c));
                out.add(new Item("hysfyf", Api.d(c, "wzf"), "cargo", c));
            }
            if (Api.l(c, "carrier_mec_id") == mec) out.add(new Item("hyjdyf", Api.d(c, "yf"), "cargo", c));
        }
        for (JsonObject x : db.t("fee_change").all()) {
            JsonObject w = db.t("waybill").get((int) Api.l(x, "way_id"));
            if (w != null && Api.l(w, "way_mec_id") == mec && Api.s(x, "status").equals("2") && in.test(Api.l(x, "check_time")))
                out.add(new Item("cj", Api.d(x, "xkdyf") - Api.d(x, "ykdyf"), "fee_change", x));
        }
        out.removeIf(i -> i.value == 0);
        return out;
    }

    static Map<String, Double> sums(List<Item> items) {
        Map<String, Double> s = new LinkedHashMap<>();
        for (String k : INCOME) s.put(k, 0.0);
        for (String k : EXPENSE) s.put(k, 0.0);
        for (String k : OTHER) s.put(k, 0.0);
        for (Item i : items) s.merge(i.key, i.value, Double::sum);
        double in = 0, out = 0;
        for (String k : INCOME) in += s.get(k);
        for (String k : EXPENSE) out += s.get(k);
        s.put("srhj", in);
        s.put("zchj", out);
        s.put("yj", in - out);
        return s;
    }

    /** The settlement figures of one mechanism for a period (one row of jg_js / jgdzjs_lists). */
    static JsonObject figures(Req r, int mec, boolean cargo) {
        long start = Api.time(r.s("starttime"), false), end = Api.time(r.s("endtime"), true);
        Map<String, Double> s = sums(items(r.db, mec, start, end));
        JsonObject o = Api.obj("mec_id", String.valueOf(mec), "mec_name", r.db.mecName(mec), "starttime", start, "endtime", end);
        for (Map.Entry<String, Double> e : s.entrySet()) {
            if (!cargo && e.getKey().startsWith("hy")) continue;
            o.addProperty(e.getKey(), Api.fmt(e.getValue()));
        }
        return o;
    }

    /** news/jg_js, lr_tj, jgdzjs_lists: one row per mechanism of way_mec_id (and those below it). */
    static JsonObject figureRows(Req r, boolean cargo) {
        int mec = r.mec("way_mec_id");
        List<JsonObject> rows = new ArrayList<>();
        double in = 0, out = 0;
        for (int id : r.db.subtree(mec)) {
            JsonObject f = figures(r, id, cargo);
            rows.add(f);
            in += Api.d(f, "srhj");
            out += Api.d(f, "zchj");
        }
        JsonObject data = Api.paged(rows, r);
        data.add("total", Api.obj("srhj", Api.fmt(in), "zchj", Api.fmt(out), "yj", Api.fmt(in - out)));
        return Api.ok(data);
    }

    // ---- settlement records ----

    static JsonObject record(Req r, String kind) {
        if (!r.has("mec_id")) throw Api.fail("请选择机构");
        JsonObject u = r.user();
        JsonObject x = new JsonObject();
        Api.put(x, r, "id", "status", "hxtime");
        x.addProperty("kind", kind);
        x.addProperty("status", "1");
        x.addProperty("hxtime", 0);
        x.addProperty("time", Api.now());
        x.addProperty("starttime", Api.time(r.s("starttime"), false));
        x.addProperty("endtime", Api.time(r.s("endtime"), true));
        x.addProperty("user_id", Api.id(u));
        x.addProperty("username", Api.s(u, "username"));
        x.addProperty("tjjs_mecid", r.mec());
        x.addProperty("ss", r.s("sj", "0"));
        x.addProperty("qj", r.s("qj", "0"));
        r.db.t("settlement").insert(x);
        return Api.ok("结算成功", null);
    }

    static JsonObject records(Req r, String kind) {
        List<Integer> mecs = r.db.subtree(r.mec("way_mec_id"));
        List<JsonObject> rows = r.db.t("settlement").where(x -> Api.s(x, "kind").equals(kind)
                && mecs.contains((int) Api.l(x, "mec_id")) && Api.like(x, "status", r.s("status"))
                && Api.within(x, "time", r, "starttime", "endtime"));
        double srhj = 0, zchj = 0, yj = 0, ss = 0, qj = 0;
        for (JsonObject x : rows) {
            srhj += Api.d(x, "srhj");
            zchj += Api.d(x, "zchj");
            yj += Api.d(x, "yj");
            ss += Api.d(x, "ss");
            qj += Api.d(x, "qj");
        }
        JsonObject data = Api.paged(rows, r);
        data.add("total", Api.obj("srhj", Api.fmt(srhj), "zchj", Api.fmt(zchj), "yj", Api.fmt(yj), "ss", Api.fmt(ss), "qj", Api.fmt(qj)));
        return Api.ok(data);
    }

    static JsonObject writeOff(Req r) {
        JsonObject x = r.db.t("settlement").get(r.i("id"));
        if (x == null) throw Api.fail("记录不存在");
        if (Api.s(x, "status").equals("2")) throw Api.fail("该记录已核销");
        x.addProperty("status", "2");
        x.addProperty("hxtime", Api.now());
        return Api.ok("核销成功", null);
    }

    // ---- details of one figure ----

    static JsonObject detail(Req r, String[] types, boolean withTotal) {
        int type = r.i("type");
        String key = type > 0 && type < types.length ? types[type] : "";
        long start = Api.time(r.s("starttime"), false), end = Api.time(r.s("endtime"), true);
        List<Item> items = items(r.db, r.i("mec_id", r.mec()), start, end);
        String ft = r.s("way_freight_type");
        JsonArray rows = new JsonArray();
        double total = 0;
        for (Item i : items) {
            if (!i.key.equals(key)) continue;
            if (!ft.isEmpty() && i.source.equals("waybill") && !Api.s(i.row, "way_freight_type").equals(ft) && key.endsWith("yf")) continue;
            total += i.value;
            rows.add(shape(r, i));
        }
        if (!withTotal) return Api.ok(rows);
        return Api.ok(Api.obj("data", rows, "total", Api.obj("total_num", rows.size(), "total_price", Api.fmt(total))));
    }

    static JsonObject shape(Req r, Item i) {
        switch (i.source) {
            case "train": {
                JsonObject o = TrainApi.row(r.db, i.row);
                o.addProperty("current", Api.s(i.row, "current"));
                o.addProperty("z_xcf", Api.fmt(i.value));
                return o;
            }
            case "cargo": {
                JsonObject o = i.row.deepCopy();
                o.addProperty("money", Api.fmt(i.value));
                o.addProperty("order_no", Api.s(i.row, "order_number"));
                o.addProperty("operator_name", Api.s(i.row, "username"));
                o.addProperty("payment", Api.s(i.row, "zf_type"));
                return o;
            }
            case "fee_change": {
                JsonObject w = r.db.t("waybill").get((int) Api.l(i.row, "way_id"));
                return Api.obj("cj", Api.fmt(i.value), "createtime", Api.l(i.row, "createtime"), "price_type", "运费",
                        "way_freight_type", Api.s(i.row, "way_freight_type"), "yway_freight_type", Api.s(i.row, "yway_freight_type"),
                        "way_number", Api.s(w, "way_number"), "way_status", Api.s(w, "way_status"),
                        "x_price", Api.s(i.row, "xkdyf"), "y_price", Api.s(i.row, "ykdyf"));
            }
            default: {
                JsonObject o = WaybillApi.row(r.db, i.row);
                String ft = Api.s(i.row, "way_freight_type");
                o.addProperty("xfyf", ft.equals("2") ? Api.s(i.row, "way_freight") : "0");
                o.addProperty("dfyf", ft.equals("1") ? Api.s(i.row, "way_freight") : "0");
                for (String[] k : WAYBILL_OUT) o.addProperty(k[0], Api.s(i.row, k[1]));
                o.addProperty("hk", i.key.equals("hk") ? Api.s(i.row, "way_cod") : Api.s(i.row, "way_rebates"));
                o.addProperty("wzsr", Api.s(i.row, "into_amount"));
                o.addProperty("wzzc", Api.s(i.row, "out_amount"));
                o.addProperty("psgcf", Api.s(i.row, "delivery_fee"));
                return o;
            }
        }
    }

    // ---- statistics ----

    /** news/dhtj_list: per mechanism (zt 1 arrivals, 2 receipts) in start_time..end_time. */
    static JsonObject mecStats(Req r) {
        boolean arrivals = r.s("zt").equals("1");
        List<JsonObject> out = new ArrayList<>();
        for (int mec : r.db.subtree(r.mec())) {
            List<JsonObject> ws = r.db.t("waybill").where(w -> Api.l(w, "way_state") != 1 && (arrivals
                    ? Api.l(w, "way_unload_id") == mec && Api.l(w, "way_state") >= 6 && Api.within(w, "unload_time", r, "start_time", "end_time")
                    : Api.l(w, "way_mec_id") == mec && Api.within(w, "way_ordertime", r, "start_time", "end_time")));
            if (ws.isEmpty()) continue;
            double js = 0, weight = 0, volume = 0, xf = 0, df = 0, dshk = 0, zyf = 0, yj = 0, hdf = 0, hkf = 0, shf = 0,
                    thf = 0, zzf = 0, wzzc = 0, ss = 0, wj = 0, yijie = 0;
            int wjcount = 0, yijiecount = 0;
            JsonArray yd = new JsonArray();
            for (JsonObject w : ws) {
                js += Api.d(w, "way_num");
                weight += Api.d(w, "way_weight");
                volume += Api.d(w, "way_volume");
                String ft = Api.s(w, "way_freight_type");
                if (ft.equals("2")) xf += Api.d(w, "way_freight");
                if (ft.equals("1")) df += Api.d(w, "way_freight");
                if (ft.equals("3")) yj += Api.d(w, "way_freight");
                if (ft.equals("4")) hdf += Api.d(w, "way_freight");
                dshk += Api.d(w, "way_cod");
                zyf += Api.d(w, "footing");
                hkf += Api.d(w, "way_rebates");
                shf += Api.d(w, "snshf");
                thf += Api.d(w, "way_pickup_charge");
                zzf += Api.d(w, "way_transit");
                wzzc += Api.d(w, "out_amount");
                if (Api.l(w, "way_state") == 11) {
                    yijie += Api.d(w, "footing");
                    yijiecount++;
                    ss += Api.d(w, "qsssje");
                } else {
                    wj += Api.d(w, "footing");
                    wjcount++;
                }
                yd.add(WaybillApi.row(r.db, w));
            }
            JsonObject total = Api.obj("count", ws.size(), "js", Api.fmt(js), "way_weight", Api.fmt(weight),
                    "way_volume", Api.fmt(volume), "xf", Api.fmt(xf), "df", Api.fmt(df), "dshk", Api.fmt(dshk),
                    "zyf", Api.fmt(zyf), "yj", Api.fmt(yj), "hdf", Api.fmt(hdf), "hkf", Api.fmt(hkf), "shf", Api.fmt(shf),
                    "thf", Api.fmt(thf), "zzf", Api.fmt(zzf), "wzzc", Api.fmt(wzzc), "ssyf", Api.fmt(ss),
                    "wj", Api.fmt(wj), "wjcount", wjcount, "yijie", Api.fmt(yijie), "yijiecount", yijiecount);
            out.add(Api.obj("mec_info", Api.obj("id", mec, "mec_name", r.db.mecName(mec), "total", total, "yd", yd)));
        }
        return Api.ok(Store.array(Api.slice(out, r)));
    }

    /** news/yg_list: the employees of the user's mechanism and those below it. */
    static JsonObject staffList(Req r) {
        List<Integer> mecs = r.db.subtree(r.mec());
        List<JsonObject> users = r.db.t("user").where(u -> mecs.contains((int) Api.l(u, "mec_id")));
        users.sort((a, b) -> Api.id(a) - Api.id(b));
        JsonArray list = new JsonArray();
        for (JsonObject u : users)
            list.add(Api.obj("id", Api.id(u), "username", Api.s(u, "username")));
        return Api.ok(Api.obj("list", list));
    }

    /** news/ygjs_app: per employee sums; type 1 waybills the employee made, 2 waybills the employee signed. */
    static JsonObject staffStats(Req r) {
        boolean signed = r.s("type").equals("2");
        List<Integer> mecs = r.db.subtree(r.mec());
        List<JsonObject> users = r.db.t("user").where(u -> mecs.contains((int) Api.l(u, "mec_id"))
                && (!r.has("user_id") || Api.id(u) == r.i("user_id")));
        users.sort((a, b) -> Api.id(a) - Api.id(b));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) {
            List<JsonObject> ws = r.db.t("waybill").where(w -> signed
                    ? Api.l(w, "sign_user_id") == Api.id(u) && Api.within(w, "sign_time", r, "start_time", "end_time")
                    : Api.l(w, "way_state") != 1 && Api.l(w, "user_id") == Api.id(u) && Api.within(w, "way_ordertime", r, "start_time", "end_time"));
            JsonObject o = Api.obj("id", Api.id(u), "username", Api.s(u, "username"), "count", ws.size());
            String[][] sums = {{"footing_sum", "footing"}, {"snshf_sum", "snshf"}, {"way_cod_sum", "way_cod"},
                    {"way_num_sum", "way_num"}, {"way_other_charge_sum", "way_other_charge"},
                    {"way_pickup_charge_sum", "way_pickup_charge"}, {"way_rebates_sum", "way_rebates"},
                    {"way_transit_sum", "way_transit"}};
            for (String[] s : sums) {
                double v = 0;
                for (JsonObject w : ws) v += Api.d(w, s[1]);
                o.addProperty(s[0], Api.fmt(v));
            }
            double xf = 0, df = 0;
            for (JsonObject w : ws) {
                if (Api.s(w, "way_freight_type").equals("1")) df += Api.d(w, "way_freight");
                else xf += Api.d(w, "way_freight");
            }
            o.addProperty("way_freight_sum", Api.fmt(xf));
            o.addProperty("way_freight_arrive_sum", Api.fmt(df));
            out.add(o);
        }
        return Api.ok(Api.obj("list", Store.array(Api.slice(out, r))));
    }
}
