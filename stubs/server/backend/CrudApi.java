// Stand-in backend, family CRUD: table-driven directories (contacts, drivers, delivery staff, peers,
// urban drivers, designated vehicles), payout accounts, quotes, anomalies, fee-change audits,
// retention, SMS log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class CrudApi {

    static void routes(Map<String, Api.Handler> m) {
        // path -> generic handler (table "party" holds the people directories, told apart by kind)
        m.put("contact/index1", Api.list("party", "page", "kind:=contact", "mec_id", "condition~name|phone", "status"));
        m.put("contact/edit", Api.save("party", "kind=contact"));
        m.put("contact/delcontact", Api.delete("party"));
        m.put("contactclxx/index", Api.list("party", "page", "kind:=vehicle", "mec_id", "lx"));
        m.put("contactpsyxx/index", Api.list("party", "all", "kind:=deliveryman", "mec_id", "lx"));
        m.put("contactwzth/index", CrudApi::peers);
        m.put("vehicle/wlsj_list", Api.list("party", "page", "kind:=urban_driver", "wd~dd_names", "xm~xm", "sjh~sjh", "cph~cph"));
        m.put("zxzc/zdwlclb", Api.list("party", "bare", "kind:=designated_vehicle", "sf~sf", "ddwd~ddwd"));
        m.put("vehicle/bjlb", Api.list("quote", "page", "user_id:uid"));
        m.put("vehicle/bjly_lists1", Api.list("quote", "page", "sf~sf", "dd~dd"));
        m.put("vehicle/wdbj", CrudApi::quoteSave);
        m.put("vehicle/wdbjsc", Api.delete("quote"));
        m.put("vehicle/bank_lists", CrudApi::bankLists);
        m.put("vehicle/bank_add", CrudApi::bankSave);
        m.put("vehicle/bank_edit", CrudApi::bankSave);
        m.put("vehicle/bank_delete", Api.delete("payout_account"));
        m.put("vehicle/setingdefault", CrudApi::bankDefault);
        m.put("waybillanomaly/index", CrudApi::anomalies);
        m.put("waybillanomaly/edit", CrudApi::anomalySave);
        m.put("waybillapply/edit", CrudApi::feeChangeSave);
        m.put("waybillapply/index", CrudApi::feeChanges);
        m.put("waybillapply/check", CrudApi::feeChangeCheck);
        m.put("retention/add_apply", CrudApi::retain);
        m.put("retention/leave_detail", CrudApi::retentionReason);
        m.put("retention/leave_list", r -> Api.ok(WaybillApi.rows(r, WaybillApi.at(r).and(w -> Api.s(w, "is_zhiliu").equals("1")), false)));
        m.put("retention/list", r -> Api.ok(WaybillApi.rows(r, WaybillApi.inStock(r), false)));
        m.put("log/sms_log", CrudApi::smsLog);
    }

    /** vehicle/wdbj: add or edit a quote; a price left empty is stored as 0 (the quote lists compute with price_5). */
    static JsonObject quoteSave(Req r) throws Exception {
        for (String k : new String[]{"gls", "startingPrice", "price_volume", "price_1", "price_2", "price_3", "price_4", "price_5", "price_6"})
            if (r.s(k).trim().isEmpty() && (r.p.containsKey(k) || !r.has("id"))) r.p.put(k, "0");
        return Api.save("quote").handle(r);
    }

    /** contactwzth/index: search = JSON {mec_id}. */
    static JsonObject peers(Req r) {
        JsonElement search = r.json("search");
        String mec = search != null && search.isJsonObject() ? Api.s(search.getAsJsonObject(), "mec_id") : "";
        List<JsonObject> rows = r.db.t("party").where(p -> Api.s(p, "kind").equals("peer")
                && (mec.isEmpty() || Api.s(p, "mec_id").equals(mec)));
        return Api.ok(Api.paged(rows, r));
    }

    // ---- payout accounts (type 1 Alipay, 2 WeChat, 3 bank card) ----

    static JsonObject bankLists(Req r) {
        int mec = r.mec();
        JsonArray yhk = new JsonArray(), zfb = new JsonArray(), wx = new JsonArray();
        for (JsonObject a : r.db.t("payout_account").where(a -> Api.l(a, "mec_id") == mec)) {
            String type = Api.s(a, "type");
            (type.equals("1") ? zfb : type.equals("2") ? wx : yhk).add(a);
        }
        return Api.ok(Api.obj("yhk", yhk, "zfb", zfb, "wx", wx));
    }

    static JsonObject bankSave(Req r) {
        if (r.s("cardnumber").isEmpty() || r.s("username").isEmpty()) throw Api.fail("请填写完整信息");
        AuthApi.checkCode(r, r.s("mobile"), "mobilelogin", r.s("captcha"));
        Store.Table t = r.db.t("payout_account");
        JsonObject row = r.has("id") ? t.get(r.i("id")) : new JsonObject();
        if (row == null) throw Api.fail("记录不存在");
        Api.put(row, r, "id", "captcha", "is_default"); // the app sends is_default "": an edit keeps the default card
        row.addProperty("mec_id", r.mec("mec_id"));
        row.addProperty("user_id", r.userId());
        if (!r.has("id")) {
            boolean first = t.first(a -> Api.l(a, "mec_id") == r.mec("mec_id") && Api.s(a, "type").equals("3")) == null;
            row.addProperty("is_default", first && r.s("type").equals("3") ? "1" : r.s("is_default", "0"));
            t.insert(row);
            return Api.ok("添加成功", null);
        }
        return Api.ok("修改成功", null);
    }

    static JsonObject bankDefault(Req r) {
        JsonObject a = r.db.t("payout_account").get(r.i("id"));
        if (a == null) throw Api.fail("记录不存在");
        for (JsonObject o : r.db.t("payout_account").where(o -> Api.l(o, "mec_id") == Api.l(a, "mec_id")
                && Api.s(o, "type").equals(Api.s(a, "type"))))
            o.addProperty("is_default", "0");
        a.addProperty("is_default", "1");
        return Api.ok("设置成功", null);
    }

    // ---- anomalies (异常申报) ----

    static JsonObject anomalies(Req r) {
        int mec = r.mec();
        return Api.ok(Api.paged(r.db.t("anomaly").where(a -> (Api.l(a, "mec_id") == mec || Api.l(a, "check_mec_id") == mec)
                && Api.like(a, "way_number", r.s("way_number"))), r));
    }

    static JsonObject anomalySave(Req r) {
        Store.Table t = r.db.t("anomaly");
        JsonObject row = r.has("id") ? t.get(r.i("id")) : new JsonObject();
        if (row == null) throw Api.fail("记录不存在");
        if (r.has("id") && r.has("status") && Api.l(row, "check_mec_id") == r.mec()) {
            // the checking mechanism's decision (its back office): 2 approved, 3 rejected (the submitter may edit and resubmit)
            if (!r.s("status").equals("2") && !r.s("status").equals("3")) throw Api.fail("审核状态不正确");
            Api.put(row, r, "id");
            row.addProperty("status_name", r.s("status").equals("2") ? "已通过" : "已驳回");
            return Api.ok("审核成功", null);
        }
        JsonObject w = r.db.t("waybill").get(r.i("way_id"));
        if (w == null) throw Api.fail("运单不存在");
        if (r.s("describe").isEmpty()) throw Api.fail("请选择异常原因");
        Api.put(row, r, "id");
        JsonObject u = r.user();
        if (Api.l(row, "mec_id") == 0) row.addProperty("mec_id", r.mec());
        if (Api.s(row, "mec_name").isEmpty()) row.addProperty("mec_name", r.db.mecName((int) Api.l(row, "mec_id")));
        if (Api.l(row, "submitter_id") == 0) row.addProperty("submitter_id", Api.id(u));
        if (Api.s(row, "submitter").isEmpty()) row.addProperty("submitter", Api.s(u, "username"));
        if (Api.s(row, "check_mec_name").isEmpty()) row.addProperty("check_mec_name", r.db.mecName((int) Api.l(row, "check_mec_id")));
        row.addProperty("way_number", Api.s(w, "way_number"));
        row.addProperty("status", "1");
        row.addProperty("status_name", "待处理");
        if (!r.has("id")) t.insert(row);
        w.addProperty("yc_state", "1");
        WaybillApi.track(r, w, "运单异常申报：" + r.s("describe"));
        return Api.ok("提交成功", null);
    }

    // ---- fee-change requests (开单审核): x* new values, y* the waybill's values ----

    static final String[][] FEES = {
            {"kdyf", "way_freight"}, {"dshk", "way_cod"}, {"hkf", "way_rebates"}, {"zzf", "way_transit"},
            {"thf", "way_pickup_charge"}, {"shf", "snshf"}, {"wzf", "way_other_charge"},
            {"xcf", "way_unloading_charge"}, {"dbf", "way_dropoff_charge"}};

    static JsonObject feeChangeSave(Req r) {
        JsonObject w = r.db.t("waybill").get(r.i("way_id"));
        if (w == null) throw Api.fail("运单不存在");
        JsonObject row = new JsonObject();
        for (String[] f : FEES) {
            row.addProperty("y" + f[0], Api.s(w, f[1]));
            row.addProperty("x" + f[0], r.s("x" + f[0], Api.s(w, f[1])));
        }
        row.addProperty("yway_freight_type", Api.s(w, "way_freight_type"));
        row.addProperty("way_freight_type", r.s("way_freight_type", Api.s(w, "way_freight_type")));
        row.addProperty("way_id", Api.id(w));
        row.addProperty("status", "1");
        row.addProperty("kd_time", Api.l(w, "createtime"));
        row.addProperty("check_time", 0);
        row.addProperty("check_mec_id", r.i("check_mec_id", (int) Api.l(w, "way_mec_id")));
        row.addProperty("mec_id", r.mec());
        row.addProperty("user_id", r.userId());
        row.addProperty("remark", r.s("remark"));
        r.db.t("fee_change").insert(row);
        return Api.ok("提交成功，等待审核", null);
    }

    static JsonObject feeChanges(Req r) {
        List<JsonObject> rows = r.db.t("fee_change").where(Api.filter(r, "check_mec_id", "status@status"));
        rows.removeIf(x -> {
            JsonObject w = r.db.t("waybill").get((int) Api.l(x, "way_id"));
            return w == null || !Api.like(w, "way_number", r.s("way_number"))
                    || r.has("starttime") && Api.l(x, "createtime") < r.i("starttime")
                    || r.has("endtime") && Api.l(x, "createtime") > r.i("endtime");
        });
        JsonArray a = new JsonArray();
        for (JsonObject x : Api.slice(rows, r)) {
            JsonObject o = x.deepCopy();
            o.add("waybill", WaybillApi.row(r.db, r.db.t("waybill").get((int) Api.l(x, "way_id"))));
            a.add(o);
        }
        return Api.ok(Api.obj("count", rows.size(), "data", a));
    }

    static JsonObject feeChangeCheck(Req r) {
        JsonObject x = r.db.t("fee_change").get(r.i("id"));
        if (x == null) throw Api.fail("记录不存在");
        if (!Api.s(x, "status").equals("1")) throw Api.fail("该申请已审核");
        String status = r.s("status");
        if (!status.equals("2") && !status.equals("3")) throw Api.fail("审核状态不正确");
        x.addProperty("status", status);
        x.addProperty("check_time", Api.now());
        JsonObject w = r.db.t("waybill").get((int) Api.l(x, "way_id"));
        if (status.equals("2") && w != null) {
            for (String[] f : FEES) w.addProperty(f[1], Api.s(x, "x" + f[0]));
            w.addProperty("way_freight_type", Api.s(x, "way_freight_type"));
            WaybillApi.total(r.db, w);
            WaybillApi.track(r, w, "运单修改审核通过");
        }
        return Api.ok(status.equals("2") ? "审核通过" : "已驳回", null);
    }

    // ---- retention (滞留) ----

    static JsonObject retain(Req r) {
        List<Integer> ids = r.ids("oid");
        if (ids.isEmpty()) throw Api.fail("请选择运单");
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            if (w == null) throw Api.fail("运单不存在");
            if (r.has("state")) {
                w.addProperty("is_zhiliu", r.s("state").equals("1") ? "1" : "0");
                WaybillApi.track(r, w, r.s("state").equals("1") ? "运单滞留" : "运单取消滞留");
            }
            if (r.has("yuanyin") || r.has("image")) {
                r.db.t("retention").insert(Api.obj("oid", id, "order_number", r.s("order_number", Api.s(w, "way_number")),
                        "reason", r.s("yuanyin"), "image", r.s("image"), "mec_id", r.mec()));
                w.addProperty("is_zhiliu", "1");
            }
        }
        return Api.ok("提交成功", null);
    }

    static JsonObject retentionReason(Req r) {
        List<JsonObject> rows = r.db.t("retention").where(x -> Api.l(x, "oid") == r.i("id"));
        if (rows.isEmpty()) throw Api.fail("没有滞留原因");
        return Api.ok(Api.obj("data", Api.copy(rows.get(rows.size() - 1), "reason", "image", "oid", "order_number", "createtime")));
    }

    // ---- SMS log: the mechanism's notices, plus verification codes sent to the phone searched for ----

    static JsonObject smsLog(Req r) {
        int mec = r.mec();
        String phone = r.s("phone");
        List<JsonObject> rows = r.db.t("sms_log").where(x ->
                (Api.l(x, "mec_id") == mec || !phone.isEmpty() && Api.l(x, "mec_id") == 0 && Api.s(x, "phone").equals(phone))
                        && Api.like(x, "phone", phone)
                        && Api.within(x, "sendtime", r, "start", "end"));
        return Api.ok(Api.paged(rows, r));
    }
}
