package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.ChengJieActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXieCheActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsFuYActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * P12 network freight, carrier side: jobs P1–P7 and the rules they rest on. Admin (示范物流) publishes
 * cargo, shunda (顺达物流) carries it and hands it over to a company whose users confirm the unloading.
 */
public class P12NetworkFreightTest extends AppTest {

    /** P1: the carrier takes the older of two open cargos (the second row) after confirming its transfer fee. */
    @Test
    public void p1_takeOpenCargoAfterConfirmingTransferFee() {
        JsonObject older = publish("kfwfzdf", "20"), newer = publish();
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        View row = row(list(a, 0), no(older));
        assertEquals("20", text(row, R.id.tv_dianfu));
        tap(row.findViewById(R.id.tv_chengjie));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("20", text(confirm.findViewById(android.R.id.content), R.id.tv_zhuandanfei));
        tap(confirm.findViewById(R.id.tv_shi));
        settle();
        assertEquals("承接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("2", state(older, "2"));
        assertEquals("1", state(newer, "1"));
        assertNull(find(list(a, 0), no(older)));
        assertNotNull(find(list(a, 1), no(older)));
    }

    /** P2: the carrier cancels a taken cargo (back on the market) and confirms receipt of a loaded one. */
    @Test
    public void p2_cancelTakenCargoAndConfirmReceipt() {
        JsonObject taken = publish(), loaded = publish();
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(taken));
        api("zxzc/zxcqrcj", "id", id(loaded));
        as("admin");
        api("zxzc/zxzcqr", "id", id(loaded));
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        View row = row(list(a, 1), no(taken));
        assertEquals(View.GONE, row.findViewById(R.id.tv_queding).getVisibility());
        tap(row.findViewById(R.id.tv_quxiao));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        settle();
        assertEquals("取消承接成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state(taken, "1"));

        row = row(list(a, 1), no(loaded));
        assertEquals(View.GONE, row.findViewById(R.id.ll_daizhuangche).getVisibility());
        tap(row.findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("4", state(loaded, "2"));
        assertEquals(View.VISIBLE, row(list(a, 1), no(loaded)).findViewById(R.id.tv_xieche).getVisibility());
    }

    /** P3: the carrier hands a picked-up cargo over to a logistics company and one of its outlets. */
    @Test
    public void p3_handOverCargoToCompanyAndOutlet() {
        JsonObject c = pickedUp(publish());
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        tap(row(list(a, 1), no(c)).findViewById(R.id.tv_xieche));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XieCheActivity.class.getName(), next.getComponent().getClassName());
        XieCheActivity x = Robolectric.buildActivity(XieCheActivity.class, next).setup().get();
        settle();
        assertNotNull(find(x.findViewById(R.id.recl), c.get("ydh").getAsString()));
        tap(x.findViewById(R.id.rl_wuliu));
        tap(row(x.findViewById(R.id.recl_wuliu_popup), "示范物流有限公司").findViewById(R.id.tv_1));
        settle();
        tap(x.findViewById(R.id.rl_wangdian));
        tap(row(x.findViewById(R.id.recl_wangdian_popup), "北京朝阳网点").findViewById(R.id.tv_1));
        tap(x.findViewById(R.id.tv_xieche));
        settle();
        assertEquals("卸车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(x.isFinishing());
        JsonObject info = api("vehicle/trains_detail", "id", id(c)).getAsJsonObject("data").getAsJsonObject("mec_info");
        assertEquals("5", info.get("state").getAsString());
        assertEquals("示范物流有限公司", info.get("wlgs_name").getAsString());
        assertEquals("北京朝阳网点", info.get("wd_name").getAsString());
    }

    /** P4: from a taken cargo for a designated vehicle to its waybills and a carried waybill's detail. */
    @Test
    public void p4_seeWaybillsAndCarriedWaybillDetail() {
        JsonObject c = publish("zdwlcuser_id", "3", "wlccph", "沪E55555", "wlcsjh", "13900007777");
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(c));
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        tap(row(list(a, 1), no(c)).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("hy_lx"));
        YunDanListActivity list = Robolectric.buildActivity(YunDanListActivity.class, next).setup().get();
        settle();
        View waybill = row(list.findViewById(R.id.recl), c.get("ydh").getAsString());
        assertEquals("陈发货", text(waybill, R.id.tv_fa_name));
        tap(waybill.findViewById(R.id.tv_xiangqing));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChengJieActivity.class.getName(), next.getComponent().getClassName());
        ChengJieActivity detail = Robolectric.buildActivity(ChengJieActivity.class, next).setup().get();
        settle();
        assertEquals(c.get("ydh").getAsString(), text(detail, R.id.tv_danhao));
        assertEquals("林收货", text(detail, R.id.et_shouhuo_name));
        assertEquals("沪E55555", text(detail, R.id.tv_wuliu_chepai));
    }

