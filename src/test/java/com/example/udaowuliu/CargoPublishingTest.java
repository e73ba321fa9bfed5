/*
 * Robolectric tests that drive the cargo-publishing screens end to end. Every test starts with
 * login(), sets up waybills or cargo jobs through api calls, builds the screen under test, lets
 * queued work run with settle(), taps views found by id or by exact text, and then checks both the
 * screen and the server records read back through api. The helpers at the bottom build fixtures
 * (waybill, publish, take), open screens (publishScreen, withId), pick from the time sheet and the
 * centre popup, and search view trees by text. The tests share no fields: their state is the
 * backend's data and the preferences from prefs(). Because take() switches accounts, it logs the
 * publisher back in before returning.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.FaBuHuoYuan2Activity;
import com.example.udaowuliu.activitys.mainpage.FaBuHuoYuanActivity;
import com.example.udaowuliu.activitys.mainpage.FabuHuoYuan1Activity;
import com.example.udaowuliu.activitys.mainpage.HuoLaLaActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.XiuGaiHuoYuanActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiDingCheLiangActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiDingWuLiuActivity;
import com.example.udaowuliu.fragments.ChangTuFrg;
import com.example.udaowuliu.fragments.LaHuoFrg;
import com.example.udaowuliu.fragments.WeiFaBuFrg;
import com.example.udaowuliu.fragments.YiChengJieFrg;
import com.example.udaowuliu.fragments.YiFaBuFrg;
import com.example.udaowuliu.fragments.YiWanChengFrg;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Cargo publishing (发布货源): jobs O1–O8 and the rules they rest on.
 */
@Config(qualifiers = "w400dp-h2000dp")
public class CargoPublishingTest extends AppTest {

    /** O1: the 未发布 tab lists the waybills in stock that are not published yet. */
    @Test
    public void o1_seeUnpublishedWaybillsToPublish() {
        login();
        // Freight type "2" with a freight of 50 and no transfer fee; the waybill helper fixes the
        // other figures, such as 2 pieces going to 上海分公司.
        String no = waybill("2", "50", "0");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        // find returns the RecyclerView child that holds the number, not just the matching
        // TextView, so later checks and taps can reach the other views of that row.
        View row = find(list(host, WeiFaBuFrg.class), no);
        assertTrue(hasText(row, "上海分公司"));
        assertTrue(hasText(row, "2件"));
        // With no row ticked, the select label reads 全选 instead of a count.
        assertEquals("全选", text(frg(host, WeiFaBuFrg.class), R.id.tv_xuanze));
        tap(row.findViewById(R.id.ll_main));
        // getNextStartedActivity removes the intent it returns, so each started screen can be read
        // only once.
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(no, details.getStringExtra("way_number"));
    }

