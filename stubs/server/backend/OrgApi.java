// Stand-in backend, family ORG: mechanisms (company, branches, stations, distribution centres),
// network points and routes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class OrgApi {

    static void routes(Map<String, Api.Handler> m) {
        m.put("mechanism/details", OrgApi::details);
        m.put("mechanism/newdetails", OrgApi::details);
        m.put("mechanism/getallbelowmecids", r -> Api.ok(join(r.db.subtree(r.mec("id")))));
        m.put("network/index1", r -> Api.ok(Api.paged(networks(r), r)));
        m.put("vehicle/nework_lists", r -> Api.ok(pick(networks(r), "net_name")));
        m.put("news/jgjs_jglb", r -> Api.ok(names(mecs(r, r.db.subtree(r.mec())))));
        m.put("trains/cccllxjg", r -> Api.ok(names(others(r, r.mec("total")))));
        m.put("trains/dqjglyxs", r -> Api.ok(stations(others(r, r.mec("total")))));
        m.put("trains/tjccddjglb", r -> Api.ok(stations(others(r, r.mec("total")))));
        m.put("trains/routing_list", r -> Api.ok(names(company(r, r.mec("total")))));
        m.put("trains/tjccsfjglb", r -> Api.ok(Api.obj("data", names(mecs(r, r.db.subtree(r.mec("mec_id")))))));
        m.put("trains/get_below_jg", OrgApi::below);
        m.put("vehicle/wlmc_lists", r -> Api.ok(names(kind(r, "wlgs", ""))));
        m.put("zxzc/zdwlgs_lists", OrgApi::designated);
        m.put("zxzc/fbzx_lists", r -> Api.ok(pickAll(kind(r, "fbzx", r.s("mec_name")), "id", "mec_name", "mec_detailed")));
        m.put("route/getinfo", OrgApi::routeInfo);
        m.put("route/getrouteinfo", OrgApi::routeTitles);
        m.put("route/getroutebynet", OrgApi::routesTo);
    }

    static String join(List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() == 0 ? "" : ",").append(id);
        return b.toString();
    }

    static List<JsonObject> networks(Req r) {
        List<JsonObject> rows = r.db.t("network").where(Api.filter(r, "mec_id"));
        rows.sort((a, b) -> Api.id(a) - Api.id(b));
        return rows;
    }

    static JsonObject details(Req r) {
        JsonObject m = r.db.mec(r.i("id"));
        if (m == null) throw Api.fail("机构不存在");
        return Api.ok(m);
    }

    static List<JsonObject> mecs(Req r, List<Integer> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (int id : ids) if (r.db.mec(id) != null) out.add(r.db.mec(id));
        return out;
    }

    /** Every mechanism of the company the mechanism belongs to. */
    static List<JsonObject> company(Req r, int mec) {
        JsonObject root = r.db.root(mec);
        List<JsonObject> out = root == null ? new ArrayList<>() : mecs(r, r.db.subtree(Api.id(root)));
        out.sort((a, b) -> Api.id(a) - Api.id(b));
        return out;
    }

    static List<JsonObject> others(Req r, int mec) {
        List<JsonObject> out = company(r, mec);
        out.removeIf(m -> Api.id(m) == mec);
        return out;
    }

    static List<JsonObject> kind(Req r, String kind, String name) {
        List<JsonObject> out = r.db.t("mechanism").where(m -> Api.s(m, "kind").equals(kind) && Api.like(m, "mec_name", name));
        out.sort((a, b) -> Api.id(a) - Api.id(b));
        return out;
    }

    static JsonArray names(List<JsonObject> rows) {
        return pickAll(rows, "id", "mec_name");
    }

    static JsonArray stations(List<JsonObject> rows) {
        return pickAll(rows, "id", "mec_name", "is_include_below_jg", "mec_detailed", "mec_tel");
    }

    static JsonArray pickAll(List<JsonObject> rows, String... keys) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(Api.copy(row, keys));
        return a;
    }

    /** Network points as {id, mec_name}. */
    static JsonArray pick(List<JsonObject> rows, String nameField) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject o = row.deepCopy();
            o.addProperty("mec_name", Api.s(row, nameField));
            a.add(o);
        }
        return a;
    }

    /** Comma list of the mechanisms below id (id itself not included). */
    static JsonObject below(Req r) {
        List<Integer> ids = r.db.subtree(r.i("id"));
        if (!ids.isEmpty()) ids.remove(0);
        return Api.ok(join(ids));
    }

    /** Logistics companies other than the user's own, by name. */
    static JsonObject designated(Req r) {
        JsonObject own = r.db.root(r.mec());
        // the app fills the search with the destination, so a company matches by name or address
        List<JsonObject> rows = kind(r, "wlgs", "");
        rows.removeIf(m -> own != null && Api.id(m) == Api.id(own)
                || !Api.like(m, "mec_name", r.s("mec_name")) && !Api.like(m, "mec_detailed", r.s("mec_name")));
        return Api.ok(pickAll(rows, "id", "mec_name", "mec_detailed", "mec_tel"));
    }

    static JsonObject routeInfo(Req r) {
        JsonObject route = r.db.t("route").get(r.i("id"));
        if (route == null) throw Api.fail("路由不存在");
        JsonObject info = route.deepCopy();
        JsonArray ptfy = info.has("ptfy") ? info.remove("ptfy").getAsJsonArray() : new JsonArray();
        return Api.ok(Api.obj("route", info, "ptfy", ptfy));
    }

    /** One {dh_title} per requested route id, in order (empty items give an empty title). */
    static JsonObject routeTitles(Req r) {
        JsonArray a = new JsonArray();
        for (String id : r.s("route_id").split(",", -1)) {
            JsonObject route = id.trim().isEmpty() ? null : r.db.t("route").get((int) Api.num(id, 0));
            a.add(Api.obj("id", id.trim(), "dh_title", Api.s(route, "dh_title"), "fh_title", Api.s(route, "fh_title")));
        }
        return Api.ok(a);
    }

    /** Routes from the user's mechanism to way_unload_id that serve network point net_id. */
    static JsonObject routesTo(Req r) {
        int from = r.mec();
        int to = r.i("way_unload_id");
        String net = r.s("net_id");
        List<JsonObject> rows = r.db.t("route").where(x -> Api.l(x, "st_mec_id") == from && Api.l(x, "en_mec_id") == to
                && (net.isEmpty() || Api.s(x, "net_ids").isEmpty() || ("," + Api.s(x, "net_ids") + ",").contains("," + net + ",")));
        rows.sort((a, b) -> Api.id(a) - Api.id(b));
        JsonArray a = new JsonArray();
        for (JsonObject x : rows) {
            JsonObject o = x.deepCopy();
            o.remove("ptfy");
            a.add(o);
        }
        return Api.ok(a);
    }
}
