/*
 * Robolectric tests that drive the waybill form (RecivingOrderActivity), the contact picker and
 * address book, and the waybill edit screen, then check both the screen and the server records.
 * Each test logs in and opens a screen. It types and taps, lets pending work settle, and then
 * asserts the latest toast, view state, started activities, printed pages, or rows read back
 * through api(...). The helpers at the end share one flow: open builds the form, pickDestination
 * picks station then network, fillAndSave fills a minimal valid waybill, and waybill reads the
 * saved row back. waybill requires exactly one match, so each test uses a consignee name of its
 * own.
 */
package com.example.udaowuliu;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.EditRecivingOrderActivity;
import com.example.udaowuliu.activitys.mainpage.RecivingOrderActivity;
import com.example.udaowuliu.activitys.mainpage.TongXunActivity;
import com.example.udaowuliu.activitys.mainpage.TongXunLuActivity;
import com.example.udaowuliu.bean.ShouHuoTongJiBean;
import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cpcl.PrinterHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** waybill creation (揽件开单), contact picker and book, printing, change requests. */
public class WaybillCreationTest extends AppTest {

    @Test
    public void f1_createWaybill() {
        login();
        RecivingOrderActivity a = open();
        pickDestination(a, "上海分公司", "上海静安网点");
        tapAndSettle(a.findViewById(R.id.iv_huoming));
        // The match is a text view inside the row; item climbs to the row so that the row's rl_1
        // is the view tapped.
        tapAndSettle(item(shown(dialog(), "服装")).findViewById(R.id.rl_1));
        tapAndSettle(a.findViewById(R.id.iv_tv_huowu_fangshi));
        tapAndSettle(item(shown(dialog(), "木箱")).findViewById(R.id.rl_1));
        type(a, R.id.et_yunfei, "120");
        type(a, R.id.et_jianshu, "3");
        type(a, R.id.et_zhongliang, "100");
        type(a, R.id.et_fahuo_name, "赵发货");
        type(a, R.id.et_shouhuo_name, "钱收货");
        type(a, R.id.et_shouhuo_phone, "13600001111");
        tapAndSettle(a.findViewById(R.id.tv_save));

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject w = waybill("钱收货");
        assertEquals("上海分公司", w.get("way_unload").getAsString());
        assertEquals("上海静安网点", w.get("way_delivery").getAsString());
        assertEquals("服装", w.get("way_name").getAsString());
        assertEquals("木箱", w.get("way_packing").getAsString());
        assertEquals("120", w.get("way_freight").getAsString());
        // The order fee of 5 is added to the typed freight, so footing is 120 + 5 = 125.
        assertEquals("5", w.get("zdf").getAsString());
        assertEquals("125", w.get("footing").getAsString());
        // Without 一户多单, a saved form starts a fresh RecivingOrderActivity for the next waybill and
        // finishes itself.
        assertEquals(RecivingOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void f2_pickConsigneeFromAddressBook() {
        login();
        RecivingOrderActivity a = open();
        tapAndSettle(a.findViewById(R.id.tv_tongxun2));
        // The consignee picker is started for a result with request code 888; the sender picker
        // below uses 999.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(888, req.requestCode);
        TongXunLuActivity book = Robolectric.buildActivity(TongXunLuActivity.class, req.intent).setup().get();
        settle();
        tapAndSettle(shown(book.findViewById(R.id.recl), "李四"));

        assertTrue(book.isFinishing());
        // Robolectric does not route activity results on its own, so the book's result code and
        // intent are handed back to the form by hand.
        shadowOf(a).receiveResult(req.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李四", text(a, R.id.et_shouhuo_name));
        assertEquals("13622223333", text(a, R.id.et_shouhuo_phone));
        assertEquals("6222000011112222", text(a, R.id.et_yinhangka_shou));
    }

    /** F2: the address book shows only the last search's contacts when an earlier search answers after it. */
    @Test
    public void f2_addressBookDropsRepliesOfOlderSearch() {
        login();
        RecivingOrderActivity a = open();
        tapAndSettle(a.findViewById(R.id.tv_tongxun2));
        TongXunLuActivity book = Robolectric.buildActivity(TongXunLuActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        settle();
        // Two searches are typed before the looper settles, so both replies are pending at once;
        // the list must show only the reply for the later text, "张".
        type(book, R.id.et_content, "李");
        type(book, R.id.et_content, "张");
        settle();
        assertEquals(null, findText(book.findViewById(R.id.recl), "李四"));
        shown(book.findViewById(R.id.recl), "张三");
    }

    @Test
    public void f3_printCustomerCopyStubAndLabels() {
        login();
        // After the model name, printer takes key and value pairs that are written as printer
        // settings.
        printer("HM-A300", MyUrl.printerType, "2", MyUrl.paperType, "1", MyUrl.labelNumType, "1", MyUrl.biaoQianCunGen, "2");
        RecivingOrderActivity a = open();
        fillAndSave(a, "孙收货");

        // Printing finishes before the next form is started, so the page count is read only once
        // an activity is queued.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        String number = waybill("孙收货").get("way_number").getAsString();
        // The form has 3 pieces and 5 pages are printed: page 0 carries the waybill number, and
        // page 4 is marked 3/3, the last piece.
        assertEquals(5, PrinterHelper.printedPages.size());
        assertTrue(PrinterHelper.printedPages.get(0).toString().contains(number));
        assertTrue(PrinterHelper.printedPages.get(4).toString().contains("3/3"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void f4_requestFeeChangeOfWaybill() {
        login();
        // This seeds a waybill with freight 80 straight through the API, so the edit screen has an
        // existing record to change.
        api("waybill/edit", "way_unload_id", "3", "way_unload", "上海分公司", "way_mec_id", "1", "way_shr", "周收货",
                "way_num", "2", "way_freight", "80", "way_freight_type", "1", "way_cod", "0", "snshf", "0");
        JsonObject list = api("waybill/waybill_lists", "sfhrxm", "周收货");
        Bundle b = new Bundle();
        // The edit screen reads the first list row from the "data" extra as a serialized bean.
        b.putSerializable("data", new Gson().fromJson(list, ShouHuoTongJiBean.class).getData().getData().get(0));
        EditRecivingOrderActivity e = Robolectric.buildActivity(EditRecivingOrderActivity.class,
                new Intent().putExtras(b)).setup().get();
        assertEquals("80", text(e, R.id.et_yunfei));
        // An empty freight is refused with a toast before anything is sent.
        type(e, R.id.et_yunfei, "");
        tapAndSettle(e.findViewById(R.id.tv_save));
        assertEquals("运费不能为空", ShadowToast.getTextOfLatestToast());
        type(e, R.id.et_yunfei, "95");
        tapAndSettle(e.findViewById(R.id.rl_yunfei_fangshi));
        // Choosing 现付 is what stores way_freight_type "2" on the change request.
        tapAndSettle(shown(dialog(), "现付"));
        tapAndSettle(e.findViewById(R.id.tv_save));

        assertEquals("提交成功，等待审核", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
        JsonObject apply = api("waybillapply/index", "check_mec_id", "1", "status", "1")
                .getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("95", apply.get("xkdyf").getAsString());
        assertEquals("80", apply.get("ykdyf").getAsString());
        assertEquals("2", apply.get("way_freight_type").getAsString());
        // The saved request holds old freight 80 and new freight 95, while the waybill itself
        // still reads 80.
        assertEquals("80", waybill("周收货").get("way_freight").getAsString());
    }

    @Test
    public void f5_addContactToAddressBook() {
        login();
        TongXunActivity t = Robolectric.buildActivity(TongXunActivity.class).setup().get();
        settle();
        tapAndSettle(t.findViewById(R.id.iv_add));
        View popup = dialog();
        ((EditText) popup.findViewById(R.id.et_xingming)).setText("吴客户");
        ((EditText) popup.findViewById(R.id.et_dianhua)).setText("13811112222");
        // Choosing rb_shou is what gives the stored contact status "1".
        tapAndSettle(popup.findViewById(R.id.rb_shou));
        tapAndSettle(popup.findViewById(R.id.tv_baocun));

        assertNotNull(findText(t.findViewById(R.id.recl), "吴客户"));
        JsonObject c = contact("吴客户");
        assertEquals("13811112222", c.get("phone").getAsString());
        assertEquals("1", c.get("status").getAsString());
    }

    // ---- rules the jobs rest on ----

    @Test
    public void f1_saveRefusesIncompleteForm() {
        login();
        // With kdlysysz "2", 终到站 cannot be picked and a route is required. Switching to "1" moves
        // validation on to the next check.
        prefs().edit().putString(MyUrl.kdlysysz, "2").commit();
        RecivingOrderActivity a = open();
        assertFalse(a.findViewById(R.id.tv_zhongdian).isEnabled());
        saveExpecting(a, "路由不能为空");
        prefs().edit().putString(MyUrl.kdlysysz, "1").commit();
        // The toasts come in the order the save checks run: route, 终到站, pieces, consignee name or
        // phone, empty freight, zero freight.
        saveExpecting(a, "终到站不能为空");
        pickDestination(a, "上海分公司", "上海静安网点");
        saveExpecting(a, "请填写件数");
        type(a, R.id.et_jianshu, "1");
        saveExpecting(a, "请填写收货人或电话");
        type(a, R.id.et_shouhuo_phone, "13600002222");
        saveExpecting(a, "运费不能为空");
        type(a, R.id.et_yunfei, "0");
        saveExpecting(a, "运费不能为0");
        // Waiving the freight lets a freight of 0 through and stores is_myf "2".
        tapAndSettle(a.findViewById(R.id.ll_mian_yunfei));
        saveExpecting(a, "保存成功");
        assertEquals("2", waybill("sfhrdh", "13600002222").get("is_myf").getAsString());
    }

    @Test
    public void f1_serverFreightDeliveryFeeAndTotals() {
        login();
        // With moRenWangDian "2", picking a station fills its network into 终到站 without a second
        // sheet.
        prefs().edit().putString(MyUrl.moRenWangDian, "2").commit();
        RecivingOrderActivity a = open();
        tapAndSettle(a.findViewById(R.id.ll_jingyou));
        tapAndSettle(shown(dialog(), "上海浦东站"));
        assertEquals("浦东张江网点", text(a, R.id.tv_zhongdian));
        type(a, R.id.et_jianshu, "3");
        type(a, R.id.et_zhongliang, "100");
        // The freight quote is fetched after weight and pieces change, so the looper must settle
        // before et_yunfei is read.
        settle();
        // route type 1: max(40, 100 kg x 1.5 + 3 x 2) = 156 over two legs, plus 10 transit on the first
        assertEquals("166", text(a, R.id.et_yunfei));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yuji_yunfei).getVisibility());
        tapAndSettle(a.findViewById(R.id.ll_songhuo));
        assertEquals("15", text(a, R.id.et_songhuofei));
        type(a, R.id.et_baojia, "2000");
        // Insurance is 3‰ of the declared value: 2000 × 0.003 = 6.
        assertEquals("6", text(a, R.id.et_baojiafei));
        // 166 freight + 15 delivery (under 300 kg: the network's snshf) + 5 order fee (route's 制单费) + 6 insurance (3‰)
        assertEquals("192", text(a, R.id.tv_all_price));
        tapAndSettle(a.findViewById(R.id.ll_kaidan));
        // ll_kaidan opens a popup window instead of a dialog, so it is taken from the
        // application's latest popup.
        View legs = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(legs, "中转费"));
        assertEquals("2", ((TextView) legs.findViewById(R.id.tv_pingtai)).getText().toString());
        // The new mec_programme is applied only when the totals are next computed, which typing
        // the rebate triggers.
        prefs().edit().putString(MyUrl.mec_programme, "1").commit();
        type(a, R.id.et_huikou, "6");
        // mec_programme 1: the total is the freight alone; profit = 166 - 15 delivery - 6 rebate - 5 order fee
        assertEquals("166", text(a, R.id.tv_all_price));
        // 166 − 15 − 6 − 5 = 140.
        assertEquals("140", text(a, R.id.tv_yuji_lirun));
    }

    @Test
    public void f1_takenNumberShowsSaveFailedDialog() {
        login();
        RecivingOrderActivity a = open();
        // iv_huidan puts a generated number into et_huidan. Registering that number on another
        // waybill first makes the save collide.
        tapAndSettle(a.findViewById(R.id.iv_huidan));
        String number = text(a, R.id.et_huidan);
        api("waybill/edit", "way_number", number, "way_unload_id", "3", "way_shr", "别人");
        fillAndSave(a, "郑收货");

        assertEquals("运单号已存在", ShadowToast.getTextOfLatestToast());
        // After a failed save, the save button is enabled again so the form can be retried.
        assertTrue(a.findViewById(R.id.tv_save).isEnabled());
        tapAndSettle(shown(dialog(), "关闭"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void f1_oneCustomerManyWaybillsKeepsFormOpen() {
        login();
        RecivingOrderActivity a = open();
        type(a, R.id.et_fahuo_name, "赵发货");
        // ll_yihu_duodan turns on 一户多单: after each save the form stays open, consignee and route
        // are cleared, and the sender is kept.
        tapAndSettle(a.findViewById(R.id.ll_yihu_duodan));
        tapAndSettle(a.findViewById(R.id.iv_huidan));
        fillAndSave(a, "冯收货");

        assertFalse(a.isFinishing());
        assertEquals("", text(a, R.id.et_shouhuo_name));
        assertEquals("", text(a, R.id.tv_jingyou));
        assertEquals("赵发货", text(a, R.id.et_fahuo_name));
        JsonObject first = waybill("冯收货");
        // The first waybill stores its own number in num as well.
        assertEquals(first.get("way_number").getAsString(), first.get("num").getAsString());
        fillAndSave(a, "陈收货");
        assertNotEquals(first.get("way_number"), waybill("陈收货").get("way_number"));
    }

    /** 一户多单 with Bluetooth on: whatever the printer (none, labels, capped labels, receipt and the counterfoil popup's 打印), the form is cleared for the next waybill. */
    @Test
    public void f3_manyWaybillsModeClearsFormAfterPrinting() {
        login();
        // Bluetooth must be on for printing to be tried at all.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // null means no printer is set for that pass. The other entries are setting pairs for
        // labels, capped labels, and receipt with counterfoil.
        String[][] printers = {null, {MyUrl.printerType, "2", MyUrl.paperType, "1", MyUrl.labelNumType, "1"},
                {MyUrl.labelNumType, "3", MyUrl.labelNumOut, "2", MyUrl.labelNumPrint, "1"}, {MyUrl.paperType, "2", MyUrl.cunGenType, "1"}};
        for (String[] p : printers) {
            if (p != null) printer("HM-A300", p);
            RecivingOrderActivity a = open();
            tapAndSettle(a.findViewById(R.id.ll_yihu_duodan));
            fillAndSave(a, "冯收货");
            // Only the receipt setup asks about the counterfoil; tapping tv_shi prints it, and
            // that reference comparison picks out that pass.
            if (p == printers[3]) tapAndSettle(dialog().findViewById(R.id.tv_shi));
            // The save button is enabled again only when saving and printing are done, so this
            // waits for the end of each pass.
            waitUntil(() -> a.findViewById(R.id.tv_save).isEnabled());
            assertEquals("", text(a, R.id.et_shouhuo_name));
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        }
        // 1 customer copy + 3 labels, 1 + 1 capped label, customer receipt + counterfoil
        assertEquals(8, PrinterHelper.printedPages.size());
    }

    /** Printers set, but none for this printing (receipt printer only, or separate label and receipt printers): the next form opens. */
    @Test
    public void f3_noPrintStartsNextWaybill() {
        login();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // A receipt printer address alone, and on the second pass a label printer type "1" as
        // well; neither pass prints, so the form still moves on.
        prefs().edit().putString(MyUrl.xiaoPiaoAddress, "00:11:22:33:44:66").commit();
        for (int i = 0; i < 2; i++) {
            if (i == 1) printer("HM-A300", MyUrl.printerType, "1");
            RecivingOrderActivity a = open();
            fillAndSave(a, "冯收货" + i);
            // Closing can follow asynchronous work, so the test waits for the form to finish
            // before reading the next activity.
            waitUntil(a::isFinishing);
            assertEquals(RecivingOrderActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void f2_pickSenderWithContractLocksSenderFields() {
        login();
        RecivingOrderActivity a = open();
        tapAndSettle(a.findViewById(R.id.tv_tongxun1));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(999, req.requestCode);
        TongXunLuActivity book = Robolectric.buildActivity(TongXunLuActivity.class, req.intent).setup().get();
        settle();
        type(book, R.id.et_content, "张");
        settle();
        // The search for "张" must drop 李四 before 张三 is picked.
        assertEquals(null, findText(book.findViewById(R.id.recl), "李四"));
        tapAndSettle(shown(book.findViewById(R.id.recl), "张三"));
        shadowOf(a).receiveResult(req.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());

        assertEquals("HT001", text(a, R.id.et_hetong));
        assertEquals("13511112222", text(a, R.id.et_fahuo_phone));
        // A sender picked with a contract fills the contract and phone, and the sender name can no
        // longer be edited.
        assertFalse(a.findViewById(R.id.et_fahuo_name).isEnabled());
        fillAndSave(a, "褚收货");
        // The saved waybill marks the sender with way_fhrhyh "1".
        assertEquals("1", waybill("褚收货").get("way_fhrhyh").getAsString());
    }

    @Test
    public void f2_typedNameSuggestsContacts() {
        login();
        RecivingOrderActivity a = open();
        EditText name = a.findViewById(R.id.et_shouhuo_name);
        name.requestFocus();
        name.setText("李");
        // The main looper is advanced 100 ms so the name lookup runs and its suggestion list
        // appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View list = a.findViewById(R.id.recl_shou);
        assertEquals(View.VISIBLE, list.getVisibility());
        tapAndSettle(shown(list, "李四"));

        assertEquals("13622223333", text(a, R.id.et_shouhuo_phone));
        // Picking a suggestion fills the phone and hides the list again.
        assertEquals(View.GONE, list.getVisibility());
        // a typed phone's second suggestion (李四, 张三 for "13"), sender and consignee: setting the fields refilters the list
        int[][] sides = {{R.id.et_fahuo_phone, R.id.recl_fa, R.id.et_hetong}, {R.id.et_shouhuo_phone, R.id.recl_shou, R.id.et_hetong_shou}};
        for (int[] side : sides) {
            EditText phone = a.findViewById(side[0]);
            phone.requestFocus();
            phone.setText("13");
            // Only one frame is run, so the list stays as it was filtered for "13", where 张三 is
            // the second entry.
            frame();
            tapAndSettle(shown(a.findViewById(side[1]), "张三"));
            // The chosen contact's contract is copied to that side's contract field.
            assertEquals("HT001", text(a, side[2]));
        }
    }

    @Test
    public void f5_editAndDeleteContact() {
        login();
        TongXunActivity t = Robolectric.buildActivity(TongXunActivity.class).setup().get();
        settle();
        // The match is the name text, and two parent steps reach the row that holds its 修改 and 删除
        // buttons.
        View row = (View) shown(t.findViewById(R.id.recl), "李四").getParent().getParent();
        tapAndSettle(shown(row, "修改"));
        View popup = dialog();
        assertEquals("13622223333", ((EditText) popup.findViewById(R.id.et_dianhua)).getText().toString());
        ((EditText) popup.findViewById(R.id.et_dianhua)).setText("13622224444");
        tapAndSettle(popup.findViewById(R.id.tv_baocun));
        assertEquals("13622224444", contact("李四").get("phone").getAsString());

        row = (View) shown(t.findViewById(R.id.recl), "张三").getParent().getParent();
        tapAndSettle(shown(row, "删除"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, findText(t.findViewById(R.id.recl), "张三"));
        // Deletion is checked on the server too: searching for the name returns no rows.
        assertEquals(0, api("contact/index1", "mec_id", "1", "condition", "张三").getAsJsonObject("data").getAsJsonArray("data").size());
    }

    // ---- helpers ----

    JsonObject contact(String name) {
        // The first matching contact is returned; with no match, get(0) throws
        // IndexOutOfBoundsException.
        return api("contact/index1", "mec_id", "1", "condition", name).getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    void saveExpecting(RecivingOrderActivity a, String toast) {
        tapAndSettle(a.findViewById(R.id.tv_save));
        // Only the latest toast is checked, so each save attempt must raise a toast of its own.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** A plain waybill to 上海分公司 / 上海静安网点: 3 pieces, freight 120, consignee name, then 保存. */
    void fillAndSave(RecivingOrderActivity a, String consignee) {
        // No phone is typed, because a consignee name alone passes the consignee-name-or-phone
        // check.
        pickDestination(a, "上海分公司", "上海静安网点");
        type(a, R.id.et_yunfei, "120");
        type(a, R.id.et_jianshu, "3");
        type(a, R.id.et_shouhuo_name, consignee);
        tapAndSettle(a.findViewById(R.id.tv_save));
    }

    RecivingOrderActivity open() {
        // setup() takes the activity through create, start and resume; settling then lets its
        // startup requests finish.
        RecivingOrderActivity a = Robolectric.buildActivity(RecivingOrderActivity.class).setup().get();
        settle();
        return a;
    }

    /** 到站 from the station sheet, then 终到站 (network point) from the network sheet. */
    void pickDestination(RecivingOrderActivity a, String station, String network) {
        tapAndSettle(a.findViewById(R.id.ll_jingyou));
        tapAndSettle(shown(dialog(), station));
        tapAndSettle(a.findViewById(R.id.ll_zhongdian));
        tapAndSettle(shown(dialog(), network));
    }

    /** The list row (RecyclerView child) holding v. */
    static View item(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    JsonObject waybill(String consignee) {
        // Waybills are looked up by consignee name under the sfhrxm key.
        return waybill("sfhrxm", consignee);
    }

    JsonObject waybill(String key, String value) {
        JsonArray rows = api("waybill/waybill_lists", key, value).getAsJsonObject("data").getAsJsonArray("data");
        // Exactly one row must match, so a name reused within a test fails here.
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }
}
