// Stand-in backend, family CARGO: the cargo market (zxzc / vehicle). Publishers publish waybills as
// cargo; carriers take it. cargo.state: 1 published, 2 taken, 3 loading confirmed, 4 in transit,
// 5 unloaded awaiting confirmation, 6 done (0 withdrawn).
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

final class CargoApi {

    /** id -> {from states, to state, who may do it ("pub" publisher, "car" carrier, "rcv" receiving company), message} */
    static final Object[][] MOVES = {
            {"zxzc/zxcqrcj", "1", "2", "car", "承接成功"},
            {"zxzc/zxcqrcjqx", "2", "1", "car", "取消承接成功"},
            {"zxzc/zxqxjd", "2", "1", "pub", "取消接单成功"},
            {"zxzc/zxzcqr", "2", "3", "pub", "确认装车成功"},
            {"zxzc/zxqxzc", "3", "2", "pub", "取消装车成功"},
            {"zxzc/zxqrsh", "3", "4", "car", "确认收货成功"},
            {"zxzc/hyjdxc", "4", "5", "car", "卸车成功"},
            {"zxzc/zxxcqr", "5", "6", "rcv", "确认卸车成功"},
            {"zxzc/zxxcqx", "5", "4", "rcv", "已驳回卸车"},
    };

    static void routes(Map<String, Api.Handler> m) {
        for (Object[] mv : MOVES) m.put((String) mv[0], r -> move(r, mv));
        m.put("zxzc/fbcytj", CargoApi::publish);
        m.put("zxzc/fbcyjs", CargoApi::quoteDrafts);
        m.put("zxzc/fbcytjpl", CargoApi::publishDrafts);
        m.put("zxzc/fbhy_lists", CargoApi::publisherList);
        m.put("zxzc/hyjd_lists", CargoApi::carrierList);
        m.put("zxzc/zxxc_lists", CargoApi::unloadList);
        m.put("zxzc/zxhyqs_lists", CargoApi::signList);
        m.put("zxzc/zxhyqs", CargoApi::sign);
        m.put("zxzc/fbhy_xg", CargoApi::edit);
        m.put("zxzc/fbhyqx", CargoApi::withdraw);
        m.put("zxzc/zxyjxg", CargoApi::bargain);
        m.put("zxzc/fbhyjlxq", CargoApi::detail);
        m.put("zxzc/wlcfbhyjlxq", CargoApi::carrierDetail);
        m.put("vehicle/trains_detail", CargoApi::marketDetail);
        m.put("vehicle/wlczxjdxq", CargoApi::orderDetail);
        m.put("zxzc/short_distance", r -> Api.ok(price(r, "short_distance")));
        m.put("zxzc/short_barge", r -> Api.ok(price(r, "short_barge")));
        m.put("zxzc/distribution", r -> Api.ok(price(r, "distribution")));
    }

    // ---- rows ----

    static JsonObject cargo(Req r) {
        JsonObject c = r.db.t("cargo").get(r.i("id"));
        if (c == null || Api.s(c, "state").equals("0")) throw Api.fail("货源不存在");
        return c;
    }

    static List<JsonObject> waybills(Req r, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (String n : Api.s(c, "ydh").split(",")) {
            JsonObject w = WaybillApi.find(r.db, n.trim());
            if (w != null) out.add(w);
        }
        return out;
    }

    /** A cargo row with the publisher's contact and place, and the distance from lng/lat when given. */
    static JsonObject row(Req r, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonObject pub = r.db.mec((int) Api.l(c, "mec_id"));
        o.addProperty("mec_tel", Api.s(pub, "mec_tel"));
        o.addProperty("mec_detailed", Api.s(pub, "mec_detailed"));
        o.addProperty("lat", Api.s(pub, "lat"));
        o.addProperty("lng", Api.s(pub, "lng"));
        o.addProperty("z", 0);
        if (r.has("lng") && r.has("lat") && pub != null && !Api.s(pub, "lat").isEmpty())
            o.addProperty("distance", Api.fmt(km(r.d("lat"), r.d("lng"), Api.d(pub, "lat"), Api.d(pub, "lng"))));
        else o.addProperty("distance", "");
        return o;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 12742 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    static JsonObject page(Req r, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject c : Api.slice(rows, r)) a.add(row(r, c));
        return Api.ok(Api.obj("count", rows.size(), "data", a));
    }

