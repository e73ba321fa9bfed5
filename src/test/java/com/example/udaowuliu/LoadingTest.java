/*
 * Robolectric tests cover loading trips, receiving and unloading them, and the trip reports. Each
 * test seeds trips and waybills through server calls, opens screens with Intents built the way
 * their callers build them, drives them by scans, typing and taps, then checks toasts, lists and
 * server state read back through details() and waybillRow(). open() records every controller in
 * screens, and closeScreens() destroys them after each test, newest first. The login session is
 * state shared across a test: arriving() switches it to the shanghai account, and trip() and
 * waybill() log in only when no token is stored. So who creates a record depends on the calls made
 * before it, and a test calls login() again to act as the sending company.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.BenZhanBuZhuangActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiBaoBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.ShouDongZhuangCheActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheJinDuActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheLieBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheRuKuActivity;
import com.example.udaowuliu.activitys.mainpage.YiZhuangActivity;
import com.example.udaowuliu.fragments.FaCheListFrg;
import com.example.udaowuliu.fragments.JieCheListFrg;
import com.example.udaowuliu.fragments.WeiXieCheFrg;
import com.example.udaowuliu.fragments.YiXieCheFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class LoadingTest extends AppTest {

    /**
     * Controllers of the screens opened by the current test, newest at index 0.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    // ---- one test per job ----

    /** 扫码装车: a piece scanned with the camera, the next typed by the hand scanner, the trip confirmed. */
    @Test
    public void k1_loadTripByScanning() {
        // The permission lets the iv_saoma tap start the scanner for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        JsonObject t = trip("3");
        // A waybill of 2 pieces; its piece labels are the number plus "001" and "002".
        String w = waybill("way_num", "2");
        YiZhuangActivity a = loadScreen(t);
        click(a, R.id.iv_saoma);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The scanner is built from the launched Intent. The label is typed into its edit field
        // and confirmed with button1, and its result code and Intent are handed back to the
        // loading screen.
        CaptureActivity scanner = open(CaptureActivity.class, scan.intent);
        ((EditText) scanner.findViewById(android.R.id.edit)).setText(number(w) + "001");
        scanner.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        answer();
        ExpandableListView list = a.findViewById(R.id.ex_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        // On the loading screen tv_num counts the pieces scanned so far for the group: 1 after the
        // camera read, then 2 after the typed read.
        assertEquals("1", text(group(list, 0), R.id.tv_num));
        type(a, R.id.tv_content, number(w) + "002");
        answer();
        assertEquals("2", text(group(list, 0), R.id.tv_num));
        assertEquals("件数：2件", text(a.findViewById(R.id.ll_tongji), R.id.tv_jianshu));
        // Confirming loads the trip, and details type "1" then shows the waybill at way_state 4
        // with two scanned_sign entries.
        click(a, R.id.tv_queren_zhuangche);
        answer();

        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonObject row = details(t, "1").getAsJsonArray("waybill").get(0).getAsJsonObject();
        assertEquals("4 2", s(row, "way_state") + " " + row.getAsJsonArray("scanned_sign").size());
    }

    /** 手动装车: from the scan screen; the stocked waybills listed, one ticked and loaded onto the trip. */
    @Test
    public void k2_loadTripManually() {
        JsonObject t = trip("3");
        String w1 = waybill(), w2 = waybill();
        // The manual screen is reached from the loading screen's button, with the Intent that
        // screen built.
        ShouDongZhuangCheActivity a = manualScreen(loadScreen(t));
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // The label shows ticked/listed, starting at 0/2.
        assertEquals("已选0/2条", text(a, R.id.tv_xuanze));
        // rowWith() finds w2's row whatever the list order.
        tap(rowWith(recl, number(w2)).findViewById(R.id.iv_1));
        assertEquals("已选1/2条", text(a, R.id.tv_xuanze));
        click(a, R.id.tv_queren);
        answer();

        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        JsonArray on = details(t, "1").getAsJsonArray("waybill");
        assertEquals(1, on.size());
        // Only w2 is on the trip, at state 4; the unticked w1 stays at state 2 in stock.
        assertEquals(w2 + " 4", s(on.get(0).getAsJsonObject(), "id") + " " + s(on.get(0).getAsJsonObject(), "way_state"));
        assertEquals("2", s(waybillRow(w1), "way_state"));
    }

    /** 到货卸车: the departed trip bound here is listed; its row opens the unloading screen with id and tra_number. */
    @Test
    public void k3_listArrivingTrips() {
        // arriving() leaves the session as the shanghai account, so the list is seen from the
        // destination.
        JsonObject t = arriving(waybill());
        XieCheRuKuActivity a = open(XieCheRuKuActivity.class, new Intent());
        answer();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(s(t, "tra_number"), text(row(recl, 0), R.id.tv_danhao));
        // The driver comes from trip(), and the total count is 1 waybill.
        assertEquals("周师傅 1", text(row(recl, 0), R.id.tv_siji) + " " + text(row(recl, 0), R.id.tv_zongdanshu));
        tap(row(recl, 0).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XieCheJinDuActivity.class.getName(), next.getComponent().getClassName());
        // The row passes the trip's id and tra_number to the unloading screen.
        assertEquals(s(t, "id") + " " + s(t, "tra_number"), next.getStringExtra("id") + " " + next.getStringExtra("tra_number"));
    }

    /** 卸车入库: a piece scanned off, the fees confirmed, the trip unloaded into stock and the receipts printed. */
    @Test
    public void k4_unloadTripIntoStock() {
        String w = waybill("way_num", "2");
        JsonObject t = arriving(w);
        printer("XT423", MyUrl.printerRuKu, "2");
        XieCheJinDuActivity a = progressScreen(t);
        View tab = tab(a, WeiXieCheFrg.class);
        ExpandableListView list = tab.findViewById(R.id.ex_list);
        // On the unloading tab tv_num counts pieces still to scan. For a 2-piece waybill it reads
        // "2" of tv_zongjianshu "2", then "1" after piece 001 is scanned.
        assertEquals("2 2", text(group(list, 0), R.id.tv_num) + " " + text(group(list, 0), R.id.tv_zongjianshu));
        type(tab, R.id.tv_content, number(w) + "001");
        answer();
        assertEquals("扫描成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(group(list, 0), R.id.tv_num));
        // tv_benzhan_xieche opens a fee dialog. The 120 and 30 typed there are stored on the trip
        // detail as arrivalfreight and arriveatastation.
        tap(tab.findViewById(R.id.tv_benzhan_xieche));
        answer();
        type(ShadowDialog.getLatestDialog().findViewById(R.id.et_daofu), "120");
        type(ShadowDialog.getLatestDialog().findViewById(R.id.et_xieche), "30");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        answer();
        assertEquals("卸车成功，共卸1票", ShadowToast.getTextOfLatestToast());
        // The page count is taken before printing, so only the pages printed after this point are
        // checked.
        int printed = zpBluetoothPrinter.printedPages.size();
        // The second tv_shi answers the print prompt that follows a successful unload.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        answer();

        String pages = String.valueOf(zpBluetoothPrinter.printedPages.subList(printed, zpBluetoothPrinter.printedPages.size()));
        assertTrue(pages, pages.contains(number(w)));
        // The unloaded waybill reaches way_state 6 with its current org 3, and the trip at its
        // last stop reaches tra_state 3.
        assertEquals("6 3", s(waybillRow(w), "way_state") + " " + s(waybillRow(w), "way_current_id"));
        JsonObject d = details(t, "2").getAsJsonObject("detail");
        assertEquals("3 120 30", s(d, "tra_state") + " " + s(d, "arrivalfreight") + " " + s(d, "arriveatastation"));
        // The unloading list becomes empty once the trip is unloaded.
        assertEquals(0, list.getExpandableListAdapter().getGroupCount());
    }

    /** 已卸车: at a via stop the waybills unloaded there, counted in the footer; a row opens the waybill. */
    @Test
    public void k5_seeUnloadedWaybills() {
        // A trip over stops 3 then 4. The second waybill is bound for 4, so it must stay on board
        // at stop 3.
        JsonObject t = trip("3", "4");
        String w = waybill("way_num", "3"), further = waybill("way_unload_id", "4", "way_route_id", "2");
        api("trains/loading", "tra_number", s(t, "tra_number"), "waybill", w + "," + further);
        api("trains/start", "id", s(t, "id"), "mec_id", "1");
        login("shanghai", "123456");
        // The arrival at mec 3 is made as the shanghai account, whose session the screen then
        // uses.
        assertEquals(1, api("trains/arrive", "id", s(t, "id"), "mec_id", "3").get("code").getAsInt());
        XieCheJinDuActivity a = progressScreen(t);
        View tab = tab(a, YiXieCheFrg.class);
        RecyclerView recl = tab.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        // 3件 comes from way_num "3"; the footer sums the same single waybill.
        assertEquals(number(w) + " 3件", text(row(recl, 0), R.id.tv_danhao) + " " + text(row(recl, 0), R.id.tv_jianshu));
        View sums = tab.findViewById(R.id.ll_tongji);
        assertEquals("票数：1票 件数：3件", text(sums, R.id.tv_piaoshu) + " " + text(sums, R.id.tv_jianshu));
        tap(row(recl, 0).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(number(w), next.getStringExtra("way_number"));
    }

    /** 本站补装: a waybill in stock here is added to the arriving trip and joins the unloading list. */
    @Test
    public void k6_supplementLoadAtArrival() {
        JsonObject t = arriving(waybill());
        // Made after arriving() switched the session, so this waybill is in stock at the arrival
        // org.
        String here = waybill("way_unload_id", "1", "way_route_id", "4");
        XieCheJinDuActivity a = progressScreen(t);
        View tab = tab(a, WeiXieCheFrg.class);
        tap(tab.findViewById(R.id.tv_benzhan_buzhuang));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(s(t, "id"), next.getStringExtra("id"));
        BenZhanBuZhuangActivity b = open(BenZhanBuZhuangActivity.class, next);
        answer();
        RecyclerView recl = b.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number(here), text(row(recl, 0), R.id.tv_danhao));
        click(b, R.id.tv_queren);
        // Confirming with nothing ticked is refused.
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(row(recl, 0).findViewById(R.id.iv_1));
        click(b, R.id.tv_queren);
        answer();

        assertEquals("补装成功", ShadowToast.getTextOfLatestToast());
        assertTrue(b.isFinishing());
        // The added waybill gets way_state 5 and the trip's id as train_id. The progress screen's
        // list, still open, grows to 2 groups.
        assertEquals("5 " + s(t, "id"), s(waybillRow(here), "way_state") + " " + s(waybillRow(here), "train_id"));
        assertEquals(2, ((ExpandableListView) tab.findViewById(R.id.ex_list)).getExpandableListAdapter().getGroupCount());
    }

    /** 卸车列表: the trip unloaded here is listed; its row opens the trip detail (type 2). */
    @Test
    public void k7_unloadingListToTripDetail() {
        JsonObject t = arriving(waybill());
        // The arrival is recorded before the list opens, so the trip appears as unloaded here.
        api("trains/arrive", "id", s(t, "id"), "mec_id", "3");
        XieCheLieBiaoActivity a = open(XieCheLieBiaoActivity.class, new Intent());
        answer();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(s(t, "tra_number"), text(row(recl, 0), R.id.tv_danhao));
        tap(row(recl, 0).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheCiXiangQingActivity.class.getName(), next.getComponent().getClassName());
        // The unloading list opens the trip detail with type "2".
        assertEquals(s(t, "id") + " 2", next.getStringExtra("id") + " " + next.getStringExtra("type"));
    }

    /** 车次报表: sent trips under 发车列表, trips unloaded here under 接车列表; a row opens the trip detail. */
    @Test
    public void k8_tripReports() {
        JsonObject t = arriving(waybill());
        api("trains/arrive", "id", s(t, "id"), "mec_id", "3");
        CheCiBaoBiaoActivity a = open(CheCiBaoBiaoActivity.class, new Intent());
        answer();
        // As the shanghai account nothing is sent, so 发车列表 is empty and 接车列表 holds the trip.
        assertEquals(0, ((RecyclerView) tab(a, FaCheListFrg.class).findViewById(R.id.recl)).getAdapter().getItemCount());
        RecyclerView received = tab(a, JieCheListFrg.class).findViewById(R.id.recl);
        assertEquals(1, received.getAdapter().getItemCount());
        assertEquals(s(t, "tra_number") + " 沪A10001", text(row(received, 0), R.id.tv_danhao) + " " + text(row(received, 0), R.id.tv_chepai));
        tap(row(received, 0).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CheCiXiangQingActivity.class.getName(), next.getComponent().getClassName());
        // The received row opens the trip detail with type "1".
        assertEquals(s(t, "id") + " 1", next.getStringExtra("id") + " " + next.getStringExtra("type"));
        // Logging back in as the sending company puts the trip into its 发车列表.
        login();
        a = open(CheCiBaoBiaoActivity.class, new Intent());
        answer();
        RecyclerView sent = tab(a, FaCheListFrg.class).findViewById(R.id.recl);
        assertEquals(s(t, "tra_number"), text(row(sent, 0), R.id.tv_danhao));
    }

    // ---- rules, branches and error paths the jobs rest on ----

    /** K1: a piece scanned twice, or a piece number the waybill does not have, is refused with a buzz. */
    @Test
    public void k1_repeatedOrUnknownPieceBuzzes() {
        JsonObject t = trip("3");
        String w = waybill("way_num", "2");
        YiZhuangActivity a = loadScreen(t);
        // The same piece label is read twice; the second read is refused with a toast and a
        // vibration.
        type(a, R.id.tv_content, number(w) + "001");
        answer();
        type(a, R.id.tv_content, number(w) + "001");
        answer();
        assertEquals("重复扫描", ShadowToast.getTextOfLatestToast());
        Vibrator buzz = (Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(buzz).isVibrating());
        // Piece 003 exceeds the waybill's 2 pieces and is refused as an invalid code.
        type(a, R.id.tv_content, number(w) + "003");
        answer();
        assertEquals("无效的条码", ShadowToast.getTextOfLatestToast());
        // The count stays at 1, and the box is cleared after each read, refused or not.
        assertEquals("1", text(group(a.findViewById(R.id.ex_list), 0), R.id.tv_num));
        assertEquals("", text(a, R.id.tv_content));
    }

    /** K1: a waybill with pieces left unscanned is named in the reminder and stays in stock; the rest is loaded. */
    @Test
    public void k1_partlyScannedWaybillStaysBehind() {
        JsonObject t = trip("3");
        String part = waybill("way_num", "2"), whole = waybill();
        YiZhuangActivity a = loadScreen(t);
        type(a, R.id.tv_content, number(part) + "001");
        answer();
        type(a, R.id.tv_content, number(whole) + "001");
        answer();
        click(a, R.id.tv_queren_zhuangche);
        // The reminder names the waybill with unscanned pieces. Answering tv_shi loads only the
        // fully scanned waybill and leaves the other at state 2.
        String reminder = text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content));
        assertTrue(reminder, reminder.startsWith("运单号为" + number(part) + "，有货物未扫码"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        answer();

        assertTrue(a.isFinishing());
        JsonArray on = details(t, "1").getAsJsonArray("waybill");
        assertEquals(1, on.size());
        assertEquals(whole, s(on.get(0).getAsJsonObject(), "id"));
        assertEquals("2", s(waybillRow(part), "way_state"));
    }

    /** K2: an end org that includes its branches takes the waybills bound below it, and its outlets. */
    @Test
    public void k2_endOrgPickerTakesBranchesBelow() {
        JsonObject t = trip("3");
        // Waybills bound for orgs 3, 4 and 5 are all listed at first. Picking 上海分公司 keeps the two
        // bound for 3 and 4.
        String toBranch = waybill(), toStation = waybill("way_unload_id", "4");
        waybill("way_unload_id", "5");
        ShouDongZhuangCheActivity a = manualScreen(loadScreen(t));
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(3, recl.getAdapter().getItemCount());
        click(a, R.id.rl_zhongdao_jigou);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(rowWith(sheet.findViewById(R.id.recl_jigou), "上海分公司").findViewById(R.id.tv_content));
        answer();
        tap(sheet.findViewById(R.id.tv_queding));
        answer();

        assertEquals(2, recl.getAdapter().getItemCount());
        rowWith(recl, number(toBranch));
        rowWith(recl, number(toStation));
        click(a, R.id.rl_wangdian);
        RecyclerView outlets = ShadowDialog.getLatestDialog().findViewById(R.id.recl_wangdian);
        // The outlet picker then lists the outlets under the chosen end org.
        assertEquals("上海静安网点|上海徐汇网点", text(row(outlets, 0), R.id.tv_content) + "|" + text(row(outlets, 1), R.id.tv_content));
    }

    /** K2: confirming with nothing ticked is refused; 全部装车 loads every listed waybill. */
    @Test
    public void k2_nothingTickedThenLoadAll() {
        JsonObject t = trip("3");
        waybill();
        waybill();
        ShouDongZhuangCheActivity a = manualScreen(loadScreen(t));
        click(a, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        // 全部装车 loads both listed waybills without any ticking.
        click(a, R.id.tv_quanbu_zhuangche);
        answer();
        assertEquals("装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, details(t, "1").getAsJsonArray("waybill").size());
    }

    /** K3: the trip filter (车次号) narrows the arriving trips. */
    @Test
    public void k3_filterArrivingTrips() {
        // The first trip is sent by the default user. login() is needed before the second, because
        // arriving() left the session as shanghai and trip() logs in only when no token exists.
        arriving(waybill());
        login();
        JsonObject other = arriving(waybill());
        XieCheRuKuActivity a = open(XieCheRuKuActivity.class, new Intent());
        answer();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        click(a, R.id.rl_content);
        // The trip number typed into the filter dialog narrows the two trips to one.
        type(ShadowDialog.getLatestDialog().findViewById(R.id.et_danhao), s(other, "tra_number"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        answer();
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(s(other, "tra_number"), text(row(recl, 0), R.id.tv_danhao));
    }

    /** K4: a piece of a waybill not on this trip is refused with a buzz. */
    @Test
    public void k4_pieceOfAnotherWaybillRefused() {
        JsonObject t = arriving(waybill());
        // Made as the shanghai account, so this waybill is in stock there but not on the trip.
        String stray = waybill();
        View tab = tab(progressScreen(t), WeiXieCheFrg.class);
        type(tab, R.id.tv_content, number(stray) + "001");
        answer();
        assertEquals("该运单不在本车次", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf((Vibrator) tab.getContext().getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        // The trip's own waybill still shows 1 piece to scan.
        assertEquals("1", text(group(tab.findViewById(R.id.ex_list), 0), R.id.tv_num));
    }

    /** K4: at a via stop only the waybills bound there are listed and unloaded; the trip travels on. No printer, no print. */
    @Test
    public void k4_viaStopUnloadsOnlyItsOwn() {
        login();
        JsonObject t = trip("3", "4");
        String here = waybill(), further = waybill("way_unload_id", "4", "way_route_id", "2");
        // "here" is bound for stop 3 and "further" for stop 4, so only "here" is listed at stop 3.
        api("trains/loading", "tra_number", s(t, "tra_number"), "waybill", here + "," + further);
        api("trains/start", "id", s(t, "id"), "mec_id", "1");
        login("shanghai", "123456");
        View tab = tab(progressScreen(t), WeiXieCheFrg.class);
        ExpandableListView list = tab.findViewById(R.id.ex_list);
        assertEquals(1, list.getExpandableListAdapter().getGroupCount());
        assertEquals(number(here), text(group(list, 0), R.id.tv_danhao));
        tap(tab.findViewById(R.id.tv_benzhan_xieche));
        answer();
        // With no printer set up, tv_shi alone completes the unload and no print prompt is left
        // showing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        answer();

        assertEquals("卸车成功，共卸1票", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // "here" is unloaded to state 6 while "further" stays at 5. The trip keeps tra_state 2 and
        // travels on.
        assertEquals("6 5", s(waybillRow(here), "way_state") + " " + s(waybillRow(further), "way_state"));
        assertEquals("2", s(details(t, "2").getAsJsonObject("detail"), "tra_state"));
    }

    // ---- screens as their callers open them ----

    /** YiZhuangCheFrg's row: id, tra_number, tra_route_id. */
    private YiZhuangActivity loadScreen(JsonObject t) {
        // The extras YiZhuangActivity reads, taken from the trip row that trip() returned.
        Intent i = new Intent().putExtra("id", s(t, "id")).putExtra("tra_number", s(t, "tra_number"))
                .putExtra("tra_route_id", s(t, "tra_route_id"));
        YiZhuangActivity a = open(YiZhuangActivity.class, i);
        answer();
        return a;
    }

    /** YiZhuangActivity's 手动装车: tra_number and tra_route_id. */
    private ShouDongZhuangCheActivity manualScreen(YiZhuangActivity from) {
        click(from, R.id.tv_shoudong_zhuangche);
        // The Intent the loading screen started is used as it is.
        ShouDongZhuangCheActivity a = open(ShouDongZhuangCheActivity.class, shadowOf(from).getNextStartedActivity());
        answer();
        return a;
    }

    /** XieCheRuKuActivity's row: id and tra_number. */
    private XieCheJinDuActivity progressScreen(JsonObject t) {
        Intent i = new Intent().putExtra("id", s(t, "id")).putExtra("tra_number", s(t, "tra_number"));
        XieCheJinDuActivity a = open(XieCheJinDuActivity.class, i);
        answer();
        return a;
    }

    /** Starts a screen; every screen a test opened is closed after it. */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // setup() runs create, start and resume. Adding at index 0 makes closeScreens() tear down
        // the newest screen first.
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        screens.add(0, c);
        return c.get();
    }

    @After
    public void closeScreens() {
        // Each controller is paused, stopped and destroyed after the test, so no screen outlives
        // it.
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
    }

    // ---- data seeded through the server ----

    /** The user's company loads the waybills onto a trip to 上海分公司 and sends it off; 上海分公司 logs in. */
    private JsonObject arriving(String... waybills) {
        // The trip goes to stop 3; the waybill ids are joined with commas, as trains/loading takes
        // them.
        JsonObject t = trip("3");
        assertEquals(1, api("trains/loading", "tra_number", s(t, "tra_number"), "waybill", String.join(",", waybills)).get("code").getAsInt());
        // The trip is started from mec 1 while the sending company is logged in. Only after that
        // does the shanghai account log in.
        assertEquals(1, api("trains/start", "id", s(t, "id"), "mec_id", "1").get("code").getAsInt());
        login("shanghai", "123456");
        return t;
    }

    /** A loaded (empty) trip from the user's company 1 over route 1>stop..., driver 周师傅. */
    private JsonObject trip(String... stops) {
        // A login happens only when no token exists, so the session a test set up is not replaced.
        if (!prefs().contains("token")) login();
        String number = api("trains/makeRand").get("data").getAsString();
        // tra_finally is the last stop and tra_route_id starts at 1. For stops ("3","4") it
        // becomes "1>3>4" with tra_finally "4".
        JsonObject r = api("trains/add", "tra_number", number, "tra_finally", stops[stops.length - 1],
                "tra_route", "示范物流有限公司>上海分公司", "tra_route_id", "1>" + String.join(">", stops),
                "tra_licenseplate", "沪A10001", "tra_tel", "13912345678", "tra_driver", "周师傅", "train_type", "2", "lx", "1");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // The new trip is found by number among up to 50 trips in state 1; if it is not there, the
        // test fails.
        for (JsonElement e : api("trains/list", "search", "{\"tra_state\":\"1\"}", "page", "1", "num", "50")
                .getAsJsonObject("data").getAsJsonArray("data"))
            if (s(e.getAsJsonObject(), "tra_number").equals(number)) return e.getAsJsonObject();
        throw new AssertionError("trip " + number + " not listed");
    }

    /** A waybill in stock at the user's mechanism, bound for 上海分公司 unless the fields say otherwise. */
    private String waybill(String... fields) {
        if (!prefs().contains("token")) login();
        // The five default key/value pairs fill the first 10 slots and the caller's pairs follow.
        // For example, waybill("way_num","2") sends 12 strings.
        String[] kv = new String[fields.length + 10];
        System.arraycopy(new String[]{"way_unload_id", "3", "way_num", "1", "way_freight_type", "1", "way_shr", "林收货",
                "way_route_id", "1"}, 0, kv, 0, 10);
        System.arraycopy(fields, 0, kv, 10, fields.length);
        JsonObject r = api("waybill/edit", kv);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // Returns the new waybill's id, which tests pass to trains/loading and compare with
        // details rows.
        return s(r.getAsJsonObject("data"), "id");
    }

    private JsonObject details(JsonObject t, String type) {
        // mec_id comes from the stored login, so the same trip reads differently depending on who
        // is logged in. Type "1" is used for loading and "2" for unloading.
        return api("trains/details_for_app", "id", s(t, "id"), "mec_id", prefs().getString("mec_id", ""), "type", type)
                .getAsJsonObject("data");
    }

    // ---- small helpers ----

    /** A group row of the scanned-waybill list. */
    private static View group(ExpandableListView list, int position) {
        // With no view to reuse the adapter builds a fresh group view, so each call reflects the
        // current data.
        return list.getExpandableListAdapter().getGroupView(position, true, null, list);
    }

    private static void type(View v, int id, String text) {
        type(v.findViewById(id), text);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static void type(View v, String text) {
        ((TextView) v).setText(text);
        frame();
    }
}
