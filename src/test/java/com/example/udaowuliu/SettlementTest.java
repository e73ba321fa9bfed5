/*
 * Robolectric tests that drive the settlement, organisation statistics, profit and employee
 * settlement screens against the backend and check what their lists, totals and toasts show. Every
 * test first calls login(), then seeds data through the helpers at the bottom (waybill,
 * settlement, records) or through api directly. It then builds a screen with Robolectric and calls
 * settle() before reading views, and again after taps whose effect it reads. Dialogs are fetched
 * with ShadowDialog.getLatestDialog(), so each fetch must come right after the tap that opened
 * that dialog. Started activities are read back with getNextStartedActivity and rebuilt from their
 * Intent.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.JiGouTongJiActivity;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.activitys.mainpage.JiGouTongJiYunDanActivity;
import com.example.udaowuliu.activitys.mainpage.JieSuanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.LiRunTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.YingYeJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.YuanGongJieSuanActivity;
import com.example.udaowuliu.fragments.JiGouShouHuoFrg;
import com.example.udaowuliu.fragments.JieSuanJiLuFrg;
import com.example.udaowuliu.fragments.YingYeJieSuanFrg;
import com.example.udaowuliu.fragments.YuanGongFangHuoFrg;
import com.example.udaowuliu.fragments.YuanGongShouHuoFrg;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The unqualified helpers used throughout (login, api, settle, tab, frg, row, text, tap, frame)
 * come through AppTest; the only static imports are JUnit asserts and shadowOf.
 */
public class SettlementTest extends AppTest {

    /** 营业结算: today's figures of the own company; tick it, pay 80 of the 90 due, settle; the record is listed. */
    @Test
    public void r4_settleOutletBusiness() {
        login();
        // Freight type 2 with freight 100 and a rebate of 10, so the tab's profit reads 100 - 10 =
        // 90 and the company row's 现付运费 reads 100.
        waybill("way_freight_type", "2", "way_freight", "100", "way_rebates", "10");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        View frg = tab(host, YingYeJieSuanFrg.class);
        assertEquals("5", text(frg, R.id.tv_danshu));
        assertEquals("90", text(frg, R.id.tv_lirun));
        View row = row(frg.findViewById(R.id.recl), 0);
        assertEquals("示范物流有限公司 100", text(row, R.id.tv_name) + " " + text(row, R.id.tv_xianfu_yunfei));
        // Ticking the row's iv_1 marks it for settling; without it the 确认 tap below would only
        // toast 请选择.
        tap(row.findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));

