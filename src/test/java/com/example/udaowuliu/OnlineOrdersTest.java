/*
 * Robolectric tests drive the online-order centre through its open, transfer and designated tabs.
 * They check what each tab's list shows, how a scanned code narrows the tab on screen, and what
 * accepting or cancelling an order leaves in the stored waybill. Each test logs in and seeds data
 * with order or transferredToShunda. It then builds the centre with centre(), picks a tab fragment
 * and reads rows from its RecyclerView. Accepting goes through accept(), which builds the form
 * from the intent the tab itself started. Results are read back through waybill(), api() or the
 * latest toast.
 */
package com.example.udaowuliu;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.JieDanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.ZaiXianJieDanActivity;
import com.example.udaowuliu.fragments.WaiZhuanJieDanFrg;
import com.example.udaowuliu.fragments.WeiJieDanFrg;
import com.example.udaowuliu.fragments.ZhiDingJieDanFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.JsonObject;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cpcl.PrinterHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** online-order centre (接单中心): open, designated and transfer tabs, scan search, accepting an order. */
public class OnlineOrdersTest extends AppTest {

    @Test
    public void g1_seePendingOnlineOrders() {
        login();
        // With nothing seeded here, the open tab already holds one order, 2025010100000001, which
        // the accept tests below also take.
        ZaiXianJieDanActivity c = centre();
        RecyclerView list = tab(c, WeiJieDanFrg.class).findViewById(R.id.recl);

        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("2025010100000001", text(row, R.id.tv_danhao));
        assertEquals("陈发货", text(row, R.id.tv_fahuo_name));
        assertEquals("上海分公司", text(row, R.id.tv_zhongdian));
        assertEquals("在线下单", text(row, R.id.tv_huozhu_yaoqiu));
        // Tapping the number area copies it, so both the toast and the clipboard's first item must
        // carry the number.
        tapAndSettle(row.findViewById(R.id.ll_danhao));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2025010100000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void g2_findOnlineOrderByScanning() {
        login();
        // A second open order makes two rows, so the scan below has a list to narrow.
        String number = order("2", "周发货");
        // Camera permission is granted before the tap so the scan icon goes on to start the
        // scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ZaiXianJieDanActivity c = centre();
        View tab = tab(c, WeiJieDanFrg.class);
        RecyclerView list = tab.findViewById(R.id.recl);
        assertEquals(2, list.getAdapter().getItemCount());
        tapAndSettle(tab.findViewById(R.id.iv_saoma));
        ShadowActivity.IntentForResult scan = shadowOf(c).getNextStartedActivityForResult();
        // The scanner must be asked for continuous scanning through the key_continuous_scan extra.
        assertTrue(scan.intent.getBooleanExtra("key_continuous_scan", false));
        // The real CaptureActivity is built from the started intent, and the code is entered
        // through its edit field and button1 instead of the camera.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((EditText) scanner.findViewById(android.R.id.edit)).setText(number + "001");
        scanner.findViewById(android.R.id.button1).performClick();
        // The scanner's own result code and intent are handed back to the centre, the same route a
        // returning activity result takes.
        shadowOf(c).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();

        // The code was the number plus "001", 19 characters, yet the search box shows only the
        // 16-character number and the list narrows to the one matching order.
        assertEquals(number, text(tab, R.id.tv_content));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("周发货", text(list.getChildAt(0), R.id.tv_fahuo_name));
    }

    @Test
    public void g3_acceptOnlineOrderAndPrint() {
        login();
        // A printer named HM-A300 is stored with the keyed settings passed here; with it in place,
        // saving the form is expected to print.
        printer("HM-A300", MyUrl.printerType, "2", MyUrl.paperType, "1", MyUrl.labelNumType, "1", MyUrl.biaoQianCunGen, "2");
        ZaiXianJieDanActivity c = centre();
        RecyclerView list = tab(c, WeiJieDanFrg.class).findViewById(R.id.recl);
        // The open tab's only row is the fixture order; the form opens prefilled with its shipper,
        // receiver phone and route.
        JieDanXiangQingActivity a = accept(c, list.getChildAt(0));
        assertEquals("陈发货", text(a, R.id.et_fahuo_name));
        assertEquals("13688889999", text(a, R.id.et_shouhuo_phone));
        assertEquals("上海分公司", text(a, R.id.tv_jingyou));
        // The end station is not prefilled: it is picked from the dialog that ll_zhongdian opens.
        tapAndSettle(a.findViewById(R.id.ll_zhongdian));
        tapAndSettle(findText(dialog(), "上海静安网点"));
        type(a, R.id.et_yunfei, "100");
        tapAndSettle(a.findViewById(R.id.iv_baocun));

        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The stored waybill reflects the acceptance: way_state becomes 2, the chosen station and
        // typed freight are kept, and way_drawer is the logged-in admin.
        JsonObject w = waybill("2025010100000001");
        assertEquals("2", w.get("way_state").getAsString());
        assertEquals("上海静安网点", w.get("way_delivery").getAsString());
        assertEquals("100", w.get("way_freight").getAsString());
        assertEquals("1", w.get("way_current_id").getAsString());
        assertEquals("admin", w.get("way_drawer").getAsString());
        // Five pages are printed with the settings above, and the first carries the order number.
        assertEquals(5, PrinterHelper.printedPages.size());
        assertTrue(PrinterHelper.printedPages.get(0).toString().contains("2025010100000001"));
        // The list is only read again after settling, and by then the accepted order has left the
        // open tab.
        settle();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** 承接 with printers set but none for this printing (receipt printer only, or separate label and receipt printers): the form closes. */
    @Test
    public void g3_acceptWithNoPrintClosesForm() {
        login();
        order("2", "周发货");
        // Bluetooth is on and a receipt-printer address is stored, so a printer is set in both
        // rounds.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        prefs().edit().putString(MyUrl.xiaoPiaoAddress, "00:11:22:33:44:66").commit();
        // Round 0 has the receipt printer alone; round 1 adds a label printer of type 1. Each
        // round rebuilds the centre and accepts the list's first row, which in round 1 is the
        // order seeded above.
        for (int i = 0; i < 2; i++) {
            if (i == 1) printer("HM-A300", MyUrl.printerType, "1");
            ZaiXianJieDanActivity c = centre();
            JieDanXiangQingActivity a = accept(c, ((RecyclerView) tab(c, WeiJieDanFrg.class).findViewById(R.id.recl)).getChildAt(0));
            tapAndSettle(a.findViewById(R.id.ll_zhongdian));
            tapAndSettle(findText(dialog(), "上海静安网点"));
            type(a, R.id.et_yunfei, "100");
            tapAndSettle(a.findViewById(R.id.iv_baocun));

            assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    /** 承接: a typed phone's second suggestion (李四, 张三 for "13") fills its address though setting the phone refilters the list. */
    @Test
    public void g3_typedPhoneSuggestionFillsContact() {
        login();
        ZaiXianJieDanActivity c = centre();
        JieDanXiangQingActivity a = accept(c, ((RecyclerView) tab(c, WeiJieDanFrg.class).findViewById(R.id.recl)).getChildAt(0));
        EditText phone = a.findViewById(R.id.et_fahuo_phone);
        // Focus comes before the text so the typed "13" feeds the suggestion list recl_fa; frame
        // lets that list lay out before a row is tapped.
        phone.requestFocus();
        phone.setText("13");
        frame();
        // 张三 is the second suggestion. Picking it rewrites the phone, which refilters the list,
        // but 张三's address must still reach et_fahuo_dizhi.
        tapAndSettle(findText(a.findViewById(R.id.recl_fa), "张三"));

        assertEquals("13511112222", text(a, R.id.et_fahuo_phone));
        assertEquals("北京市朝阳区望京街1号", text(a, R.id.et_fahuo_dizhi));
    }

    /** 承接: the delivery fee comes from the chosen network (上海徐汇网点 25), not the first listed (上海静安网点 20). */
    @Test
    public void g3_deliveryFeeFromChosenNetwork() {
        login();
        ZaiXianJieDanActivity c = centre();
        RecyclerView list = tab(c, WeiJieDanFrg.class).findViewById(R.id.recl);
        JieDanXiangQingActivity a = accept(c, list.getChildAt(0));
        tapAndSettle(a.findViewById(R.id.ll_zhongdian));
        // Choosing 上海徐汇网点 and then tapping ll_songhuo must price delivery from that station: snshf
        // is 25, not the 20 of 上海静安网点.
        tapAndSettle(findText(dialog(), "上海徐汇网点"));
        tapAndSettle(a.findViewById(R.id.ll_songhuo));
        type(a, R.id.et_yunfei, "100");
        tapAndSettle(a.findViewById(R.id.iv_baocun));

        assertEquals("接单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("25", waybill("2025010100000001").get("snshf").getAsString());
    }

    @Test
    public void g4_seeDesignatedOrders() {
        login();
        // Type 1 makes a designated order, which stays out of the open tab: that tab still counts
        // one row.
        String number = order("1", "吴发货");
        ZaiXianJieDanActivity c = centre();
        assertEquals(1, ((RecyclerView) tab(c, WeiJieDanFrg.class).findViewById(R.id.recl)).getAdapter().getItemCount());
        ((ViewPager) c.findViewById(R.id.viewPaegr)).setCurrentItem(2, false);
        settle();
        RecyclerView designated = tab(c, ZhiDingJieDanFrg.class).findViewById(R.id.recl);

        assertEquals(1, designated.getAdapter().getItemCount());
        assertEquals(number, text(designated.getChildAt(0), R.id.tv_danhao));
        assertEquals("吴发货", text(designated.getChildAt(0), R.id.tv_fahuo_name));
    }

    @Test
    public void g5_seeAndCancelTransferOrder() {
        login();
        // Admin creates a waybill and hands it to 顺达物流, and the test then logs in as that company
        // to see it on page 1, the transfer tab.
        String id = transferredToShunda();
        login("shunda", "123456");
        ZaiXianJieDanActivity c = centre();
        ((ViewPager) c.findViewById(R.id.viewPaegr)).setCurrentItem(1, false);
        settle();
        RecyclerView list = tab(c, WaiZhuanJieDanFrg.class).findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("郑收货", text(list.getChildAt(0), R.id.tv_shouhuo_name));
        tapAndSettle(list.getChildAt(0).findViewById(R.id.iv_quxiao));

        assertEquals(0, list.getAdapter().getItemCount());
        // Back as admin, the waybill found by receiver name has the same id, way_state 2 and
        // wz_mec_id 0 after the cancel.
        login();
        JsonObject w = api("waybill/waybill_lists", "sfhrxm", "郑收货").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(id, w.get("id").getAsString());
        assertEquals("2", w.get("way_state").getAsString());
        assertEquals("0", w.get("wz_mec_id").getAsString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void g2_scanCodesByLengthSearchTheShownTab() {
        login();
        String open = order("2", "周发货");
        String designated = order("1", "吴发货");
        ZaiXianJieDanActivity c = centre();
        ViewPager pager = c.findViewById(R.id.viewPaegr);
        pager.setCurrentItem(2, false);
        settle();
        View zhiDing = tab(c, ZhiDingJieDanFrg.class);
        // 61 characters: the number sits at 38..54
        scan(c, zhiDing, "0123456789012345678901234567890123456" + "-" + designated + "0123456");
        // The designated tab shows only the number cut from the 61-character code and narrows to
        // that one order.
        assertEquals(designated, text(zhiDing, R.id.tv_content));
        assertEquals(1, ((RecyclerView) zhiDing.findViewById(R.id.recl)).getAdapter().getItemCount());
        pager.setCurrentItem(0, false);
        settle();
        View wei = tab(c, WeiJieDanFrg.class);
        // The open tab's box is still empty and its two rows unfiltered, so a scan only affects
        // the tab shown when it arrives.
        assertEquals("", text(wei, R.id.tv_content));
        assertEquals(2, ((RecyclerView) wei.findViewById(R.id.recl)).getAdapter().getItemCount());
        // A bare 16-character number is taken as it is.
        scan(c, wei, open);
        assertEquals(open, text(wei, R.id.tv_content));
        assertEquals(1, ((RecyclerView) wei.findViewById(R.id.recl)).getAdapter().getItemCount());
        // A 12-character code is not taken: the box keeps the previous number.
        scan(c, wei, "123456789012");
        assertEquals(open, text(wei, R.id.tv_content));
    }

    @Test
    public void g3_acceptRefusesIncompleteFormAndTakenOrder() {
        login();
        ZaiXianJieDanActivity c = centre();
        JieDanXiangQingActivity a = accept(c, ((RecyclerView) tab(c, WeiJieDanFrg.class).findViewById(R.id.recl)).getChildAt(0));
        // Checks run in order: with no end station the save stops at the station message before
        // freight is looked at.
        acceptExpecting(a, "终到站不能为空");
        tapAndSettle(a.findViewById(R.id.ll_zhongdian));
        tapAndSettle(findText(dialog(), "上海徐汇网点"));
        // With a station chosen but freight still 0, the refusal moves on to the freight.
        acceptExpecting(a, "运费不能为0");
        type(a, R.id.et_yunfei, "80");
        // Order id 1 is taken through the server while the form is open, so the next save meets an
        // order already accepted.
        api("onlinewaybill/zx_clerkOrdering", "id", "1", "way_unload_id", "3");
        acceptExpecting(a, "该订单已被受理");
        // After that refusal the save button is still enabled and the form stays open.
        assertTrue(a.findViewById(R.id.iv_baocun).isEnabled());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void g3_designatedOrderKeepsItsDrawerAndShipperMember() {
        login();
        // Extra key-value pairs set way_drawer, way_fhrhyh and way_fhrsfz on the order; accepting
        // must leave all three as given.
        String number = order("1", "吴发货", "way_drawer", "客服小王", "way_fhrhyh", "7", "way_fhrsfz", "110101199001011234");
        ZaiXianJieDanActivity c = centre();
        ((ViewPager) c.findViewById(R.id.viewPaegr)).setCurrentItem(2, false);
        settle();
        JieDanXiangQingActivity a = accept(c, ((RecyclerView) tab(c, ZhiDingJieDanFrg.class).findViewById(R.id.recl)).getChildAt(0));
        tapAndSettle(a.findViewById(R.id.ll_zhongdian));
        tapAndSettle(findText(dialog(), "上海静安网点"));
        type(a, R.id.et_yunfei, "60");
        tapAndSettle(a.findViewById(R.id.iv_baocun));

        JsonObject w = waybill(number);
        assertEquals("2", w.get("way_state").getAsString());
        assertEquals("客服小王", w.get("way_drawer").getAsString());
        assertEquals("7", w.get("way_fhrhyh").getAsString());
        assertEquals("110101199001011234", w.get("way_fhrsfz").getAsString());
    }

    @Test
    public void g5_cancelOfTransferNoLongerHeldShowsServerMessage() {
        login();
        String id = transferredToShunda();
        login("shunda", "123456");
        ZaiXianJieDanActivity c = centre();
        ((ViewPager) c.findViewById(R.id.viewPaegr)).setCurrentItem(1, false);
        settle();
        RecyclerView list = tab(c, WaiZhuanJieDanFrg.class).findViewById(R.id.recl);
        // The transfer is cancelled on the server before the tap, so the row on screen is stale
        // and the tap must show the server's refusal.
        api("Vehicle/wlcwzqx", "id", id);
        tapAndSettle(list.getChildAt(0).findViewById(R.id.iv_quxiao));

        assertEquals("该运单不能取消", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    /** 扫码 in a tab; the scanner answers code to the centre, as the camera would. */
    void scan(ZaiXianJieDanActivity c, View tab, String code) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tapAndSettle(tab.findViewById(R.id.iv_saoma));
        ShadowActivity.IntentForResult req = shadowOf(c).getNextStartedActivityForResult();
        // RESULT_OK with the code under CameraScan.SCAN_RESULT is the reply the centre reads as a
        // scan.
        shadowOf(c).receiveResult(req.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, code));
        settle();
    }

    /**
     * Taps save and requires the latest toast to be the given message; callers check anything else
     * that should hold.
     */
    void acceptExpecting(JieDanXiangQingActivity a, String toast) {
        tapAndSettle(a.findViewById(R.id.iv_baocun));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** A shipper's online order through the server (order_type 1 designated to admin's company, 2 open); its number. */
    String order(String type, String shipper, String... more) {
        // way_mec_id is "1" only for type 1 and empty otherwise, which is what ties a designated
        // order to admin's company.
        String[] kv = {"order_type", type, "way_mec_id", type.equals("1") ? "1" : "", "zdzx_id", "1",
                "way_consignor", shipper, "way_delivery_tel", "13500001111", "way_shr", "林收货", "way_consignee_tel", "13688889999",
                "way_unload_id", "3", "way_num", "2", "way_freight_type", "1", "way_delivery_type", "2"};
        // The defaults are copied first and the caller's pairs appended after them; more must hold
        // whole key-value pairs, or every later key and value shifts by one.
        String[] all = java.util.Arrays.copyOf(kv, kv.length + more.length);
        System.arraycopy(more, 0, all, kv.length, more.length);
        return api("waybill/onlineOrder", all).getAsJsonObject("data").get("way_number").getAsString();
    }

    /** A waybill admin made and handed to the peer 顺达物流 (外转); its id. */
    String transferredToShunda() {
        // waybill/edit is called with no id, so a new waybill is made and its id comes back under
        // data.
        String id = api("waybill/edit", "way_unload_id", "3", "way_shr", "郑收货", "way_num", "1", "way_freight", "50")
                .getAsJsonObject("data").get("id").getAsString();
        // The waybill list goes as a JSON array of one object holding the id; state 2 and thlxr_id
        // 9 are sent as they stand.
        api("waybilldeliver/edit", "state", "2", "thlxr_id", "9", "deliverer", "顺达物流", "waybill", "[{\"id\":" + id + "}]");
        return id;
    }

    /** 承接 on a list row: the form opens with the order (as the tab starts it). */
    JieDanXiangQingActivity accept(Activity c, View row) {
        // The tab only starts the form, so the test reads the started intent, checks its target
        // class and builds the form from it; settle lets the form's loads finish.
        tapAndSettle(row.findViewById(R.id.iv_chengjie));
        Intent i = shadowOf(c).getNextStartedActivity();
        assertEquals(JieDanXiangQingActivity.class.getName(), i.getComponent().getClassName());
        JieDanXiangQingActivity a = Robolectric.buildActivity(JieDanXiangQingActivity.class, i).setup().get();
        settle();
        return a;
    }

    /** The stored waybill with this number. */
    JsonObject waybill(String number) {
        // Reads data.info of the lookup by number, the fields the tests assert on.
        return api("waybill/getBywaynumberinfo", "way_number", number).getAsJsonObject("data").getAsJsonObject("info");
    }

    ZaiXianJieDanActivity centre() {
        // The centre is built fresh each time, so its tabs load after any data the test has
        // seeded.
        ZaiXianJieDanActivity c = Robolectric.buildActivity(ZaiXianJieDanActivity.class).setup().get();
        settle();
        return c;
    }
}
