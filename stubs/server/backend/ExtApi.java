// Stand-in backend, family EXT: what the backend does with outside services, standing in for them.
// SMS notices are logged (nothing is sent); an Alipay order is created and stays unpaid until Alipay's
// notify (zfb/notify, only tests call it) reports it paid; a PingAn policy is recorded, and its e-policy PDF
// is served as the insurer's gateway would.
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class ExtApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("commonapi/send_shdx", ExtApi::sendNotices);
        m.put("zfb/pay", ExtApi::pay);
        m.put("zfb/notify", ExtApi::notifyPaid);
        m.put("pingan/tbsend", ExtApi::insure);
        m.put("pingan/bdinfo", ExtApi::policy);
        m.put("insurepaapi/getdz", ExtApi::policyPdf);
    }

    /** commonapi/send_shdx: ids, type 1 shipment / 2 arrival, send_type 1 shipper / 2 consignee / 3 both. */
    static JsonObject sendNotices(Req r) {
        List<Integer> ids = r.ids("ids");
        if (ids.isEmpty()) ids = r.ids("id");
        if (ids.isEmpty()) throw Api.fail("请选择运单");
        JsonObject m = r.db.mec(r.mec());
        String sendType = r.s("send_type", "3");
        boolean arrival = r.s("type").equals("2");
        int count = 0;
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            if (w == null) throw Api.fail("运单不存在");
            if (!sendType.equals("2") && !Api.s(w, "way_delivery_tel").isEmpty()) count++;
            if (!sendType.equals("1") && !Api.s(w, "way_consignee_tel").isEmpty()) count++;
        }
        if (count == 0) throw Api.fail("没有可发送的手机号");
        if (Api.l(m, "sms_num") < count) throw Api.fail("短信余额不足，请充值");
        for (int id : ids) {
            JsonObject w = r.db.t("waybill").get(id);
            String text = "【" + Api.s(m, "mec_name") + "】您的货物（运单号" + Api.s(w, "way_number") + "，" + Api.s(w, "way_name")
                    + Api.s(w, "way_num") + "件）" + (arrival ? "已到达" + Api.s(w, "way_unload") + "，请及时提货。"
                    : "已从" + Api.s(w, "way_receiving") + "发往" + Api.s(w, "way_unload") + "。");
            if (!sendType.equals("2")) log(r, m, Api.s(w, "way_delivery_tel"), text);
            if (!sendType.equals("1")) log(r, m, Api.s(w, "way_consignee_tel"), text);
            w.addProperty(arrival ? "dh_notice" : "fh_notice", "1");
        }
        m.addProperty("sms_num", Api.l(m, "sms_num") - count);
        return Api.ok("发送成功" + count + "条", null);
    }

    static void log(Req r, JsonObject m, String phone, String text) {
        if (phone.isEmpty()) return;
        r.db.t("sms_log").insert(Api.obj("phone", phone, "content", text, "state", "1", "sendtime", Api.now(),
                "mec_id", Api.id(m), "mec_name", Api.s(m, "mec_name")));
        Backend.log("sms to " + phone + ": " + text);
    }

    /** zfb/pay: cz_type 1 balance recharge, 3 cargo fee (order_number), 5 SMS package; the order starts unpaid. */
    static JsonObject pay(Req r) {
        double money = r.d("money");
        if (money <= 0) throw Api.fail("金额不正确");
        String number = CargoApi.number(r, "ZF");
        JsonObject p = new JsonObject();
        Api.put(p, r, "id", "order_number");
        p.addProperty("order_number", number);
        p.addProperty("ref_number", r.s("order_number"));
        p.addProperty("cz_type", r.s("cz_type", "1"));
        p.addProperty("money", Api.fmt(money));
        p.addProperty("mec_id", r.mec("mec_id"));
        p.addProperty("user_id", r.userId());
        p.addProperty("state", "0");
        p.addProperty("paytime", 0);
        r.db.t("payment").insert(p);
        // Alipay's app-pay order string carries out_trade_no, total_amount and subject inside a
        // biz_content JSON and must be signed with sign and sign_type. This string puts those
        // fields at top level and has no signature, so Alipay itself would not accept it.
        String info = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + number
                + "&total_amount=" + Api.fmt(money) + "&subject=" + URLEncoder.encode(subject(p), StandardCharsets.UTF_8);
        return Api.ok(Api.obj("order_number", number, "url", info));
    }

    static String subject(JsonObject p) {
        switch (Api.s(p, "cz_type")) {
            case "3":
                return "货源运费";
            case "5":
                return Api.s(p, "detail").isEmpty() ? "短信充值" : Api.s(p, "detail");
            default:
                return "账户充值";
        }
    }

    /**
     * zfb/notify: Alipay's notice that out_trade_no is paid (trade_status TRADE_SUCCESS). Credits the balance
     * (cz_type 1), the SMS count (5, money / SMS price) or marks the cargo paid (3).
     */
    static JsonObject notifyPaid(Req r) {
        String number = r.s("out_trade_no", r.s("order_number"));
        JsonObject p = r.db.t("payment").first(x -> Api.s(x, "order_number").equals(number));
        if (p == null) throw Api.fail("订单不存在");
        // Alipay signs each notify with sign and sign_type, and the receiver is expected to check
        // that signature. Here there is no signature check, so any caller can mark an order paid.
        // A missing trade_status also counts as TRADE_SUCCESS.
        if (!r.s("trade_status", "TRADE_SUCCESS").equals("TRADE_SUCCESS")) throw Api.fail("交易未成功");
        if (Api.s(p, "state").equals("1")) return Api.ok("success", null);
        p.addProperty("state", "1");
        p.addProperty("paytime", Api.now());
        JsonObject m = r.db.mec((int) Api.l(p, "mec_id"));
        switch (Api.s(p, "cz_type")) {
            case "5":
                double price = Api.num(r.db.fixed("sms_price").getAsString(), 0.1);
                if (m != null) m.addProperty("sms_num", Api.l(m, "sms_num") + Math.round(Api.d(p, "money") / price));
                break;
            case "3":
                String ref = Api.s(p, "ref_number");
                for (JsonObject c : r.db.t("cargo").where(c -> !ref.isEmpty()
                        && (Api.s(c, "order_number").equals(ref) || Api.s(c, "jdorder_number").equals(ref))))
                    c.addProperty("zf_state", "1");
                break;
            default:
                if (m != null) m.addProperty("amount", Api.fmt(Api.d(m, "amount") + Api.d(p, "money")));
        }
        return Api.ok("success", null);
    }

    /** Pingan/tbSend: the policy is recorded and the train marked insured. */
    static JsonObject insure(Req r) {
        JsonObject t = r.db.t("train").first(x -> Api.s(x, "tra_number").equals(r.s("tra_number")));
        if (t == null) throw Api.fail("车次不存在");
        if (!Api.s(t, "pingan_bd_id").isEmpty()) throw Api.fail("该车次已投保");
        if (!r.has("product_id") || !r.has("beneficiary") || r.d("amountpa") <= 0) throw Api.fail("请填写完整的投保信息");
        JsonObject p = new JsonObject();
        Api.put(p, r, "id");
        String orderid = CargoApi.number(r, "PA");
        p.addProperty("orderid", orderid);
        p.addProperty("train_id", Api.id(t));
        p.addProperty("mec_id", r.mec());
        r.db.t("policy").insert(p);
        t.addProperty("pingan_bd_id", orderid);
        return Api.ok("投保成功", Api.obj("orderid", orderid));
    }

    static JsonObject policy(Req r) {
        JsonObject p = r.db.t("policy").first(x -> Api.s(x, "orderid").equals(r.s("orderid")));
        if (p == null) throw Api.fail("保单不存在");
        return Api.ok(p);
    }

    /**
     * The insurer's gateway InsurepaApi/getdz?orderid=&type= (dj 350, jb 351, zh 352): not the app's envelope but
     * {status "1", data: the e-policy PDF in base64}, else {status "0", data: the reason}.
     */
    static JsonObject policyPdf(Req r) {
        JsonObject p = r.db.t("policy").first(x -> Api.s(x, "orderid").equals(r.s("orderid")));
        String type = p == null ? "" : Api.s(p, "product_id").equals("350") ? "dj" : Api.s(p, "product_id").equals("351") ? "jb" : "zh";
        JsonObject o = new JsonObject();
        o.addProperty("status", p != null && type.equals(r.s("type")) ? "1" : "0");
        o.addProperty("data", p == null ? "保单不存在" : !type.equals(r.s("type")) ? "保单类型不符"
                : Base64.getEncoder().encodeToString(pdf("PingAn e-policy " + Api.s(p, "orderid") + " product "
                + Api.s(p, "product_id") + " amount " + Api.s(p, "amountpa"))));
        return o;
    }

    /** A one-page PDF showing one line of (ASCII) text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 50 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