    static int company(Req r) {
        JsonObject root = r.db.root(r.mec());
        return root == null ? 0 : Api.id(root);
    }

    // ---- publishing ----

    static String number(Req r, String prefix) {
        return prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%05d", r.db.next(prefix));
    }

    /** Checks the comma way numbers can be published; returns the waybills. */
    static List<JsonObject> publishable(Req r, String ydh) {
        List<JsonObject> ws = new ArrayList<>();
        for (String n : ydh.split(",")) {
            if (n.trim().isEmpty()) continue;
            JsonObject w = WaybillApi.find(r.db, n.trim());
            if (w == null) throw Api.fail("运单" + n + "不存在");
            if (Api.s(w, "is_fabu").equals("1")) throw Api.fail("运单" + n + "已发布");
            ws.add(w);
        }
        if (ws.isEmpty()) throw Api.fail("请选择运单");
        return ws;
    }

    static JsonObject insert(Req r, JsonObject c, List<JsonObject> ws) {
        JsonObject u = r.user();
        c.addProperty("state", "1");
        c.addProperty("order_number", number(r, "HY"));
        c.addProperty("jdorder_number", number(r, "JD"));
        c.addProperty("time", Api.now());
        if (Api.l(c, "mec_id") == 0) c.addProperty("mec_id", r.mec());
        c.addProperty("mec_name", r.db.mecName((int) Api.l(c, "mec_id")));
        c.addProperty("user_id", Api.id(u));
        c.addProperty("username", Api.s(u, "username"));
        c.addProperty("zf_state", Api.s(c, "zf_type").equals("1") ? "1" : "0");
        // hy_lx: 1 market cargo (carrier opens vehicle/trains_detail), 2 cargo for a designated vehicle (zxzc/wlcfbhyjlxq)
        c.addProperty("hy_lx", Api.l(c, "zdwlcuser_id") == 0 ? "1" : "2");
        StringBuilder ydh = new StringBuilder();
        for (JsonObject w : ws) ydh.append(ydh.length() == 0 ? "" : ",").append(Api.s(w, "way_number"));
        c.addProperty("ydh", ydh.toString());
        if (Api.s(c, "tra_number").isEmpty()) c.addProperty("tra_number", Api.s(c, "order_number"));
        c = r.db.t("cargo").insert(c);
        for (JsonObject w : ws) {
            w.addProperty("is_fabu", "1");
            w.addProperty("way_status", "2");
            w.addProperty("cargo_id", Api.id(c));
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】发布货源，货源号：" + Api.s(c, "order_number"));
        }
        return c;
    }

    /** zxzc/fbcytj: publish one cargo from the waybills ydh. */
    static JsonObject publish(Req r) {
        if (r.s("sf").isEmpty() || r.s("dd").isEmpty()) throw Api.fail("请填写始发地和到达地");
        List<JsonObject> ws = publishable(r, r.s("ydh"));
        JsonObject c = new JsonObject();
        Api.put(c, r, "id", "state", "zf_state");
        insert(r, c, ws);
        return Api.ok("发布成功", null);
    }

