/*
 * Robolectric tests drive the organisation reconciliation screen. Its DuiZhangJieSuanFrg tab lists
 * per-company figures to tick and settle, and its DuiZhangJiLuFrg tab lists settlements to write
 * off. Tapping a figure opens JiGouJieSuanXiangQingActivity with the waybills behind it. Each test
 * logs in, seeds waybills or settlements through the private helpers, builds
 * JiGouDuiZhangActivity, and then reads tab views, dialogs and toasts. Outcomes are also checked
 * against records() from the server, so the values the screen posts are compared with what was
 * stored.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.JiGouDuiZhangActivity;
import com.example.udaowuliu.activitys.mainpage.JiGouJieSuanXiangQingActivity;
import com.example.udaowuliu.fragments.DuiZhangJiLuFrg;
import com.example.udaowuliu.fragments.DuiZhangJieSuanFrg;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test builds its own JiGouDuiZhangActivity after seeding, so the tabs load with that data in
 * place.
 */
public class ReconciliationTest extends AppTest {

    /** 对账结算: today's figures of the own company; tick it, pay 80 of the 90 due with a remark, settle. */
    @Test
    public void r1_settleWithPartnerOrganisation() {
        login();
        // Freight type 2 with freight 100 and rebate 10 shows as 100 paid-now freight and 10
        // rebate on the own company's row, leaving 100 - 10 = 90 due.
        waybill("way_freight_type", "2", "way_freight", "100", "way_rebates", "10");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View frg = tab(host, DuiZhangJieSuanFrg.class);
        assertEquals("5", text(frg, R.id.tv_danshu));
        assertEquals("90", text(frg, R.id.tv_yingjiao));
        View row = row(frg.findViewById(R.id.recl), 0);
        assertEquals("示范物流有限公司", text(row, R.id.tv_name));
        assertEquals("100", text(row, R.id.tv_xianfu_yunfei));
        assertEquals("10", text(row, R.id.tv_huikoufei));
        // Ticking iv_1 on the row is what lets tv_queren open the settle popup.
        tap(row.findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));

        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("90", text(popup.findViewById(android.R.id.content), R.id.tv_yingjiao));
        ((TextView) popup.findViewById(R.id.et_shijiao)).setText("80");
        ((TextView) popup.findViewById(R.id.et_beizhu)).setText("月底对账");
        // Owed follows the typed amount: 90 due minus 80 paid gives 10.
        assertEquals("10", text(popup.findViewById(android.R.id.content), R.id.tv_qianjiao));
        tap(popup.findViewById(R.id.tv_shi));
        settle();

        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        // The newest record must hold the company, 90 due, 80 paid, 10 owed, the remark and status
        // 1.
        JsonObject record = records("").get(0).getAsJsonObject();
        assertEquals("示范物流有限公司 90 80 10 月底对账 1", record.get("mec_name").getAsString() + " " + record.get("yj").getAsString()
                + " " + record.get("ss").getAsString() + " " + record.get("qj").getAsString() + " "
                + record.get("remark").getAsString() + " " + record.get("status").getAsString());
    }

    /** R1: load-more replaces the rows, so the ticked row is dropped and settling cannot post another (or no) row. */
    @Test
    public void r1_loadMoreDropsTheTickedRow() {
        login();
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View frg = tab(host, DuiZhangJieSuanFrg.class);
        RecyclerView recl = frg.findViewById(R.id.recl);
        tap(row(recl, 0).findViewById(R.id.iv_1));
        // Scrolling to the last row and letting a frame pass puts the list at its end, where a
        // pull-up can load more.
        recl.scrollToPosition(recl.getAdapter().getItemCount() - 1);
        frame();
        View pull = frg.findViewById(R.id.smartrefresh);
        // The touch starts one pixel above the layout's bottom and moves up 40 px every 20 ms for
        // ten steps, 400 px in all, before lifting at 300 ms.
        float x = pull.getWidth() / 2f, y = pull.getHeight() - 1;
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y - 400, 0));
        settle();
        // Loading more replaced the rows with an empty page, so the count is 0 and the ticked row
        // is gone.
        assertEquals(0, recl.getAdapter().getItemCount());
        // With no row left ticked, settling is refused as if nothing had been chosen.
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
    }

    /** 结算记录: the record of a settlement is listed unwritten-off; tick it and write it off. */
    @Test
    public void r2_writeOffReconciliationRecord() {
        login();
        // Due 90 and paid 80 make the helper post 10 owed.
        settlement("90", "80");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View frg = tab(host, DuiZhangJiLuFrg.class);
        assertEquals("1", text(frg, R.id.tv_danshu));
        assertEquals("80", text(frg, R.id.tv_shijiao));
        assertEquals("10", text(frg, R.id.tv_qianjiao));
        View row = row(frg.findViewById(R.id.recl), 0);
        // An empty write-off time marks the record as not yet written off.
        assertEquals("", text(row, R.id.tv_hexiao_shijian));
        tap(row.findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));
        settle();

        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        // Writing off turns the record's status from 1 to 2, and the refreshed row now shows a
        // time.
        assertEquals("2", records("").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(!text(row(frg.findViewById(R.id.recl), 0), R.id.tv_hexiao_shijian).isEmpty());
    }

    /** 对账明细: a figure of a settlement row opens the waybills behind it. */
    @Test
    public void r3_reconciliationDetailByFeeType() {
        login();
        // Two waybills are made, type 2 with 100 and type 3 with 70; only the type-2 one should
        // sit behind the paid-now figure.
        String number = waybill("way_freight_type", "2", "way_freight", "100", "footing", "100")
                .get("way_number").getAsString();
        waybill("way_freight_type", "3", "way_freight", "70", "footing", "70");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View row = row(tab(host, DuiZhangJieSuanFrg.class).findViewById(R.id.recl), 0);
        tap(row.findViewById(R.id.tv_xianfu_yunfei));

        Intent toDetail = shadowOf(host).getNextStartedActivity();
        // The detail intent carries type 1, mec_id 1 and jgdz_state 1; the trailing space in the
        // joined string shows the id extra is empty.
        assertEquals("1 1 1 ", toDetail.getStringExtra("type") + " " + toDetail.getStringExtra("mec_id") + " "
                + toDetail.getStringExtra("jgdz_state") + " " + toDetail.getStringExtra("id"));
        JiGouJieSuanXiangQingActivity detail = Robolectric.buildActivity(JiGouJieSuanXiangQingActivity.class, toDetail).setup().get();
        settle();
        assertEquals("现付运费", text(detail.findViewById(android.R.id.content), R.id.tv_title));
        RecyclerView recl = detail.findViewById(R.id.recl);
        // Only the 100 waybill is listed, under the returned number.
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number, text(row(recl, 0), R.id.tv_danhao));
        assertEquals("100", text(row(recl, 0), R.id.tv_jine));
    }

    // ---- rules ----

    /** Settling needs a ticked row and a well-formed paid amount; what is owed follows the amount typed. */
    @Test
    public void r1_settleNeedsRowAndValidAmount() {
        login();
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View frg = tab(host, DuiZhangJieSuanFrg.class);
        // Confirming with no row ticked is refused before any popup opens.
        tap(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        tap(row(frg.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tap(frg.findViewById(R.id.tv_queren));
        Dialog popup = ShadowDialog.getLatestDialog();
        TextView paid = popup.findViewById(R.id.et_shijiao);
        // An empty amount asks for one, and ".5" is refused as badly formed.
        paid.setText("");
        tap(popup.findViewById(R.id.tv_shi));
        assertEquals("请输入实缴费用", ShadowToast.getTextOfLatestToast());
        paid.setText(".5");
        tap(popup.findViewById(R.id.tv_shi));
        assertEquals("实缴费用输入格式不正确", ShadowToast.getTextOfLatestToast());
        // The owed figure is recomputed as soon as the paid text changes, without pressing
        // confirm.
        paid.setText("-5");
        assertEquals("5", text(popup.findViewById(android.R.id.content), R.id.tv_qianjiao));
        // tv_fou closes the popup without posting, so no record exists afterwards.
        tap(popup.findViewById(R.id.tv_fou));
        settle();
        assertEquals(0, records("").size());
    }

    /** The filter: a picked outlet narrows the rows to it and those below; a past range shows no income. */
    @Test
    public void r1_filterByOutletAndDates() {
        login();
        waybill("way_freight_type", "2", "way_freight", "100");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View frg = tab(host, DuiZhangJieSuanFrg.class);
        tap(frg.findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        tap(filter.findViewById(R.id.tv_wangdian));
        RecyclerView outlets = ShadowDialog.getLatestDialog().findViewById(R.id.recl_zhongdian);
        // The outlet list in the filter has five rows, the third being 上海分公司.
        assertEquals(5, outlets.getAdapter().getItemCount());
        View shanghai = row(outlets, 2);
        assertEquals("上海分公司", text(shanghai, R.id.tv_content));
        tap(shanghai.findViewById(R.id.tv_content));
        assertEquals("上海分公司", text(filter.findViewById(android.R.id.content), R.id.tv_wangdian));
        // The range dialog refuses a start after the end and keeps itself open, so the end can be
        // corrected and confirmed.
        tap(filter.findViewById(R.id.tv_kaishi_shijian));
        Dialog range = ShadowDialog.getLatestDialog();
        ((TextView) range.findViewById(R.id.tv_start_time)).setText("2020-01-02");
        ((TextView) range.findViewById(R.id.tv_end_time)).setText("2020-01-01");
        tap(range.findViewById(R.id.tv_ok));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) range.findViewById(R.id.tv_end_time)).setText("2020-01-31");
        tap(range.findViewById(R.id.tv_ok));
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        // With the outlet and range applied, the count is 2 and the first row belongs to 上海分公司.
        assertEquals("2", text(frg, R.id.tv_danshu));
        assertEquals("上海分公司", text(row(frg.findViewById(R.id.recl), 0), R.id.tv_name));

        // Reopening the filter and confirming it unchanged gives 5 rows and total income 0.
        tap(frg.findViewById(R.id.ll_content));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        settle();
        assertEquals("5", text(frg, R.id.tv_danshu));
        assertEquals("0", text(frg, R.id.tv_shouru_heji));
    }

    /** Write-off needs a ticked record that is not yet written off; the filter's two boxes pick the state. */
    @Test
    public void r2_writeOffRulesAndStateFilter() {
        login();
        // One settlement is written off through the server and one left open, so both states exist
        // for the filter.
        settlement("90", "90");
        api("news/jgjs_hx", "id", records("").get(0).getAsJsonObject().get("id").getAsString());
        settlement("50", "20");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        writeOffRulesAndStateFilter(tab(host, DuiZhangJiLuFrg.class));
    }

    /** A figure's label opens the same detail as its value; 回扣费 lists the rebates behind it; a record's detail too. */
    @Test
    public void r3_detailFromLabelsAndRecords() {
        login();
        String number = waybill("way_freight_type", "2", "way_freight", "100", "way_rebates", "10")
                .get("way_number").getAsString();
        settlement("90", "90");
        JiGouDuiZhangActivity host = Robolectric.buildActivity(JiGouDuiZhangActivity.class).setup().get();
        settle();
        View row = row(tab(host, DuiZhangJieSuanFrg.class).findViewById(R.id.recl), 0);
        // The label of the paid-now figure opens the detail with type 21.
        tap(row.findViewById(R.id.tv_huoyuan_xianfu_yunfei1));
        assertEquals("21", shadowOf(host).getNextStartedActivity().getStringExtra("type"));
        // The rebate label opens a detail titled 回扣费 listing the waybill with its rebate of 10.
        tap(row.findViewById(R.id.tv_huikoufei1));
        JiGouJieSuanXiangQingActivity detail = Robolectric.buildActivity(JiGouJieSuanXiangQingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("回扣费", text(detail.findViewById(android.R.id.content), R.id.tv_title));
        RecyclerView recl = detail.findViewById(R.id.recl);
        assertEquals(number + " 10", text(row(recl, 0), R.id.tv_danhao) + " " + text(row(recl, 0), R.id.tv_jine));

        // A record row's figure opens the detail with jgdz_state 2 and that record's id, and it
        // lists one waybill.
        View record = row(tab(host, DuiZhangJiLuFrg.class).findViewById(R.id.recl), 0);
        tap(record.findViewById(R.id.tv_xianfu_yunfei));
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        assertEquals("2 " + records("").get(0).getAsJsonObject().get("id").getAsString(),
                toDetail.getStringExtra("jgdz_state") + " " + toDetail.getStringExtra("id"));
        detail = Robolectric.buildActivity(JiGouJieSuanXiangQingActivity.class, toDetail).setup().get();
        settle();
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recl)).getAdapter().getItemCount());
    }

    // ---- helpers ----

    /** A waybill made today at the user's company for Guangzhou, through waybill/edit; returns it. */
    private JsonObject waybill(String... fields) {
        // The fixed pairs way_unload_id 5 and way_shr come first and the caller's pairs follow, in
        // an array sized for both.
        String[] kv = new String[fields.length + 4];
        System.arraycopy(new String[]{"way_unload_id", "5", "way_shr", "收货人"}, 0, kv, 0, 4);
        System.arraycopy(fields, 0, kv, 4, fields.length);
        JsonObject reply = api("waybill/edit", kv);
        // The reply must have code 1; on failure the whole reply text becomes the assertion
        // message.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data");
    }

    /** A settlement of today's figures of the user's company, as DuiZhangJieSuanFrg posts it (income 100). */
    private void settlement(String due, String paid) {
        // The time is in seconds, and starttime and endtime span an hour either side of now, so
        // the record falls in today's range.
        long day = System.currentTimeMillis() / 1000;
        // qj is due minus paid, for example 90 and 80 give 10; both amounts must be whole numbers
        // or Integer.parseInt throws.
        JsonObject reply = api("news/jgdz_add", "mec_id", "1", "mec_name", "示范物流有限公司", "srhj", "100",
                "xfyf", "100", "yj", due, "sj", paid, "qj", String.valueOf(Integer.parseInt(due) - Integer.parseInt(paid)),
                "remark", "", "starttime", String.valueOf(day - 3600), "endtime", String.valueOf(day + 3600));
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
    }

    private JsonArray records(String status) {
        // Lists the records of company 1 for the given status, read from data.data of the reply.
        return api("news/jgdzjs_jl", "way_mec_id", "1", "status", status).getAsJsonObject("data").getAsJsonArray("data");
    }
}
