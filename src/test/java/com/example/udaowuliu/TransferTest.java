/*
 * Drives the outward-transfer (外转) flows under Robolectric from start to finish. Stocked waybills
 * are seeded through api(), then each screen is built from the intent its caller started. A plain
 * transfer runs from the list to the WaiZhuanXinXiActivity form, takes the peer-picker result and
 * confirms. Receive-and-transfer puts the ShouHuoWaiZhuan1Activity fee screen between the list and
 * the form. A batch is later returned, signed or settled on WaiZhuanJieSuanActivity, which is
 * opened from the record tabs. Each test checks toasts and views, then reads back the batch and
 * waybill rows the server now returns.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.ShouHuoWaiZhuan1Activity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoWaiZhuan2Activity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoWaiZhuanActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanListActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanMainActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanTongHangListActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanXinXiActivity;
import com.example.udaowuliu.fragments.WaiZhuanListWeiFrg;
import com.example.udaowuliu.fragments.WaiZhuanListYiFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Takes login(), api(), settle(), printer() and the view helpers click, tap, text, tab, number and
 * rowOfNumber from AppTest, and adds its own seeding helpers at the bottom.
 */
public class TransferTest extends AppTest {

    /** 外转: tick a stocked waybill, set its transfer cost and peer number, pick the peer 顺达物流, transfer. */
    @Test
    public void m1_transferWaybillToPeer() {
        login();
        // The cost field of the row is expected to start at "10", which is the way_other_charge
        // given here.
        String id = stock("way_num", "2", "way_cod", "100", "way_other_charge", "10");
        // fromHome also asserts that the 外转 tile starts WaiZhuanMainActivity and no other screen.
        ActivityController<WaiZhuanMainActivity> listScreen = fromHome(R.id.ll_waizhuan, WaiZhuanMainActivity.class);
        WaiZhuanMainActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        // This waybill is the only one stocked in this test, so exactly one row must be listed.
        assertEquals(1, recl.getAdapter().getItemCount());
        View row = recl.getChildAt(0);
        assertEquals("10", text(row, R.id.et_waizhuan_zhichu));
        // The cost input type masked with TYPE_NUMBER_FLAG_DECIMAL must give 0, so the field takes
        // whole numbers only.
        assertEquals(0, ((TextView) row.findViewById(R.id.et_waizhuan_zhichu)).getInputType() & InputType.TYPE_NUMBER_FLAG_DECIMAL);
        ((TextView) row.findViewById(R.id.et_waizhuan_zhichu)).setText("15");
        ((TextView) row.findViewById(R.id.et_tongxing_danhao)).setText("SD-001");
        // The row has to be ticked through iv_1; confirming with no tick only shows 请选择运单, as the
        // search test checks.
        tap(row.findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);

        // The form is built from the intent the list started, so it sees the ticked row with the
        // cost already edited to 15.
        WaiZhuanXinXiActivity form = Robolectric.buildActivity(WaiZhuanXinXiActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Expected values are 1 waybill, 2 pieces, cost 15 as edited, collect 100 and total 85,
        // which is 100 − 15.
        assertEquals("1 2 15 100 85", text(form, R.id.tv_piaoshu) + " " + text(form, R.id.tv_jianshu) + " "
                + text(form, R.id.tv_waizhuan_zhichu) + " " + text(form, R.id.tv_daishou_huokuan) + " " + text(form, R.id.tv_heji));
        // The returned address is kept because the batch stores it as car_number.
        String dizhi = pickPeer(form, "顺达物流");
        // The phone comes from the picked peer, not from anything typed.
        assertEquals("021-69996666", text(form, R.id.et_phone));
        click(form, R.id.tv_queren);
        settle();

        assertEquals("外转成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // After success the list reloads, and the waybill has left stock, so the adapter is empty.
        assertEquals(0, recl.getAdapter().getItemCount());
        // batches("1") lists open batches, and the one just made is the only entry.
        JsonObject batch = batches("1").get(0).getAsJsonObject();
        // For 顺达物流 the peer id is expected to be 9, out_amount the edited 15 and yj the form total
        // of 85.
        assertEquals("顺达物流 " + dizhi + " 9 15 85", batch.get("deliverer").getAsString() + " " + batch.get("car_number").getAsString()
                + " " + batch.get("thlxr_id").getAsString() + " " + batch.get("out_amount").getAsString() + " " + batch.get("yj").getAsString());
        JsonObject waybill = waybillRow(id);
        // The waybill is expected in state 8, keeping cost 15 and the typed peer number, with
        // wz_mec_id 6 for this picked peer.
        assertEquals("8 15 SD-001 6", waybill.get("way_state").getAsString() + " " + waybill.get("out_amount").getAsString()
                + " " + waybill.get("peer_number").getAsString() + " " + waybill.get("wz_mec_id").getAsString());
        // Destroys the list so that it does not outlive the test.
        listScreen.destroy();
    }

    /** 外转: in the date filter the end day wheel keeps the end month's length after the start month is set to February. */
    @Test
    public void m1_endDayWheelFollowsEndMonth() {
        login();
        ActivityController<WaiZhuanMainActivity> listScreen = fromHome(R.id.ll_waizhuan, WaiZhuanMainActivity.class);
        settle();
        // ll_content opens the filter dialog, and tapping its start-time field opens the date
        // sheet, which then becomes the latest dialog.
        click(listScreen.get(), R.id.ll_content);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_kaishi_shijian));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((WheelView) sheet.findViewById(R.id.wl_end_month)).setCurrentItem(2);
        ((WheelView) sheet.findViewById(R.id.wl_start_month)).setCurrentItem(1);
        ((WheelView) sheet.findViewById(R.id.wl_end_year)).setCurrentItem(30);
        // Wheels are set in this order: end month index 2, then start month index 1 (February),
        // then end year index 30. The end-day wheel must still hold 31 items taken from the end
        // month, not February's length.
        assertEquals(31, ((WheelView) sheet.findViewById(R.id.wl_end_day)).getViewAdapter().getItemsCount());
        listScreen.destroy();
    }