    /** zxzc/fbcyjs: one draft per waybill of ydh, priced; data{yf, fb, df_yf, xf_yf, data:[drafts]}. */
    static JsonObject quoteDrafts(Req r) {
        List<JsonObject> ws = publishable(r, r.s("ydh"));
        String kind = r.s("hy_type").equals("2") ? "short_barge" : "short_distance";
        double yf = 0, fb = 0, df = 0, xf = 0;
        JsonArray drafts = new JsonArray();
        JsonObject from = r.db.mec(r.mec());
        for (JsonObject w : ws) {
            double price = Api.num(price(w, r, kind), 0);
            double fbm = r.s("fb_type").equals("2") ? Api.num(price(w, r, "distribution"), 0) : 0;
            String ft = Api.s(w, "way_freight_type");
            double dfy = ft.equals("1") ? Api.d(w, "way_freight") : 0, xfy = ft.equals("2") ? Api.d(w, "way_freight") : 0;
            JsonObject d = Api.obj("jdlr", "0", "jdys", Api.fmt(price), "fbhyjgtel", r.s("fbhyjgtel"), "state", "1",
                    "sf", Api.s(from, "mec_detailed"), "dd", Api.s(w, "way_shaddress").isEmpty() ? Api.s(w, "way_unload") : Api.s(w, "way_shaddress"),
                    "ps", "1", "js", Api.s(w, "way_num"), "zl", Api.s(w, "way_weight"), "tj", Api.s(w, "way_volume"),
                    "dshk", Api.s(w, "way_cod"), "yf", Api.fmt(Math.round(price)), "fb_money", Api.fmt(Math.round(fbm)),
                    "xf_yf", Api.fmt(xfy), "df_yf", Api.fmt(dfy), "yj_yf", "0", "hdf_yf", "0", "kzk_yf", "0", "thhxf_yf", "0",
                    "wzf", Api.s(w, "way_other_charge"), "shf", Api.s(w, "snshf"), "kfwfwzf", Api.s(w, "kfwfwzf"),
                    "zdf", Api.s(w, "zdf"), "kfwfzdf", Api.s(w, "kfwfzdf"), "user_id", String.valueOf(r.userId()),
                    "mec_id", String.valueOf(r.mec()), "mec_name", r.s("mec_name", r.db.mecName(r.mec())),
                    "wl_name", r.s("wl_name"), "time", Api.now(), "sjkzh", "", "sjkmim", "",
                    "tra_number", "", "todoor_time_start", r.i("todoor_time_start"), "todoor_time_end", r.i("todoor_time_end"),
                    "hy_type", r.s("hy_type"), "fb_type", r.s("fb_type"), "fbzx_id", r.s("fbzx_id"),
                    "fbzx_name", r.s("fbzx_name"), "zf_type", r.s("zf_type"), "ydh", Api.s(w, "way_number"));
            drafts.add(d);
            yf += Math.round(price);
            fb += Math.round(fbm);
            df += dfy;
            xf += xfy;
        }
        return Api.ok(Api.obj("yf", Api.fmt(yf), "fb", Api.fmt(fb), "df_yf", Api.fmt(df), "xf_yf", Api.fmt(xf), "data", drafts));
    }

    /** zxzc/fbcytjpl: array = the drafts of fbcyjs; each becomes a cargo. */
    static JsonObject publishDrafts(Req r) {
        JsonElement array = r.json("array");
        if (array == null || !array.isJsonArray() || array.getAsJsonArray().size() == 0) throw Api.fail("没有可发布的货源");
        List<List<JsonObject>> all = new ArrayList<>();
        for (JsonElement e : array.getAsJsonArray()) all.add(publishable(r, Api.s(e.getAsJsonObject(), "ydh")));
        int i = 0;
        for (JsonElement e : array.getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.remove("id");
            c.remove("state");
            if (r.has("bz")) c.addProperty("bz", r.s("bz"));
            insert(r, c, all.get(i++));
        }
        return Api.ok("发布成功", null);
    }

    /** zxzc/short_distance, short_barge, distribution: fee from weight, pieces and volume (rates in data.json). */
    static String price(Req r, String kind) {
        return price(null, r, kind);
    }

    static String price(JsonObject w, Req r, String kind) {
        JsonObject p = r.db.fixed("cargo_prices").getAsJsonObject().getAsJsonObject(kind);
        double weight = w == null ? r.d("weight") : Api.d(w, "way_weight");
        double num = w == null ? r.d("num") : Api.d(w, "way_num");
        double volume = w == null ? r.d("volume") : Api.d(w, "way_volume");
        double fee = Api.d(p, "base") + weight * Api.d(p, "kg") + num * Api.d(p, "piece") + volume * Api.d(p, "m3");
        return Api.fmt(Math.max(Api.d(p, "min"), Math.round(fee)));
    }

    // ---- lists ----

    static Predicate<JsonObject> lane(Req r) {
        return Api.filter(r, "sf~sf", "dd~dd", "wl_name~wl_name");
    }

    static Predicate<JsonObject> states(String... s) {
        List<String> l = Arrays.asList(s);
        return c -> l.contains(Api.s(c, "state"));
    }

