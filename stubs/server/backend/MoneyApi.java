// Stand-in backend, family MONEY: the mechanism's account (balance kept on the mechanism row),
// recharge records (paid payments) and withdrawals (ledger).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

final class MoneyApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("user/hqzhye", r -> Api.ok(Api.obj("amount", Api.fmt(Api.d(account(r), "amount")))));
        m.put("user/czjl", MoneyApi::recharges);
        m.put("user/tx", MoneyApi::withdraw);
        m.put("user/txjl", MoneyApi::withdrawals);
    }

    static JsonObject account(Req r) {
        JsonObject m = r.db.mec(r.mec("mec_id"));
        if (m == null) throw Api.fail("机构不存在");
        return m;
    }

    /** Paid recharges of the mechanism: [{number, money, time, type, cz_type}]. */
    static JsonObject recharges(Req r) {
        int mec = Api.id(account(r));
        List<JsonObject> rows = r.db.t("payment").where(p -> Api.l(p, "mec_id") == mec && Api.s(p, "state").equals("1"));
        JsonArray a = new JsonArray();
        for (JsonObject p : Api.slice(rows, r))
            a.add(Api.obj("id", Api.id(p), "number", Api.s(p, "order_number"), "money", Api.s(p, "money"),
                    "time", Api.l(p, "paytime"), "type", Api.s(p, "type"), "cz_type", Api.s(p, "cz_type")));
        return Api.ok(a);
    }

    /** Platform cost setting (getSystemCost): type 2 withdrawal fee %, 4 minimum withdrawal. */
    static double cost(Req r, String type) {
        for (JsonElement e : r.db.fixed("system_cost").getAsJsonArray())
            if (Api.s(e.getAsJsonObject(), "type").equals(type)) return Api.d(e.getAsJsonObject(), "value");
        return 0;
    }

    static JsonObject withdraw(Req r) {
        JsonObject m = account(r);
        double money = r.d("money");
        if (money <= 0) throw Api.fail("请输入提现金额");
        if (money < cost(r, "4")) throw Api.fail("提现金额不能少于" + Api.fmt(cost(r, "4")) + "元");
        if (money > Api.d(m, "amount")) throw Api.fail("余额不足");
        if (!r.has("type")) throw Api.fail("请选择提现方式");
        double fee = Math.round(money * cost(r, "2")) / 100.0;
        m.addProperty("amount", Api.fmt(Api.d(m, "amount") - money));
        JsonObject row = new JsonObject();
        Api.put(row, r, "id");
        row.addProperty("kind", "withdraw");
        row.addProperty("mec_id", Api.id(m));
        row.addProperty("user_id", r.userId());
        row.addProperty("number", CargoApi.number(r, "TX"));
        row.addProperty("money", Api.fmt(money));
        row.addProperty("txsxf", Api.fmt(fee));
        row.addProperty("sjje", Api.fmt(money - fee));
        row.addProperty("state", "0");
        row.addProperty("time", Api.now());
        r.db.t("ledger").insert(row);
        return Api.ok("提现申请已提交", null);
    }

    static JsonObject withdrawals(Req r) {
        int mec = Api.id(account(r));
        List<JsonObject> rows = r.db.t("ledger").where(x -> Api.s(x, "kind").equals("withdraw") && Api.l(x, "mec_id") == mec);
        JsonArray a = new JsonArray();
        for (JsonObject x : Api.slice(rows, r))
            a.add(Api.copy(x, "id", "number", "money", "time", "state", "type", "txsxf", "sjje", "bank_name", "bank_number"));
        return Api.ok(Api.obj("count", rows.size(), "data", a));
    }
}
