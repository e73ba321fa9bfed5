package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.YiZhuangActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class P07LoadingTest extends AppTest {

    // ---- one test per job ----

    /** 扫码装车: a piece scanned with the camera, the next typed by the hand scanner, the trip confirmed. */
    @Test
    public void k1_loadTripByScanning() {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject t = trip("3");
        String w = waybill("way_num", "2");
        YiZhuangActivity a = loadScreen(t);
        click(a, R.id.iv_saoma);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((EditText) scanner.findViewById(android.R.id.edit)).setText(number(w) + "001");
        scanner.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        answer();
        ExpandableListView list = a.findViewById(R.id.ex_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals("1", text(group(list, 0), R.id.tv_num));
        type(a, R.id.tv_content, number(w) + "002");
        answer();
        assertEquals("2", text(group(list, 0), R.id.tv_num));
        assertEquals("件数：2件", text(a.findViewById(R.id.ll_tongji), R.id.tv_jianshu));
        click(a, R.id.tv_queren_zhuangche);
        answer();

        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonObject row = details(t, "1").getAsJsonArray("waybill").get(0).getAsJsonObject();
        assertEquals("4 2", s(row, "way_state") + " " + row.getAsJsonArray("scanned_sign").size());
    }

    // ---- screens as their callers open them ----

    /** YiZhuangCheFrg's row: id, tra_number, tra_route_id. */
    private YiZhuangActivity loadScreen(JsonObject t) {
        Intent i = new Intent().putExtra("id", s(t, "id")).putExtra("tra_number", s(t, "tra_number"))
                .putExtra("tra_route_id", s(t, "tra_route_id"));
        YiZhuangActivity a = Robolectric.buildActivity(YiZhuangActivity.class, i).setup().get();
        answer();
        return a;
    }

    // ---- data seeded through the server ----

    /** A loaded (empty) trip from the user's company 1 over route 1>stop..., driver 周师傅. */
    private JsonObject trip(String... stops) {
        String number = api("trains/makeRand").get("data").getAsString();
        JsonObject r = api("trains/add", "tra_number", number, "tra_finally", stops[stops.length - 1],
                "tra_route", "示范物流有限公司>上海分公司", "tra_route_id", "1>" + String.join(">", stops),
                "tra_licenseplate", "沪A10001", "tra_tel", "13912345678", "tra_driver", "周师傅", "train_type", "2", "lx", "1");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        for (JsonElement e : api("trains/list", "search", "{\"tra_state\":\"1\"}", "page", "1", "num", "50")
                .getAsJsonObject("data").getAsJsonArray("data"))
            if (s(e.getAsJsonObject(), "tra_number").equals(number)) return e.getAsJsonObject();
        throw new AssertionError("trip " + number + " not listed");
    }

    /** A waybill in stock at the user's company, bound for 上海分公司 unless the fields say otherwise. */
    private String waybill(String... fields) {
        String[] kv = new String[fields.length + 10];
        System.arraycopy(new String[]{"way_unload_id", "3", "way_num", "1", "way_freight_type", "1", "way_shr", "林收货",
                "way_route_id", "1"}, 0, kv, 0, 10);
        System.arraycopy(fields, 0, kv, 10, fields.length);
        JsonObject r = api("waybill/edit", kv);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return s(r.getAsJsonObject("data"), "id");
    }

    private JsonObject details(JsonObject t, String type) {
        return api("trains/details_for_app", "id", s(t, "id"), "mec_id", prefs().getString("mec_id", ""), "type", type)
                .getAsJsonObject("data");
    }

    private JsonObject waybillRow(String id) {
        for (JsonElement w : api("waybill/waybill_lists", "page", "1", "num", "50").getAsJsonObject("data").getAsJsonArray("data"))
            if (s(w.getAsJsonObject(), "id").equals(id)) return w.getAsJsonObject();
        throw new AssertionError("no waybill " + id);
    }

    private String number(String waybillId) {
        return s(waybillRow(waybillId), "way_number");
    }

    // ---- small helpers ----

    private static String s(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A group row of the scanned-waybill list. */
    private static View group(ExpandableListView list, int position) {
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    /** The row at a position, scrolled into view. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
        frame();
    }

    /** The stand-in answers, then the screen redraws. */
    private void answer() {
        settle();
        frame();
    }

    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** A person's tap: a second after the last one (the app ignores faster taps), then the frame runs. */
    private static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        try {
            v.performClick();
        } finally {
            frame();
        }
    }
}