    /** zxzc/fbhy_lists: the user's published cargo; type 1 open, 2 in progress, 3 done. */
    static JsonObject publisherList(Req r) {
        int mec = r.mec();
        String type = r.s("type", "1");
        Predicate<JsonObject> f = type.equals("3") ? states("6") : type.equals("2") ? states("2", "3", "4", "5") : states("1");
        JsonObject reply = page(r, r.db.t("cargo").where(f.and(c -> Api.l(c, "mec_id") == mec).and(lane(r))));
        // the publisher's rows name the carrier who took the job (shown beside its phone and plate)
        for (JsonElement e : reply.getAsJsonObject("data").getAsJsonArray("data")) {
            JsonObject o = e.getAsJsonObject();
            if (!Api.s(o, "wlc_username").isEmpty()) o.addProperty("username", Api.s(o, "wlc_username"));
        }
        return reply;
    }

    /** zxzc/hyjd_lists: type 1 open cargo the user may take, 2 cargo the user took. */
    static JsonObject carrierList(Req r) {
        int mec = r.mec(), company = company(r);
        Predicate<JsonObject> f = r.s("type").equals("2")
                ? states("2", "3", "4", "5", "6").and(c -> Api.l(c, "carrier_mec_id") == mec)
                : states("1").and(c -> Api.l(c, "zdwlgs_id") == 0 || Api.l(c, "zdwlgs_id") == company);
        f = f.and(lane(r)).and(c -> Api.within(c, "time", r, "start_time", "end_time"));
        return page(r, r.db.t("cargo").where(f));
    }

    /** zxzc/zxxc_lists: cargo to unload at the user's company (chosen by the carrier), state list. */
    static JsonObject unloadList(Req r) {
        int mec = r.mec(), company = company(r);
        List<String> st = r.list("state");
        return page(r, r.db.t("cargo").where(c -> (Api.l(c, "wlgs_id") == company || Api.l(c, "wlgs_id") == mec)
                && (st.isEmpty() || st.contains(Api.s(c, "state"))) && lane(r).test(c)));
    }

    /** zxzc/zxhyqs_lists: waybills of the cargo the user carries; type 1 to sign, 2 signed. */
    static JsonObject signList(Req r) {
        int mec = r.mec();
        List<Integer> cargo = new ArrayList<>();
        for (JsonObject c : r.db.t("cargo").where(states("2", "3", "4", "5", "6").and(c -> Api.l(c, "carrier_mec_id") == mec)))
            cargo.add(Api.id(c));
        boolean signed = r.s("type").equals("2");
        return Api.ok(WaybillApi.rows(r, w -> cargo.contains((int) Api.l(w, "cargo_id"))
                && (Api.l(w, "way_state") == 11) == signed && Api.like(w, "way_number", r.s("way_number")), false));
    }

    // ---- changes ----

    /** One step of the cargo state machine (MOVES). */
    static JsonObject move(Req r, Object[] mv) {
        JsonObject c = cargo(r);
        String from = (String) mv[1], to = (String) mv[2], who = (String) mv[3];
        if (!Api.s(c, "state").equals(from)) throw Api.fail("货源状态已变更，请刷新");
        int mec = r.mec();
        if (who.equals("pub") && Api.l(c, "mec_id") != mec) throw Api.fail("无权操作");
        if (who.equals("car") && !from.equals("1") && Api.l(c, "carrier_mec_id") != mec) throw Api.fail("无权操作");
        if (who.equals("rcv") && Api.l(c, "wlgs_id") != company(r) && Api.l(c, "wlgs_id") != mec) throw Api.fail("无权操作");
        if (from.equals("1")) {
            if (Api.l(c, "zdwlgs_id") != 0 && Api.l(c, "zdwlgs_id") != company(r)) throw Api.fail("该货源已指定物流");
            JsonObject u = r.user();
            c.addProperty("carrier_mec_id", mec);
            c.addProperty("carrier_user_id", Api.id(u));
            c.addProperty("wlc_username", Api.s(u, "username"));
            c.addProperty("wlcsjh", Api.s(c, "wlcsjh").isEmpty() ? Api.s(u, "mobile") : Api.s(c, "wlcsjh"));
            c.addProperty("jd_time", Api.now());
        }
        if (to.equals("1")) {
            for (String k : new String[]{"carrier_mec_id", "carrier_user_id", "jd_time"}) c.addProperty(k, 0);
            c.addProperty("wlc_username", "");
        }
        if (to.equals("5")) {
            JsonObject company = r.db.mec(r.i("wlgs_id"));
            JsonObject net = r.db.t("network").get(r.i("network_id"));
            if (company == null || net == null) throw Api.fail("请选择物流公司和网点");
            c.addProperty("wlgs_id", Api.id(company));
            c.addProperty("wlgs_name", Api.s(company, "mec_name"));
            c.addProperty("network_id", Api.id(net));
            c.addProperty("wd_name", Api.s(net, "net_name"));
        }
        if (to.equals("6") && !Api.s(c, "zf_state").equals("1")) throw Api.fail("运费未支付");
        c.addProperty("state", to);
        for (JsonObject w : waybills(r, c)) WaybillApi.track(r, w, "【" + r.db.mecName(mec) + "】货源" + mv[4]);
        return Api.ok((String) mv[4], null);
    }

