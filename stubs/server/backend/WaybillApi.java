// Stand-in backend, families WBQ and WBM: waybill queries (one standard filter plus a preset per
// endpoint) and waybill changes (create, numbers, fee calculation, online orders, signing, tracking).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class WaybillApi {

    static void routes(Map<String, Api.Handler> m) {
        // queries: path -> preset on top of the standard filter
        m.put("waybill/waybill_lists", r -> Api.ok(rows(r, std(r).and(scope(r)), true)));
        m.put("waybill/waybill_stock", r -> Api.ok(rows(r, std(r).and(stock(r)), true)));
        m.put("waybill/waybill_fhck", r -> Api.ok(rows(r, std(r).and(at(r)).and(state(6)), true)));
        m.put("waybill/shwz", r -> Api.ok(rows(r, std(r).and(inStock(r)), true)));
        m.put("waybill/waybill_fbhy", r -> Api.ok(rows(r, std(r).and(inStock(r)).and(w -> !Api.s(w, "is_fabu").equals("1")), true)));
        m.put("waybill/waybill_qs", r -> Api.ok(rows(r, std(r).and(at(r)).and(state(11)), true)));
        m.put("waybill/app_ztlb", r -> Api.ok(rows(r, std(r).and(w -> Api.l(w, "way_unload_id") == r.mec("way_unload_id")
                && Api.l(w, "way_current_id") == r.mec("way_unload_id")).and(state(6)), false)));
        m.put("waybill/hywz_lists", r -> Api.ok(rows(r, std(r).and(w -> Api.l(w, "wz_mec_id") == r.mec()).and(state(8)), false)));
        // way_no_state "11": the batch's signed waybills (the settled view)
        m.put("waybill/ps_xq", r -> Api.ok(rows(r, w -> Api.l(w, "deliver_id") == r.i("apply_id")
                && (r.s("way_no_state").isEmpty() || Api.s(w, "way_state").equals(r.s("way_no_state"))), false)));
        m.put("trains/waybill_list1", r -> Api.ok(rows(r, std(r).and(w -> Api.in(w, "way_current_id", r.list("mec_id")))
                .and(w -> Api.in(w, "way_state", Arrays.asList("2", "6"))), false)));
        m.put("trains/buzhuang_list", r -> Api.ok(rows(r, w -> Api.l(w, "way_current_id") == r.mec("mec_id")
                && Api.in(w, "way_state", Arrays.asList("2", "6")) && Api.s(w, "is_zhiliu").equals("0"), false)));
        m.put("onlinewaybill/getonlinewabilldata", WaybillApi::onlineOrders);
        m.put("commonapi/send_notice_list", WaybillApi::noticeList);
        m.put("waybill/getbywaynumberinfo", WaybillApi::byNumber);
        m.put("waybilltracking/index", WaybillApi::tracking);
        m.put("waybill/instrument", WaybillApi::dashboard);
        // changes
        m.put("waybill/edit", WaybillApi::edit);
        m.put("waybill/onlineorder", WaybillApi::onlineOrder);
        m.put("onlinewaybill/clerkordering", WaybillApi::accept);
        m.put("onlinewaybill/zx_clerkordering", WaybillApi::accept);
        m.put("waybill/getwaybillnumber", r -> Api.ok(Api.obj("way_number", newNumber(r.db))));
        m.put("programme/calculation", WaybillApi::calculate);
        m.put("waybill/fbhywzfxg", WaybillApi::transferFees);
        m.put("waybill/signreceiving", r -> sign(r, null, false));
        m.put("vehicle/wlcwzqx", WaybillApi::cancelTransfer);
    }

    // ---- rows ----

    static final String[] STATE_NAMES = {"", "在线订单", "已开单", "已受理", "已装车", "运输中", "已到货",
            "配送中", "外转中", "", "", "已签收"};
    static final String[] FREIGHT_TYPES = {"", "到付", "现付", "月结", "回单付", "款扣", "提货现付"};

    /** A waybill as the app reads it: the stored fields plus the derived ones. */
    static JsonObject row(Store db, JsonObject w) {
        if (w == null) return new JsonObject();
        JsonObject o = w.deepCopy();
        JsonObject from = db.mec((int) Api.l(w, "way_mec_id"));
        JsonObject to = db.mec((int) Api.l(w, "way_unload_id"));
        JsonObject here = db.mec((int) Api.l(w, "way_current_id"));
        o.addProperty("mec_tel", Api.s(from, "mec_tel"));
        o.addProperty("unload_tel", Api.s(to, "mec_tel"));
        o.addProperty("dq_jd", Api.s(here, "lng"));
        o.addProperty("dq_wd", Api.s(here, "lat"));
        int state = (int) Api.l(w, "way_state");
        o.addProperty("way_state_name", state >= 0 && state < STATE_NAMES.length ? STATE_NAMES[state] : "");
        o.addProperty("way_status_name", Api.s(w, "way_status").equals("2") ? "已发布" : "正常");
        o.addProperty("way_delivery_type_name", Api.s(w, "way_delivery_type").equals("1") ? "送货" : "自提");
        int ft = (int) Api.l(w, "way_freight_type");
        o.addProperty("way_freight_type_name", ft > 0 && ft < FREIGHT_TYPES.length ? FREIGHT_TYPES[ft] : "");
        JsonObject route = db.t("route").get((int) Api.l(w, "way_route_id"));
        o.addProperty("route_type", route == null ? "" : Api.s(route, "type"));
        return o;
    }

    /** data{count, data:[rows]} (paged by page/num) with the sums stock and statistics screens show. */
    static JsonObject rows(Req r, Predicate<JsonObject> test, boolean totals) {
        List<JsonObject> all = r.db.t("waybill").where(test);
        JsonArray page = new JsonArray();
        for (JsonObject w : Api.slice(all, r)) page.add(row(r.db, w));
        JsonObject data = Api.obj("count", all.size(), "data", page);
        if (totals) data.add("total", totals(all));
        return data;
    }

    static JsonObject totals(List<JsonObject> rows) {
        double js = 0, weight = 0, volume = 0, xf = 0, df = 0, hk = 0, dshk = 0, zzf = 0, footing = 0;
        for (JsonObject w : rows) {
            js += Api.d(w, "way_num");
            weight += Api.d(w, "way_weight");
            volume += Api.d(w, "way_volume");
            String ft = Api.s(w, "way_freight_type");
            if (ft.equals("2")) xf += Api.d(w, "way_freight");
            if (ft.equals("1")) df += Api.d(w, "way_freight");
            hk += Api.d(w, "way_rebates");
            dshk += Api.d(w, "way_cod");
            zzf += Api.d(w, "way_transit");
            footing += Api.d(w, "footing");
        }
        return Api.obj("count", rows.size(), "num", rows.size(), "js", Api.fmt(js), "weight", Api.fmt(weight),
                "way_weight", Api.fmt(weight), "volume", Api.fmt(volume), "way_volume", Api.fmt(volume),
                "xf", Api.fmt(xf), "df", Api.fmt(df), "hk", Api.fmt(hk), "dshk", Api.fmt(dshk), "zzf", Api.fmt(zzf),
                "footing", Api.fmt(footing));
    }

    // ---- filters ----

    static Predicate<JsonObject> state(int s) {
        return w -> Api.l(w, "way_state") == s;
    }

    /** At the user's mechanism now. */
    static Predicate<JsonObject> at(Req r) {
        int mec = r.mec();
        return w -> Api.l(w, "way_current_id") == mec;
    }

    /** In stock at the user's mechanism: received (2) or arrived (6). */
    static Predicate<JsonObject> inStock(Req r) {
        return at(r).and(w -> Api.in(w, "way_state", Arrays.asList("2", "6")));
    }

    /** Waybills of the user's mechanisms (no way_mec_id given): made, held or bound there; online orders only when asked. */
    static Predicate<JsonObject> scope(Req r) {
        List<Integer> mine = r.db.subtree(r.mec());
        boolean asked = r.has("way_mec_id");
        boolean online = r.list("way_state").contains("1");
        return w -> (online || Api.l(w, "way_state") != 1) && (asked || mine.contains((int) Api.l(w, "way_mec_id"))
                || mine.contains((int) Api.l(w, "way_current_id")) || mine.contains((int) Api.l(w, "way_unload_id")));
    }

    /** waybill_stock: 1 received here, not loaded; 2 on the way to me; 3 arrived here. */
    static Predicate<JsonObject> stock(Req r) {
        int mec = r.mec();
        switch (r.s("stock_type", "1")) {
            case "2":
                return w -> Api.l(w, "way_unload_id") == mec && Api.in(w, "way_state", Arrays.asList("4", "5"));
            case "3":
                return w -> Api.l(w, "way_current_id") == mec && Api.l(w, "way_state") == 6;
            default:
                return w -> Api.l(w, "way_current_id") == mec && Api.l(w, "way_state") == 2;
        }
    }

    /** The standard waybill filter (endpoints.md §5); empty parameters are no filter. */
    static Predicate<JsonObject> std(Req r) {
        Predicate<JsonObject> f = Api.filter(r, "way_number~way_number", "ydh~way_number", "ccxx~ccxx",
                "way_consignee_or_consignor~way_consignor|way_shr",
                "way_consignee_or_consignor_tel~way_delivery_tel|way_consignee_tel",
                "receiving_name~way_receiving", "unload_name~way_unload", "delivery_name~way_delivery",
                "sfhrxm~way_shr", "sfhrdh~way_consignee_tel",
                "way_mec_id@way_mec_id", "way_unload_id@way_unload_id", "network_id@way_network_id",
                "way_state@way_state", "way_status", "way_freight_type", "way_delivery_type", "way_transport_type");
        return f.and(w -> Api.within(w, "way_ordertime", r, "way_ordertime_start", "way_ordertime_end")
                && Api.within(w, "way_ordertime", r, "starttime", "endtime")
                && Api.within(w, "sign_time", r, "sign_time_start", "sign_time_end"));
    }

    // ---- queries with their own shape ----

    static JsonObject onlineOrders(Req r) {
        int mec = r.mec("way_mec_id");
        String type = r.s("order_type");
        String zdzx = r.s("zdzx_id");
        Predicate<JsonObject> f = state(1).and(Api.filter(r, "way_number~way_number"));
        if (type.equals("2")) {
            f = f.and(w -> Api.s(w, "order_type").equals("2")
                    && (Api.s(w, "zdzx_id").isEmpty() || zdzx.isEmpty() || Api.s(w, "zdzx_id").equals(zdzx)));
        } else {
            f = f.and(w -> !Api.s(w, "order_type").equals("2") && Api.l(w, "way_mec_id") == mec);
        }
        return Api.ok(rows(r, f, false));
    }

    static JsonObject noticeList(Req r) {
        int mec = r.mec();
        Predicate<JsonObject> f = r.s("type").equals("2")
                ? w -> Api.l(w, "way_unload_id") == mec && Api.l(w, "way_state") == 6 && !Api.s(w, "dh_notice").equals("1")
                : w -> Api.l(w, "way_mec_id") == mec && Api.l(w, "way_state") >= 2 && !Api.s(w, "fh_notice").equals("1");
        JsonArray list = new JsonArray();
        for (JsonObject w : r.db.t("waybill").where(f)) list.add(row(r.db, w));
        return Api.ok(Api.obj("list", list));
    }

    static JsonObject byNumber(Req r) {
        JsonObject w = find(r.db, r.s("way_number"));
        if (w == null) throw Api.fail("运单不存在");
        return Api.ok(Api.obj("info", row(r.db, w)));
    }

    static JsonObject find(Store db, String number) {
        return number.isEmpty() ? null : db.t("waybill").first(w -> Api.s(w, "way_number").equals(number));
    }

    static JsonObject tracking(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject e : r.db.t("waybill_event").where(e -> Api.l(e, "way_id") == r.i("way_id"))) a.add(e);
        return Api.ok(a);
    }

    static JsonObject dashboard(Req r) {
        int mec = r.mec();
        long today = Api.today();
        int made = r.db.t("waybill").where(w -> Api.l(w, "way_mec_id") == mec && Api.l(w, "way_state") != 1
                && Api.l(w, "createtime") >= today).size();
        int signed = r.db.t("waybill").where(w -> Api.l(w, "way_current_id") == mec && Api.l(w, "way_state") == 11
                && Api.l(w, "sign_time") >= today).size();
        return Api.ok(Api.obj("delivery", made, "arrival", signed));
    }

    // ---- changes ----

    /** Adds a tracking event to a waybill. */
    static void track(Req r, JsonObject w, String content) {
        JsonObject u = r.userOrNull();
        int mec = u == null ? (int) Api.l(w, "way_current_id") : (int) Api.l(u, "mec_id");
        r.db.t("waybill_event").insert(Api.obj("way_id", Api.id(w), "way_number", Api.s(w, "way_number"),
                "content", content, "mec_id", mec, "mec_name", r.db.mecName(mec),
                "username", u == null ? "" : Api.s(u, "username")));
    }

    static String newNumber(Store db) {
        String day = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String n;
        do {
            n = day + String.format("%08d", db.next("way_number"));
        } while (find(db, n) != null);
        return n;
    }

    /** The total the app computes: freight alone (mec_programme 1) or freight plus the fees. */
    static void total(Store db, JsonObject w) {
        double t = Api.d(w, "way_freight");
        if (!db.config((int) Api.l(w, "way_mec_id"), "mec_programme").equals("1")) {
            for (String k : new String[]{"snshf", "way_transit", "way_insurance_charge", "way_pickup_charge",
                    "way_dropoff_charge", "way_unloading_charge", "zdf"})
                t += Api.d(w, k);
        }
        w.addProperty("footing", Api.fmt(t));
    }

    /** Fills the fields a new or accepted waybill takes from the session and the mechanisms. */
    static void complete(Req r, JsonObject w) {
        int me = r.mec();
        if (Api.l(w, "way_mec_id") == 0) w.addProperty("way_mec_id", me);
        if (Api.l(w, "way_current_id") == 0) w.addProperty("way_current_id", me);
        // no route is kept as 0, as the app reads it (way_route_id "0" prints without a route title)
        if (Api.s(w, "way_route_id").isEmpty()) w.addProperty("way_route_id", "0");
        if (Api.s(w, "way_receiving").isEmpty()) w.addProperty("way_receiving", r.db.mecName((int) Api.l(w, "way_mec_id")));
        w.addProperty("way_current", r.db.mecName((int) Api.l(w, "way_current_id")));
        if (Api.s(w, "way_unload").isEmpty()) w.addProperty("way_unload", r.db.mecName((int) Api.l(w, "way_unload_id")));
        if (Api.s(w, "way_delivery").isEmpty() && Api.l(w, "way_network_id") > 0)
            w.addProperty("way_delivery", Api.s(r.db.t("network").get((int) Api.l(w, "way_network_id")), "net_name"));
        if (Api.s(w, "way_drawer").isEmpty()) w.addProperty("way_drawer", Api.s(r.user(), "username"));
        if (Api.s(w, "footing").isEmpty() || Api.d(w, "footing") == 0) total(r.db, w);
    }

    /** waybill/edit: create (no id) or change a waybill. */
    static JsonObject edit(Req r) {
        r.user();
        Store.Table t = r.db.t("waybill");
        JsonObject w = r.has("id") ? t.get(r.i("id")) : null;
        if (r.has("id") && w == null) throw Api.fail("运单不存在");
        String number = r.s("way_number");
        JsonObject same = find(r.db, number);
        if (same != null && same != w) throw Api.fail("运单号已存在");
        if (r.i("way_unload_id") == 0 && w == null) throw Api.fail("请选择到站");
        boolean created = w == null;
        if (created) w = new JsonObject();
        Api.put(w, r, "id");
        if (number.isEmpty() && Api.s(w, "way_number").isEmpty()) w.addProperty("way_number", newNumber(r.db));
        if (created) {
            if (Api.s(w, "way_state").isEmpty()) w.addProperty("way_state", "2");
            if (Api.s(w, "way_status").isEmpty()) w.addProperty("way_status", "1");
            w.addProperty("way_ordertime", Api.now());
            w.addProperty("user_id", r.userId());
        }
        complete(r, w);
        if (created) w = t.insert(w);
        track(r, w, created ? "【" + r.db.mecName(r.mec()) + "】已收货开单，运单号：" + Api.s(w, "way_number")
                : "【" + r.db.mecName(r.mec()) + "】修改了运单");
        return Api.ok(created ? "开单成功" : "修改成功", row(r.db, w));
    }

    /**
     * waybill/onlineOrder: a shipper's online order (the shipper side of the QR code on the home screen):
     * way_state 1; order_type 1 designated to way_mec_id, 2 open to the company zdzx_id.
     */
    static JsonObject onlineOrder(Req r) {
        if (r.s("way_consignor").isEmpty() || r.s("way_delivery_tel").isEmpty()) throw Api.fail("请填写发货人信息");
        JsonObject w = new JsonObject();
        Api.put(w, r, "id");
        w.addProperty("way_state", "1");
        w.addProperty("way_status", "1");
        w.addProperty("order_type", r.s("order_type", "1"));
        w.addProperty("order_status", "1");
        w.addProperty("way_number", newNumber(r.db));
        w.addProperty("way_ordertime", Api.now());
        if (r.has("way_mec_id")) w.addProperty("way_receiving", r.db.mecName(r.i("way_mec_id")));
        if (r.has("way_unload_id") && !r.has("way_unload")) w.addProperty("way_unload", r.db.mecName(r.i("way_unload_id")));
        JsonObject u = r.userOrNull();
        w.addProperty("user_id", u == null ? 0 : Api.id(u));
        w = r.db.t("waybill").insert(w);
        track(r, w, "客户在线下单，订单号：" + Api.s(w, "way_number"));
        return Api.ok("下单成功", row(r.db, w));
    }

    /** onlinewaybill/clerkOrdering, zx_clerkOrdering: the clerk accepts an online order; it becomes a waybill. */
    static JsonObject accept(Req r) {
        JsonObject w = r.db.t("waybill").get(r.i("id"));
        if (w == null) throw Api.fail("订单不存在");
        if (Api.l(w, "way_state") != 1) throw Api.fail("该订单已被受理");
        String number = r.s("way_number");
        JsonObject same = find(r.db, number);
        if (same != null && same != w) throw Api.fail("运单号已存在");
        String old = Api.s(w, "way_number");
        Api.put(w, r, "id");
        if (number.isEmpty()) w.addProperty("way_number", old.isEmpty() ? newNumber(r.db) : old);
        w.addProperty("user_id", r.userId());
        w.addProperty("way_state", "2");
        w.addProperty("order_status", "2");
        w.addProperty("way_current_id", r.mec());
        w.addProperty("way_ordertime", Api.now());
        complete(r, w);
        track(r, w, "【" + r.db.mecName(r.mec()) + "】已受理在线订单，运单号：" + Api.s(w, "way_number"));
        return Api.ok("接单成功", row(r.db, w));
    }

    /**
     * programme/calculation: freight of a route of type 1 = max(minimum, kg, m³ and piece prices);
     * data{totalamount, yd{<stop id>:{fee name: value, total}}, pt}.
     */
    static JsonObject calculate(Req r) {
        JsonObject route = r.db.t("route").get(r.i("pro_route_id"));
        if (route == null) throw Api.fail("请选择路由");
        double weight = r.d("weight"), volume = r.d("volume"), num = r.d("num");
        double freight = Math.max(Api.d(route, "price_min"), weight * Api.d(route, "price_kg")
                + volume * Api.d(route, "price_m3") + num * Api.d(route, "price_piece"));
        String[] stops = Api.s(route, "route_way_ids").split(">");
        int legs = Math.max(1, stops.length - 1);
        JsonObject network = r.db.t("network").get(r.i("network_id"));
        JsonObject yd = new JsonObject();
        double all = 0;
        for (int i = 1; i < Math.max(2, stops.length); i++) {
            JsonObject fees = new JsonObject();
            double leg = Math.round(freight / legs * 100) / 100.0;
            fees.addProperty("干线运费", leg);
            double sum = leg;
            boolean last = i >= stops.length - 1;
            if (!last && Api.d(route, "transit_fee") > 0) {
                fees.addProperty("中转费", Api.d(route, "transit_fee"));
                sum += Api.d(route, "transit_fee");
            }
            if (last && network != null && Api.s(network, "net_type").equals("2")) {
                fees.addProperty("外转费", Api.d(network, "price1"));
                sum += Api.d(network, "price1");
            }
            fees.addProperty("total", Math.round(sum * 100) / 100.0);
            all += sum;
            yd.add(i < stops.length ? stops[i].trim() : String.valueOf(Api.l(route, "en_mec_id")), fees);
        }
        JsonObject data = Api.obj("totalamount", Math.round(all * 100) / 100.0, "yd", yd);
        if (Api.d(route, "ptxxf") > 0) data.add("pt", Api.obj("平台信息费", Api.l(route, "ptxxf")));
        return Api.ok(data);
    }

    /** waybill/fbhywzfxg: waybill = JSON list of {id: way_number, wzf}; each outward-transfer fee is saved. */
    static JsonObject transferFees(Req r) {
        JsonElement list = r.json("waybill");
        if (list == null || !list.isJsonArray()) throw Api.fail("请选择运单");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            // WeiFaBuFrg sends {id: way_number, wzf: the new outward-transfer fee}
            JsonObject w = find(r.db, Api.s(x, "id"));
            if (w == null) throw Api.fail("运单不存在");
            if (!Api.s(x, "wzf").isEmpty()) w.addProperty("way_other_charge", Api.s(x, "wzf"));
        }
        return Api.ok("修改成功", null);
    }

    /**
     * Signs the waybills of the JSON list `waybill` [{id, qsssje}]: way_state 11 with the signer, payment
     * type and photos. batch = the delivery/transfer batch they must belong to (null for any);
     * skipSigned: waybills signed before are passed over (settling a batch) instead of refused.
     */
    static JsonObject sign(Req r, JsonObject batch, boolean skipSigned) {
        JsonElement list = r.json("waybill");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw Api.fail("请选择运单");
        List<JsonObject[]> todo = new java.util.ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject w = r.db.t("waybill").get((int) Api.l(x, "id"));
            if (w == null) throw Api.fail("运单不存在");
            if (batch != null && Api.l(w, "deliver_id") != Api.id(batch)) throw Api.fail("运单" + Api.s(w, "way_number") + "不在该批次");
            if (Api.l(w, "way_state") == 11 && skipSigned) continue;
            if (Api.l(w, "way_state") == 11) throw Api.fail("运单" + Api.s(w, "way_number") + "已签收");
            if (Api.l(w, "way_state") < 2) throw Api.fail("运单" + Api.s(w, "way_number") + "未受理");
            todo.add(new JsonObject[]{w, x});
        }
        for (JsonObject[] wx : todo) {
            JsonObject w = wx[0];
            w.addProperty("way_state", "11");
            w.addProperty("sign_time", Api.now());
            w.addProperty("sign_mec_id", r.mec());
            w.addProperty("sign_user_id", r.userId());
            w.addProperty("way_current_id", r.mec());
            for (String k : new String[]{"way_signer", "way_signer_tel", "way_signer_idcard", "shouhuo_img", "zflx"})
                if (r.has(k)) w.addProperty(k, r.s(k));
            w.addProperty("qsssje", wx[1].has("qsssje") ? Api.s(wx[1], "qsssje") : Api.s(w, "footing"));
            track(r, w, "【" + r.db.mecName(r.mec()) + "】已签收" + (r.has("way_signer") ? "，签收人：" + r.s("way_signer") : ""));
        }
        return Api.ok("签收成功", null);
    }

    /** Vehicle/wlcwzqx: the receiving side gives back a transferred waybill; it returns to the sender's stock. */
    static JsonObject cancelTransfer(Req r) {
        JsonObject w = r.db.t("waybill").get(r.i("id"));
        if (w == null) throw Api.fail("运单不存在");
        if (Api.l(w, "way_state") != 8 || Api.l(w, "wz_mec_id") != r.mec()) throw Api.fail("该运单不能取消");
        DeliveryApi.unlink(r, w);
        track(r, w, "【" + r.db.mecName(r.mec()) + "】取消外转接单");
        return Api.ok("取消成功", null);
    }
}