    /** O2: two waybills published as one cargo job: totals, fare, distribution centre, pickup time. */
    @Test
    public void o2_publishOneCargoJob() {
        login();
        // One waybill of freight type "1" (freight 60, transfer fee 5) and one of type "2"
        // (freight 40, no fee), which feed the two freight totals checked below.
        String daofu = waybill("1", "60", "5"), xianfu = waybill("2", "40", "0");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        Fragment weiFaBu = frg(host, WeiFaBuFrg.class);
        // ll_xuanze ticks every row, so the label counts both waybills.
        tap(weiFaBu.getView().findViewById(R.id.ll_xuanze));
        assertEquals("已选2条", text(weiFaBu, R.id.tv_xuanze));
        tap(weiFaBu.getView().findViewById(R.id.tv_queren));
        // The intent started by the confirm button is handed to the publish screen, so that screen
        // gets the selected waybills as its extras.
        FabuHuoYuan1Activity p = Robolectric.buildActivity(FabuHuoYuan1Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        // 2 waybills give 2 tickets, 2 + 2 pieces give 4, and 20 + 20 kg give 40; the transfer fee
        // 5 is the 5 + 0 of the two waybills.
        assertEquals("2", text(p, R.id.tv_piaoshu));
        assertEquals("4", text(p, R.id.tv_jianshu));
        assertEquals("40", text(p, R.id.tv_zhongliang));
        assertEquals("60", text(p, R.id.tv_daofu_yunfei));
        assertEquals("40", text(p, R.id.tv_xianfu_yunfei));
        assertEquals("5", text(p, R.id.et_zhuandanfei));
        assertEquals("10", text(p, R.id.et_waizhuanfei));
        // short_distance 50 + 40 kg × 0.5 + 4 × 2 + 1 m³ × 80; distribution 10 + 4 + 4 + 20
        assertEquals("158", text(p, R.id.et_yunfei));
        assertEquals("38", text(p, R.id.tv_fenbofei));

        // The centre list opens as a popup window, not a dialog, and pickCentre reads it from the
        // application.
        tap(p.findViewById(R.id.rl_fenbo_zhongxin));
        pickCentre();
        assertEquals("北京分拨中心", text(p, R.id.tv_fenbo_zhongxin));
        // Choosing a centre also fills the destination with that centre's address.
        assertEquals("北京市大兴区物流园路1号", text(p, R.id.et_daoda));
        pickTomorrowFirstSlot(p);
        ((TextView) p.findViewById(R.id.et_beizhu)).setText("轻拿轻放");
        tap(p.findViewById(R.id.tv_queren));
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(p.isFinishing());

        // only() fails unless exactly one job is in the type-1 list, so the two waybills must have
        // become a single job.
        JsonObject cargo = only(api("zxzc/fbhy_lists", "type", "1"));
        // The waybill numbers are joined with a comma, and the second waybill created comes first.
        assertEquals(xianfu + "," + daofu, cargo.get("ydh").getAsString());
        assertEquals("158", cargo.get("yf").getAsString());
        assertEquals("北京分拨中心", cargo.get("fbzx_name").getAsString());
        assertEquals("3", cargo.get("zf_type").getAsString());
        assertEquals("轻拿轻放", cargo.get("bz").getAsString());
        // The contact phone sent with the job is the wuLiuPhone value stored in preferences.
        assertEquals(prefs().getString("wuLiuPhone", ""), cargo.get("fbhyjgtel").getAsString());
        // The pickup start is in seconds, so it is compared against the current time in
        // milliseconds divided by 1000; tomorrow's slot puts it in the future.
        assertTrue(cargo.get("todoor_time_start").getAsLong() > System.currentTimeMillis() / 1000);
        // Once published, the waybill leaves the 未发布 list and find returns null.
        assertNull(find(list(host, WeiFaBuFrg.class), daofu));
    }

    /** O3: batch publishing prices one draft per waybill (fbcyjs) and publishes them all (fbcytjpl). */
    @Test
    public void o3_batchPublishWithCarrierPriceComparison() {
        login();
        // Both waybills are freight type "2", so the prepaid total is 40 + 30 = 70.
        String a = waybill("2", "40", "0"), b = waybill("2", "30", "0");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        Fragment weiFaBu = frg(host, WeiFaBuFrg.class);
        tap(weiFaBu.getView().findViewById(R.id.ll_xuanze));
        tap(weiFaBu.getView().findViewById(R.id.tv_piliang));
        FaBuHuoYuan2Activity p = Robolectric.buildActivity(FaBuHuoYuan2Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        assertEquals("2", text(p, R.id.tv_piaoshu));
        assertEquals("70", text(p, R.id.tv_xianfu_yunfei));
        // each draft: 50 + 20 × 0.5 + 2 × 2 + 0.5 × 80 = 104; distribution 10 + 2 + 2 + 10 = 24
        assertEquals("208", text(p, R.id.et_yunfei));
        // 48 is two drafts at 24 each.
        assertEquals("48", text(p, R.id.tv_fenbofei));
        tap(p.findViewById(R.id.tv_queren));
        // Confirming before a centre is chosen only gives a toast; the screen stays open.
        assertEquals("请选择分拨中心", ShadowToast.getTextOfLatestToast());

        tap(p.findViewById(R.id.rl_fenbo_zhongxin));
        pickCentre();
        pickTomorrowFirstSlot(p);
        settle();
        tap(p.findViewById(R.id.tv_queren));
        settle();
        assertTrue(p.isFinishing());
        // The list reply nests its rows under data.data.
        JsonArray rows = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(2, rows.size());
        // Each waybill is priced on its own, so every job carries the single-waybill fare 104 and
        // fee 24, not the combined 208 and 48.
        for (JsonElement e : rows) {
            JsonObject c = e.getAsJsonObject();
            assertEquals("104", c.get("yf").getAsString());
            assertEquals("24", c.get("fb_money").getAsString());
            assertEquals("北京分拨中心", c.get("fbzx_name").getAsString());
            assertTrue(c.get("todoor_time_start").getAsLong() > 0);
        }
        // Here the jobs come back in the order their waybills were created: a, then b.
        assertEquals(a, rows.get(0).getAsJsonObject().get("ydh").getAsString());
        assertEquals(b, rows.get(1).getAsJsonObject().get("ydh").getAsString());
    }

    /** O4: the outward-transfer fee typed on a ticked row is saved for that waybill. */
    @Test
    public void o4_changeTransferFeeOnSelectedWaybills() {
        login();
        String no = waybill("2", "40", "0"), other = waybill("2", "30", "0");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        View row = find(list(host, WeiFaBuFrg.class), no);
        // Tapping iv_1 ticks only this row, and the fee edit below applies only to ticked rows.
        tap(row.findViewById(R.id.iv_1));
        ((TextView) find(list(host, WeiFaBuFrg.class), no).findViewById(R.id.et_waizhuanfei)).setText("25");
        tap(frg(host, WeiFaBuFrg.class).getView().findViewById(R.id.tv_waizhuan_xiugai));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The other waybill keeps the fee of 10 set by the waybill helper, because it was not
        // ticked.
        assertEquals("25", wayField(no, "way_other_charge"));
        assertEquals("10", wayField(other, "way_other_charge"));
        // After the save the list shows the new fee for the edited waybill.
        assertEquals("25", ((TextView) find(list(host, WeiFaBuFrg.class), no).findViewById(R.id.et_waizhuanfei)).getText().toString());
    }

    /** O5: a published job is shown, opened, edited and withdrawn (its waybill is unpublished again). */
    @Test
    public void o5_viewEditAndCancelPublishedCargo() {
        login();
        String no = waybill("2", "40", "0");
        // zf_type "1"; publish makes a 短途 job from 北京 to 上海 and returns its id.
        String id = publish(no, "1");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        // The published row is found by its origin text 北京, which publish always sends as sf.
        View row = find(list(host, YiFaBuFrg.class), "北京");
        // hy_type "1" is shown on the row as 短途.
        assertTrue(hasText(row, "短途"));
        tap(row.findViewById(R.id.ll_main));
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        // The details screen is opened with the job's id as the "id" extra.
        assertEquals(id, toDetail.getStringExtra("id"));
        HuoYuanXiangQingActivity d = Robolectric.buildActivity(HuoYuanXiangQingActivity.class, toDetail).setup().get();
        settle();
        assertTrue(hasText(d.findViewById(R.id.recl), no));
        // The details list shows the lane as origin>destination.
        assertTrue(hasText(d.findViewById(R.id.recl), "北京>上海"));

        // The same row view is used again to open the edit screen for this job.
        tap(row.findViewById(R.id.tv_xiugai));
        XiuGaiHuoYuanActivity e = Robolectric.buildActivity(XiuGaiHuoYuanActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        // The edit screen starts filled with the job's saved origin and type.
        assertEquals("北京", text(e, R.id.et_shifa));
        assertEquals("短途", text(e, R.id.tv_fabu_leixing));
        ((TextView) e.findViewById(R.id.et_daoda)).setText("上海浦东");
        tap(e.findViewById(R.id.tv_queren));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The new destination is saved on the job as dd.
        assertEquals("上海浦东", only(api("zxzc/fbhy_lists", "type", "1")).get("dd").getAsString());
        // After editing, the published list shows the new destination, so the row is now found by
        // it.
        assertNotNull(find(list(host, YiFaBuFrg.class), "上海浦东"));

        tap(find(list(host, YiFaBuFrg.class), "上海浦东").findViewById(R.id.tv_quxiao));
        settle();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // Withdrawing deletes the job from the type-1 list, so the count falls to 0.
        assertEquals(0, api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").get("count").getAsInt());
        // The withdrawn job's waybill comes back to the 未发布 list.
        assertNotNull(find(list(host, WeiFaBuFrg.class), no));
    }

    /** O6: a taken job is bargained, paid (the pay stand-in answers unpaid) and its taking cancelled. */
    @Test
    public void o6_handleAcceptedCargo() {
        login();
        // zf_type "3"; the carrier then takes the job so it moves to the 已承接 tab.
        String id = publish(waybill("2", "40", "0"), "3");
        take(id);
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(2);
        settle();
        View row = find(list(host, YiChengJieFrg.class), "北京");
        // The row shows the login name of the carrier that took the job.
        assertTrue(hasText(row, "shunda"));
        // tv_yijia opens a dialog; the number typed into et_num and confirmed with tv_shi becomes
        // the job's yj value.
        tap(row.findViewById(R.id.tv_yijia));
        Dialog bargain = ShadowDialog.getLatestDialog();
        ((TextView) bargain.findViewById(R.id.et_num)).setText("90");
        tap(bargain.findViewById(R.id.tv_shi));
        settle();
        assertEquals("议价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("90", cargoField(id, "yj"));

        // pay: fare 90 (bargained) + distribution 0 + transfer 10 = 100, Alipay answers not paid
        tap(find(list(host, YiChengJieFrg.class), "北京").findViewById(R.id.tv_queding));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The total shown before paying uses the bargained 90, not the published fare of 80.
        assertEquals("100", ((TextView) pay.findViewById(R.id.tv_heji)).getText().toString());
        tap(pay.findViewById(R.id.tv_shi));
        settle();
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // Since no payment is completed, the job's state stays "2".
        assertEquals("2", cargoField(id, "state"));

        // Cancelling the taking asks for confirmation in a dialog before the request is sent.
        tap(find(list(host, YiChengJieFrg.class), "北京").findViewById(R.id.tv_quxiao));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        settle();
        assertEquals("取消接单成功", ShadowToast.getTextOfLatestToast());
        // Cancelling the taking sets state back to "1", and the row leaves the 已承接 list.
        assertEquals("1", cargoField(id, "state"));
        assertNull(find(list(host, YiChengJieFrg.class), "北京"));
    }

    /** O7: a finished job is listed under 已完成 and opens its details. */
    @Test
    public void o7_seeCompletedCargoJobs() {
        login();
        String id = publish(waybill("2", "40", "0"), "1");
        take(id);
        // The job is moved forward through api calls alone, switching accounts: the first and last
        // calls run as the publisher, and the two between them as the carrier.
        api("zxzc/zxzcqr", "id", id);
        login("shunda", "123456");
        api("zxzc/zxqrsh", "id", id);
        api("zxzc/hyjdxc", "id", id, "wlgs_id", "1", "network_id", "1");
        login();
        assertEquals("确认卸车成功", api("zxzc/zxxcqr", "id", id).get("msg").getAsString());
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(3);
        settle();
        View row = find(list(host, YiWanChengFrg.class), "北京");
        // tv_xiangqing opens the same details screen as a published row, given the job id.
        tap(row.findViewById(R.id.tv_xiangqing));
        Intent toDetail = shadowOf(host).getNextStartedActivity();
        assertEquals(HuoYuanXiangQingActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(id, toDetail.getStringExtra("id"));
    }

    /** O8: the designated-vehicle list of a lane (sf→dd) hands the chosen driver back; HuoLaLa shows its two tabs. */
    @Test
    public void o8_designateVehicleAndFreightHailingTabs() {
        login();
        // The lane is passed as sf and dd extras; the list shows vehicles for that lane.
        Bundle lane = new Bundle();
        lane.putString("sf", "北京");
        lane.putString("dd", "上海");
        ZhiDingCheLiangActivity a = Robolectric.buildActivity(ZhiDingCheLiangActivity.class,
                new Intent().putExtras(lane)).setup().get();
        settle();
        // The driver row is found by the driver's name shown in the list.
        View row = find(a.findViewById(R.id.recl), "顺达王师傅");
        assertTrue(hasText(row, "沪E55555"));
        // Choosing a row finishes the screen with result code 101 and hands back the driver's uid,
        // plate (cph) and phone (sjh).
        tap(row.findViewById(R.id.rl_1));
        assertTrue(a.isFinishing());
        assertEquals(101, shadowOf(a).getResultCode());
        Bundle back = shadowOf(a).getResultIntent().getExtras();
        assertEquals("3", back.getString("uid"));
        assertEquals("沪E55555", back.getString("cph"));
        assertEquals("13900007777", back.getString("sjh"));

        HuoLaLaActivity hll = Robolectric.buildActivity(HuoLaLaActivity.class).setup().get();
        settle();
        ViewPager pager = hll.findViewById(R.id.viewPaegr);
        assertEquals("拉货", pager.getAdapter().getPageTitle(0));
        // The fragment manager lists the two tab fragments in page order: LaHuoFrg first,
        // ChangTuFrg second.
        assertTrue(hll.getSupportFragmentManager().getFragments().get(0) instanceof LaHuoFrg);
        pager.setCurrentItem(1);
        settle();
        // The 途经点 label is searched for in the whole window, after the second tab has been shown.
        assertNotNull(find(hll.getWindow().getDecorView(), "途经点"));
        assertTrue(hll.getSupportFragmentManager().getFragments().get(1) instanceof ChangTuFrg);
    }

    // ---- rules ----

    /** O1: the footer buttons need a ticked row; select-all toggles; the filter narrows the list to a number. */
    @Test
    public void o1_selectionAndFilterOfUnpublishedWaybills() {
        login();
        String a = waybill("2", "40", "0"), b = waybill("2", "30", "0");
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        Fragment f = frg(host, WeiFaBuFrg.class);
        // Both footer buttons refuse with the same toast while no row is ticked.
        tap(f.getView().findViewById(R.id.tv_piliang));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(f.getView().findViewById(R.id.tv_waizhuan_xiugai));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        tap(find(list(host, WeiFaBuFrg.class), a).findViewById(R.id.iv_1));
        assertEquals("已选1条", text(f, R.id.tv_xuanze));
        // With only one of two rows ticked, ll_xuanze ticks all of them; a second tap, with all
        // rows ticked, clears them all and the label goes back to 全选.
        tap(f.getView().findViewById(R.id.ll_xuanze));
        assertEquals("已选2条", text(f, R.id.tv_xuanze));
        tap(f.getView().findViewById(R.id.ll_xuanze));
        assertEquals("全选", text(f, R.id.tv_xuanze));

        // ll_content opens a filter dialog; the number typed into et_danhao limits the list to
        // that waybill once confirmed.
        tap(f.getView().findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.et_danhao)).setText(b);
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertNotNull(find(list(host, WeiFaBuFrg.class), b));
        assertNull(find(list(host, WeiFaBuFrg.class), a));
    }

    /** O2: with a forced distribution centre the opt-outs are hidden, and the form is checked before publishing. */
    @Test
    public void o2_publishOneChecksItsFormWithForcedDistribution() {
        login();
        // The preference is written before the screen is built, so the screen reads the
        // forced-distribution setting from its first frame.
        prefs().edit().putString("hysfqzjyfb", "2").commit();
        String no = waybill("2", "40", "0");
        // This sets the waybill's wzf to 0, which the last form check below refuses.
        api("waybill/fbhywzfxg", "waybill", "[{\"id\":\"" + no + "\",\"wzf\":\"0\"}]");
        FabuHuoYuan1Activity p = (FabuHuoYuan1Activity) publishScreen(R.id.tv_queren, FabuHuoYuan1Activity.class);
        assertEquals(View.GONE, p.findViewById(R.id.rb_ziqu).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.rb_fenbo_fou).getVisibility());
        // Choosing rb_banche shows the centre row and reprices the fare with the short_barge
        // figures.
        tap(p.findViewById(R.id.rb_banche));
        settle();
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_fenbo_zhongxin).getVisibility());
        // short_barge 30 + 20 kg × 0.3 + 2 × 1 + 0.5 m³ × 50
        assertEquals("63", text(p, R.id.et_yunfei));

        // The form is checked in a fixed order: destination, then pickup time, then centre, then
        // zero transfer fees. Each tap fixes one gap and shows the next message.
        tap(p.findViewById(R.id.tv_queren));
        assertEquals("请填写到达目的地", ShadowToast.getTextOfLatestToast());
        ((TextView) p.findViewById(R.id.et_daoda)).setText("上海");
        tap(p.findViewById(R.id.tv_queren));
        assertEquals("请选择上门时间", ShadowToast.getTextOfLatestToast());
        pickTomorrowFirstSlot(p);
        tap(p.findViewById(R.id.tv_queren));
        assertEquals("请选择分拨中心", ShadowToast.getTextOfLatestToast());
        tap(p.findViewById(R.id.rl_fenbo_zhongxin));
        pickCentre();
        tap(p.findViewById(R.id.tv_queren));
        assertEquals("选择的运单中不能有外转费是0的", ShadowToast.getTextOfLatestToast());
        settle();
        // The refused publish leaves the screen open and creates no job.
        assertFalse(p.isFinishing());
        assertEquals(0, api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").get("count").getAsInt());
    }

    /** O2: 自取 takes no fare and no distribution; the designated logistics company chosen is published with it. */
    @Test
    public void o2_selfPickupWithDesignatedLogistics() {
        login();
        waybill("2", "40", "0");
        FabuHuoYuan1Activity p = (FabuHuoYuan1Activity) publishScreen(R.id.tv_queren, FabuHuoYuan1Activity.class);
        // Choosing rb_ziqu shows the designated-company row, hides the centre row and sets the
        // fare to 0.
        tap(p.findViewById(R.id.rb_ziqu));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_zhiding).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_fenbo_zhongxin).getVisibility());
        assertEquals("0", text(p, R.id.et_yunfei));
        ((TextView) p.findViewById(R.id.et_daoda)).setText("上海");
        // The destination typed so far is passed to the company picker as daoda.
        tap(p.findViewById(R.id.tv_zhiding));
        Intent pick = shadowOf(p).getNextStartedActivity();
        assertEquals("上海", pick.getStringExtra("daoda"));
        ZhiDingWuLiuActivity z = Robolectric.buildActivity(ZhiDingWuLiuActivity.class, pick).setup().get();
        settle();
        tap(find(z.findViewById(R.id.recl), "顺达物流有限公司").findViewById(R.id.ll_main));
        assertTrue(z.isFinishing());
        // Robolectric does not carry a result between activities that were built separately, so
        // the picker's result is handed to the publish screen by hand.
        shadowOf(p).receiveResult(pick, shadowOf(z).getResultCode(), shadowOf(z).getResultIntent());
        assertEquals("顺达物流有限公司", text(p, R.id.tv_zhiding));
        // Once a company is chosen, iv_clear appears so the choice can be removed.
        assertEquals(View.VISIBLE, p.findViewById(R.id.iv_clear).getVisibility());
        pickTomorrowFirstSlot(p);
        tap(p.findViewById(R.id.tv_queren));
        settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject cargo = only(api("zxzc/fbhy_lists", "type", "1"));
        // A self-pickup job is saved with hy_type "3" and with the chosen company's id and name.
        assertEquals("3", cargo.get("hy_type").getAsString());
        assertEquals("6", cargo.get("zdwlgs_id").getAsString());
        assertEquals("顺达物流有限公司", cargo.get("zdwlgs_name").getAsString());
        assertEquals("0", cargo.get("yf").getAsString());
    }

