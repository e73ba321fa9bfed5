/*
 * End-to-end Robolectric tests of the delivery flows: door-to-door dispatch (list screen,
 * PaiSongXinXi form, courier picker), the PaiSongJieSuanActivity batch screen where waybills are
 * returned, signed, printed and settled, and city-rural dispatch. Every test logs in, makes its
 * own stocked waybills with stock(), drives the screens and checks toasts and views. It then reads
 * the outcome back from the server through api(), batchWaybills() and waybillRow(). Tests that
 * start at the batch screen first make a batch with dispatch(), which posts straight to
 * waybilldeliver/edit, and open the screen with extras built by hand. A screen started for a
 * result is built from the captured intent, and its result is passed back with receiveResult.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.ChengXiangPaiSongYuanListActivity;
import com.example.udaowuliu.activitys.mainpage.ChengXiangPeiSongActivity;
import com.example.udaowuliu.activitys.mainpage.ChengXiangPeiSongXinXiActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongShangMenActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongXinXiActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongYuanListActivity;
import com.example.udaowuliu.fragments.PaiSongListWeiFrg;
import com.example.udaowuliu.fragments.ZiYouPaiSongYuanFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class DeliveryTest extends AppTest {

    /** 送货上门: tick a stocked waybill, share the unloading fee, pick an own courier, dispatch. */
    @Test
    public void l1_dispatchDoorToDoorDelivery() {
        login();
        // The waybill has way_num 2, way_cod 100 and footing 60; these feed the total checked on
        // the form.
        String id = stock("way_num", "2", "way_cod", "100", "footing", "60");
        // The controller is kept so the list screen can be destroyed at the end; its list is read
        // again after the form has dispatched.
        ActivityController<PaiSongShangMenActivity> listScreen = Robolectric.buildActivity(PaiSongShangMenActivity.class).setup();
        PaiSongShangMenActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        // tap ticks the row. rb_andan shares the et_xiehuofei fee per waybill (rb_anjian shares it
        // per piece), so the one ticked waybill takes all 30.
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        click(list, R.id.rb_andan);
        ((TextView) list.findViewById(R.id.et_xiehuofei)).setText("30");
        // tv_queren starts the form with the ticked waybills; the intent is captured and used to
        // build that form.
        click(list, R.id.tv_queren);

        Intent toForm = shadowOf(list).getNextStartedActivity();
        PaiSongXinXiActivity form = Robolectric.buildActivity(PaiSongXinXiActivity.class, toForm).setup().get();
        assertEquals("1", text(form, R.id.tv_piaoshu));
        assertEquals("30", text(form, R.id.tv_xiehuo));
        // 190 is way_cod 100 plus footing 60 plus the 30 fee.
        assertEquals("190元", text(form, R.id.tv_yingjiao));
        click(form, R.id.iv_paisong);
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        PaiSongYuanListActivity picker = Robolectric.buildActivity(PaiSongYuanListActivity.class, toPicker).setup().get();
        ((ViewPager) picker.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        settle();
        RecyclerView own = tab(picker, ZiYouPaiSongYuanFrg.class).findViewById(R.id.recl);
        assertEquals(1, own.getAdapter().getItemCount());
        own.getChildAt(0).findViewById(R.id.rl_1).performClick();
        // Choosing a courier finishes the picker with a result, which is passed back by hand; the
        // form then fills in the courier's name.
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("吴快递", text(form, R.id.et_xingming));
        ((TextView) form.findViewById(R.id.et_guche)).setText("40");
        click(form, R.id.tv_queren);
        settle();

        assertEquals("配送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // After dispatch the list screen's own list is empty too, read through the same
        // RecyclerView as before.
        assertEquals(0, recl.getAdapter().getItemCount());
        // The first open batch (waybilldeliver/index1 with state 1 and zt 1) is the one just made.
        JsonObject batch = api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("吴快递", batch.get("deliverer").getAsString());
        assertEquals("40", batch.get("vehicle_fee").getAsString());
        // ps_id, user_id and lx are joined so that one assertion checks all three: 8, 1 and 2.
        assertEquals("8 1 2", batch.get("ps_id").getAsString() + " " + batch.get("user_id").getAsString() + " " + batch.get("lx").getAsString());
        JsonObject waybill = batchWaybills(batch.get("id").getAsString()).get(0).getAsJsonObject();
        assertEquals(id, waybill.get("id").getAsString());
        // The dispatched waybill is expected at way_state 7 and keeps its 30 share as
        // unloading_fee.
        assertEquals("7", waybill.get("way_state").getAsString());
        assertEquals("30", waybill.get("unloading_fee").getAsString());
        listScreen.destroy();
    }

    /** 派送记录: open the batch, return one waybill to stock, sign the other and print it, settle. */
    @Test
    public void l2_signReturnSettleAndPrintDeliveryBatch() {
        login();
        // printer("XT423") runs before the batch screen opens. zpBluetoothPrinter.printedPages
        // collects printed pages, and its size before signing marks where the new pages start.
        printer("XT423");
        String back = stock("way_num", "1", "way_cod", "0", "footing", "20");
        String kept = stock("way_num", "2", "way_cod", "100", "footing", "60");
        // Both waybills go into one batch with courier 孙师傅 and vehicle fee 45.
        dispatch("孙师傅", "45", back, kept);

        ActivityController<PaiSongQianShouActivity> recordScreen = Robolectric.buildActivity(PaiSongQianShouActivity.class).setup();
        PaiSongQianShouActivity records = recordScreen.get();
        settle();
        // The open batch is listed on the PaiSongListWeiFrg tab; tapping it opens the batch screen
        // with type "1".
        RecyclerView open = tab(records, PaiSongListWeiFrg.class).findViewById(R.id.recl);
        assertEquals(1, open.getAdapter().getItemCount());
        open.getChildAt(0).findViewById(R.id.ll_main).performClick();
        Intent toBatch = shadowOf(records).getNextStartedActivity();
        assertEquals("1", toBatch.getStringExtra("type"));
        PaiSongJieSuanActivity batch = Robolectric.buildActivity(PaiSongJieSuanActivity.class, toBatch).setup().get();
        settle();
        // The batch screen shows the courier and vehicle fee the batch was dispatched with.
        assertEquals("孙师傅", text(batch, R.id.tv_name));
        assertEquals("45", text(batch, R.id.et_guchefei));
        RecyclerView recl = batch.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());

        // rowOfNumber finds a row by waybill number, so the test does not depend on row order.
        rowOfNumber(recl, number(back)).findViewById(R.id.iv_1).performClick();
        // Returning the ticked waybill sets it back to way_state 6 and takes it off the batch
        // list.
        click(batch, R.id.tv_fanku);
        settle();
        assertEquals("返库成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", waybillRow(back).get("way_state").getAsString());
        assertEquals(1, recl.getAdapter().getItemCount());

        recl.getChildAt(0).findViewById(R.id.iv_1).performClick();
        // With only kept ticked, et_heji is 160: way_cod 100 plus footing 60.
        assertEquals("160", text(batch, R.id.et_heji));
        int printed = zpBluetoothPrinter.printedPages.size();
        // tv_queren signs the ticked waybill and opens a dialog; tapping its tv_shi prints, adding
        // a page that holds the waybill's way_number.
        click(batch, R.id.tv_queren);
        settle();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已签收", ((TextView) recl.getChildAt(0).findViewById(R.id.tv_qianshou)).getText().toString());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        assertTrue(zpBluetoothPrinter.printedPages.size() > printed);
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(printed)).contains(waybillRow(kept).get("way_number").getAsString()));

        // tv_jiesuan settles the batch, which then appears under zt 2 with yj 160, while kept
        // reaches way_state 11.
        click(batch, R.id.tv_jiesuan);
        settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        assertTrue(batch.isFinishing());
        JsonObject settled = api("waybilldeliver/index1", "state", "1", "zt", "2").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(160, settled.get("yj").getAsDouble(), 0);
        assertEquals("11", waybillRow(kept).get("way_state").getAsString());
        recordScreen.destroy();
    }

    /** 派送记录: a freight edited back to a trailing point ("60.5" to "60.") counts as 60 in the total. */
    @Test
    public void l2_freightEditedToTrailingPointCountsInTotal() {
        login();
        String id = stock("way_num", "2", "way_cod", "100", "footing", "60");
        dispatch("孙师傅", "45", id);
        // The batch id is fetched, and the screen is opened with extras built by hand instead of
        // from the records tab.
        String applyId = api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Intent open = new Intent().putExtra("apply_id", applyId).putExtra("type", "1").putExtra("name", "孙师傅")
                .putExtra("chepai", "沪A12345").putExtra("guchefei", "45").putExtra("phone", "13900000001");
        PaiSongJieSuanActivity batch = Robolectric.buildActivity(PaiSongJieSuanActivity.class, open).setup().get();
        settle();
        RecyclerView recl = batch.findViewById(R.id.recl);
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        ((TextView) recl.getChildAt(0).findViewById(R.id.tv_yunfei)).setText("60.5");
        assertEquals("160.5", text(batch, R.id.et_heji));
        ((TextView) recl.getChildAt(0).findViewById(R.id.tv_yunfei)).setText("60.");
        assertEquals("160", text(batch, R.id.et_heji));
    }

    /** L2: returning a waybill to stock sends the vehicle fee as edited on the batch screen. */
    @Test
    public void l2_returnToStockSendsEditedVehicleFee() {
        login();
        String back = stock("way_num", "1", "way_cod", "0", "footing", "20");
        String kept = stock("way_num", "1", "way_cod", "0", "footing", "30");
        dispatch("孙师傅", "45", back, kept);
        String applyId = api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Intent open = new Intent().putExtra("apply_id", applyId).putExtra("type", "1").putExtra("name", "孙师傅")
                .putExtra("chepai", "沪A12345").putExtra("guchefei", "45").putExtra("phone", "13900000001");
        PaiSongJieSuanActivity batch = Robolectric.buildActivity(PaiSongJieSuanActivity.class, open).setup().get();
        settle();
        ((TextView) batch.findViewById(R.id.et_guchefei)).setText("60");
        // The vehicle fee is edited to 60 before the return, and afterwards the server's batch
        // carries 60, not the 45 it was dispatched with.
        tap(rowOfNumber(batch.findViewById(R.id.recl), number(back)).findViewById(R.id.iv_1));
        click(batch, R.id.tv_fanku);
        settle();
        assertEquals("返库成功", ShadowToast.getTextOfLatestToast());
        assertEquals("60", api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("vehicle_fee").getAsString());
    }

    /** 城乡配送: select all unpublished stock, pick a city-rural driver, dispatch. */
    @Test
    public void l3_dispatchCityRuralDelivery() {
        login();
        String id = stock("way_num", "3", "way_cod", "0", "footing", "80");
        ActivityController<ChengXiangPeiSongActivity> listScreen = Robolectric.buildActivity(ChengXiangPeiSongActivity.class).setup();
        ChengXiangPeiSongActivity list = listScreen.get();
        settle();
        // ll_xuanze selects every listed waybill; with one in stock the label reads 已选1条.
        click(list, R.id.ll_xuanze);
        assertEquals("已选1条", text(list, R.id.tv_xuanze));
        click(list, R.id.tv_queren);

        Intent toForm = shadowOf(list).getNextStartedActivity();
        ChengXiangPeiSongXinXiActivity form = Robolectric.buildActivity(ChengXiangPeiSongXinXiActivity.class, toForm).setup().get();
        // The form shows the 3 pieces and 80元, the footing of the single waybill, whose way_cod is
        // 0.
        assertEquals("3", text(form, R.id.tv_jianshu));
        assertEquals("80元", text(form, R.id.tv_yingjiao));
        // Tapping the name field opens the driver picker.
        click(form, R.id.et_xingming);
        Intent toPicker = shadowOf(form).getNextStartedActivity();
        ChengXiangPaiSongYuanListActivity picker = Robolectric.buildActivity(ChengXiangPaiSongYuanListActivity.class, toPicker).setup().get();
        settle();
        RecyclerView drivers = picker.findViewById(R.id.recl);
        assertEquals(1, drivers.getAdapter().getItemCount());
        drivers.getChildAt(0).findViewById(R.id.rl_1).performClick();
        shadowOf(form).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Picking the only listed driver fills in the plate 沪D44444, along with the name that the
        // server later stores as deliverer.
        assertEquals("沪D44444", text(form, R.id.et_chepai));
        click(form, R.id.tv_queren);
        settle();

        assertEquals("配送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recl)).getAdapter().getItemCount());
        JsonObject batch = api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("郑城配", batch.get("deliverer").getAsString());
        // This batch is stored with lx 2, the same value the door-to-door batch got.
        assertEquals("2", batch.get("lx").getAsString());
        assertEquals(id, batchWaybills(batch.get("id").getAsString()).get(0).getAsJsonObject().get("id").getAsString());
        listScreen.destroy();
    }

    /** 城乡配送: a per-piece share that is a whole number is not rounded up (100 over 7 and 93 pieces is 7 and 93). */
    @Test
    public void l3_perPieceShareOfWholeNumberNotRoundedUp() {
        login();
        stock("way_num", "7", "way_cod", "0");
        stock("way_num", "93", "way_cod", "0");
        ActivityController<ChengXiangPeiSongActivity> listScreen = Robolectric.buildActivity(ChengXiangPeiSongActivity.class).setup();
        ChengXiangPeiSongActivity list = listScreen.get();
        settle();
        click(list, R.id.ll_xuanze);
        // 7 plus 93 is 100 pieces, so rb_anjian gives 1 per piece: shares of 7 and 93 that add up
        // to exactly 100 on the form.
        click(list, R.id.rb_anjian);
        ((TextView) list.findViewById(R.id.et_xiehuofei)).setText("100");
        click(list, R.id.tv_queren);

        ChengXiangPeiSongXinXiActivity form = Robolectric.buildActivity(ChengXiangPeiSongXinXiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("100", text(form, R.id.tv_xiehuo));
        listScreen.destroy();
    }

    /** The unloading fee shared over ticked waybills: per waybill or per piece, each share rounded up; 不分摊 clears it. */
    @Test
    public void l1_unloadingFeeSharing() {
        login();
        // number() gives the waybill number used by rowOfNumber; the third waybill, with 3 pieces,
        // stays unticked and takes no share.
        String one = number(stock("way_num", "1", "way_cod", "0"));
        String two = number(stock("way_num", "2", "way_cod", "0"));
        stock("way_num", "3", "way_cod", "0");
        ActivityController<PaiSongShangMenActivity> screen = Robolectric.buildActivity(PaiSongShangMenActivity.class).setup();
        PaiSongShangMenActivity list = screen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        tap(rowOfNumber(recl, one).findViewById(R.id.iv_1));
        tap(rowOfNumber(recl, two).findViewById(R.id.iv_1));
        click(list, R.id.rb_andan);
        ((TextView) list.findViewById(R.id.et_xiehuofei)).setText("101");
        assertEquals("51", ((TextView) rowOfNumber(recl, one).findViewById(R.id.et_xiehuo)).getText().toString());
        assertEquals("51", ((TextView) rowOfNumber(recl, two).findViewById(R.id.et_xiehuo)).getText().toString());
        // Per piece: 101 over 3 pieces is about 33.67, so the one-piece row shows 34 and the
        // two-piece row 68. Row inputs are locked while a share mode is on.
        click(list, R.id.rb_anjian);
        assertEquals("34", ((TextView) rowOfNumber(recl, one).findViewById(R.id.et_xiehuo)).getText().toString());
        assertEquals("68", ((TextView) rowOfNumber(recl, two).findViewById(R.id.et_xiehuo)).getText().toString());
        assertTrue(!rowOfNumber(recl, two).findViewById(R.id.et_xiehuo).isEnabled());
        click(list, R.id.tv_queren);
        PaiSongXinXiActivity form = Robolectric.buildActivity(PaiSongXinXiActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("2", text(form, R.id.tv_piaoshu));
        // The form sums the shares, 34 plus 68, giving 102, one more than the fee entered.
        assertEquals("102", text(form, R.id.tv_xiehuo));

        // rb_wu (不分摊) clears the fee and makes the row inputs editable again.
        click(list, R.id.rb_wu);
        assertEquals("", text(list, R.id.et_xiehuofei));
        assertTrue(rowOfNumber(recl, two).findViewById(R.id.et_xiehuo).isEnabled());
        screen.destroy();
    }

    /** L1: a per-piece share that is a whole number is not rounded up past it (108 over 7 + 5 pieces). */
    @Test
    public void l1_perPieceShareWholeNumberKept() {
        login();
        String seven = number(stock("way_num", "7", "way_cod", "0"));
        String five = number(stock("way_num", "5", "way_cod", "0"));
        ActivityController<PaiSongShangMenActivity> screen = Robolectric.buildActivity(PaiSongShangMenActivity.class).setup();
        PaiSongShangMenActivity list = screen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        tap(rowOfNumber(recl, seven).findViewById(R.id.iv_1));
        tap(rowOfNumber(recl, five).findViewById(R.id.iv_1));
        click(list, R.id.rb_anjian);
        ((TextView) list.findViewById(R.id.et_xiehuofei)).setText("108");
        assertEquals("63 45", ((TextView) rowOfNumber(recl, seven).findViewById(R.id.et_xiehuo)).getText() + " "
                + ((TextView) rowOfNumber(recl, five).findViewById(R.id.et_xiehuo)).getText());
        screen.destroy();
    }

    /** The dispatch form asks for the courier first, and shows the server's refusal of a waybill already out. */
    @Test
    public void l1_dispatchFormChecksAndRefusal() {
        login();
        String id = stock("way_num", "1", "way_cod", "0");
        // The data extra is the stock list from waybill_fhck (way_state 6), turned into
        // SongHuoShangMenBean rows.
        Intent toForm = new Intent().putExtra("data", new ArrayList<>(new Gson().fromJson(api("waybill/waybill_fhck",
                "way_state", "6").toString(), SongHuoShangMenBean.class).getData().getData()));
        PaiSongXinXiActivity form = Robolectric.buildActivity(PaiSongXinXiActivity.class, toForm).setup().get();
        // With nothing filled in, the form asks first for the name and then for the phone.
        click(form, R.id.tv_queren);
        assertEquals("请填写派送员姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_xingming)).setText("孙师傅");
        click(form, R.id.tv_queren);
        assertEquals("请填写派送员电话", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_phone)).setText("13900000001");
        ((TextView) form.findViewById(R.id.et_chepai)).setText("沪A12345");

        // Another batch takes the same waybill through the API, so the server refuses the form's
        // request.
        dispatch("另一位", "0", id);
        click(form, R.id.tv_queren);
        settle();
        // The refusal is shown, the form stays open with its submit button enabled again, and only
        // the API's batch exists.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("不在库存中"));
        assertTrue(!form.isFinishing());
        assertTrue(form.findViewById(R.id.tv_queren).isEnabled());
        assertEquals(1, api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data").get("count").getAsInt());
    }

    /**
     * A batch returns only ticked, unsigned waybills, and settles only when every waybill left is ticked
     * and signed; the 已完成 tab opens a settled batch read-only with its signed waybills.
     */
    @Test
    public void l2_batchReturnAndSettleRules() {
        login();
        // A printerQianShou value of "2" is stored before the batch screen is built.
        prefs().edit().putString(MyUrl.printerQianShou, "2").commit();
        String a = stock("way_num", "1", "way_cod", "0", "footing", "20");
        String b = stock("way_num", "1", "way_cod", "0", "footing", "30");
        dispatch("孙师傅", "45", a, b);
        String applyId = api("waybilldeliver/index1", "state", "1", "zt", "1").getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        Intent open = new Intent().putExtra("apply_id", applyId).putExtra("type", "1").putExtra("name", "孙师傅")
                .putExtra("chepai", "沪A12345").putExtra("guchefei", "45").putExtra("phone", "13900000001");
        PaiSongJieSuanActivity batch = Robolectric.buildActivity(PaiSongJieSuanActivity.class, open).setup().get();
        settle();
        RecyclerView recl = batch.findViewById(R.id.recl);

        // With nothing ticked, the return is refused.
        click(batch, R.id.tv_fanku);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(rowOfNumber(recl, number(a)).findViewById(R.id.iv_1));
        // Settling is refused while b is unticked.
        click(batch, R.id.tv_jiesuan);
        assertEquals("有未选中的运单未返库", ShadowToast.getTextOfLatestToast());
        // Signs the one ticked waybill, a.
        click(batch, R.id.tv_queren);
        settle();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // A signed waybill can't be returned.
        click(batch, R.id.tv_fanku);
        assertEquals("已签收的运单不能返库", ShadowToast.getTextOfLatestToast());
        // tv_quanxuan ticks every row; settling still fails because b is unsigned, and b stays at
        // way_state 7.
        click(batch, R.id.tv_quanxuan);
        click(batch, R.id.tv_jiesuan);
        assertEquals("运单中有未签收的运单", ShadowToast.getTextOfLatestToast());
        assertEquals("7", waybillRow(b).get("way_state").getAsString());

        // The tap unticks a, leaving only b ticked, so b is returned; then the one row left, a, is
        // ticked and the batch settles.
        tap(rowOfNumber(recl, number(a)).findViewById(R.id.iv_1));
        click(batch, R.id.tv_fanku);
        settle();
        click(batch, R.id.tv_quanxuan);
        click(batch, R.id.tv_jiesuan);
        settle();
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());

        // The same intent, now with type "2", opens the settled batch read-only: ll_bottom is gone
        // and only the signed waybill a is listed.
        PaiSongJieSuanActivity done = Robolectric.buildActivity(PaiSongJieSuanActivity.class, open.putExtra("type", "2")).setup().get();
        settle();
        assertEquals(View.GONE, done.findViewById(R.id.ll_bottom).getVisibility());
        RecyclerView signed = done.findViewById(R.id.recl);
        assertEquals(1, signed.getAdapter().getItemCount());
        // rowOfNumber is called to find a's row; its result is not used.
        rowOfNumber(signed, number(a));
    }

    // ---- helpers ----

    /** A delivery batch of the given waybills, as PaiSongXinXiActivity sends it. */
    private void dispatch(String deliverer, String vehicleFee, String... ids) {
        // Each id becomes an {"id": ...} object, and the array is sent as JSON text in the waybill
        // field with a fixed phone, plate, ps_id 8, user_id 0 and lx 1.
        JsonArray rows = new JsonArray();
        for (String id : ids) {
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            rows.add(row);
        }
        JsonObject reply = api("waybilldeliver/edit", "state", "1", "deliverer", deliverer, "tel", "13900000001",
                "car_number", "沪A12345", "vehicle_fee", vehicleFee, "ps_id", "8", "user_id", "0", "lx", "1", "waybill", rows.toString());
        // The reply is the assertion message, so a refused request shows the server's answer.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    /** A waybill in stock (state 6) at the user's mechanism, through waybill/edit; returns its id. */
    private String stock(String... fields) {
        // kv holds four fixed key/value pairs (way_unload_id, way_state 6, way_freight_type,
        // way_shr) followed by the caller's own pairs.
        String[] kv = new String[fields.length + 8];
        System.arraycopy(new String[]{"way_unload_id", "1", "way_state", "6", "way_freight_type", "1", "way_shr", "收货人"}, 0, kv, 0, 8);
        System.arraycopy(fields, 0, kv, 8, fields.length);
        JsonObject reply = api("waybill/edit", kv);
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        // The new waybill's id comes from the data object of the reply.
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    private JsonArray batchWaybills(String applyId) {
        // Reads the batch's waybills from waybill/ps_xq, under data.data.
        return api("waybill/ps_xq", "apply_id", applyId).getAsJsonObject("data").getAsJsonArray("data");
    }
}
