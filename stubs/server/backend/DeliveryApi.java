// Stand-in backend, family DELIV: delivery (state 1) and transfer (state 2) batches: create (the
// waybills leave stock with their fees), list, return to stock, sign and settle.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DeliveryApi {

    /** Fee fields a batch row carries onto each of its waybills. */
    static final String[] WAYBILL_FEES = {"unloading_fee", "upstairs_fee", "delivery_fee", "storage_charge", "stairs",
            "plies_number", "squares", "peer_number", "into_amount", "out_amount"};
    /** Totals of a batch. */
    static final String[] TOTALS = {"zxhf", "vehicle_fee", "slf", "psf", "ps", "js", "ccf", "dshk", "dfyf", "yj",
            "delivery_fee", "into_amount", "out_amount"};

    static void routes(Map<String, Api.Handler> m) {
        m.put("waybilldeliver/edit", DeliveryApi::create);
        m.put("waybilldeliver/index1", DeliveryApi::list);
        m.put("waybilldeliver/outbound", DeliveryApi::outbound);
        m.put("waybill/pssignreceiving", r -> signBatch(r, "1", false, "psxm", "pstel", "pscp"));
        m.put("waybill/psqsjs", r -> signBatch(r, "1", true, "psxm", "pstel", "pscp"));
        m.put("waybill/wzsignreceiving", r -> signBatch(r, "2", false, "thxm", "thtel", "car_number", "ss"));
        m.put("waybill/wzqsjs", r -> signBatch(r, "2", true, "thxm", "thtel", "car_number", "ss"));
    }

    static JsonObject create(Req r) {
        String state = r.s("state", "1");
        if (!state.equals("1") && !state.equals("2")) throw Api.fail("类型不正确");
        JsonElement list = r.json("waybill");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw Api.fail("请选择运单");
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject w = r.db.t("waybill").get((int) Api.l(e.getAsJsonObject(), "id"));
            if (w == null) throw Api.fail("运单不存在");
            if (!Arrays.asList(2L, 6L).contains(Api.l(w, "way_state"))) throw Api.fail("运单" + Api.s(w, "way_number") + "不在库存中");
        }
        JsonObject peer = state.equals("2") ? r.db.t("party").get(r.i("thlxr_id")) : null;
        JsonObject b = new JsonObject();
        Api.put(b, r, "id", "waybill");
        b.addProperty("state", state);
        b.addProperty("zt", "1");
        b.addProperty("mec_id", r.mec());
        b.addProperty("mec_name", r.db.mecName(r.mec()));
        b.addProperty("operator_id", r.userId());
        b = r.db.t("deliver_batch").insert(b);
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject x = e.getAsJsonObject();
            JsonObject w = r.db.t("waybill").get((int) Api.l(x, "id"));
            for (String k : WAYBILL_FEES) if (x.has(k)) w.addProperty(k, Api.s(x, k));
            w.addProperty("pre_state", Api.s(w, "way_state"));
            w.addProperty("deliver_id", Api.id(b));
            w.addProperty("way_state", state.equals("1") ? "7" : "8");
            w.addProperty("wz_mec_id", peer == null ? 0 : Api.l(peer, "peer_mec_id"));
            WaybillApi.track(r, w, state.equals("1")
                    ? "【" + r.db.mecName(r.mec()) + "】派送中，派送员：" + r.s("deliverer") + " " + r.s("tel")
                    : "【" + r.db.mecName(r.mec()) + "】已外转，承运方：" + r.s("deliverer") + " " + r.s("tel"));
        }
        return Api.ok(state.equals("1") ? "配送成功" : "外转成功", null);
    }

    static JsonObject list(Req r) {
        int mec = r.mec();
        String ydh = r.s("ydh");
        Predicate<JsonObject> f = Api.filter(r, "state", "zt", "car_number~car_number", "tel~tel", "deliverer~deliverer");
        f = f.and(b -> Api.l(b, "mec_id") == mec).and(b -> ydh.isEmpty()
                || r.db.t("waybill").first(w -> Api.l(w, "deliver_id") == Api.id(b) && Api.like(w, "way_number", ydh)) != null);
        return Api.ok(Api.paged(r.db.t("deliver_batch").where(f), r));
    }

    static JsonObject batch(Req r) {
        JsonObject b = r.db.t("deliver_batch").get(r.i("id"));
        if (b == null) throw Api.fail("记录不存在");
        return b;
    }

    /** Takes a waybill out of its batch, back to the stock it came from. */
    static void unlink(Req r, JsonObject w) {
        w.addProperty("way_state", Api.s(w, "pre_state").isEmpty() ? "6" : Api.s(w, "pre_state"));
        w.addProperty("deliver_id", 0);
        w.addProperty("wz_mec_id", 0);
    }

    /** waybilldeliver/outbound: way_ids go back to stock; the batch keeps the totals the app sends for the rest. */
    static JsonObject outbound(Req r) {
        JsonObject b = batch(r);
        if (Api.s(b, "zt").equals("2")) throw Api.fail("该批次已结算");
        List<Integer> ids = r.ids("way_ids");
        if (ids.isEmpty()) throw Api.fail("请选择运单");
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            if (w == null || Api.l(w, "deliver_id") != Api.id(b)) throw Api.fail("运单不在该批次");
            if (Api.l(w, "way_state") == 11) throw Api.fail("运单" + Api.s(w, "way_number") + "已签收");
        }
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            unlink(r, w);
            WaybillApi.track(r, w, "【" + r.db.mecName(r.mec()) + "】返库");
        }
        for (String k : TOTALS) if (r.p.containsKey(k)) b.addProperty(k, r.s(k));
        return Api.ok("返库成功", null);
    }

    /** The four sign endpoints of a batch; settle = sign what is left and close the batch (zt 2). */
    static JsonObject signBatch(Req r, String state, boolean settle, String... fields) {
        JsonObject b = batch(r);
        if (!Api.s(b, "state").equals(state)) throw Api.fail("批次类型不正确");
        if (Api.s(b, "zt").equals("2")) throw Api.fail("该批次已结算");
        WaybillApi.sign(r, b, settle);
        for (String k : fields) if (r.p.containsKey(k)) b.addProperty(k, r.s(k));
        if (r.has("zflx")) b.addProperty("zflx", r.s("zflx"));
        if (settle) {
            for (String k : TOTALS) if (r.p.containsKey(k)) b.addProperty(k, r.s(k));
            b.addProperty("zt", "2");
            b.addProperty("settle_time", Api.now());
            return Api.ok("结算成功", null);
        }
        return Api.ok("签收成功", null);
    }
}