    /** O2: the ticked waybills' weights are added before the total is taken in whole kilograms (0.5 + 1.5 kg is 2). */
    @Test
    public void o2_fractionalWeightsAddUp() {
        login();
        for (String kg : new String[]{"0.5", "1.5"})
            api("waybill/edit", "way_unload_id", "3", "way_shr", "林收货", "way_num", "1", "way_weight", kg, "way_freight_type", "2");
        FabuHuoYuan1Activity p = (FabuHuoYuan1Activity) publishScreen(R.id.tv_queren, FabuHuoYuan1Activity.class);
        assertEquals("2", text(p, R.id.tv_zhongliang));
    }

    /** O5: details fold open; a withdrawn job is gone; a taken job can no longer be edited. */
    @Test
    public void o5_detailsFoldAndWithdrawnOrTakenJobsRefuse() {
        login();
        String id = publish(waybill("2", "40", "0"), "1");
        // withId builds the intent the details and edit screens read the job id from.
        HuoYuanXiangQingActivity d = Robolectric.buildActivity(HuoYuanXiangQingActivity.class, withId(id)).setup().get();
        settle();
        // The details start folded; tv_zhankai opens them and its label changes to 折叠.
        assertEquals(View.GONE, d.findViewById(R.id.ll_main).getVisibility());
        tap(d.findViewById(R.id.tv_zhankai));
        assertEquals("折叠", text(d, R.id.tv_zhankai));
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_main).getVisibility());

        take(id);
        XiuGaiHuoYuanActivity e = Robolectric.buildActivity(XiuGaiHuoYuanActivity.class, withId(id)).setup().get();
        settle();
        // Once the job is taken, saving an edit is refused with a toast, and the edit screen stays
        // open.
        tap(e.findViewById(R.id.tv_queren));
        settle();
        assertEquals("货源已被承接，不能修改", ShadowToast.getTextOfLatestToast());
        assertFalse(e.isFinishing());

        // The taking is cancelled first and then the job is withdrawn, so opening its details
        // finds nothing.
        api("zxzc/zxqxjd", "id", id);
        api("zxzc/fbhyqx", "id", id);
        HuoYuanXiangQingActivity gone = Robolectric.buildActivity(HuoYuanXiangQingActivity.class, withId(id)).setup().get();
        settle();
        assertEquals("货源不存在", ShadowToast.getTextOfLatestToast());
        // A details screen for a job that no longer exists shows a toast and finishes itself.
        assertTrue(gone.isFinishing());
    }

    /** O6: cash jobs confirm loading at once, and cancelling then undoes the loading; an unloading point (pid 816) never pays. */
    @Test
    public void o6_loadingConfirmationAndWhatCancelUndoes() {
        login();
        // Both jobs are published from 北京, so their rows are told apart by tra_number, which is
        // read from the job record.
        String cash = publish(waybill("2", "40", "0"), "1"), alipay = publish(waybill("2", "30", "0"), "3");
        take(cash);
        take(alipay);
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        ((ViewPager) host.findViewById(R.id.viewPaegr)).setCurrentItem(2);
        settle();
        // For the zf_type "1" job, the confirm button confirms loading at once, and state goes
        // from "2" to "3".
        tap(find(list(host, YiChengJieFrg.class), cargoField(cash, "tra_number")).findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", cargoField(cash, "state"));
        View row = find(list(host, YiChengJieFrg.class), cargoField(cash, "tra_number"));
        // After loading, the row's cancel button reads 取消装车 and the confirm button is hidden.
        assertEquals("取消装车", ((TextView) row.findViewById(R.id.tv_quxiao)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_queding).getVisibility());
        tap(row.findViewById(R.id.tv_quxiao));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        settle();
        assertEquals("取消装车成功", ShadowToast.getTextOfLatestToast());
        // Cancelling the loading returns the state to "2"; it does not undo the taking.
        assertEquals("2", cargoField(cash, "state"));

        // With pid set to "816" in preferences, the zf_type "3" job's confirm button also confirms
        // loading directly and shows the loading toast, not a pay total.
        prefs().edit().putString("pid", "816").commit();
        tap(find(list(host, YiChengJieFrg.class), cargoField(alipay, "tra_number")).findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认装车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", cargoField(alipay, "state"));
    }

    // ---- helpers ----

    /** A waybill in stock at the user's company for 上海分公司: 2 pieces, 20 kg, 0.5 m³, outward-transfer fee 10. */
    String waybill(String freightType, String freight, String transferFee) {
        // Freight is sent both as way_freight and as footing; the fixed way_other_charge of 10 is
        // the transfer fee that later checks expect.
        JsonObject r = api("waybill/edit", "way_unload_id", "3", "way_consignor", "陈发货", "way_shr", "林收货",
                "way_num", "2", "way_weight", "20", "way_volume", "0.5", "way_cod", "100",
                "way_freight_type", freightType, "way_freight", freight, "footing", freight,
                "way_other_charge", "10", "transfer_fee", transferFee);
        // The full reply is the failure message, so a refused request shows the server's reason.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r.getAsJsonObject("data").get("way_number").getAsString();
    }

    /** Publishes one waybill as a 短途 job 北京→上海 (zf_type 1 cash, 3 Alipay); returns the cargo id. */
    String publish(String no, String zfType) {
        // Every job gets fare 80, hy_type "1", transfer fee 10, 2 pieces, 20 kg and 0.5 m³, with
        // pickup times of 0.
        JsonObject r = api("zxzc/fbcytj", "sf", "北京", "dd", "上海", "ydh", no, "yf", "80", "hy_type", "1",
                "fb_type", "1", "fb_money", "0", "zf_type", zfType, "wzf", "10", "shf", "0", "zdf", "0", "js", "2",
                "zl", "20", "tj", "0.5", "ps", "1", "todoor_time_start", "0", "todoor_time_end", "0");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // Returns the id of the first row the type-1 list gives back.
        JsonArray rows = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data");
        return rows.get(0).getAsJsonObject().get("id").getAsString();
    }

    /** The carrier 顺达 takes the job; the publisher is logged in again afterwards. */
    void take(String id) {
        // Runs as the carrier account, then logs the publisher back in, so later api calls and
        // screens act as the publisher.
        login("shunda", "123456");
        assertEquals(1, api("zxzc/zxcqrcj", "id", id).get("code").getAsInt());
        login();
    }

    /** Opens 发布货源, ticks every unpublished waybill and taps button (一键发布 / 批量发布); returns the screen it opens. */
    Activity publishScreen(int button, Class<? extends Activity> screen) {
        FaBuHuoYuanActivity host = Robolectric.buildActivity(FaBuHuoYuanActivity.class).setup().get();
        settle();
        Fragment f = frg(host, WeiFaBuFrg.class);
        tap(f.getView().findViewById(R.id.ll_xuanze));
        tap(f.getView().findViewById(button));
        // The screen is built from the intent the tapped button started, so it gets the ticked
        // waybills as extras.
        Activity a = Robolectric.buildActivity(screen, shadowOf(host).getNextStartedActivity()).setup().get();
        settle();
        return a;
    }

    /**
     * The job id is put in the extras bundle under "id".
     */
    static Intent withId(String id) {
        Bundle b = new Bundle();
        b.putString("id", id);
        return new Intent().putExtras(b);
    }

    /**
     * Reads one field of a job from the fbhyjlxq reply's data object, as a string.
     */
    String cargoField(String id, String key) {
        return api("zxzc/fbhyjlxq", "id", id).getAsJsonObject("data").get(key).getAsString();
    }

    String wayField(String no, String key) {
        // Reads one field of the first row waybill_fbhy returns for the given number.
        JsonArray rows = api("waybill/waybill_fbhy", "way_number", no).getAsJsonObject("data").getAsJsonArray("data");
        return rows.get(0).getAsJsonObject().get(key).getAsString();
    }

    /**
     * Asserts that the list reply holds exactly one row and returns that row.
     */
    static JsonObject only(JsonObject reply) {
        JsonArray rows = reply.getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(1, rows.size());
        return rows.get(0).getAsJsonObject();
    }

    /** Opens the pickup-time sheet, picks 明天 and its first two-hour slot. */
    void pickTomorrowFirstSlot(Activity a) {
        // The sheet is read as the newest dialog after settle.
        tap(a.findViewById(R.id.tv_shangmen));
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Child 1 of the day list is the second day, 明天; the slot list is read again after settle
        // so it shows that day's slots.
        tap(((RecyclerView) sheet.findViewById(R.id.recl_1)).getChildAt(1).findViewById(R.id.tv_1));
        settle();
        tap(((RecyclerView) sheet.findViewById(R.id.recl_2)).getChildAt(0).findViewById(R.id.tv_1));
        // The chosen time label must end with 02:00, the end of the first slot.
        assertTrue(text(a, R.id.tv_shangmen).endsWith("02:00"));
    }

    /** Picks 北京分拨中心 in the distribution-centre popup. */
    void pickCentre() {
        // settle runs first so the popup is showing before it is looked up.
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(find(popup.findViewById(R.id.recl), "北京分拨中心").findViewById(R.id.ll_main));
    }

    static View list(FragmentActivity host, Class<? extends Fragment> type) {
        // Returns the fragment's RecyclerView; the fragment's view must already exist.
        return frg(host, type).getView().findViewById(R.id.recl);
    }

    /** The view under root whose own text (or a child's) is exactly text; the row holding it when in a list. */
    static View find(View root, String text) {
        // Only an exact, whole-text match counts; a partial match does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            // Children are searched depth-first in order, and the first match wins, so a text that
            // appears twice gives the earlier row.
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                // Under a RecyclerView the direct child, that is the whole row, is returned
                // instead of the inner TextView; null means no match anywhere below root.
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }

    static boolean hasText(View root, String text) {
        return find(root, text) != null;
    }

    static String text(Fragment f, int id) {
        // The view is looked up in the fragment's own view, which must already exist.
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }
}
