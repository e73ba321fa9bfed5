/*
 * Robolectric tests for two screens: the stock screen (KuCunActivity, with 收货, 预到货 and 到货 tabs)
 * and the receipt-statistics screen (ShouHuoTongJiActivity). Each test logs in and creates
 * waybills through the waybill/edit API as field/value pairs. It writes any printer settings to
 * preferences before building the screen, then lets it settle. It then drives views and dialogs
 * and checks row counts, bottom totals, toasts, the clipboard, started intents and the pages
 * collected in the printer classes' printedPages lists. The private helpers at the end open the 到货
 * tab, create waybills, join the bottom totals and read a tab's single row.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.EditRecivingOrderActivity;
import com.example.udaowuliu.activitys.mainpage.KuCunActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoTongJiActivity;
import com.example.udaowuliu.fragments.DaoHuoFrg;
import com.example.udaowuliu.fragments.ShouHuoFrg;
import com.example.udaowuliu.fragments.YuDaoHuoFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cpcl.PrinterHelper;

import java.util.Calendar;
import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Tests are named by job (i1 receipt statistics, i2 reprints, i3 stock) and grouped into user
 * journeys first, then the rules those journeys rely on.
 */
public class StockTest extends AppTest {

    /** 收货统计: today's waybills of my mechanisms with their totals; the filter keeps one end station. */
    @Test
    public void i1_receiptStatisticsWithTotalsAndFilters() {
        login();
        // Freight type 2 is expected to count as 现付 and type 1 as 提付, so the 50 and 70 land in
        // different total fields.
        waybill("way_unload_id", "3", "way_shr", "上海收", "way_num", "2", "way_freight", "50", "way_freight_type", "2", "way_cod", "100");
        waybill("way_unload_id", "5", "way_shr", "广州收", "way_num", "3", "way_freight", "70", "way_freight_type", "1", "way_cod", "0");
        ShouHuoTongJiActivity a = Robolectric.buildActivity(ShouHuoTongJiActivity.class).setup().get();
        settle();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // Totals are tickets, pieces, 现付, 提付 and 代收: 2 waybills, 2+3=5 pieces, 50 from the type-2
        // waybill, 70 from the type-1 waybill, and 100 代收 from the first.
        assertEquals("2票 5件 50元 70元 100元", totals(a));

        tapAndSettle(a.findViewById(R.id.ll_content));
        View filter = dialog();
        tapAndSettle(filter.findViewById(R.id.tv_zhongdianzhan));
        // The end-station picker opens as a second dialog over the filter, so dialog() now returns
        // the picker and the filter view is kept in its own variable.
        tapAndSettle(shown(dialog(), "广州分公司"));
        assertEquals("广州分公司", ((TextView) filter.findViewById(R.id.tv_zhongdianzhan)).getText().toString());
        tapAndSettle(filter.findViewById(R.id.tv_queding));

        // Only the waybill unloaded at mechanism 5 matches 广州分公司, so the 上海 row drops out.
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals("广州收", text(row(recl, 0), R.id.tv_name));
        // With one type-1 waybill left, 现付 and 代收 fall to 0 and 提付 keeps its 70.
        assertEquals("1票 3件 0元 70元 0元", totals(a));
    }