        // The paid-amount dialog is the one the 确认 tap just opened, hence getLatestDialog right
        // after it.
        Dialog popup = ShadowDialog.getLatestDialog();
        ((TextView) popup.findViewById(R.id.et_shijiao)).setText("80");
        ((TextView) popup.findViewById(R.id.et_beizhu)).setText("日结");
        tap(popup.findViewById(R.id.tv_shi));
        // settle() lets the settlement post finish before the toast and the record are read.
        settle();

        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        // Record fields in order: due yj 90, paid ss 80, owed qj 90 - 80 = 10, the remark typed
        // above, and status 1 before any write-off.
        JsonObject record = records("").get(0).getAsJsonObject();
        assertEquals("示范物流有限公司 90 80 10 日结 1", record.get("mec_name").getAsString() + " " + record.get("yj").getAsString()
                + " " + record.get("ss").getAsString() + " " + record.get("qj").getAsString() + " "
                + record.get("remark").getAsString() + " " + record.get("status").getAsString());
        // The other tab of the same host, 结算记录, now lists exactly this one record.
        assertEquals(1, ((RecyclerView) tab(host, JieSuanJiLuFrg.class).findViewById(R.id.recl)).getAdapter().getItemCount());
    }

    /** R4: a row is ticked, then the next (empty) page is pulled up; the tick goes with the old page, nothing is settled. */
    @Test
    public void r4_loadMoreClearsTheTickedRow() {
        login();
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        View frg = tab(host, YingYeJieSuanFrg.class);
        tap(row(frg.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        // Scrolling far past the end leaves the list at its bottom, so the upward drag below goes
        // to the pull layout instead of scrolling rows.
        frg.findViewById(R.id.recl).scrollBy(0, 10000);
        frame();
        View pull = frg.findViewById(R.id.smartrefresh);
        // The drag starts at the horizontal middle, 10 px above the layout's bottom edge.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 10;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart, each 60 px higher, so the finger ends 600 px above the start at t
        // + 200 ms; the UP event repeats that final position at t + 300.
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 60, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 600, 0));
        settle();
        // The loaded page is empty and leaves no rows. The earlier tick is gone with them, so 确认
        // toasts 请选择 instead of opening the paid dialog.
        assertEquals(0, ((RecyclerView) frg.findViewById(R.id.recl)).getAdapter().getItemCount());
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
    }

    /** 结算记录: the record is listed unwritten-off with paid and owed; tick it and write it off. */
    @Test
    public void r5_writeOffSettlementRecord() {
        login();
        // Seeds one record with due 90 and paid 80, so it owes 90 - 80 = 10.
        settlement("90", "80");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        View frg = tab(host, JieSuanJiLuFrg.class);
        assertEquals("1", text(frg, R.id.tv_danshu));
        View row = row(frg.findViewById(R.id.recl), 0);
        assertEquals("80 10", text(row, R.id.tv_shijiao) + " " + text(row, R.id.tv_qianjiao));
        tap(row.findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));
        // settle() waits for the write-off request before the toast, the record status and the
        // refreshed row are checked.
        settle();

        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Status moves from 1 to 2 once written off, and the refreshed row now shows a write-off
        // time.
        assertEquals("2", records("").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(!text(row(frg.findViewById(R.id.recl), 0), R.id.tv_hexiao_shijian).isEmpty());
    }

    /** 结算明细: a figure of a settlement row opens the waybills behind it. */
    @Test
    public void r6_settlementDetailByFeeType() {
        login();
        String number = waybill("way_freight_type", "2", "way_freight", "100").get("way_number").getAsString();
        // A freight-type-3 waybill of 70 is added so the check below proves the 现付运费 detail counts
        // only the type-2 waybill: one row, total 100.
        waybill("way_freight_type", "3", "way_freight", "70");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        tap(row(tab(host, YingYeJieSuanFrg.class).findViewById(R.id.recl), 0).findViewById(R.id.tv_xianfu_yunfei));

        // Tapping the figure starts the detail activity with type, mec_id and state extras, here
        // all "1".
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        assertEquals("1 1 1", toDetail.getStringExtra("type") + " " + toDetail.getStringExtra("mec_id") + " "
                + toDetail.getStringExtra("state"));
        // The detail screen is built from that Intent, so it receives exactly those extras.
        JieSuanXiangQingActivity detail = Robolectric.buildActivity(JieSuanXiangQingActivity.class, toDetail).setup().get();
        settle();
        View screen = detail.findViewById(android.R.id.content);
        assertEquals("现付运费 1 100", text(screen, R.id.tv_title) + " " + text(screen, R.id.tv_danshu) + " " + text(screen, R.id.tv_heji));
        RecyclerView recl = detail.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number + " 100", text(row(recl, 0), R.id.tv_danhao) + " " + text(row(recl, 0), R.id.tv_jine));
    }

    /** 机构统计: today's receipts per organisation; a row opens its waybills, a waybill its detail. */
    @Test
    public void r7_organisationStatisticsToWaybills() {
        login();
        // way_num 3 makes the row's 件数 read 3, while 票数 counts the single waybill as 1.
        String number = waybill("way_freight_type", "2", "way_freight", "100", "way_num", "3").get("way_number").getAsString();
        JiGouTongJiActivity host = Robolectric.buildActivity(JiGouTongJiActivity.class).setup().get();
        settle();
        RecyclerView recl = tab(host, JiGouShouHuoFrg.class).findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        View row = row(recl, 0);
        assertEquals("示范物流有限公司 1 3 100", text(row, R.id.tv_name) + " " + text(row, R.id.tv_piaoshu) + " "
                + text(row, R.id.tv_jianshu) + " " + text(row, R.id.tv_xianfu));
        tap(row.findViewById(R.id.rl_main));

        // The waybill list is built from the Intent the tapped row started.
        JiGouTongJiYunDanActivity list = Robolectric.buildActivity(JiGouTongJiYunDanActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView waybills = list.findViewById(R.id.recl);
        assertEquals(1, waybills.getAdapter().getItemCount());
        assertEquals(number, text(row(waybills, 0), R.id.tv_danhao));
        tap(row(waybills, 0).findViewById(R.id.ll_main));
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        // Tapping a waybill starts OrderDetailsActivity and passes its number as way_number.
        assertEquals(OrderDetailsActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(number, toDetail.getStringExtra("way_number"));
    }

    /** 财务报表: the profit of each organisation today, and the totals. */
    @Test
    public void r8_profitStatistics() {
        login();
        waybill("way_freight_type", "2", "way_freight", "100", "way_rebates", "10");
        LiRunTongJiActivity screen = Robolectric.buildActivity(LiRunTongJiActivity.class).setup().get();
        settle();
        View all = screen.findViewById(android.R.id.content);
        // Header totals: count 5, income 100, outlay 10 (the rebate), profit 100 - 10 = 90.
        assertEquals("5 100 10 90", text(all, R.id.tv_danshu) + " " + text(all, R.id.tv_shouru_heji) + " "
                + text(all, R.id.tv_zhichu_heji) + " " + text(all, R.id.tv_lirun));
        View row = row(screen.findViewById(R.id.recl), 0);
        assertEquals("示范物流有限公司 100 90", text(row, R.id.tv_name) + " " + text(row, R.id.tv_xianfu_yunfei) + " "
                + text(row, R.id.tv_lirun));
    }

    /** 员工结算: today's receipts per employee of the company. */
    @Test
    public void r9_employeeSettlement() {
        login();
        // Two pieces and a collect-on-delivery amount of 50, which the admin row shows as 件数 2 and
        // 货款 50.
        waybill("way_freight_type", "2", "way_freight", "100", "way_num", "2", "way_cod", "50");
        YuanGongJieSuanActivity host = Robolectric.buildActivity(YuanGongJieSuanActivity.class).setup().get();
        settle();
        RecyclerView recl = tab(host, YuanGongShouHuoFrg.class).findViewById(R.id.recl);
        // Two employee rows: admin, who made the waybill, and shanghai with 0 waybills.
        assertEquals(2, recl.getAdapter().getItemCount());
        View row = row(recl, 0);
        assertEquals("admin 1 2 100 50", text(row, R.id.tv_name) + " " + text(row, R.id.tv_piaoshu) + " "
                + text(row, R.id.tv_jianshu) + " " + text(row, R.id.tv_xianfu) + " " + text(row, R.id.tv_huokuan));
        assertEquals("shanghai 0", text(row(recl, 1), R.id.tv_name) + " " + text(row(recl, 1), R.id.tv_piaoshu));
    }

    // ---- rules ----

    /** Settling needs a ticked row and a well-formed paid amount; cancelling records nothing. */
    @Test
    public void r4_settleNeedsRowAndValidAmount() {
        login();
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        View frg = tab(host, YingYeJieSuanFrg.class);
        // With no row ticked, 确认 only toasts 请选择.
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        tap(row(frg.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView paid = popup.findViewById(R.id.et_shijiao);
        // An empty amount and the malformed "0." get different toasts; the dialog stays open for
        // the next try.
        paid.setText("");
        tap(popup.findViewById(R.id.tv_shi));
        assertEquals("请输入实缴费用", ShadowToast.getTextOfLatestToast());
        paid.setText("0.");
        tap(popup.findViewById(R.id.tv_shi));
        assertEquals("实缴费用输入格式不正确", ShadowToast.getTextOfLatestToast());
        // tv_fou cancels the dialog; the empty record list afterwards proves nothing was posted.
        tap(popup.findViewById(R.id.tv_fou));
        settle();
        assertEquals(0, records("").size());
    }

    /** The settlement filter: a picked outlet narrows the rows to it and those below; a past range has no income. */
    @Test
    public void r4_filterByOutletAndDates() {
        login();
        waybill("way_freight_type", "2", "way_freight", "100");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        View frg = tab(host, YingYeJieSuanFrg.class);
        tap(frg.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        // Entry 2 of the outlet sheet is 上海分公司, which pickOutlet checks before picking it.
        pickOutlet(filter, 2, "上海分公司");
        tap(filter.findViewById(R.id.tv_kaishi_shijian));
        Dialog range = ShadowDialog.getLatestDialog();
        ((TextView) range.findViewById(R.id.tv_start_time)).setText("2020-01-02");
        ((TextView) range.findViewById(R.id.tv_end_time)).setText("2020-01-01");
        // A start after the end is refused with a toast and the range dialog stays open, so the
        // end date can be corrected and confirmed.
        tap(range.findViewById(R.id.tv_ok));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) range.findViewById(R.id.tv_end_time)).setText("2020-01-31");
        tap(range.findViewById(R.id.tv_ok));
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        // With the outlet picked and a 2020 range, the count reads 2 and income 0, and the first
        // row is 上海分公司.
        assertEquals("2 0", text(frg, R.id.tv_danshu) + " " + text(frg, R.id.tv_shouru_heji));
        assertEquals("上海分公司", text(row(frg.findViewById(R.id.recl), 0), R.id.tv_name));
    }

    /** Write-off needs a ticked record not yet written off; the filter's two boxes pick the state. */
    @Test
    public void r5_writeOffRulesAndStateFilter() {
        login();
        // The first record is fully paid (90 of 90) and written off through news/js_hx. The second
        // owes 50 - 20 = 30 and stays open, so the record list holds one of each state.
        settlement("90", "90");
        api("news/js_hx", "id", records("").get(0).getAsJsonObject().get("id").getAsString());
        settlement("50", "20");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        // The shared checks run against the 结算记录 tab of this host.
        writeOffRulesAndStateFilter(tab(host, JieSuanJiLuFrg.class));
    }

    /** A refresh posted after the settlement screen has closed no longer reaches its record list. */
    @Test
    public void r5_closedRecordListHearsNoRefresh() {
        login();
        ActivityController<YingYeJieSuanActivity> screen = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup();
        settle();
        JieSuanJiLuFrg records = frg(screen.get(), JieSuanJiLuFrg.class);
        // Taking the screen through pause, stop and destroy ends the fragment's lifecycle before
        // the FreshMsg is posted.
        screen.pause().stop().destroy();
        EventBus.getDefault().post(new FreshMsg(""));
        settle();
        // The fragment is no longer registered on the default EventBus, so the posted refresh
        // cannot reach it.
        assertFalse(EventBus.getDefault().isRegistered(records));
    }

    /** A figure's label opens the same detail as its value; a record's detail carries the record's state. */
    @Test
    public void r6_detailFromLabelsAndRecords() {
        login();
        String number = waybill("way_freight_type", "2", "way_freight", "100").get("way_number").getAsString();
        // A paid-in-full record of 100 is seeded so the 结算记录 tab has a row whose label can be
        // tapped.
        settlement("100", "100");
        YingYeJieSuanActivity host = Robolectric.buildActivity(YingYeJieSuanActivity.class).setup().get();
        settle();
        tap(row(tab(host, YingYeJieSuanFrg.class).findViewById(R.id.recl), 0).findViewById(R.id.tv_huokuan1));
        // Tapping the 货款 label starts the detail with type "18".
        assertEquals("18", shadowOf(host).getNextStartedActivity().getStringExtra("type"));

        tap(row(tab(host, JieSuanJiLuFrg.class).findViewById(R.id.recl), 0).findViewById(R.id.tv_xianfu_yunfei1));
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        // Opened from a record row, the detail gets type 1 and the record's state 1, and lists the
        // seeded waybill.
        assertEquals("1 1", toDetail.getStringExtra("type") + " " + toDetail.getStringExtra("state"));
        JieSuanXiangQingActivity detail = Robolectric.buildActivity(JieSuanXiangQingActivity.class, toDetail).setup().get();
        settle();
        assertEquals(number, text(row(detail.findViewById(R.id.recl), 0), R.id.tv_danhao));
    }

    /** The organisation filter reaches only the tab on show, and refuses a start after the end. */
    @Test
    public void r7_filterReachesOnlyTheShownTab() {
        login();
        waybill("way_freight_type", "2", "way_freight", "100");
        JiGouTongJiActivity host = Robolectric.buildActivity(JiGouTongJiActivity.class).setup().get();
        settle();
        RecyclerView receipts = tab(host, JiGouShouHuoFrg.class).findViewById(R.id.recl);
        assertEquals(1, receipts.getAdapter().getItemCount());

        // Start 2020-01-02 is after end 2020-01-01, so the filter is refused and the receipts list
        // keeps its 1 row.
        filter(host, 2020, 1, 2, 2020, 1, 1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals(1, receipts.getAdapter().getItemCount());
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        filter(host, 2020, 1, 1, 2020, 1, 31);
        assertEquals(1, receipts.getAdapter().getItemCount());
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(0);
        // Back on page 0, the same range reaches the receipts tab and empties it, since the seeded
        // waybill is from today.
        filter(host, 2020, 1, 1, 2020, 1, 31);
        assertEquals(0, receipts.getAdapter().getItemCount());
    }

    /** The profit filter: a picked outlet narrows the rows to it and those below; a past range has no income. */
    @Test
    public void r8_filterByOutletAndDates() {
        login();
        waybill("way_freight_type", "2", "way_freight", "100");
        LiRunTongJiActivity screen = Robolectric.buildActivity(LiRunTongJiActivity.class).setup().get();
        settle();
        View all = screen.findViewById(android.R.id.content);
        tap(all.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        pickOutlet(filter, 2, "上海分公司");
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        // The picked outlet narrows the rows to 上海分公司 first, with count 2 and income 0.
        assertEquals("2 0", text(all, R.id.tv_danshu) + " " + text(all, R.id.tv_shouru_heji));
        assertEquals("上海分公司", text(row(screen.findViewById(R.id.recl), 0), R.id.tv_name));

        tap(all.findViewById(R.id.ll_content));
        filter = ShadowDialog.getLatestDialog();
        pickDate(filter.findViewById(R.id.tv_kaishi_shijian), 2020, 1, 1);
        pickDate(filter.findViewById(R.id.tv_jieshu_shijian), 2020, 1, 31);
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        // A January 2020 range keeps the count at 5 but drops income to 0.
        assertEquals("5 0", text(all, R.id.tv_danshu) + " " + text(all, R.id.tv_shouru_heji));
    }

    /** The employee filter picks one employee (or all again) for the tab on show; releases count signed waybills. */
    @Test
    public void r9_filterByEmployeeAndReleases() {
        login();
        String id = waybill("way_freight_type", "2", "way_freight", "100").get("id").getAsString();
        // Signing the waybill, sent as a JSON array of ids, is what makes admin's 放货 row count 1.
        JsonObject signed = api("waybill/signreceiving", "waybill", "[{\"id\":" + id + "}]");
        assertEquals(signed.toString(), 1, signed.get("code").getAsInt());
        YuanGongJieSuanActivity host = Robolectric.buildActivity(YuanGongJieSuanActivity.class).setup().get();
        settle();
        RecyclerView receipts = tab(host, YuanGongShouHuoFrg.class).findViewById(R.id.recl);
        RecyclerView releases = tab(host, YuanGongFangHuoFrg.class).findViewById(R.id.recl);
        assertEquals("admin 1", text(row(releases, 0), R.id.tv_name) + " " + text(row(releases, 0), R.id.tv_piaoshu));

        tap(host.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_xingming));
        AlertDialog staff = (AlertDialog) ShadowDialog.getLatestDialog();
        // The staff list has three entries; position 2 picks shanghai, and position 0 later brings
        // back both rows.
        assertEquals(3, staff.getListView().getCount());
        staff.getListView().performItemClick(null, 2, 2);
        assertEquals("shanghai", text(filter.findViewById(android.R.id.content), R.id.tv_xingming));
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertEquals(1, receipts.getAdapter().getItemCount());
        assertEquals("shanghai 0", text(row(receipts, 0), R.id.tv_name) + " " + text(row(receipts, 0), R.id.tv_piaoshu));
        // The employee filter reaches only the receipts tab on show; the releases tab keeps its 2
        // rows.
        assertEquals(2, releases.getAdapter().getItemCount());

        tap(host.findViewById(R.id.ll_content));
        filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_xingming));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertEquals(2, receipts.getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** A waybill made today at the user's company for Guangzhou, through waybill/edit; returns it. */
    private JsonObject waybill(String... fields) {
        // Four slots are added for a fixed prefix of unload outlet 5 and a consignee, e.g. six
        // caller fields give a ten-entry key/value array.
        String[] kv = new String[fields.length + 4];
        System.arraycopy(new String[]{"way_unload_id", "5", "way_shr", "收货人"}, 0, kv, 0, 4);
        // The caller's pairs are copied after the prefix, so they follow it in the request.
        System.arraycopy(fields, 0, kv, 4, fields.length);
        JsonObject reply = api("waybill/edit", kv);
        // A code of 1 means success; on failure the assertion message shows the whole reply.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** A settlement of today's figures of the user's company, as YingYeJieSuanFrg posts it (income 100). */
    private void settlement(String due, String paid) {
        // Epoch seconds; the range now - 3600 to now + 3600 brackets the present by an hour each
        // way, so the record covers today's figures.
        long now = System.currentTimeMillis() / 1000;
        // Owed is due minus paid, e.g. "50" and "20" give "30". Both must be integer strings, or
        // parseInt throws NumberFormatException.
        JsonObject reply = api("news/add_jsjl", "mec_id", "1", "mec_name", "示范物流有限公司", "srhj", "100",
                "xfyf", "100", "yj", due, "sj", paid, "qj", String.valueOf(Integer.parseInt(due) - Integer.parseInt(paid)),
                "remark", "", "starttime", String.valueOf(now - 3600), "endtime", String.valueOf(now + 3600));
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    /**
     * Lists company 1's settlement records for the given status, unwrapping the reply's data
     * object down to its inner data array.
     */
    private JsonArray records(String status) {
        return api("news/jgjsjg_list", "way_mec_id", "1", "status", status).getAsJsonObject("data").getAsJsonArray("data");
    }

    /** In an open filter dialog: its outlet field opens the outlet sheet; pick entry i. */
    private static void pickOutlet(Dialog filter, int i, String name) {
        // The outlet field opens the outlet sheet as the newest dialog, whose recl_zhongdian list
        // holds the entries.
        tap(filter.findViewById(R.id.tv_wangdian));
        RecyclerView outlets = ShadowDialog.getLatestDialog().findViewById(R.id.recl_zhongdian);
        View outlet = row(outlets, i);
        assertEquals(name, text(outlet, R.id.tv_content));
        tap(outlet.findViewById(R.id.tv_content));
        // After the pick, the filter dialog's outlet field shows the chosen name.
        assertEquals(name, text(filter.findViewById(android.R.id.content), R.id.tv_wangdian));
    }

    /** Taps a date field of a filter dialog and sets the date in the picker it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        tap(field);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 1 becomes 0 for January: pickDate(f, 2020, 1,
        // 31) sets 2020, 0, 31.
        picker.updateDate(year, month - 1, day);
        // The positive button commits the date to the tapped field.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The organisation filter of the host: a date range, confirmed. */
    private void filter(FragmentActivity host, int y1, int m1, int d1, int y2, int m2, int d2) {
        // ll_content opens the host's filter dialog; both dates are set through pickDate before
        // confirming, and settle() waits for the reload.
        tap(host.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        pickDate(filter.findViewById(R.id.tv_kaishi_shijian), y1, m1, d1);
        pickDate(filter.findViewById(R.id.tv_jieshu_shijian), y2, m2, d2);
        tap(filter.findViewById(R.id.tv_queding));
        settle();
    }
}
