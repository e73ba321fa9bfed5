/*
 * Exercises the trip (车次) screens under Robolectric: the loaded, departed and insured tabs, new
 * and edit trip forms, route and driver pickers, depart, delete, cancel departure, supplementary
 * load, detail, receipt reprint, e-manifest and cargo insurance. Trips, waybills, loadings and
 * policies are seeded straight through api(). Each screen is then built with the intent extras its
 * caller sends, and answer() is called after actions that reach the server. Assertions check
 * toasts, view text and visibility, started intents, and the trip and waybill rows the server
 * returns afterwards through trains(), details() and train().
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.baoxian.BaoXianMainActivity;
import com.example.udaowuliu.activitys.mainpage.BaoDanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.BuDaXiaoPiaoActivity;
import com.example.udaowuliu.activitys.mainpage.BuZhuangActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiDianZiDanActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.CheLiangLuXianActivity;
import com.example.udaowuliu.activitys.mainpage.EditCheCiActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.ShenMingXinXi1Activity;
import com.example.udaowuliu.activitys.mainpage.SiJiListActivity;
import com.example.udaowuliu.activitys.mainpage.XinJianCheCiActivity;
import com.example.udaowuliu.activitys.mainpage.ZhuangChePeiZaiActivity;
import com.example.udaowuliu.fragments.WaiGuSiJiFrg;
import com.example.udaowuliu.fragments.YiFaCheFrg;
import com.example.udaowuliu.fragments.YiTouBaoFrg;
import com.example.udaowuliu.fragments.YiZhuangCheFrg;
import com.example.udaowuliu.fragments.ZiYouSiJiFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Takes login(), api(), answer(), printer() and the view helpers tab, row, rowWith, texts, type,
 * text, number, waybillRow and s from AppTest.
 */
public class TripsTest extends AppTest {

    // ---- one test per job ----