    /** 标签补打 from 库存 › 收货: the chosen piece range is printed with the route's title. */
    @Test
    public void i2_reprintLabelRangeOfStockWaybill() {
        login();
        // Settings go in as key/value pairs: printer type 2, paper type 1 (labels) and label-count
        // mode 1.
        printer("HM-A300", MyUrl.printerType, "2", MyUrl.paperType, "1", MyUrl.labelNumType, "1");
        prefs().edit().putString(MyUrl.printerHuoQian, "2").commit();
        // way_route_id 1 is the route whose title, 示范物流（北京发货）, the label is expected to carry.
        String number = number(waybill("way_unload_id", "3", "way_route_id", "1", "way_num", "3", "way_shr", "补打收"));
        KuCunActivity a = Robolectric.buildActivity(KuCunActivity.class).setup().get();
        settle();
        View tab = tab(a, ShouHuoFrg.class);
        RecyclerView recl = tab.findViewById(R.id.recl);
        // iv_1 is the row's selector; the reprint buttons act on the selected waybill.
        tapAndSettle(row(recl, 0).findViewById(R.id.iv_1));
        tapAndSettle(tab.findViewById(R.id.tv_buda_biaoqian));
        View range = dialog();
        // The range dialog opens with the end piece preset to the waybill's piece count, 3.
        assertEquals("3", ((TextView) range.findViewById(R.id.et_jieshu_num)).getText().toString());
        ((TextView) range.findViewById(R.id.et_qishi_num)).setText("2");
        tapAndSettle(range.findViewById(R.id.tv_shi));

        // Start 2 and end 3 give 3-2+1 = 2 labels, numbered 2/3 and 3/3.
        assertEquals(2, PrinterHelper.printedPages.size());
        String first = PrinterHelper.printedPages.get(0).toString();
        assertTrue(first, first.contains("2/3") && first.contains(number) && first.contains("示范物流（北京发货）"));
        assertTrue(PrinterHelper.printedPages.get(1).toString().contains("3/3"));
        // The customer-copy button is enabled again once the range dialog has been handled.
        assertTrue(tab.findViewById(R.id.tv_buda_yundan).isEnabled());
    }

