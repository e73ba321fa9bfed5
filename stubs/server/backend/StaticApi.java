// Stand-in backend, family STATIC: the fixed dictionaries of data.json (describe/index, regions,
// SMS price, ads, app version, platform costs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class StaticApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("describe/index", r -> Api.ok(r.db.fixed("dict")));
        m.put("log/get_sms_price", r -> Api.ok(r.db.fixed("sms_price")));
        m.put("user/bbkz", r -> Api.ok(r.db.fixed("version")));
        m.put("user/getsystemcost", r -> Api.ok(r.db.fixed("system_cost")));
        m.put("mechanism/get_jg_adv", StaticApi::ads);
        m.put("commonapi/getbxdq", StaticApi::regions);
    }

    /** Ads of the place tid_id (1 home banner, 2 printed notice). */
    static JsonObject ads(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.fixed("ads").getAsJsonArray()) {
            JsonObject ad = e.getAsJsonObject();
            if (!r.has("tid_id") || Api.s(ad, "tid_id").equals(r.s("tid_id"))) out.add(ad);
        }
        return Api.ok(out);
    }

    /** Provinces (code empty) or the cities of one province: [{code, pro, area}]. */
    static JsonObject regions(Req r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : r.db.fixed("regions").getAsJsonArray()) {
            JsonObject pro = e.getAsJsonObject();
            if (!r.has("code")) {
                out.add(Api.obj("code", Api.s(pro, "code"), "pro", Api.s(pro, "pro"), "area", Api.s(pro, "pro")));
            } else if (Api.s(pro, "code").equals(r.s("code"))) {
                for (JsonElement c : pro.getAsJsonArray("cities")) {
                    JsonObject city = c.getAsJsonObject();
                    out.add(Api.obj("code", Api.s(city, "code"), "pro", Api.s(pro, "pro"), "area", Api.s(city, "area")));
                }
            }
        }
        return Api.ok(out);
    }
}