    /** 外转记录: open the open batch, return one waybill to stock, sign the other and print it, then settle. */
    @Test
    public void m2_signReturnSettleAndPrintTransferBatch() {
        login();
        // Sets up the named printer before the sign-and-print step, whose output is read from
        // zpBluetoothPrinter.printedPages.
        printer("XT423");
        // Footing does not enter the amounts checked below. The kept waybill's expected 90 is its
        // collect of 100 less the 10 cost that transfer() assigns, and footing 60 plays no part.
        String back = stock("way_num", "1", "way_cod", "0", "footing", "20");
        String kept = stock("way_num", "2", "way_cod", "100", "footing", "60");
        // Puts both waybills in one open batch to peer 9, each with transfer cost 10.
        transfer(back, kept);

        ActivityController<WaiZhuanListActivity> recordScreen = fromHome(R.id.ll_waizhuan_jilu, WaiZhuanListActivity.class);
        WaiZhuanListActivity records = recordScreen.get();
        settle();
        // tab returns the view of the 未结 page, whose list shows one row per open batch.
        RecyclerView open = tab(records, WaiZhuanListWeiFrg.class).findViewById(R.id.recl);
        assertEquals(1, open.getAdapter().getItemCount());
        assertEquals("顺达物流", text(open.getChildAt(0), R.id.tv_name));
        // Tapping ll_1 starts the batch screen, and the intent is reused to build it.
        open.getChildAt(0).findViewById(R.id.ll_1).performClick();
        Intent toBatch = shadowOf(records).getNextStartedActivity();
        WaiZhuanJieSuanActivity batch = Robolectric.buildActivity(WaiZhuanJieSuanActivity.class, toBatch).setup().get();
        settle();
        assertEquals("顺达物流 021-69996666", text(batch, R.id.tv_xingming) + " " + text(batch, R.id.tv_dianhua));
        RecyclerView recl = batch.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());