    /** 库存 › 到货: a pull to refresh while a customer-copy reprint is still fetching prints that waybill, not a crash. */
    @Test
    public void i2_refreshDuringReprintOfArrivedWaybill() {
        login();
        // Paper type 2 sends the customer copy to the zp receipt printer rather than
        // PrinterHelper.
        printer("XT423", MyUrl.printerType, "2", MyUrl.paperType, "2", MyUrl.labelNumType, "1");
        String number = number(waybill("way_unload_id", "1", "way_mec_id", "3", "way_state", "6", "way_route_id", "1", "way_shr", "补打到货"));
        View tab = arrivedTab();
        // The waybill belongs to mechanism 3 in state 6, which is what the 到货 tab lists.
        tapAndSettle(row(tab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        // A plain tap with no settle, so the reprint's fetch is still pending when the pull
        // starts.
        tap(tab.findViewById(R.id.tv_buda_yundan));
        View pull = tab.findViewById(R.id.smartrefresh);
        long t = SystemClock.uptimeMillis();
        // A downward drag of the refresh layout: pressed at y=1, moved 40 px every 20 ms for ten
        // steps to y=401, and released at 300 ms.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, pull.getWidth() / 2f, 1, 0));
        for (int i = 1; i <= 10; i++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, pull.getWidth() / 2f, 1 + i * 40, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, pull.getWidth() / 2f, 401, 0));
        // Pending work is completed only after the gesture, so the refresh replaces the list while
        // the reprint is in flight.
        answer();
        // Exactly one page shows that the reprint ran once, and printed the waybill chosen before
        // the refresh.
        assertEquals(1, zpBluetoothPrinter.printedPages.size());
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(0)).contains(number));
    }

    /** 库存: 收货 (received here), 预到货 (on the way to me) and 到货 (arrived here), each with its totals. */
    @Test
    public void i3_seeStockReceivedIncomingArrived() {
        login();
        waybill("way_unload_id", "3", "way_shr", "收货甲", "way_num", "2");
        // Created at mechanism 1, headed to mechanism 3 (way_current_id 3) and in state 5, so it
        // counts as incoming.
        waybill("way_unload_id", "1", "way_mec_id", "3", "way_current_id", "3", "way_state", "5", "way_shr", "在途乙", "way_num", "4");
        waybill("way_unload_id", "1", "way_mec_id", "3", "way_state", "6", "way_shr", "到货丙", "way_num", "1");
        // Unloaded at 5 with no state, this waybill fits none of the three tabs; only() asserts
        // each tab still lists exactly one row.
        waybill("way_unload_id", "5", "way_mec_id", "3", "way_current_id", "3", "way_shr", "别处丁");
        KuCunActivity a = Robolectric.buildActivity(KuCunActivity.class).setup().get();
        settle();
        assertEquals("收货甲", only(tab(a, ShouHuoFrg.class)));
        assertEquals("在途乙", only(tab(a, YuDaoHuoFrg.class)));
        // The incoming tab's piece total is the single incoming waybill's way_num, 4.
        assertEquals("4件", ((TextView) tab(a, YuDaoHuoFrg.class).findViewById(R.id.tv_jianshu)).getText().toString());
        ((ViewPager) a.findViewById(R.id.viewPaegr)).setCurrentItem(2);
        // The 到货 tab is settled after the pager moves to index 2 so that its list has loaded.
        settle();
        assertEquals("到货丙", only(tab(a, DaoHuoFrg.class)));
        assertEquals("1票", ((TextView) tab(a, DaoHuoFrg.class).findViewById(R.id.tv_piaoshu)).getText().toString());
    }

    /** 到货 date filter: the end day wheel follows the end month, whatever the start month is. */
    @Test
    public void i3_arrivedFilterEndDayFollowsEndMonth() {
        login();
        View tab = arrivedTab();
        tapAndSettle(tab.findViewById(R.id.ll_content));
        tapAndSettle(dialog().findViewById(R.id.tv_kaishi_shijian));
        View sheet = dialog();
        WheelView endYear = sheet.findViewById(R.id.wl_end_year), endMonth = sheet.findViewById(R.id.wl_end_month);
        WheelView startMonth = sheet.findViewById(R.id.wl_start_month);
        // The end month wheel starts on the current month, using Calendar's zero-based month
        // (January is 0).
        assertEquals(Calendar.getInstance().get(Calendar.MONTH), endMonth.getCurrentItem());
        // Index 2 is March.
        endMonth.setCurrentItem(2);
        // Moving to 0 first makes the later move to February a change, whatever the wheel showed
        // before.
        startMonth.setCurrentItem(0);
        startMonth.setCurrentItem(1);
        // A year change makes the day wheel recount; March must still give 31 days, not February's
        // 28 or 29 from the start wheels.
        endYear.setCurrentItem(endYear.getCurrentItem() + 1);
        assertEquals(31, ((WheelView) sheet.findViewById(R.id.wl_end_day)).getViewAdapter().getItemsCount());
    }

    /** I3 预到货: the start day wheel follows the start year and month, whatever the end wheels last showed. */
    @Test
    public void i3_incomingStartDaysFollowStartWheels() {
        login();
        KuCunActivity a = Robolectric.buildActivity(KuCunActivity.class).setup().get();
        settle();
        tapAndSettle(tab(a, YuDaoHuoFrg.class).findViewById(R.id.ll_content));
        // The filter dialog is replaced by the time sheet, so dialog() is called again for the
        // sheet.
        tapAndSettle(dialog().findViewById(R.id.tv_kaishi_shijian));
        View sheet = dialog();
        ((WheelView) sheet.findViewById(R.id.wl_start_month)).setCurrentItem(0);
        ((WheelView) sheet.findViewById(R.id.wl_end_month)).setCurrentItem(2);
        ((WheelView) sheet.findViewById(R.id.wl_end_month)).setCurrentItem(1);
        ((WheelView) sheet.findViewById(R.id.wl_start_year)).setCurrentItem(23);
        // January 2023, not the end wheel's February
        assertEquals(31, ((WheelView) sheet.findViewById(R.id.wl_start_day)).getViewAdapter().getItemsCount());
    }

    // ---- rules the jobs rest on ----

    /** 收货统计 shows today only until a date range is chosen; a start after the end is refused. */
    @Test
    public void i1_dateRange() {
        login();
        String old = waybill("way_unload_id", "3", "way_shr", "旧单");
        // Today's midnight in milliseconds, cut to seconds, minus 3×86400 and plus 3600, gives
        // 01:00 three days ago.
        long threeDaysAgo = UtilBox.getTime(UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")) / 1000 - 3 * 86400 + 3600;
        // The order time is moved back, so the waybill falls outside the default today-only view.
        api("waybill/edit", "id", old, "way_ordertime", String.valueOf(threeDaysAgo));
        ShouHuoTongJiActivity a = Robolectric.buildActivity(ShouHuoTongJiActivity.class).setup().get();
        settle();
        RecyclerView recl = a.findViewById(R.id.recl);
        // With nothing from today, the list is empty and the totals bar is hidden.
        assertEquals(0, recl.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());

        tapAndSettle(a.findViewById(R.id.ll_content));
        View filter = dialog();
        tapAndSettle(filter.findViewById(R.id.tv_kaishi_shijian));
        View sheet = dialog();
        // The sheet's end date defaults to today; it is kept so that the filter can be checked
        // against it later.
        String today = ((TextView) sheet.findViewById(R.id.tv_end_time)).getText().toString();
        ((TextView) sheet.findViewById(R.id.tv_start_time)).setText(UtilBox.getDataStr((threeDaysAgo + 86400 * 4) * 1000L, "yyyy-MM-dd"));
        // Three days ago plus four days is tomorrow at 01:00, after today's end date, so
        // confirming is refused.
        tapAndSettle(sheet.findViewById(R.id.tv_ok));
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        ((TextView) sheet.findViewById(R.id.tv_start_time)).setText(UtilBox.getDataStr(threeDaysAgo * 1000L, "yyyy-MM-dd"));
        // A start three days back is accepted and closes the sheet.
        tapAndSettle(sheet.findViewById(R.id.tv_ok));
        assertEquals(today, ((TextView) filter.findViewById(R.id.tv_jieshu_shijian)).getText().toString());
        tapAndSettle(filter.findViewById(R.id.tv_queding));

        // The widened range now covers the backdated waybill, and the totals bar is shown again.
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_bottom).getVisibility());
    }

    /** A receipt-statistics row: its number is copied, and the row opens the waybill editor on that waybill (F4). */
    @Test
    public void i1_rowCopiesNumberAndOpensEditor() {
        login();
        String number = number(waybill("way_unload_id", "3", "way_shr", "编辑收", "way_freight", "80"));
        ShouHuoTongJiActivity a = Robolectric.buildActivity(ShouHuoTongJiActivity.class).setup().get();
        settle();
        View row = row(a.findViewById(R.id.recl), 0);
        // ll_danhao holds the number; tapping it puts the waybill number on the clipboard.
        tapAndSettle(row.findViewById(R.id.ll_danhao));
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(number, cm.getPrimaryClip().getItemAt(0).getText().toString());

        tapAndSettle(row.findViewById(R.id.ll_main));
        // The editor is built from the intent the row started, so it receives the same extras the
        // app sent.
        Intent toEdit = shadowOf(a).getNextStartedActivity();
        assertEquals(EditRecivingOrderActivity.class.getName(), toEdit.getComponent().getClassName());
        EditRecivingOrderActivity e = Robolectric.buildActivity(EditRecivingOrderActivity.class, toEdit).setup().get();
        assertEquals(number, text(e.getWindow().getDecorView(), R.id.tv_danhao));
        // The editor loads the waybill itself: its freight of 80 appears in the 运费 field.
        assertEquals("80", text(e.getWindow().getDecorView(), R.id.et_yunfei));
    }

    /** Reprints refuse: no waybill chosen, a piece range ending before it starts, Bluetooth off, no printer saved. */
    @Test
    public void i2_reprintRefusals() {
        login();
        printer("HM-A300", MyUrl.printerType, "2", MyUrl.paperType, "1", MyUrl.labelNumType, "1");
        prefs().edit().putString(MyUrl.printerHuoQian, "2").commit();
        waybill("way_unload_id", "3", "way_num", "3");
        ShouHuoTongJiActivity a = Robolectric.buildActivity(ShouHuoTongJiActivity.class).setup().get();
        settle();
        // Nothing is selected yet, so the stub reprint is refused before any printer check.
        tapAndSettle(a.findViewById(R.id.tv_buda_cungen));
        assertEquals("请选择运单后打印", ShadowToast.getTextOfLatestToast());

        tapAndSettle(row(a.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tapAndSettle(a.findViewById(R.id.tv_buda_biaoqian));
        View range = dialog();
        ((TextView) range.findViewById(R.id.et_qishi_num)).setText("3");
        ((TextView) range.findViewById(R.id.et_jieshu_num)).setText("2");
        // An end of 2 below a start of 3 is refused, and the dialog stays open.
        tapAndSettle(range.findViewById(R.id.tv_shi));
        assertEquals("结束件数不能小于起始件数", ShadowToast.getTextOfLatestToast());
        // While the range dialog is open, the customer-copy button stays disabled.
        assertFalse(a.findViewById(R.id.tv_buda_yundan).isEnabled());
        // Cancelling with tv_fou closes the dialog and enables the button again.
        tapAndSettle(range.findViewById(R.id.tv_fou));
        assertTrue(a.findViewById(R.id.tv_buda_yundan).isEnabled());

        // The shadow adapter reports Bluetooth off, and the stub reprint stops there.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        tapAndSettle(a.findViewById(R.id.tv_buda_cungen));
        assertEquals("请连接蓝牙后打印", ShadowToast.getTextOfLatestToast());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With Bluetooth back on but no saved label-printer address, a fresh screen is built and
        // the row is chosen again.
        prefs().edit().remove(MyUrl.biaoQianAddress).commit();
        a = Robolectric.buildActivity(ShouHuoTongJiActivity.class).setup().get();
        settle();
        tapAndSettle(row(a.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tapAndSettle(a.findViewById(R.id.tv_buda_cungen));
        assertEquals("未连接蓝牙打印机", ShadowToast.getTextOfLatestToast());
        // None of the refusals sent a page to the label printer.
        assertEquals(0, PrinterHelper.printedPages.size());
    }

    /** 库存 › 到货: receipt paper takes the customer copy and stub but refuses labels; over the set piece count only the set number of labels print. */
    @Test
    public void i2_reprintByPaperAndLabelCount() {
        login();
        printer("XT423", MyUrl.printerType, "2", MyUrl.paperType, "2", MyUrl.labelNumType, "1");
        waybill("way_unload_id", "1", "way_mec_id", "3", "way_state", "6", "way_num", "12", "way_shr", "小票收");
        View tab = arrivedTab();
        tapAndSettle(row(tab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tapAndSettle(tab.findViewById(R.id.tv_buda_biaoqian));
        // Paper type 2 is receipt paper, so the label reprint is refused.
        assertEquals("纸张类型不符", ShadowToast.getTextOfLatestToast());
        tapAndSettle(tab.findViewById(R.id.tv_buda_yundan));
        tapAndSettle(tab.findViewById(R.id.tv_buda_cungen));
        // The customer copy and the stub each print one page, in that order.
        assertEquals(2, zpBluetoothPrinter.printedPages.size());
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(0)).contains("(补打)(客户联)"));
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(1)).contains("补打(存根)"));

        // The settings switch to label paper on an HM-A300 with label-count mode 3: over 10
        // pieces, print 2 labels.
        prefs().edit().putString(MyUrl.paperType, "1").putString(MyUrl.biaoQianName, "HM-A300").putString(MyUrl.labelNumType, "3")
                .putString(MyUrl.labelNumOut, "10").putString(MyUrl.labelNumPrint, "2").commit();
        // The tab is rebuilt so that the screen uses the new settings.
        tab = arrivedTab();
        tapAndSettle(row(tab.findViewById(R.id.recl), 0).findViewById(R.id.iv_1));
        tapAndSettle(tab.findViewById(R.id.tv_buda_biaoqian));
        // The 12 pieces exceed the 10-piece threshold, so only 2 labels print: 1/12 and 2/12.
        assertEquals(2, PrinterHelper.printedPages.size());
        assertTrue(PrinterHelper.printedPages.get(1).toString().contains("2/12"));
    }

    /** The stock filter (name, number, end station) narrows 到货; a row opens the waybill's details. */
    @Test
    public void i3_stockFilterAndDetails() {
        login();
        waybill("way_unload_id", "1", "way_mec_id", "3", "way_state", "6", "way_shr", "王到货");
        // Both waybills are arrived at their mechanism; the number of the second is kept to check
        // the filter's result.
        String number = number(waybill("way_unload_id", "1", "way_mec_id", "5", "way_state", "6", "way_shr", "李到货"));
        View tab = arrivedTab();
        RecyclerView recl = tab.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());

        tapAndSettle(tab.findViewById(R.id.ll_content));
        View filter = dialog();
        ((TextView) filter.findViewById(R.id.et_name)).setText("李");
        tapAndSettle(filter.findViewById(R.id.tv_queding));
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number, text(row(recl, 0), R.id.tv_danhao));

        tapAndSettle(row(recl, 0).findViewById(R.id.ll_main));
        // The tab's context is the hosting KuCunActivity, whose shadow records the started intent.
        Intent toDetails = shadowOf((Activity) tab.getContext()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), toDetails.getComponent().getClassName());
        // The details screen is opened with the waybill number under way_number.
        assertEquals(number, toDetails.getStringExtra("way_number"));
    }

    // ---- helpers ----

    /** 库存 opened on its 到货 tab. */
    private View arrivedTab() {
        KuCunActivity a = Robolectric.buildActivity(KuCunActivity.class).setup().get();
        ((ViewPager) a.findViewById(R.id.viewPaegr)).setCurrentItem(2);
        // The 到货 tab is settled after the page switch so that its list has loaded before it is
        // returned.
        settle();
        return tab(a, DaoHuoFrg.class);
    }

    /** A waybill through waybill/edit (made here, state 2 unless given); returns its id. */
    private String waybill(String... fields) {
        JsonObject reply = api("waybill/edit", fields);
        // A code of 1 means the API accepted the waybill; any other code fails the test and shows
        // the whole reply.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        // The id comes from data.id; callers pass it to number() when they need the waybill
        // number.
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Joins the five bottom totals (tickets, pieces, 现付, 提付, 代收) with single spaces, giving a
     * string such as "2票 5件 50元 70元 100元".
     */
    private static String totals(Activity a) {
        int[] ids = {R.id.tv_piaoshu, R.id.tv_jianshu, R.id.tv_xianfu, R.id.tv_tifu, R.id.tv_daishou};
        StringBuilder b = new StringBuilder();
        // The space goes only before the second and later fields, so the string has no leading
        // space.
        for (int id : ids) b.append(b.length() == 0 ? "" : " ").append(((TextView) a.findViewById(R.id.ll_bottom).findViewById(id)).getText());
        return b.toString();
    }

    /** The consignee of the one row the tab lists. */
    private static String only(View tab) {
        RecyclerView recl = tab.findViewById(R.id.recl);
        // Fails when the tab lists zero rows or more than one, so the returned name is the only
        // row.
        assertEquals(1, recl.getAdapter().getItemCount());
        return text(row(recl, 0), R.id.tv_name);
    }
}