    static JsonObject sign(Req r) {
        JsonObject w = r.db.t("waybill").get(r.i("id"));
        if (w == null) throw Api.fail("运单不存在");
        JsonObject c = r.db.t("cargo").get((int) Api.l(w, "cargo_id"));
        if (c == null || Api.l(c, "carrier_mec_id") != r.mec()) throw Api.fail("无权操作");
        if (Api.l(w, "way_state") == 11) throw Api.fail("运单已签收");
        w.addProperty("way_state", "11");
        w.addProperty("sign_time", Api.now());
        w.addProperty("sign_mec_id", r.mec());
        w.addProperty("sign_user_id", r.userId());
        WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】承运签收");
        return Api.ok("签收成功", null);
    }

    static JsonObject edit(Req r) {
        JsonObject c = cargo(r);
        if (!Api.s(c, "state").equals("1")) throw Api.fail("货源已被承接，不能修改");
        for (String k : new String[]{"sf", "dd", "wl_name", "todoor_time_start", "todoor_time_end", "bz"})
            if (r.p.containsKey(k)) c.addProperty(k, r.s(k));
        return Api.ok("修改成功", null);
    }

    static JsonObject withdraw(Req r) {
        JsonObject c = cargo(r);
        if (!Api.s(c, "state").equals("1")) throw Api.fail("货源已被承接，不能撤销");
        c.addProperty("state", "0");
        for (JsonObject w : waybills(r, c)) {
            w.addProperty("is_fabu", "0");
            w.addProperty("way_status", "1");
            w.addProperty("cargo_id", 0);
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】撤销发布货源");
        }
        return Api.ok("撤销成功", null);
    }

    static JsonObject bargain(Req r) {
        JsonObject c = cargo(r);
        if (!Api.s(c, "state").equals("2")) throw Api.fail("货源状态已变更，请刷新");
        if (r.d("money") <= 0) throw Api.fail("请输入价格");
        c.addProperty("yj", Api.fmt(r.d("money")));
        return Api.ok("议价成功", null);
    }

    // ---- details ----

    static JsonArray ydRows(Req r, JsonObject c) {
        JsonArray a = new JsonArray();
        for (JsonObject w : waybills(r, c)) a.add(WaybillApi.row(r.db, w));
        return a;
    }

    static JsonObject detail(Req r) {
        JsonObject c = r.db.t("cargo").get(r.i("id"));
        // a withdrawn or unknown job answers with an empty list, on which the detail screen says 货源不存在
        if (c == null || Api.s(c, "state").equals("0")) return Api.reply(0, "货源不存在", new JsonArray());
        JsonObject o = row(r, c);
        o.add("yd", ydRows(r, c));
        return Api.ok(o);
    }

    static JsonObject carrierDetail(Req r) {
        JsonObject c = cargo(r);
        JsonObject o = row(r, c);
        o.addProperty("user_name", Api.s(c, "username"));
        JsonArray yd = new JsonArray();
        for (JsonObject w : waybills(r, c)) {
            yd.add(Api.obj("id", Api.id(w), "cpydh", Api.s(w, "way_number"), "sf", Api.s(w, "way_receiving"),
                    "dd", Api.s(w, "way_unload"), "fhr", Api.s(w, "way_consignor"), "shr", Api.s(w, "way_shr"),
                    "hj", Api.s(w, "footing"), "dshk", Api.s(w, "way_cod"), "way_other_charge", Api.s(w, "way_other_charge")));
        }
        o.add("yd", yd);
        return Api.ok(o);
    }