        // Rows are found by waybill number because the order of the two rows is not fixed.
        tap(rowOfNumber(recl, number(back)).findViewById(R.id.iv_1));
        click(batch, R.id.tv_fanku);
        settle();
        assertEquals("返库成功", ShadowToast.getTextOfLatestToast());
        // The returned waybill is back in state 6, the stock state, and it leaves the batch, so
        // one row remains.
        assertEquals("6", waybillRow(back).get("way_state").getAsString());
        assertEquals(1, recl.getAdapter().getItemCount());

        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        // With only the kept waybill ticked, 应结 is 100 − 10 = 90.
        assertEquals("90", text(batch, R.id.et_yingjie));
        // The printed-page list keeps growing, so its size is recorded here and only pages added
        // after signing are inspected.
        int printed = zpBluetoothPrinter.printedPages.size();
        click(batch, R.id.tv_queren);
        settle();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签收", text(recl.getChildAt(0), R.id.tv_qianshou));
        // The print prompt is answered with 是 through shownDialogView, because the record tabs
        // reload with dialogs of their own behind it.
        tap(shownDialogView(R.id.tv_shi));
        assertTrue(zpBluetoothPrinter.printedPages.size() > printed);
        // The first page printed after signing must carry the kept waybill's number.
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(printed)).contains(number(kept)));

        ((TextView) batch.findViewById(R.id.et_shijie)).setText("80");
        // Settles with an actual amount of 80 against the expected 90.
        click(batch, R.id.tv_jiesuan);
        settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        assertTrue(batch.isFinishing());
        // A settled batch is listed under zt "2", where ss is the entered 80, yj the expected 90
        // and car_number the address set by transfer().
        JsonObject settled = batches("2").get(0).getAsJsonObject();
        assertEquals("80 90 上海市嘉定区物流大道6号", settled.get("ss").getAsString() + " " + settled.get("yj").getAsString()
                + " " + settled.get("car_number").getAsString());
        // The signed and settled waybill is expected in state 11.
        assertEquals("11", waybillRow(kept).get("way_state").getAsString());
        // The 未结 tab reloads and no longer holds the settled batch.
        assertEquals(0, open.getAdapter().getItemCount());
        recordScreen.destroy();
    }

    /** 外转记录: ticking a batch row shows its transfer income in the income box. */
    @Test
    public void m2_tickedRowShowsTransferIncome() {
        login();
        // Stocks a waybill with income 20, and transfer() then gives it cost 10.
        transfer(stock("way_num", "2", "way_cod", "100", "into_amount", "20"));
        ActivityController<WaiZhuanListActivity> recordScreen = fromHome(R.id.ll_waizhuan_jilu, WaiZhuanListActivity.class);
        WaiZhuanListActivity records = recordScreen.get();
        settle();
        // Searching the whole RecyclerView for ll_1 hits the first row, which is the only open
        // batch here.
        tab(records, WaiZhuanListWeiFrg.class).findViewById(R.id.recl).findViewById(R.id.ll_1).performClick();
        WaiZhuanJieSuanActivity batch = Robolectric.buildActivity(WaiZhuanJieSuanActivity.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        settle();
        tap(((RecyclerView) batch.findViewById(R.id.recl)).getChildAt(0).findViewById(R.id.iv_1));
        // Expected values are income 20, cost 10 and 应结 110, which is collect 100 + 20 − 10.
        assertEquals("20 10 110", text(batch, R.id.et_waizhuan_shouru) + " " + text(batch, R.id.et_waizhuan_zhichu)
                + " " + text(batch, R.id.et_yingjie));
        recordScreen.destroy();
    }

    /** 收货外转: tick a received waybill, enter its transfer income, pick the peer, transfer. */
    @Test
    public void m3_receiveAndTransfer() {
        login();
        // way_state 2 replaces stock()'s default of 6, and receive-and-transfer still lists this
        // waybill.
        String id = stock("way_state", "2", "way_num", "3", "way_cod", "50");
        ActivityController<ShouHuoWaiZhuanActivity> listScreen = fromHome(R.id.ll_shouhuo_waizhuan, ShouHuoWaiZhuanActivity.class);
        ShouHuoWaiZhuanActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);

        // The fee screen's controller is kept so the screen can be destroyed, and the screen must
        // itself finish once the transfer succeeds.
        ActivityController<ShouHuoWaiZhuan1Activity> feeScreen = Robolectric.buildActivity(ShouHuoWaiZhuan1Activity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        ShouHuoWaiZhuan1Activity fees = feeScreen.get();
        View row = ((RecyclerView) fees.findViewById(R.id.recl)).getChildAt(0);
        ((TextView) row.findViewById(R.id.et_waizhuan_shouru)).setText("30");
        click(fees, R.id.tv_queren);

        ShouHuoWaiZhuan2Activity form = Robolectric.buildActivity(ShouHuoWaiZhuan2Activity.class,
                shadowOf(fees).getNextStartedActivity()).setup().get();
        // Expected values are 1 waybill, 3 pieces, income 30 and total 80, which is collect 50 +
        // 30.
        assertEquals("1 3 30 80", text(form, R.id.tv_piaoshu) + " " + text(form, R.id.tv_jianshu) + " "
                + text(form, R.id.tv_waizhuan_shouru) + " " + text(form, R.id.tv_heji));
        // The returned address is not needed here.
        pickPeer(form, "华南快运");
        click(form, R.id.tv_queren);
        settle();

        assertEquals("外转成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A successful transfer finishes both the form and the fee screen that started it.
        assertTrue(fees.isFinishing());
        assertEquals(0, recl.getAdapter().getItemCount());
        JsonObject batch = batches("1").get(0).getAsJsonObject();
        // For 华南快运 the peer id is expected to be 10, and the batch carries the income 30.
        assertEquals("华南快运 10 30", batch.get("deliverer").getAsString() + " " + batch.get("thlxr_id").getAsString()
                + " " + batch.get("into_amount").getAsString());
        // The waybill moves to state 8 and keeps the income entered on the fee screen.
        assertEquals("8 30", waybillRow(id).get("way_state").getAsString() + " " + waybillRow(id).get("into_amount").getAsString());
        feeScreen.destroy();
        listScreen.destroy();
    }

    /**
     * The transfer list searches by waybill number and needs a ticked waybill; the form asks for the carrier's
     * name, phone and address; an address typed over a picked peer makes it a plain carrier (no peer id); the
     * server's refusal of a waybill already out leaves the form open.
     */
    @Test
    public void m1_searchFormChecksTypedCarrierAndRefusal() {
        login();
        String a = stock("way_num", "1", "way_cod", "0");
        String b = stock("way_num", "1", "way_cod", "0");
        // This list is built without the home tile, which the first test already covers.
        ActivityController<WaiZhuanMainActivity> listScreen = Robolectric.buildActivity(WaiZhuanMainActivity.class).setup();
        WaiZhuanMainActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // The filter dialog's waybill-number field is used to search for waybill a alone.
        click(list, R.id.ll_content);
        ((TextView) shownDialogView(R.id.et_danhao)).setText(number(a));
        tap(shownDialogView(R.id.tv_queding));
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        // With nothing ticked, confirming only shows a toast and starts no form.
        click(list, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(rowOfNumber(recl, number(a)).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);

        WaiZhuanXinXiActivity form = Robolectric.buildActivity(WaiZhuanXinXiActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Each confirm stops at the first empty field, in the order name, phone, address.
        click(form, R.id.tv_queren);
        assertEquals("请输入承运商名称", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_xingming)).setText("临时车队");
        click(form, R.id.tv_queren);
        assertEquals("请输入承运商电话", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900001111");
        click(form, R.id.tv_queren);
        assertEquals("请输入承运商地址", ShadowToast.getTextOfLatestToast());
        // Picking a peer fills name, phone, address and peer id, and the address is then typed
        // over.
        pickPeer(form, "顺达物流");
        ((TextView) form.findViewById(R.id.et_dizhi)).setText("上海市青浦区华新镇");
        click(form, R.id.tv_queren);
        settle();
        assertEquals("外转成功", ShadowToast.getTextOfLatestToast());
        JsonObject batch = batches("1").get(0).getAsJsonObject();
        // A typed address turns the carrier into a plain one, so the batch keeps the typed address
        // and an empty peer id.
        assertEquals("上海市青浦区华新镇 []", batch.get("car_number").getAsString() + " [" + batch.get("thlxr_id").getAsString() + "]");
        // For a plain carrier the waybill's wz_mec_id is "0", where a picked peer gives 6.
        assertEquals("0", waybillRow(a).get("wz_mec_id").getAsString());

        // Builds the form as the list would, with an ArrayList under "data" holding waybill b
        // parsed from its server row into the list's bean type.
        Intent second = new Intent().putExtra("data", new java.util.ArrayList<>(java.util.Collections.singletonList(
                new com.google.gson.Gson().fromJson(waybillRow(b), com.example.udaowuliu.bean.SongHuoShangMenBean.DataDTO.DataDT1.class))));
        WaiZhuanXinXiActivity late = Robolectric.buildActivity(WaiZhuanXinXiActivity.class, second).setup().get();
        pickPeer(late, "华南快运");
        // Waybill b is sent out through the API between opening the form and confirming, so the
        // server no longer finds it in stock.
        transfer(b);
        click(late, R.id.tv_queren);
        settle();
        // The refusal text is shown, the form stays open with its confirm button usable again, and
        // only two open batches exist: a's and the one made by transfer(b).
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不在库存中"));
        assertFalse(late.isFinishing());
        assertTrue(late.findViewById(R.id.tv_queren).isEnabled());
        assertEquals(2, batches("1").size());
        listScreen.destroy();
    }

    /**
     * A transfer batch returns only ticked, unsigned waybills, signs each once, and settles only when every
     * waybill left is ticked and signed and an amount is entered; the records search by waybill number, and the
     * 已完成 tab opens a settled batch read-only with its signed waybills.
     */
    @Test
    public void m2_batchRulesSearchAndSettledView() {
        login();
        // Stores "2" under MyUrl.printerQianShou in the preferences before any signing; this test
        // answers no print dialog.
        prefs().edit().putString(MyUrl.printerQianShou, "2").commit();
        String a = stock("way_num", "1", "way_cod", "0", "footing", "20");
        String b = stock("way_num", "1", "way_cod", "0", "footing", "30");
        String other = stock("way_num", "1", "way_cod", "0");
        // a and b share one batch and other gets its own, so the 未结 tab starts with two batches.
        transfer(a, b);
        transfer(other);
        ActivityController<WaiZhuanListActivity> recordScreen = Robolectric.buildActivity(WaiZhuanListActivity.class).setup();
        WaiZhuanListActivity records = recordScreen.get();
        settle();
        View weiTab = tab(records, WaiZhuanListWeiFrg.class);
        RecyclerView open = weiTab.findViewById(R.id.recl);
        assertEquals(2, open.getAdapter().getItemCount());
        // The tab's tv_content opens the batch search dialog.
        tap(weiTab.findViewById(R.id.tv_content));
        ((TextView) shownDialogView(R.id.et_danhao)).setText(number(b));
        tap(shownDialogView(R.id.tv_queding));
        settle();
        // Searching b's number keeps only the batch holding b, and that batch has 2 waybills.
        assertEquals(1, open.getAdapter().getItemCount());
        assertEquals("2", text(open.getChildAt(0), R.id.tv_piaoshu));
        open.getChildAt(0).findViewById(R.id.ll_1).performClick();
        Intent toBatch = shadowOf(records).getNextStartedActivity();
        WaiZhuanJieSuanActivity batch = Robolectric.buildActivity(WaiZhuanJieSuanActivity.class, toBatch).setup().get();
        settle();
        RecyclerView recl = batch.findViewById(R.id.recl);

        // 返库 with no tick is refused before anything reaches the server.
        click(batch, R.id.tv_fanku);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(rowOfNumber(recl, number(a)).findViewById(R.id.iv_1));
        // a is ticked and b is not, so settling is refused: every waybill left must be ticked.
        click(batch, R.id.tv_jiesuan);
        assertEquals("有未选中的运单未返库", ShadowToast.getTextOfLatestToast());
        // Signs the ticked waybill a.
        click(batch, R.id.tv_queren);
        settle();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // Signing a again is refused, and so is returning it, because it is already signed.
        click(batch, R.id.tv_queren);
        assertEquals("已签收的运单不能重复签收", ShadowToast.getTextOfLatestToast());
        click(batch, R.id.tv_fanku);
        assertEquals("已签收的运单不能返库", ShadowToast.getTextOfLatestToast());
        // 全选 ticks both, giving 应结 −20, which is collect 0 + 0 less cost 10 + 10.
        click(batch, R.id.tv_quanxuan);
        assertEquals("-20", text(batch, R.id.et_yingjie));
        ((TextView) batch.findViewById(R.id.et_shijie)).setText("");
        // An empty actual amount is refused before signatures are checked.
        click(batch, R.id.tv_jiesuan);
        assertEquals("实收金额不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) batch.findViewById(R.id.et_shijie)).setText("0");
        // An amount of "0" passes the amount check, but b is unsigned, so settling is refused and
        // b stays in state 8.
        click(batch, R.id.tv_jiesuan);
        assertEquals("运单中有未签收的运单", ShadowToast.getTextOfLatestToast());
        assertEquals("8", waybillRow(b).get("way_state").getAsString());

        // The tap unticks a, which 全选 had ticked, leaving b as the only ticked and unsigned
        // waybill to return.
        tap(rowOfNumber(recl, number(a)).findViewById(R.id.iv_1));
        click(batch, R.id.tv_fanku);
        settle();
        // 全选 now ticks a alone, so settling with actual 0 succeeds.
        click(batch, R.id.tv_quanxuan);
        click(batch, R.id.tv_jiesuan);
        settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());

        ((ViewPager) records.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        // After the pager moves to 已完成, settle() lets that tab load its batches.
        settle();
        RecyclerView done = tab(records, WaiZhuanListYiFrg.class).findViewById(R.id.recl);
        assertEquals(1, done.getAdapter().getItemCount());
        done.getChildAt(0).findViewById(R.id.ll_1).performClick();
        Intent toSettled = shadowOf(records).getNextStartedActivity();
        // The settled tab opens the batch screen with type "2".
        assertEquals("2", toSettled.getStringExtra("type"));
        WaiZhuanJieSuanActivity settled = Robolectric.buildActivity(WaiZhuanJieSuanActivity.class, toSettled).setup().get();
        settle();
        // For a settled batch the bottom action bar is gone, so the screen is read-only.
        assertEquals(View.GONE, settled.findViewById(R.id.ll_bottom).getVisibility());
        RecyclerView signed = settled.findViewById(R.id.recl);
        // Only a is listed, because b was returned before settling.
        assertEquals(1, signed.getAdapter().getItemCount());
        // Settled rows hide their tick box.
        assertEquals(View.GONE, rowOfNumber(signed, number(a)).findViewById(R.id.iv_1).getVisibility());
        recordScreen.destroy();
    }

    /**
     * Receive-and-transfer lists received and arrived stock; a 到付 waybill takes a transfer income and any
     * other a transfer cost; a waybill unticked on the fee screen is left out of the transfer.
     */
    @Test
    public void m3_feeFieldsByFreightTypeAndUntick() {
        login();
        // toPay is in state 2 with stock()'s default freight type 1, while paid stays in stock
        // state 6 with freight type 2; both are listed.
        String toPay = stock("way_state", "2", "way_num", "1", "way_cod", "0");
        String paid = stock("way_freight_type", "2", "way_num", "2", "way_cod", "20");
        ActivityController<ShouHuoWaiZhuanActivity> listScreen = Robolectric.buildActivity(ShouHuoWaiZhuanActivity.class).setup();
        ShouHuoWaiZhuanActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // With nothing ticked, the list refuses to open the fee screen.
        click(list, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(rowOfNumber(recl, number(toPay)).findViewById(R.id.iv_1));
        tap(rowOfNumber(recl, number(paid)).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);

        ShouHuoWaiZhuan1Activity fees = Robolectric.buildActivity(ShouHuoWaiZhuan1Activity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        RecyclerView rows = fees.findViewById(R.id.recl);
        View first = rowOfNumber(rows, number(toPay));
        // For the toPay row the income field is on and the cost field off.
        assertTrue(first.findViewById(R.id.et_waizhuan_shouru).isEnabled());
        assertFalse(first.findViewById(R.id.et_waizhuan_zhichu).isEnabled());
        // The OR of both input types masked with the decimal flag gives 0, so neither field takes
        // decimals.
        assertEquals(0, (((TextView) first.findViewById(R.id.et_waizhuan_shouru)).getInputType()
                | ((TextView) first.findViewById(R.id.et_waizhuan_zhichu)).getInputType()) & InputType.TYPE_NUMBER_FLAG_DECIMAL);
        View second = rowOfNumber(rows, number(paid));
        // The paid row is the other way round: cost on, income off.
        assertFalse(second.findViewById(R.id.et_waizhuan_shouru).isEnabled());
        assertTrue(second.findViewById(R.id.et_waizhuan_zhichu).isEnabled());
        ((TextView) second.findViewById(R.id.et_waizhuan_zhichu)).setText("5");
        // Unticking toPay on the fee screen leaves it out of the transfer.
        tap(first.findViewById(R.id.iv_1));
        click(fees, R.id.tv_queren);

        ShouHuoWaiZhuan2Activity form = Robolectric.buildActivity(ShouHuoWaiZhuan2Activity.class,
                shadowOf(fees).getNextStartedActivity()).setup().get();
        // Only paid remains, so the expected values are 1 waybill, 2 pieces, cost 5 and total 15,
        // which is collect 20 − 5.
        assertEquals("1 2 5 15", text(form, R.id.tv_piaoshu) + " " + text(form, R.id.tv_jianshu) + " "
                + text(form, R.id.tv_waizhuan_zhichu) + " " + text(form, R.id.tv_heji));
        click(form, R.id.tv_queren);
        // Without a picked peer the form stops at the peer name, with wording that differs from
        // the 外转 form.
        assertEquals("请输入同行名称", ShadowToast.getTextOfLatestToast());
        listScreen.destroy();
    }

    // ---- helpers ----

    /** The screen a home tile opens, started with the intent the tile sends. */
    private <T extends Activity> ActivityController<T> fromHome(int tile, Class<T> screen) {
        // A fresh MainActivity is built each time, so the tile's intent is the next one started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, tile);
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails at once if the tile opens a different screen.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Opens the peer list from the form's 选择同行, taps the named peer and hands the result back; returns its address. */
    private String pickPeer(Activity form, String name) {
        // iv_paisong is the 选择同行 control that starts the picker.
        click(form, R.id.iv_paisong);
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        WaiZhuanTongHangListActivity picker = Robolectric.buildActivity(WaiZhuanTongHangListActivity.class, toPicker).setup().get();
        settle();
        RecyclerView peers = picker.findViewById(R.id.recl);
        // Only rows attached to the RecyclerView are scanned, so a peer laid out beyond them is
        // reported as missing.
        for (int i = 0; i < peers.getChildCount(); i++) {
            View row = peers.getChildAt(i);
            // Peer names are shown with the prefix 姓名：.
            if (text(row, R.id.tv_name).equals("姓名：" + name)) {
                row.findViewById(R.id.rl_1).performClick();
                assertTrue(picker.isFinishing());
                // Activities built separately do not pass results to each other, so receiveResult
                // hands the picker's code and intent to the form's onActivityResult.
                shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
                assertEquals(name, text(form, R.id.et_xingming));
                return text(form, R.id.et_dizhi);
            }
        }
        throw new AssertionError("no peer " + name);
    }

    /** A transfer batch to peer 9 (顺达物流) of the given waybills (transfer cost 10 each), as WaiZhuanXinXiActivity sends it. */
    private void transfer(String... ids) {
        // Each waybill is sent as an object with its id and an out_amount of "10".
        JsonArray rows = new JsonArray();
        for (String id : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("out_amount", "10");
            rows.add(row);
        }
        // Batch state "2" is used, ps carries the number of waybills, ps_id stays empty, and the
        // peer fields repeat those the picker gives for 顺达物流.
        JsonObject reply = api("waybilldeliver/edit", "state", "2", "deliverer", "顺达物流", "tel", "021-69996666",
                "car_number", "上海市嘉定区物流大道6号", "thlxr_id", "9", "ps_id", "", "ps", "" + ids.length, "waybill", rows.toString());
        // The server's reply is the failure message, so a rejected seed shows why.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    /**
     * Reads waybilldeliver/index1 for state-2 batches of status zt from data.data; the tests pass
     * "1" for open batches and "2" for settled ones.
     */
    private JsonArray batches(String zt) {
        return api("waybilldeliver/index1", "state", "2", "zt", zt).getAsJsonObject("data").getAsJsonArray("data");
    }

    /** A waybill in stock (state 6 unless given) at the user's mechanism, through waybill/edit; returns its id. */
    private String stock(String... fields) {
        // kv holds four default key/value pairs (eight strings) followed by the caller's pairs, so
        // its length is fields.length + 8 and fields must come in pairs.
        String[] kv = new String[fields.length + 8];
        System.arraycopy(new String[]{"way_unload_id", "1", "way_state", "6", "way_freight_type", "1", "way_shr", "收货人"}, 0, kv, 0, 8);
        System.arraycopy(fields, 0, kv, 8, fields.length);
        JsonObject reply = api("waybill/edit", kv);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        // The new waybill's id is returned so tests can find its row and number later.
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    /** The view of a dialog on screen (the record tabs reload behind the print popup with their own dialogs). */
    private static View shownDialogView(int id) {
        // Takes the first shown dialog that is still showing and has the view, because the latest
        // dialog may be a reload dialog from a record tab.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d.findViewById(id);
        throw new AssertionError("no dialog on screen");
    }
}