    /** P5: the receiving company confirms the unloading of a paid cargo; it moves to 已卸车. */
    @Test
    public void p5_confirmUnloadingOfHandedOverCargo() {
        JsonObject c = handedOver(publish());
        as("admin");
        HuoYuanXieCheActivity a = Robolectric.buildActivity(HuoYuanXieCheActivity.class).setup().get();
        settle();
        tap(row(list(a, 0), no(c)).findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认卸车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", unloading(c, "6").get("state").getAsString());
        assertNull(find(list(a, 0), no(c)));
    }

    // ---- helpers ----

    /** As admin: a new waybill published as one cargo (zxzc/fbcytj; extra keys override); returns its row. */
    JsonObject publish(String... extra) {
        as("admin");
        String no = api("waybill/edit", "way_unload_id", "3", "way_name", "服装", "way_num", "2", "way_weight", "20",
                "way_volume", "0.2", "way_freight", "100", "way_freight_type", "2", "footing", "100",
                "way_consignor", "陈发货", "way_shr", "林收货").getAsJsonObject("data").get("way_number").getAsString();
        String[] kv = {"sf", "北京", "dd", "上海", "ydh", no, "hy_type", "1", "fb_type", "1", "zf_type", "1", "js", "2",
                "zl", "20", "tj", "0.2", "ps", "1", "yf", "300", "kfwfzdf", "0", "wl_name", "示范物流",
                "todoor_time_start", "0", "todoor_time_end", "0", "fbhyjgtel", "13800000000"};
        for (int i = 0; i < extra.length; i += 2) {
            int at = java.util.Arrays.asList(kv).indexOf(extra[i]);
            if (at >= 0) kv[at + 1] = extra[i + 1];
            else kv = concat(kv, extra[i], extra[i + 1]);
        }
        JsonObject r = api("zxzc/fbcytj", kv);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        JsonArray open = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data");
        JsonObject last = null;
        for (JsonElement e : open)
            if (last == null || e.getAsJsonObject().get("id").getAsInt() > last.get("id").getAsInt()) last = e.getAsJsonObject();
        return last;
    }

    /** Taken by shunda, loaded by admin, picked up by shunda (state 4); shunda is logged in. */
    JsonObject pickedUp(JsonObject c) {
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(c));
        as("admin");
        api("zxzc/zxzcqr", "id", id(c));
        as("shunda");
        api("zxzc/zxqrsh", "id", id(c));
        return c;
    }

    /** Picked up, then handed over to 示范物流 / 北京朝阳网点 (state 5). */
    JsonObject handedOver(JsonObject c) {
        pickedUp(c);
        api("zxzc/hyjdxc", "id", id(c), "wlgs_id", "1", "network_id", "5");
        return c;
    }

    static String[] concat(String[] a, String... b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    void as(String user) {
        login(user, "123456");
        prefs().edit().putString("lat", "31.23").putString("lon", "121.47").putString("addresss", "上海").commit();
    }

    static String id(JsonObject c) {
        return c.get("id").getAsString();
    }

    static String no(JsonObject c) {
        return c.get("tra_number").getAsString();
    }

    /** The state of cargo c in the current user's carrier list (hyjd_lists) of that type. */
    String state(JsonObject c, String type) {
        for (JsonElement e : api("zxzc/hyjd_lists", "type", type).getAsJsonObject("data").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id(c))) return e.getAsJsonObject().get("state").getAsString();
        return null;
    }

    /** Cargo c in the current user's unloading list (zxxc_lists) of those states. */
    JsonObject unloading(JsonObject c, String states) {
        for (JsonElement e : api("zxzc/zxxc_lists", "state", states).getAsJsonObject("data").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id(c))) return e.getAsJsonObject();
        return null;
    }

    /** The list (R.id.recl) of the page-th tab of a tab host. */
    static RecyclerView list(FragmentActivity a, int page) {
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recl);
    }

    /** The row of the list that shows text. */
    static View row(View list, String text) {
        View v = find(list, text);
        if (v == null) throw new AssertionError("no row showing " + text);
        return v;
    }

    /** Under root: the list row (or else the view) showing exactly text; lists are laid out first. */
    static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }

    static String dump(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A click a second after the last one (the app ignores clicks within a second). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