    static JsonObject marketDetail(Req r) {
        JsonObject c = cargo(r);
        JsonObject info = row(r, c);
        info.addProperty("wlgs_name", Api.s(c, "wlgs_name"));
        info.addProperty("wd_name", Api.s(c, "wd_name"));
        return Api.ok(Api.obj("mec_info", info, "yd", ydRows(r, c)));
    }

    /** vehicle/wlczxjdxq: a carried waybill (id) seen with its cargo, its sign and transfer data. */
    static JsonObject orderDetail(Req r) {
        JsonObject w = r.db.t("waybill").get(r.i("id"));
        if (w == null) throw Api.fail("订单不存在");
        JsonObject c = r.db.t("cargo").get((int) Api.l(w, "cargo_id"));
        JsonObject from = r.db.mec((int) Api.l(w, "way_mec_id")), to = r.db.mec((int) Api.l(w, "way_unload_id"));
        JsonObject o = Api.obj("id", Api.id(w), "cpydh", Api.s(w, "way_number"), "hm", Api.s(w, "way_name"),
                "sf", c == null ? Api.s(w, "way_receiving") : Api.s(c, "sf"), "dd", c == null ? Api.s(w, "way_unload") : Api.s(c, "dd"),
                "sf_lat", Api.s(from, "lat"), "sf_lng", Api.s(from, "lng"), "dd_lat", Api.s(to, "lat"), "dd_lng", Api.s(to, "lng"),
                "fhr", Api.s(w, "way_consignor"), "fhrdh", Api.s(w, "way_delivery_tel"), "fhr_address", Api.s(w, "way_address"),
                "shr", Api.s(w, "way_shr"), "shrdh", Api.s(w, "way_consignee_tel"), "shr_address", Api.s(w, "way_shaddress"),
                "js", Api.s(w, "way_num"), "zl", Api.s(w, "way_weight"), "tj", Api.s(w, "way_volume"),
                "yf", Api.s(w, "way_freight"), "hj", Api.s(w, "footing"), "dshk", Api.s(w, "way_cod"), "hk", Api.s(w, "way_cod"),
                "thf", Api.s(w, "way_pickup_charge"), "shf", Api.s(w, "snshf"), "zdf", Api.s(w, "zdf"),
                "zxf", Api.s(w, "way_unloading_charge"), "zzyf", Api.s(w, "way_transit"), "bj", Api.s(w, "way_insurance"),
                "runfree", "0", "way_other_charge", Api.s(w, "way_other_charge"),
                "freight_type", Api.s(w, "way_freight_type"), "way_delivery_type", Api.s(w, "way_delivery_type"),
                "bz", Api.s(w, "remark"), "remarks", Api.s(w, "remark"), "shpz", Api.s(w, "photo_path"),
                "createtime", Api.l(w, "createtime"), "state", c == null ? 0 : Api.l(c, "state"),
                "todoor_time_start", c == null ? 0 : Api.l(c, "todoor_time_start"),
                "todoor_time_end", c == null ? 0 : Api.l(c, "todoor_time_end"),
                "username", c == null ? "" : Api.s(c, "username"), "mobile", c == null ? "" : Api.s(c, "fbhyjgtel"),
                "wlc_username", c == null ? "" : Api.s(c, "wlc_username"), "wlc_mobile", c == null ? "" : Api.s(c, "wlcsjh"),
                "wlc_cph", c == null ? "" : Api.s(c, "wlccph"),
                "qsr", Api.s(w, "way_signer"), "qsdh", Api.s(w, "way_signer_tel"), "qssfzh", Api.s(w, "way_signer_idcard"),
                "qsss", Api.s(w, "qsssje"), "qsys", Api.s(w, "footing"), "qszffs", Api.s(w, "zflx"),
                "qszpimg", Api.s(w, "shouhuo_img"), "qssh_photo", Api.s(w, "shouhuo_img"),
                "wz_state", Api.l(w, "way_state") == 8 ? "1" : "0", "wzcys", "", "wzdh", "", "wzlxr", "", "wzpz", "",
                "wzsr", Api.s(w, "into_amount"), "wzzc", Api.s(w, "out_amount"));
        return Api.ok(o);
    }
}
