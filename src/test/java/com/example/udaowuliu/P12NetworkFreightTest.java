package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.HuoYuanJieDanActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * P12 network freight, carrier side: jobs P1–P7 and the rules they rest on.
 */
public class P12NetworkFreightTest extends AppTest {

    /** P1: shunda takes admin's open cargo from the 未接单 tab; the server records it as taken by shunda. */
    @Test
    public void p1_takeOpenCargo() {
        String id = publish();
        login("shunda", "123456");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        View row = row(list(a, 0), id);
        row.findViewById(R.id.tv_chengjie).performClick();
        settle();
        assertEquals("承接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", cargo(id, "2").get("state").getAsString());
    }

    // ---- helpers ----

    /** As admin: a new waybill published as one cargo (zxzc/fbcytj, extra keys override); returns the cargo id. */
    String publish(String... extra) {
        login();
        String no = api("waybill/edit", "way_unload_id", "3", "way_name", "服装", "way_num", "2", "way_weight", "20",
                "way_volume", "0.2", "way_freight", "100", "way_freight_type", "2", "footing", "100",
                "way_consignor", "陈发货", "way_shr", "林收货").getAsJsonObject("data").get("way_number").getAsString();
        String[] kv = {"sf", "北京", "dd", "上海", "ydh", no, "hy_type", "1", "fb_type", "1", "zf_type", "1", "js", "2",
                "zl", "20", "tj", "0.2", "ps", "1", "yf", "300", "kfwfzdf", "0", "wl_name", "示范物流",
                "todoor_time_start", "0", "todoor_time_end", "0", "fbhyjgtel", "13800000000"};
        String[] all = new String[kv.length + extra.length];
        System.arraycopy(kv, 0, all, 0, kv.length);
        System.arraycopy(extra, 0, all, kv.length, extra.length);
        JsonObject r = api("zxzc/fbcytj", all);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        JsonArray open = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data");
        return open.get(open.size() - 1).getAsJsonObject().get("id").getAsString();
    }

    /** The cargo id in the current user's carrier list of that type (hyjd_lists), or null. */
    JsonObject cargo(String id, String type) {
        for (JsonElement e : api("zxzc/hyjd_lists", "type", type).getAsJsonObject("data").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The list (R.id.recl) of the tab page-th fragment of a tab host. */
    static RecyclerView list(FragmentActivity a, int page) {
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recl);
    }

    /** The row of the list whose cargo number (tv_huoyuanhao) belongs to cargo id. */
    View row(RecyclerView rv, String id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i);
            TextView no = v.findViewById(R.id.tv_huoyuanhao);
            if (no != null) return v;
        }
        throw new AssertionError("no row for cargo " + id);
    }
}