    /** 装车配载: loaded, departed and insured trips under their tabs; the filter narrows the tab it is asked from. */
    @Test
    public void j1_listTripsByStatusWithFilter() {
        login();
        // a and b stay loaded and empty, while c gets a waybill, is started and is insured with
        // product 352, so c leaves the loaded tab.
        JsonObject a = trip("上海分公司", "3"), b = trip("广州分公司", "5"), c = trip("上海分公司", "3");
        load(c, waybill());
        api("trains/start", "id", id(c), "mec_id", "1");
        insure(c, "352");
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        answer();
        RecyclerView loaded = tab(host, YiZhuangCheFrg.class).findViewById(R.id.recl);
        // Only a and b remain on the loaded tab.
        assertEquals(2, loaded.getAdapter().getItemCount());
        // An uninsured loaded trip shows its 投保 button.
        assertEquals(View.VISIBLE, rowWith(loaded, s(a, "tra_number")).findViewById(R.id.tv_toubao).getVisibility());
        ViewPager pages = host.findViewById(R.id.viewPaegr);
        // Each page change is followed by answer() so the newly shown tab can load.
        pages.setCurrentItem(1);
        answer();
        RecyclerView departed = tab(host, YiFaCheFrg.class).findViewById(R.id.recl);
        assertEquals(1, departed.getAdapter().getItemCount());
        // The departed and insured trip c shows its 保单 button.
        assertEquals(View.VISIBLE, rowWith(departed, s(c, "tra_number")).findViewById(R.id.tv_baodan).getVisibility());
        pages.setCurrentItem(2);
        answer();
        RecyclerView insured = tab(host, YiTouBaoFrg.class).findViewById(R.id.recl);
        // The insured tab lists c with its status 已发车.
        assertEquals("已发车", ((TextView) rowWith(insured, s(c, "tra_number")).findViewById(R.id.tv_zhuangtai)).getText().toString());

        pages.setCurrentItem(0);
        answer();
        // The list is looked up again after returning to page 0, because the pager may have
        // rebuilt the tab's views.
        loaded = tab(host, YiZhuangCheFrg.class).findViewById(R.id.recl);
        // rl_content opens the filter for the tab currently shown.
        click(host, R.id.rl_content);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.et_danhao)).setText(s(b, "tra_number"));
        tap(filter.findViewById(R.id.tv_queding));
        answer();
        // Filtering by b's number leaves b's row, bound for 广州分公司, while the departed tab keeps
        // its one trip.
        assertEquals(1, loaded.getAdapter().getItemCount());
        assertTrue(texts(row(loaded, 0)).contains("广州分公司"));
        assertEquals(1, departed.getAdapter().getItemCount());
    }

    /** 新建车次: the number comes from the server, the route from the picker, fees add up, the trip is stored. */
    @Test
    public void j2_createTrip() {
        login();
        XinJianCheCiActivity a = Robolectric.buildActivity(XinJianCheCiActivity.class).setup().get();
        answer();
        // The origin is filled from the server with the user's company name.
        assertEquals("示范物流有限公司", text(a, R.id.tv_shifa));
        click(a, R.id.rl_daoda);
        // The route picker is started for a result, so it is taken from
        // getNextStartedActivityForResult.
        Intent toRoute = shadowOf(a).getNextStartedActivityForResult().intent;
        CheLiangLuXianActivity picker = Robolectric.buildActivity(CheLiangLuXianActivity.class, toRoute).setup().get();
        answer();
        // Tapping an outlet adds it as the stop after the fixed origin.
        tap(rowWith(picker.findViewById(R.id.recl_wangdian), "上海分公司").findViewById(R.id.tv_content));
        click(picker, R.id.tv_queding);
        // The picker's result is handed back manually so the form can show the chosen stop.
        shadowOf(a).receiveResult(toRoute, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("上海分公司", text(a, R.id.tv_daoda));
        type(a, R.id.et_chepai, "沪A10001");
        type(a, R.id.et_siji, "周师傅");
        type(a, R.id.et_shouji, "13912345678");
        type(a, R.id.et_xianfu_chefei, "100");
        type(a, R.id.et_huifu_chefei, "50");
        // 固车费 updates as the fees are typed, and 100 + 50 gives 150.
        assertEquals("150", text(a, R.id.et_guchefei));
        // 长途 is expected to store train_type 1, while trip() seeds 2, which the detail screen
        // shows as 短驳.
        click(a, R.id.rb_changtu);
        click(a, R.id.tv_baocun);
        answer();

        assertEquals("新建车次成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonObject t = trains("1").get(0).getAsJsonObject();
        // The trip number comes from the server and starts with CC.
        assertTrue(t.get("tra_number").getAsString().startsWith("CC"));
        // The route is stored as names and ids joined by ">", 1>3 running from the origin to
        // 上海分公司's id 3, and tra_finally is the last stop.
        assertEquals("示范物流有限公司>上海分公司 1>3 3", s(t, "tra_route") + " " + s(t, "tra_route_id") + " " + s(t, "tra_finally"));
        assertEquals("沪A10001 周师傅 13912345678 1 150", s(t, "tra_licenseplate") + " " + s(t, "tra_driver") + " "
                + s(t, "tra_tel") + " " + s(t, "train_type") + " " + s(t, "hire_vehicle_cost"));
    }

    /** 新建车次: the route picker refuses a route without two points (the origin removed, none added). */
    @Test
    public void j2_routePickerRefusesEmptyRoute() {
        login();
        XinJianCheCiActivity a = Robolectric.buildActivity(XinJianCheCiActivity.class).setup().get();
        answer();
        click(a, R.id.rl_daoda);
        Intent toRoute = shadowOf(a).getNextStartedActivityForResult().intent;
        CheLiangLuXianActivity picker = Robolectric.buildActivity(CheLiangLuXianActivity.class, toRoute).setup().get();
        answer();
        // Removes the origin, row 0 of the chosen route, so no point is left to confirm.
        tap(row(picker.findViewById(R.id.recl_luxian), 0).findViewById(R.id.iv_clear));
        click(picker, R.id.tv_queding);

        // A route without two points is refused, and the picker stays open.
        assertEquals("请选择车辆路线", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    /** 选择司机: the new-trip form opens the driver book; an own driver's plate, name and phone come back. */
    @Test
    public void j3_pickDriverForTrip() {
        login();
        XinJianCheCiActivity a = Robolectric.buildActivity(XinJianCheCiActivity.class).setup().get();
        answer();
        // iv_siji starts the driver book for a result.
        click(a, R.id.iv_siji);
        Intent toDrivers = shadowOf(a).getNextStartedActivityForResult().intent;
        SiJiListActivity drivers = Robolectric.buildActivity(SiJiListActivity.class, toDrivers).setup().get();
        answer();
        // The first page lists hired drivers, and a single one, 赵师傅, is expected.
        RecyclerView hired = tab(drivers, WaiGuSiJiFrg.class).findViewById(R.id.recl);
        assertEquals(1, hired.getAdapter().getItemCount());
        assertEquals("姓名：赵师傅", ((TextView) row(hired, 0).findViewById(R.id.tv_name)).getText().toString());
        ((ViewPager) drivers.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        answer();
        RecyclerView own = tab(drivers, ZiYouSiJiFrg.class).findViewById(R.id.recl);
        // Tapping rl_1 on an own driver sets the result and finishes the driver book.
        tap(row(own, 0).findViewById(R.id.rl_1));
        assertTrue(drivers.isFinishing());
        shadowOf(a).receiveResult(toDrivers, shadowOf(drivers).getResultCode(), shadowOf(drivers).getResultIntent());
        // The driver's name, phone and plate replace the form's fields.
        assertEquals("钱师傅 13900002222 京B67890",
                text(a, R.id.et_siji) + " " + text(a, R.id.et_shouji) + " " + text(a, R.id.et_chepai));

        route(a, "上海分公司");
        click(a, R.id.rb_duantu);
        click(a, R.id.tv_baocun);
        answer();
        JsonObject t = trains("1").get(0).getAsJsonObject();
        // The picked driver gives sj_userid 5 and lx 2, where trip() seeds 0 and 1, and the plate
        // comes from the driver.
        assertEquals("5 2 京B67890", s(t, "sj_userid") + " " + s(t, "lx") + " " + s(t, "tra_licenseplate"));
    }

    /** 车辆路线: the edit form hands its route to the picker; a search narrows the outlets, a new stop comes back. */
    @Test
    public void j4_pickTripRouteOutlets() {
        login();
        JsonObject t = trip("上海分公司", "3");
        // The edit form loads the trip's route and hands it to the picker.
        EditCheCiActivity edit = editScreen(t);
        RecyclerView form = edit.findViewById(R.id.recl_new);
        // Row 0 of recl_new is the trip header, which holds the route field.
        tap(row(form, 0).findViewById(R.id.rl_daoda));
        Intent toRoute = shadowOf(edit).getNextStartedActivityForResult().intent;
        CheLiangLuXianActivity picker = Robolectric.buildActivity(CheLiangLuXianActivity.class, toRoute).setup().get();
        answer();
        RecyclerView chosen = picker.findViewById(R.id.recl_luxian);
        // The chosen route starts with the origin and the stop 上海分公司.
        assertEquals(2, chosen.getAdapter().getItemCount());
        // Removes the stop and keeps the origin, so a new stop can be added.
        tap(row(chosen, 1).findViewById(R.id.iv_clear));
        assertEquals(1, chosen.getAdapter().getItemCount());
        // Typing in tv_content filters the outlets down to the one matching 广州.
        type(picker, R.id.tv_content, "广州");
        RecyclerView outlets = picker.findViewById(R.id.recl_wangdian);
        assertEquals(1, outlets.getAdapter().getItemCount());
        tap(row(outlets, 0).findViewById(R.id.tv_content));
        click(picker, R.id.tv_queding);
        shadowOf(edit).receiveResult(toRoute, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The header row shows the new stop after the result is delivered.
        assertEquals("广州分公司", ((TextView) row(form, 0).findViewById(R.id.tv_daoda)).getText().toString());
        click(edit, R.id.tv_baocun);
        answer();
        JsonObject saved = train(id(t));
        // Saving stores the new stop's id 5 in both tra_route_id and tra_finally.
        assertEquals("示范物流有限公司>广州分公司 1>5 5", s(saved, "tra_route") + " " + s(saved, "tra_route_id") + " " + s(saved, "tra_finally"));
    }

    /** 修改车次: a new plate, and a waybill unticked is taken off the trip and back into stock. */
    @Test
    public void j5_editLoadedTrip() {
        login();
        JsonObject t = trip("上海分公司", "3");
        String off = waybill(), kept = waybill();
        load(t, off, kept);
        EditCheCiActivity edit = editScreen(t);
        RecyclerView form = edit.findViewById(R.id.recl_new);
        // Three rows: the header and the two loaded waybills.
        assertEquals(3, form.getAdapter().getItemCount());
        TextView plate = row(form, 0).findViewById(R.id.et_chepai);
        assertEquals("沪A10001", plate.getText().toString());
        plate.setText("沪A20002");
        // The loaded waybills start ticked, so this tap unticks off and drops it from the trip on
        // save.
        tap(rowWith(form, number(off)).findViewById(R.id.iv_1));
        click(edit, R.id.tv_baocun);
        answer();

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
        // The new plate is saved on the trip.
        assertEquals("沪A20002", s(train(id(t)), "tra_licenseplate"));
        // The trip's waybill list from details() now holds only kept.
        JsonArray on = details(id(t)).getAsJsonArray("waybill");
        assertEquals(1, on.size());
        assertEquals(kept, s(on.get(0).getAsJsonObject(), "id"));
        // off is expected in way_state 2, the same value delete expects for a waybill back in
        // stock.
        assertEquals("2", s(waybillRow(off), "way_state"));
    }

    /** 发车: the ticked loaded trip leaves; its waybills travel, and it moves to the departed tab. */
    @Test
    public void j6_departTrip() {
        login();
        JsonObject t = trip("上海分公司", "3");
        String w = waybill();
        load(t, w);
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        answer();
        View loadedTab = tab(host, YiZhuangCheFrg.class);
        RecyclerView loaded = loadedTab.findViewById(R.id.recl);
        // A trip must be ticked before 发车, as j6_tripActionChecks shows.
        tap(row(loaded, 0).findViewById(R.id.iv_1));
        tap(loadedTab.findViewById(R.id.tv_fache));
        answer();
        assertEquals("发车成功", ShadowToast.getTextOfLatestToast());
        // The trip moves to tra_state 2, and its waybill to state 5.
        assertEquals("2", s(train(id(t)), "tra_state"));
        assertEquals("5", s(waybillRow(w), "way_state"));
        // The trip leaves the loaded tab and appears on the departed tab.
        assertEquals(0, loaded.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) tab(host, YiFaCheFrg.class).findViewById(R.id.recl)).getAdapter().getItemCount());
    }

    /** 取消车次: the ticked trip is deleted and its waybills go back to stock. */
    @Test
    public void j7_deleteTrip() {
        login();
        JsonObject t = trip("上海分公司", "3");
        String w = waybill();
        load(t, w);
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        answer();
        View loadedTab = tab(host, YiZhuangCheFrg.class);
        tap(row(loadedTab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tap(loadedTab.findViewById(R.id.tv_quxiao_checi));
        answer();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // No state-1 trip is left, and the waybill is back in state 2.
        assertEquals(0, trains("1").size());
        assertEquals("2", s(waybillRow(w), "way_state"));
    }

    /** 取消发车: the ticked departed trip is loaded again, its waybills no longer travelling. */
    @Test
    public void j8_cancelDeparture() {
        login();
        JsonObject t = trip("上海分公司", "3");
        String w = waybill();
        load(t, w);
        // The trip is departed through the API before the host screen opens.
        api("trains/start", "id", id(t), "mec_id", "1");
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        // answer() loads the departed tab after the pager moves to it.
        answer();
        View departedTab = tab(host, YiFaCheFrg.class);
        tap(row(departedTab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tap(departedTab.findViewById(R.id.tv_quxiao_fache));
        answer();
        assertEquals("取消发车成功", ShadowToast.getTextOfLatestToast());
        // The trip is loaded again in state 1, but its waybill goes to state 4, not the 2 of a
        // waybill taken off a trip.
        assertEquals("1", s(train(id(t)), "tra_state"));
        assertEquals("4", s(waybillRow(w), "way_state"));
        assertEquals(1, ((RecyclerView) tab(host, YiZhuangCheFrg.class).findViewById(R.id.recl)).getAdapter().getItemCount());
    }

    /** 补装: a departed trip takes a stocked waybill on board, which travels with it. */
    @Test
    public void j9_supplementLoadDepartedTrip() {
        login();
        JsonObject t = trip("上海分公司", "3");
        load(t, waybill());
        // The departure must succeed, or the screen below would not be supplementing a departed
        // trip.
        assertEquals(1, api("trains/start", "id", id(t), "mec_id", "1").get("code").getAsInt());
        // Created after the loading, extra is the only waybill still in stock.
        String extra = waybill();
        BuZhuangActivity a = Robolectric.buildActivity(BuZhuangActivity.class, new Intent().putExtra("id", id(t))).setup().get();
        answer();
        RecyclerView recl = a.findViewById(R.id.recl);
        // One row is listed, because the first waybill is on the trip and not in stock.
        assertEquals(1, recl.getAdapter().getItemCount());
        tap(row(recl, 0).findViewById(R.id.iv_1));
        click(a, R.id.tv_queding);
        answer();

        assertEquals("补装成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The trip now carries two waybills, and extra is in state 5 like the others on a departed
        // trip.
        assertEquals(2, details(id(t)).getAsJsonArray("waybill").size());
        assertEquals("5", s(waybillRow(extra), "way_state"));
    }

    /** 车次详情: the head shows the trip, the rows its waybills; a row opens the waybill, the buttons the next screens. */
    @Test
    public void j10_viewTripDetail() {
        login();
        JsonObject t = trip("上海分公司", "3");
        String w = waybill();
        load(t, w);
        // Type "2" is the mode in which the detail offers 补打.
        CheCiXiangQingActivity a = detailScreen(t, "2");
        RecyclerView recl = a.findViewById(R.id.recl);
        // Two rows: the trip header and the one waybill.
        assertEquals(2, recl.getAdapter().getItemCount());
        View head = row(recl, 0);
        assertEquals("示范物流有限公司>上海分公司", ((TextView) head.findViewById(R.id.tv_cheliang_luxian)).getText().toString());
        // trip() seeds train_type 2, which the header shows as 短驳.
        assertEquals("短驳", ((TextView) head.findViewById(R.id.tv_checi_leixing)).getText().toString());
        assertEquals(number(w), ((TextView) row(recl, 1).findViewById(R.id.tv_danhao)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_buda).getVisibility());
        // Tapping ll_main opens the waybill's order detail, passing its number as way_number.
        tap(row(recl, 1).findViewById(R.id.ll_main));
        Intent toWaybill = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), toWaybill.getComponent().getClassName());
        assertEquals(number(w), toWaybill.getStringExtra("way_number"));
        // Tapping ll_danhao copies the waybill number to the clipboard.
        tap(row(recl, 1).findViewById(R.id.ll_danhao));
        ClipboardManager clip = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number(w), clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** 补打小票: every waybill of the trip ticked, confirmed, the customer copy printed as a reprint. */
    @Test
    public void j11_reprintTripReceipts() {
        login();
        printer("XT423");
        JsonObject t = trip("上海分公司", "3");
        String w1 = waybill(), w2 = waybill();
        load(t, w1, w2);
        CheCiXiangQingActivity detail = detailScreen(t, "2");
        click(detail, R.id.tv_buda);
        BuDaXiaoPiaoActivity a = Robolectric.buildActivity(BuDaXiaoPiaoActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        answer();
        // Every waybill starts ticked, so the count reads 2 of 2.
        assertEquals("已选2/2条", text(a, R.id.tv_xuanze));
        RecyclerView recl = a.findViewById(R.id.recl);
        // Unticking w1 leaves one selected.
        tap(rowWith(recl, number(w1)).findViewById(R.id.iv_1));
        assertEquals("已选1/2条", text(a, R.id.tv_xuanze));
        // Records the printed-page count so that only pages from this reprint are checked.
        int printed = zpBluetoothPrinter.printedPages.size();
        click(a, R.id.tv_queren);
        answer();
        // The print confirmation is answered with 是.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));

        // Joins every page printed since the recorded count into one string for the checks below.
        String pages = String.valueOf(zpBluetoothPrinter.printedPages.subList(printed, zpBluetoothPrinter.printedPages.size()));
        // The reprint must include w2's number, the (补打) mark and the header 示范物流（上海到货）, and the
        // string is also the failure message.
        assertTrue(pages, pages.contains(number(w2)) && pages.contains("(补打)") && pages.contains("示范物流（上海到货）"));
        assertFalse(pages.contains(number(w1)));
    }

    /** 车次电子单: the manifest sums the trip, is saved as an image and uploaded onto the trip. */
    @Test
    public void j12_saveAndUploadTripManifest() {
        login();
        JsonObject t = trip("上海分公司", "3");
        // Two waybills with 3 and 2 pieces and weights 12.5 and 7.5.
        load(t, waybill("way_num", "3", "way_weight", "12.5"), waybill("way_num", "2", "way_weight", "7.5"));
        CheCiXiangQingActivity detail = detailScreen(t, "1");
        click(detail, R.id.tv_dianzidan);
        CheCiDianZiDanActivity a = Robolectric.buildActivity(CheCiDianZiDanActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        answer();
        // Expected values are title 示范物流, 2 waybills, 5 pieces and weight 20 (12.5 + 7.5).
        assertEquals("示范物流 2 5 20", text(a, R.id.tv_print_title) + " " + text(a, R.id.tv_piaoshu) + " "
                + text(a, R.id.tv_jianshu) + " " + text(a, R.id.tv_zaizhong));
        // Both storage permissions are granted so saving the image asks for nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers WaybillQueryTest.Album under the authority "media", the MediaStore authority,
        // so saving the image has a provider to write to.
        Robolectric.setupContentProvider(WaybillQueryTest.Album.class, "media");
        click(a, R.id.tv_baocun);
        answer();

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The uploaded manifest's path is stored on the trip as dzccimage and must lie under
        // uploads/.
        String image = s(train(id(t)), "dzccimage");
        assertTrue(image, image.startsWith("uploads/"));
        byte[] jpeg = fetch(MyUrl.fileBaseUrl + image);
        // The file must start with 0xFF 0xD8, the JPEG start-of-image marker.
        assertTrue(jpeg.length > 2 && jpeg[0] == (byte) 0xFF && jpeg[1] == (byte) 0xD8);
    }

    /** 车次电子单: fee totals keep their decimals (10.1 + 20.2 to collect shows 30.3). */
    @Test
    public void j12_manifestTotalsKeepDecimals() {
        login();
        JsonObject t = trip("上海分公司", "3");
        // Freights of 10.1 and 20.2, so the collect-on-delivery total must be summed exactly.
        load(t, waybill("way_freight", "10.1"), waybill("way_freight", "20.2"));
        CheCiXiangQingActivity detail = detailScreen(t, "1");
        click(detail, R.id.tv_dianzidan);
        CheCiDianZiDanActivity a = Robolectric.buildActivity(CheCiDianZiDanActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        answer();

        // Adding them as doubles gives 30.299999999999997, so only a rounded or decimal sum shows
        // "30.3".
        assertEquals("30.3", text(a, R.id.tv_daofu));
    }

    /** 投保: a product, route provinces and cities picked from the insurer's regions; the trip is insured. */
    @Test
    public void j13_insureTripCargo() {
        login();
        JsonObject t = trip("上海分公司", "3");
        BaoXianMainActivity a = insuranceScreen(t);
        // The insured person is prefilled from the driver extra the list sends.
        assertEquals("周师傅", text(a, R.id.et_baoxianren));
        // Choosing product row 1 shows its minimum insured amount as a hint.
        tap(row(a.findViewById(R.id.recl_chanpin), 1).findViewById(R.id.ll_1));
        assertEquals("最小保额：￥1,000元", text(a, R.id.tv_tishi));
        // pickRegion takes the first city of the province, so 北京市 also becomes the city.
        pickRegion(a, R.id.rl_qiyun_sheng, "北京市");
        assertEquals("北京市", text(a, R.id.tv_qiyun_shi));
        pickRegion(a, R.id.rl_daoda_sheng, "上海市");
        click(a, R.id.rl_baozhuang_fangshi);
        // The packaging popup lists modes, and 纸箱 is tapped.
        tap(rowWith(popup().getContentView().findViewById(R.id.recl), "纸箱(Carton)Ctns").findViewById(R.id.tv_1));
        // Fills the remaining required fields with valid values.
        fill(a);
        click(a, R.id.tv_tijiao);
        answer();

        assertEquals("投保成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The insurer's order id is stored on the trip as pingan_bd_id.
        String orderid = s(train(id(t)), "pingan_bd_id");
        JsonObject p = api("Pingan/bdInfo", "orderid", orderid).getAsJsonObject("data");
        // The policy is expected to record product 351 (row 1), each port as province plus city,
        // packaging code c1, amount 20000 and the trip's plate.
        assertEquals("351 北京市北京市 上海市上海市 c1 20000 沪A10001", s(p, "product_id") + " " + s(p, "fromPortDesc") + " "
                + s(p, "toPortDesc") + " " + s(p, "packagingMode") + " " + s(p, "amountpa") + " " + s(p, "licensePlate"));
    }

    /** 查看保单: the policy is shown; the e-policy is fetched from the insurer, stored as a PDF and opened. */
    @Test
    public void j14_viewPolicyAndEPolicyPdf() throws Exception {
        login();
        // Seeds a policy through the API with product 352, and its order id is the screen's only
        // input.
        String orderid = insure(trip("上海分公司", "3"), "352");
        BaoDanXiangQingActivity a = policyScreen(orderid);
        // The departure hour 8 comes from insure()'s cargoFromDateHr.
        assertEquals("平安·综合险 纸箱(Carton)Ctns 北京市北京市 8", text(a, R.id.tv_baoxian) + " "
                + text(a, R.id.tv_baozhuang_fangshi) + " " + text(a, R.id.tv_qiyun) + " " + text(a, R.id.et_qiyun_xiaoshi));
        // Tapping ll_danhao copies the order id to the clipboard.
        click(a, R.id.ll_danhao);
        assertEquals(orderid, ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // tv_tijiao fetches the e-policy and, once the server answers, opens it.
        click(a, R.id.tv_tijiao);
        answer();

        Intent view = shadowOf(a).getNextStartedActivity();
        // The e-policy is opened through ACTION_VIEW on a URL under MyUrl.fileBaseUrl, and the
        // file there must start with %PDF.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString(), view.getDataString().startsWith(MyUrl.fileBaseUrl));
        assertTrue(new String(fetch(view.getDataString()), "US-ASCII").startsWith("%PDF"));
        // tv_shenming opens the terms screen, which repeats the product name.
        click(a, R.id.tv_shenming);
        Intent terms = shadowOf(a).getNextStartedActivity();
        ShenMingXinXi1Activity s = Robolectric.buildActivity(ShenMingXinXi1Activity.class, terms).setup().get();
        assertEquals("平安·综合险", text(s, R.id.tv_baoxian));
    }

    // ---- rules, branches and error paths the jobs rest on ----

    /** J1: the list rows and buttons open the trip's screens with what those screens read. */
    @Test
    public void j1_rowsOpenTheTripScreens() {
        login();
        JsonObject t = trip("上海分公司", "3");
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        answer();
        View loadedTab = tab(host, YiZhuangCheFrg.class);
        // The only loaded trip, whose row carries every control under test.
        View r = row(loadedTab.findViewById(R.id.recl), 0);
        tap(r.findViewById(R.id.ll_main));
        Intent detail = shadowOf(host).getNextStartedActivity();
        // The detail is opened with the trip id and type "1".
        assertEquals(id(t) + " 1", detail.getStringExtra("id") + " " + detail.getStringExtra("type"));
        tap(r.findViewById(R.id.tv_toubao));
        Intent insure = shadowOf(host).getNextStartedActivity();
        // The insurance screen receives the number, driver, plate and phone that insuranceScreen
        // also sends.
        assertEquals(s(t, "tra_number") + " 周师傅 沪A10001 13912345678", insure.getStringExtra("tra_number") + " "
                + insure.getStringExtra("siji") + " " + insure.getStringExtra("chepai") + " " + insure.getStringExtra("dianhua"));
        // Editing needs a ticked trip, so the row is ticked first.
        tap(r.findViewById(R.id.iv_1));
        tap(loadedTab.findViewById(R.id.tv_xiugai_checi));
        Intent edit = shadowOf(host).getNextStartedActivity();
        // The edit screen receives the trip id and its number as cheCiHao.
        assertEquals(id(t) + " " + s(t, "tra_number"), edit.getStringExtra("id") + " " + edit.getStringExtra("cheCiHao"));
        click(host, R.id.tv_xinjian_checi);
        assertEquals(XinJianCheCiActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    /** J6/J7/J8: nothing ticked asks for a trip; the server's refusal (an empty trip cannot leave) is shown. */
    @Test
    public void j6_tripActionChecks() {
        login();
        trip("上海分公司", "3");
        ZhuangChePeiZaiActivity host = Robolectric.buildActivity(ZhuangChePeiZaiActivity.class).setup().get();
        answer();
        View loadedTab = tab(host, YiZhuangCheFrg.class);
        // Each of 发车, 取消车次 and 修改车次 refuses with 请选择车次 while nothing is ticked.
        for (int button : new int[]{R.id.tv_fache, R.id.tv_quxiao_checi, R.id.tv_xiugai_checi}) {
            tap(loadedTab.findViewById(button));
            assertEquals("请选择车次", ShadowToast.getTextOfLatestToast());
        }
        tap(row(loadedTab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tap(loadedTab.findViewById(R.id.tv_fache));
        answer();
        // The server refuses to depart an empty trip, the refusal is shown, and the trip stays in
        // state 1.
        assertEquals("车次没有装车运单", ShadowToast.getTextOfLatestToast());
        assertEquals("1", s(trains("1").get(0).getAsJsonObject(), "tra_state"));
    }

    /** J2: the new-trip form asks for the route, the type, the plate and the phone, in that order, before saving. */
    @Test
    public void j2_newTripFormChecks() {
        login();
        XinJianCheCiActivity a = Robolectric.buildActivity(XinJianCheCiActivity.class).setup().get();
        answer();
        // Each save stops at the first missing field: route, then type, then plate, then phone.
        click(a, R.id.tv_baocun);
        assertEquals("请选择到达网点", ShadowToast.getTextOfLatestToast());
        route(a, "上海分公司");
        click(a, R.id.tv_baocun);
        assertEquals("请选择车次类型", ShadowToast.getTextOfLatestToast());
        click(a, R.id.rb_duantu);
        click(a, R.id.tv_baocun);
        assertEquals("请输入车牌号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_chepai, "沪A10001");
        click(a, R.id.tv_baocun);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // answer() runs after the last check, and no trip has been created.
        answer();
        assertEquals(0, trains("1").size());
    }

    /** J4: the route holds the origin and one stop: a second stop is refused, and so is confirming none. */
    @Test
    public void j4_routePickerLimits() {
        login();
        XinJianCheCiActivity a = Robolectric.buildActivity(XinJianCheCiActivity.class).setup().get();
        click(a, R.id.rl_daoda);
        CheLiangLuXianActivity picker = Robolectric.buildActivity(CheLiangLuXianActivity.class,
                shadowOf(a).getNextStartedActivityForResult().intent).setup().get();
        answer();
        RecyclerView chosen = picker.findViewById(R.id.recl_luxian);
        // The origin cannot be removed in the picker, so its clear control is hidden.
        assertEquals(View.GONE, row(chosen, 0).findViewById(R.id.iv_clear).getVisibility());
        // The origin alone is refused, and the picker stays open.
        click(picker, R.id.tv_queding);
        assertEquals("请选择车辆路线", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
        RecyclerView outlets = picker.findViewById(R.id.recl_wangdian);
        // One stop is accepted, and a second is refused with a toast, so the route keeps two
        // points.
        tap(rowWith(outlets, "上海分公司").findViewById(R.id.tv_content));
        tap(rowWith(outlets, "广州分公司").findViewById(R.id.tv_content));
        assertEquals("车辆路线不能超过2个", ShadowToast.getTextOfLatestToast());
        assertEquals(2, chosen.getAdapter().getItemCount());
    }

    /** J5: an edit the server refuses (the trip has left meanwhile) is shown and the form stays open. */
    @Test
    public void j5_editRefusedAfterDeparture() {
        login();
        JsonObject t = trip("上海分公司", "3");
        load(t, waybill());
        EditCheCiActivity edit = editScreen(t);
        // The trip departs after the edit form has loaded, so the form saves data the server now
        // refuses.
        api("trains/start", "id", id(t), "mec_id", "1");
        click(edit, R.id.tv_baocun);
        answer();
        // The refusal is shown, and the form stays open.
        assertEquals("车次已发车，不能修改", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** J10: opened from the loaded or departed lists (type 1) the detail offers no reprint. */
    @Test
    public void j10_reprintOnlyForType2() {
        login();
        JsonObject t = trip("上海分公司", "3");
        // Type "1", as the loaded and departed lists send it, hides 补打.
        assertEquals(View.GONE, detailScreen(t, "1").findViewById(R.id.tv_buda).getVisibility());
    }

    /** J13: the insurance form's checks: the address first, then the hour of departure (at most 24). */
    @Test
    public void j13_insuranceFormChecks() {
        login();
        JsonObject t = trip("上海分公司", "3");
        BaoXianMainActivity a = insuranceScreen(t);
        // Submitting an empty form first asks for the insured person's address.
        click(a, R.id.tv_tijiao);
        assertEquals("请填写被保人联系地址", ShadowToast.getTextOfLatestToast());
        pickRegion(a, R.id.rl_qiyun_sheng, "北京市");
        pickRegion(a, R.id.rl_daoda_sheng, "上海市");
        fill(a);
        // Replaces the 8 set by fill with 25, which is above the 24-hour limit.
        type(a, R.id.et_qiyun_xiaoshi, "25");
        click(a, R.id.tv_tijiao);
        assertEquals("起运小时不能大于24", ShadowToast.getTextOfLatestToast());
        answer();
        // Nothing was insured, so the trip's pingan_bd_id stays empty.
        assertEquals("", s(train(id(t)), "pingan_bd_id"));
    }

    /** J14: a policy the server does not know shows nothing, and neither the e-policy nor the terms open. */
    @Test
    public void j14_unknownPolicyOpensNothing() {
        login();
        // PA404 is an order id the server does not know.
        BaoDanXiangQingActivity a = policyScreen("PA404");
        // The order id is shown straight from the intent extra, while the product stays empty.
        assertEquals("PA404", text(a, R.id.tv_danhao));
        assertEquals("", text(a, R.id.tv_baoxian));
        click(a, R.id.tv_tijiao);
        click(a, R.id.tv_shenming);
        answer();
        // Neither tv_tijiao nor tv_shenming started an activity, so no next started activity
        // exists.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // ---- screens as their callers open them ----

    private EditCheCiActivity editScreen(JsonObject t) {
        // Sends the extras that the loaded tab's 修改车次 sends, id and cheCiHao, as
        // j1_rowsOpenTheTripScreens checks, then waits for the trip to load.
        Intent i = new Intent().putExtra("id", id(t)).putExtra("cheCiHao", s(t, "tra_number"));
        EditCheCiActivity a = Robolectric.buildActivity(EditCheCiActivity.class, i).setup().get();
        answer();
        return a;
    }

    /**
     * Opens the detail with the trip id and a type: "1" is what the lists send and hides 补打, and
     * "2" shows it.
     */
    private CheCiXiangQingActivity detailScreen(JsonObject t, String type) {
        Intent i = new Intent().putExtra("id", id(t)).putExtra("type", type);
        CheCiXiangQingActivity a = Robolectric.buildActivity(CheCiXiangQingActivity.class, i).setup().get();
        answer();
        return a;
    }

    private BaoXianMainActivity insuranceScreen(JsonObject t) {
        // The extras repeat those the 投保 button sends, all taken from the seeded trip.
        Intent i = new Intent().putExtra("siji", s(t, "tra_driver")).putExtra("dianhua", s(t, "tra_tel"))
                .putExtra("chepai", s(t, "tra_licenseplate")).putExtra("tra_number", s(t, "tra_number"));
        BaoXianMainActivity a = Robolectric.buildActivity(BaoXianMainActivity.class, i).setup().get();
        answer();
        return a;
    }

    /**
     * Opens the policy detail by insurer order id and waits for its request.
     */
    private BaoDanXiangQingActivity policyScreen(String orderid) {
        BaoDanXiangQingActivity a = Robolectric.buildActivity(BaoDanXiangQingActivity.class, new Intent().putExtra("orderid", orderid)).setup().get();
        answer();
        return a;
    }

    /** Picks a province from the popup; its cities load and the first one is taken. */
    private void pickRegion(Activity a, int row, String province) {
        // After the province is tapped, answer() lets its cities load so that the first city is
        // filled in.
        click(a, row);
        tap(rowWith(popup().getContentView().findViewById(R.id.recl), province).findViewById(R.id.tv_1));
        answer();
    }

    /**
     * Fills the address, departure hour 8, cargo description and amount 20000, which the submit
     * checks need; a caller may overwrite a field afterwards.
     */
    private void fill(Activity a) {
        type(a, R.id.et_beibaoren_dizhi, "北京市朝阳区建国路88号");
        type(a, R.id.et_qiyun_xiaoshi, "8");
        type(a, R.id.et_huowu_miaoshu, "日用品 20箱");
        type(a, R.id.et_baoxian_jine, "20000");
    }

    /**
     * Picks the given outlet as the new-trip form's stop and delivers the picker's result, as
     * j2_createTrip does step by step.
     */
    private void route(XinJianCheCiActivity a, String stop) {
        click(a, R.id.rl_daoda);
        Intent toRoute = shadowOf(a).getNextStartedActivityForResult().intent;
        CheLiangLuXianActivity picker = Robolectric.buildActivity(CheLiangLuXianActivity.class, toRoute).setup().get();
        answer();
        tap(rowWith(picker.findViewById(R.id.recl_wangdian), stop).findViewById(R.id.tv_content));
        click(picker, R.id.tv_queding);
        shadowOf(a).receiveResult(toRoute, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    // ---- data seeded through the server ----

    /** A loaded (empty) short-haul trip from the user's company to stop (name, id), driver 周师傅. */
    private JsonObject trip(String stop, String stopId) {
        // The trip number has to be issued by trains/makeRand before trains/add can use it.
        String number = api("trains/makeRand").get("data").getAsString();
        // Seeds a state-1 trip with route 示范物流有限公司 to the stop, train_type 2, lx 1 and sj_userid
        // 0, the values other tests compare with.
        JsonObject r = api("trains/add", "tra_number", number, "tra_finally", stopId, "tra_route", "示范物流有限公司>" + stop,
                "tra_route_id", "1>" + stopId, "tra_licenseplate", "沪A10001", "tra_tel", "13912345678", "tra_driver", "周师傅",
                "train_type", "2", "lx", "1", "sj_userid", "0");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // The new trip is found by number among the state-1 trips, and trains() returns at most 50
        // of them.
        for (JsonElement e : trains("1")) if (s(e.getAsJsonObject(), "tra_number").equals(number)) return e.getAsJsonObject();
        throw new AssertionError("trip " + number + " not listed");
    }

    /** A waybill in stock at the user's company, bound for 上海分公司. */
    private String waybill(String... fields) {
        // kv holds five default key/value pairs (ten strings) followed by the caller's pairs, so
        // fields must come in pairs.
        String[] kv = new String[fields.length + 10];
        System.arraycopy(new String[]{"way_unload_id", "3", "way_num", "1", "way_freight_type", "1", "way_shr", "林收货",
                "way_route_id", "1"}, 0, kv, 0, 10);
        System.arraycopy(fields, 0, kv, 10, fields.length);
        JsonObject r = api("waybill/edit", kv);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // The new waybill's id is returned for loading and lookup.
        return s(r.getAsJsonObject("data"), "id");
    }

    private void load(JsonObject t, String... waybills) {
        // Loads the waybills onto the trip, sending their ids joined by commas under the trip
        // number.
        JsonObject r = api("trains/loading", "tra_number", s(t, "tra_number"), "waybill", String.join(",", waybills));
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    private String insure(JsonObject t, String product) {
        // Sends a complete policy request with fixed data. The returned order id is what the
        // policy screen and bdInfo take, and j14 reads its product name, packaging, origin and
        // hour.
        JsonObject r = api("Pingan/tbSend", "tra_number", s(t, "tra_number"), "type", "1", "product_id", product,
                "beneficiary", "周师傅", "belink", "周", "beaddress", "北京", "bephone", "13912345678", "licensePlate", "沪A10001",
                "fromPortDesc", "北京市北京市", "toPortDesc", "上海市上海市", "cargoFromDate", "2025-01-01", "cargoFromDateHr", "8",
                "packagingMode", "c1", "cargoDesc", "日用品", "amountpa", "20000");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return s(r.getAsJsonObject("data"), "orderid");
    }

    private JsonArray trains(String state) {
        // The state filter is sent as a small JSON search string, for page 1 with up to 50 trips.
        return api("trains/list", "search", "{\"tra_state\":\"" + state + "\"}", "page", "1", "num", "50")
                .getAsJsonObject("data").getAsJsonArray("data");
    }

    private JsonObject details(String trainId) {
        // The data object returned here holds the trip as "detail" and its waybills as "waybill".
        return api("trains/details_for_app", "id", trainId, "mec_id", "1").getAsJsonObject("data");
    }

    private JsonObject train(String trainId) {
        // Returns only the trip part of details().
        return details(trainId).getAsJsonObject("detail");
    }

    // ---- small helpers ----

    private static String id(JsonObject t) {
        return s(t, "id");
    }

    private static byte[] fetch(String url) {
        // Reads the whole body from the URL, and any failure becomes an AssertionError naming the
        // URL.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new AssertionError(url + ": " + e, e);
        }
    }

    private static PopupWindow popup() {
        // Returns the popup window most recently shown in the application, such as the region or
        // packaging lists.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
