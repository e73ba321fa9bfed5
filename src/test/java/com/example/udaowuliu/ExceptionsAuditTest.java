/*
 * Robolectric tests drive the exception-report, retention and fee-change audit screens, and check
 * both what each screen shows and the server records read back through api(). Each test logs in
 * and creates fresh waybills with kaiDan(). It then opens a screen with start() or builds it from
 * the Intent the previous screen launched, and taps through with click(), which runs pending
 * main-looper work after each tap. Several checks rest on the fast-click guard: a second tap with
 * no clock step between is dropped, so tests that tap again first advance ShadowSystemClock by a
 * second. The helpers at the end wrap the server endpoints, and ok() fails the test on any reply
 * whose code is not 1.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.ShenBaoJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.YiChangShenBaoActivity;
import com.example.udaowuliu.activitys.mainpage.YiChangShenQingActivity;
import com.example.udaowuliu.activitys.mainpage.YiChangYuanYinActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeXiangQingActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuKuCunActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuShenQingActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuYuanYinActivity;
import com.example.udaowuliu.fragments.YunDanDaiShenHeFrg;
import com.example.udaowuliu.fragments.YunDanShenHeJiLuFrg;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.king.zxing.CameraScan;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** exception reports, retention, waybill change audit (jobs Q1–Q7). */
public class ExceptionsAuditTest extends AppTest {

    // ---- jobs ----

    @Test
    public void q1_reportWaybillExceptionWithPhoto() {
        login();
        // The report list is expected to hold exactly this one waybill, so the test starts with
        // nothing else reportable for this user.
        JsonObject w = kaiDan();
        YiChangShenBaoActivity list = start(YiChangShenBaoActivity.class);
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(no(w), text(row(recl, 0), R.id.tv_danhao));
        // The tap launches the form with the waybill id as the "id" extra; the launched Intent is
        // read back and used to build the form by hand.
        row(recl, 0).findViewById(R.id.tv_shenqing).performClick();
        Intent it = shadowOf(list).getNextStartedActivity();
        assertEquals(id(w), it.getStringExtra("id"));

        // setup() runs the form through create, start and resume; settle() follows so the
        // drop-down lists have rows before pick() taps them.
        YiChangShenQingActivity a = Robolectric.buildActivity(YiChangShenQingActivity.class, it).setup().get();
        settle();
        pick(a, R.id.rl_shiyou, R.id.recl_shiyou, 0);
        assertEquals("货物破损", text(a, R.id.tv_shiyou));
        // List index 2 is the org whose id shows up as check_mec_id "3" in the stored claim
        // checked below, so the index and the id move together with the seed data.
        pick(a, R.id.rl_jigou, R.id.recl_jigou, 2);
        assertEquals("上海分公司", text(a, R.id.tv_jigou));
        ((EditText) a.findViewById(R.id.et_jine)).setText("50");
        ((EditText) a.findViewById(R.id.et_shuoming)).setText("外箱破损");
        // After one picture the picture list counts 2: the picked photo plus the add cell, which
        // addPhoto() always finds as the last row.
        addPhoto(a);
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.recl_pic)).getAdapter().getItemCount());
        click(a.findViewById(R.id.tv_queren));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());

        // claims() reads only the first page, and row 0 is the only claim this test made.
        JsonObject claim = claims().get(0).getAsJsonObject();
        assertEquals("货物破损", claim.get("describe").getAsString());
        assertEquals("3", claim.get("check_mec_id").getAsString());
        assertEquals("50", claim.get("apply_money").getAsString());
        // The stored images value is a server path under uploads/, which shows the upload finished
        // before the claim was sent.
        assertTrue(claim.get("images").getAsString().startsWith("uploads/"));
        // the list reloads on FreshMsg: the reported waybill can't be reported again
        assertEquals(View.GONE, row(recl, 0).findViewById(R.id.tv_shenqing).getVisibility());
    }

    @Test
    public void q2_rejectedReportIsEditedAndResubmitted() {
        login();
        JsonObject w = kaiDan();
        // The claim is filed directly through the API so that its id can be read and reviewed
        // without going through the form.
        fileClaim(w);
        String claimId = claims().get(0).getAsJsonObject().get("id").getAsString();
        // The review is done as the shanghai account: status 3 with check_money 20 and a reason.
        // The default user logs back in afterwards so the record list is seen as the reporter.
        login("shanghai", "123456");
        ok(api("waybillanomaly/edit", "id", claimId, "status", "3", "check_money", "20",
                "check_content", "金额不符", "duty_option_name", "提交机构"));
        login();

        ShenBaoJiLuActivity list = start(ShenBaoJiLuActivity.class);
        RecyclerView recl = list.findViewById(R.id.recl);
        // Status 3 is shown as 已驳回 in the record row.
        assertEquals("已驳回", text(row(recl, 0), R.id.tv_zhuangtai));
        row(recl, 0).findViewById(R.id.tv_yuanyin).performClick();
        YiChangYuanYinActivity a = Robolectric.buildActivity(YiChangYuanYinActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        settle();
        // The reason screen shows the reviewer's check_content and the deducting org, and because
        // the claim is rejected its confirm button is visible for resubmission.
        assertEquals("金额不符", text(a, R.id.et_shenhe_shuoming));
        assertEquals("示范物流有限公司", text(a, R.id.tv_koukuan_jigou));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_queren).getVisibility());
        ((EditText) a.findViewById(R.id.et_jine)).setText("30");
        click(a.findViewById(R.id.tv_queren));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject claim = claims().get(0).getAsJsonObject();
        assertEquals("1", claim.get("status").getAsString());
        assertEquals("30", claim.get("apply_money").getAsString());
        assertEquals("待处理", text(row(recl, 0), R.id.tv_zhuangtai));
    }

    @Test
    public void q3_scanWaybillsAndMarkThemRetained() {
        login();
        JsonObject w1 = kaiDan(), w2 = kaiDan();
        ZhiLiuKuCunActivity a = start(ZhiLiuKuCunActivity.class);
        // tv_content is an EditText; setting its text stands in for a hand-scanner read, and no
        // settle() is needed between the two reads.
        EditText box = a.findViewById(R.id.tv_content);
        box.setText(no(w1));
        box.setText(no(w2) + "002"); // a piece label: number + 3-digit piece
        RecyclerView recl = a.findViewById(R.id.recl);
        // Both reads become rows: w2's 3-digit piece suffix is dropped to find the waybill, and
        // new rows start ticked, giving 已选2条.
        assertEquals(2, recl.getAdapter().getItemCount());
        assertEquals("已选2条", text(a, R.id.tv_xuanze));
        // Tapping iv_1 on row 1 unticks w2, leaving one selected.
        row(recl, 1).findViewById(R.id.iv_1).performClick();
        assertEquals("已选1条", text(a, R.id.tv_xuanze));

        // Only the ticked w1 is retained. After success the list keeps the unticked w2 row, and
        // the server shows is_zhiliu "1" for w1 and "0" for w2.
        click(a.findViewById(R.id.tv_queren));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(no(w2), text(row(recl, 0), R.id.tv_danhao));
        assertEquals("1", info(w1).get("is_zhiliu").getAsString());
        assertEquals("0", info(w2).get("is_zhiliu").getAsString());
    }

    @Test
    public void q4_releaseRetainedWaybillByScan() {
        login();
        JsonObject w = kaiDan();
        // The retention is made directly with state "1", so the release screen has a retained
        // waybill to find.
        ok(api("retention/add_apply", "oid", id(w), "state", "1"));
        ZhiLiuJiLuActivity a = start(ZhiLiuJiLuActivity.class);
        // The scanned number narrows the list to this waybill.
        scan(a, no(w));
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(no(w), text(row(recl, 0), R.id.tv_danhao));
        // Confirming releases it: the row is removed and is_zhiliu returns to "0".
        click(a.findViewById(R.id.tv_queren));
        settle();
        assertEquals(0, recl.getAdapter().getItemCount());
        assertEquals("0", info(w).get("is_zhiliu").getAsString());
    }

    @Test
    public void q5_applyRetentionWithPhotoThenViewReason() {
        login();
        JsonObject w = kaiDan();
        // The form gets the id and way_number extras directly, without going through a list.
        ZhiLiuShenQingActivity a = start(ZhiLiuShenQingActivity.class, "id", id(w), "way_number", no(w));
        ((EditText) a.findViewById(R.id.et_content)).setText("收货人拒收");
        addPhoto(a);
        click(a.findViewById(R.id.tv_queren));
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Submitting the request alone sets is_zhiliu to "1"; no separate approval step runs here.
        assertEquals("1", info(w).get("is_zhiliu").getAsString());

        // The reason screen reads back the text and one picture. It counts 1 because it has no add
        // cell, while the request form counted 2 with one photo.
        ZhiLiuYuanYinActivity r = start(ZhiLiuYuanYinActivity.class, "id", id(w));
        assertEquals("收货人拒收", text(r, R.id.et_content));
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recl_pic)).getAdapter().getItemCount());
    }

    @Test
    public void q6_approveFeeChangeRequest() {
        login();
        JsonObject w = kaiDan();
        // The request asks for freight 120 with way_freight_type "2" on a waybill that kaiDan()
        // made with freight 100.
        ok(api("waybillapply/edit", "way_id", id(w), "xkdyf", "120", "way_freight_type", "2"));
        YunDanShenHeActivity host = start(YunDanShenHeActivity.class);
        RecyclerView recl = frg(host, YunDanDaiShenHeFrg.class).getView().findViewById(R.id.recl);
        assertEquals(no(w), text(row(recl, 0), R.id.tv_danhao));
        row(recl, 0).findViewById(R.id.tv_shenhe).performClick();
        Intent it = shadowOf(host).getNextStartedActivity();
        // The review button passes type "1", the mode in which the detail screen offers approve
        // and reject.
        assertEquals("1", it.getStringExtra("type"));

        YunDanShenHeXiangQingActivity a = Robolectric.buildActivity(YunDanShenHeXiangQingActivity.class, it).setup().get();
        // Original freight 100 and new freight 120 are shown, and freight type "2" is displayed as
        // 现付.
        assertEquals("100", text(a, R.id.tv_yuan_yunfei));
        assertEquals("120", text(a, R.id.tv_xian_yunfei));
        assertEquals("现付", text(a, R.id.tv_xian_yunfei_fangshi));
        click(a.findViewById(R.id.tv_xiugai_jilu));
        RecyclerView changes = ShadowDialog.getLatestDialog().findViewById(R.id.recl);
        // The change log dialog lists two rows. Row 0 gives the difference as old minus new: 100 -
        // 120 = -20.
        assertEquals(2, changes.getAdapter().getItemCount());
        assertEquals("1.原开单运费:100,现开单运费:120,差价:-20", text(row(changes, 0), R.id.tv_content));

        // Approving asks for confirmation in a second dialog, whose tv_shi is tapped.
        click(a.findViewById(R.id.tv_tongguo));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        settle();
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // Approval writes both the freight and the freight type to the waybill, and the pending
        // tab's list becomes empty.
        assertEquals("120", info(w).get("way_freight").getAsString());
        assertEquals("2", info(w).get("way_freight_type").getAsString());
        assertEquals(0, recl.getAdapter().getItemCount());
    }

    @Test
    public void q7_auditHistoryFilteredByResult() {
        login();
        JsonObject w1 = kaiDan(), w2 = kaiDan();
        // Status "2" approves w1's request and "3" rejects w2's. A third request is left at status
        // 1 and must not appear in the history tab, which therefore counts 2.
        check(feeChange(w1), "2");
        check(feeChange(w2), "3");
        feeChange(kaiDan()); // still pending: not history
        YunDanShenHeActivity host = start(YunDanShenHeActivity.class);
        Fragment f = frg(host, YunDanShenHeJiLuFrg.class);
        RecyclerView recl = f.getView().findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());

        // ll_content opens the filter dialog; tv_queding applies it and settle() lets the list
        // reload.
        click(f.getView().findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.ll_tongguo).performClick(); // only 不通过
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(no(w2), text(row(recl, 0), R.id.tv_danhao));

        // a start date after today leaves nothing
        click(f.getView().findViewById(R.id.ll_content));
        // tv_kaishi_shijian opens a DatePickerDialog. Its positive button writes the date into the
        // filter as yyyy-MM-dd, here 2099-01-01, which leaves no rows.
        filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.tv_kaishi_shijian).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2099, 0, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2099-01-01", ((TextView) filter.findViewById(R.id.tv_kaishi_shijian)).getText().toString());
        filter.findViewById(R.id.tv_queding).performClick();
        settle();
        assertEquals(0, recl.getAdapter().getItemCount());
        // Reopening the filter and confirming must bring rows back, because row 0 is tapped next.
        click(f.getView().findViewById(R.id.ll_content));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        settle();

        row(recl, 0).findViewById(R.id.tv_xiangqing).performClick();
        YunDanShenHeXiangQingActivity a = Robolectric.buildActivity(YunDanShenHeXiangQingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // Opened from history, the detail screen hides the approve/reject bar ll_bottom and shows
        // the review time row.
        assertEquals(View.GONE, a.findViewById(R.id.ll_bottom).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shenhe_shijian).getVisibility());
    }

    // ---- rules, branches, errors ----

    @Test
    public void exceptionForm_requiresReasonThenOrg_andPendingReportIsReadOnly() {
        login();
        JsonObject w = kaiDan();
        // The form is started directly with the id and way_number extras, as the report list
        // passes them.
        YiChangShenQingActivity a = start(YiChangShenQingActivity.class, "id", id(w), "way_number", no(w));
        // On an empty form the reason is checked first, and its toast is shown.
        click(a.findViewById(R.id.tv_queren));
        assertEquals("请选择异常事由", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.rl_shiyou, R.id.recl_shiyou, 1);
        click(a.findViewById(R.id.tv_queren)); // within a second: ignored, and the button stays usable
        assertEquals("请选择异常事由", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_queren).isEnabled());
        // A one-second step is enough for the next tap to pass the guard.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(a.findViewById(R.id.tv_queren));
        // With a reason picked, the org is checked next. The button stays enabled and nothing
        // reaches the server, so claims() is still empty.
        assertEquals("请选择上报机构", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.tv_queren).isEnabled());
        assertEquals(0, claims().size());

        // A claim filed through the API and not yet reviewed opens read-only: confirm is hidden
        // and the amount and reason fields are disabled.
        fileClaim(w);
        ShenBaoJiLuActivity list = start(ShenBaoJiLuActivity.class);
        row(list.<RecyclerView>findViewById(R.id.recl), 0).findViewById(R.id.tv_yuanyin).performClick();
        YiChangYuanYinActivity y = Robolectric.buildActivity(YiChangYuanYinActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals(View.GONE, y.findViewById(R.id.tv_queren).getVisibility());
        assertFalse(y.findViewById(R.id.et_jine).isEnabled());
        assertFalse(y.findViewById(R.id.rl_shiyou).isEnabled());
    }

    @Test
    public void exceptionSearch_scanTakesNumberFromLabel_otherLengthsIgnored_recordsSearch() {
        login();
        JsonObject w1 = kaiDan(), w2 = kaiDan();
        YiChangShenBaoActivity a = start(YiChangShenBaoActivity.class);
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // A one-character code is ignored, and the search box stays empty.
        scan(a, "x");
        assertEquals("", text(a, R.id.tv_content));
        // From a URL label only the no= value is put into the box, and the &p= part is dropped;
        // the list then filters to that waybill.
        scan(a, "https://www.logistics.example/xqy2?no=" + no(w2) + "&p=0001");
        assertEquals(no(w2), text(a, R.id.tv_content));
        assertEquals(1, recl.getAdapter().getItemCount());

        fileClaim(w1);
        fileClaim(w2);
        ShenBaoJiLuActivity list = start(ShenBaoJiLuActivity.class);
        RecyclerView claims = list.findViewById(R.id.recl);
        assertEquals(2, claims.getAdapter().getItemCount());
        ((EditText) list.findViewById(R.id.tv_content)).setText(no(w1));
        settle();
        assertEquals(1, claims.getAdapter().getItemCount());
        assertEquals(no(w1), text(row(claims, 0), R.id.tv_danhao));
    }

    @Test
    public void retention_needsSelection_selectAllToggles_unknownNumberNotAdded() {
        login();
        JsonObject w = kaiDan();
        ZhiLiuKuCunActivity a = start(ZhiLiuKuCunActivity.class);
        // With an empty list, confirm is refused with 请选择运单.
        click(a.findViewById(R.id.tv_queren));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        EditText box = a.findViewById(R.id.tv_content);
        // A number that matches no waybill adds no row.
        box.setText("9999999999999999");
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(0, recl.getAdapter().getItemCount());
        box.setText(no(w));
        // ll_xuanze toggles selection. With the one row ticked, the first tap unticks it and the
        // label shows 全选.
        click(a.findViewById(R.id.ll_xuanze));
        assertEquals("全选", text(a, R.id.tv_xuanze));
        // The clock step lets this confirm tap count; it is still refused because nothing is
        // ticked.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(a.findViewById(R.id.tv_queren));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        // The second toggle ticks the row again. is_zhiliu is still "0" because nothing was
        // submitted.
        click(a.findViewById(R.id.ll_xuanze));
        assertEquals("已选1条", text(a, R.id.tv_xuanze));
        assertEquals("0", info(w).get("is_zhiliu").getAsString());
    }

    @Test
    public void audit_rejectDirectly_thenSameRequestIsRefused() {
        login();
        JsonObject w = kaiDan();
        feeChange(w);
        YunDanShenHeActivity host = start(YunDanShenHeActivity.class);
        RecyclerView recl = frg(host, YunDanDaiShenHeFrg.class).getView().findViewById(R.id.recl);
        row(recl, 0).findViewById(R.id.tv_shenhe).performClick();
        Intent it = shadowOf(host).getNextStartedActivity();
        YunDanShenHeXiangQingActivity a = Robolectric.buildActivity(YunDanShenHeXiangQingActivity.class, it).setup().get();
        // Rejecting needs no confirmation dialog, unlike approving in q6.
        click(a.findViewById(R.id.tv_butongguo));
        settle();
        assertEquals("已驳回", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The waybill keeps the freight of 100 that kaiDan() set, and the pending list empties.
        assertEquals("100", info(w).get("way_freight").getAsString());
        assertEquals(0, recl.getAdapter().getItemCount());

        // the same request opened again (e.g. a stale screen): the server refuses, the screen stays usable
        YunDanShenHeXiangQingActivity b = Robolectric.buildActivity(YunDanShenHeXiangQingActivity.class, it).setup().get();
        // The clock step keeps the fast-click guard from dropping b's tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(b.findViewById(R.id.tv_butongguo));
        settle();
        // The server's refusal is shown as a toast; b does not finish and keeps tv_tongguo
        // enabled.
        assertEquals("该申请已审核", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isFinishing());
        assertTrue(b.findViewById(R.id.tv_tongguo).isEnabled());
    }

    // ---- helpers ----

    /** A waybill made at the user's mechanism (waybill/edit, as the receipt form does); returns the reply's row. */
    private JsonObject kaiDan() {
        // way_freight "100" is the original freight that q6 and the reject test compare against.
        JsonObject r = api("waybill/edit", "way_unload_id", "3", "way_network_id", "1", "way_route_id", "1",
                "way_name", "家具", "way_num", "3", "way_shr", "王五", "way_consignee_tel", "13900000001",
                "way_consignor", "李四", "way_delivery_tel", "13900000002", "way_freight_type", "1",
                "way_delivery_type", "2", "way_freight", "100", "footing", "100");
        // ok() checks the reply; its "data" row carries the id and way_number that id() and no()
        // read.
        return ok(r).getAsJsonObject("data");
    }

    private static String no(JsonObject w) {
        return w.get("way_number").getAsString();
    }

    private static String id(JsonObject w) {
        return w.get("id").getAsString();
    }

    private JsonObject info(JsonObject w) {
        // Lookup by way_number; the nested data.info object carries is_zhiliu, way_freight and
        // way_freight_type as the tests read them.
        return api("waybill/getBywaynumberinfo", "way_number", no(w)).getAsJsonObject("data").getAsJsonObject("info");
    }

    private void fileClaim(JsonObject w) {
        // A claim with describe_id 23, describe 少件, check org 3 and amount 40, sent with no
        // status.
        ok(api("waybillanomaly/edit", "way_id", id(w), "describe_id", "23", "describe", "少件",
                "check_mec_id", "3", "apply_money", "40"));
    }

    private JsonArray claims() {
        // Only page 1 with 10 rows is read; no test here makes more than two claims.
        return api("waybillanomaly/index", "page", "1", "num", "10").getAsJsonObject("data").getAsJsonArray("data");
    }

    /** A fee-change request on w (freight 100 → 120) checked by the user's mechanism; returns its id. */
    private String feeChange(JsonObject w) {
        // The request sends only the new freight 120, with no freight type.
        ok(api("waybillapply/edit", "way_id", id(w), "xkdyf", "120"));
        // The request is found by check org 1, status 1 and the waybill's number. Because each
        // waybill is fresh, row 0 is the request just made.
        JsonArray rows = api("waybillapply/index", "check_mec_id", "1", "status", "1", "way_number", no(w))
                .getAsJsonObject("data").getAsJsonArray("data");
        return rows.get(0).getAsJsonObject().get("id").getAsString();
    }

    private void check(String id, String status) {
        // Tests pass "2" to approve and "3" to reject; q7's filter shows "3" as the 不通过 result.
        ok(api("waybillapply/check", "id", id, "status", status));
    }

    private static JsonObject ok(JsonObject r) {
        // The whole reply is the assertion message, so a failed call shows the server's answer.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        return r;
    }

    /** Opens a drop-down (rl_*) and taps entry i of its list. */
    private static void pick(Activity a, int opener, int list, int i) {
        click(a.findViewById(opener));
        // The tap lands on rl_1 inside the list row, not on the row view itself.
        row(a.findViewById(list), i).findViewById(R.id.rl_1).performClick();
    }

    /** The scanner (CaptureActivity stand-in) returns code to the screen. */
    private void scan(Activity a, String code) {
        // Camera permission is granted first, so tapping iv_saoma starts the scanner for a result
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a.findViewById(R.id.iv_saoma));
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        // The code is returned under CameraScan.SCAN_RESULT with RESULT_OK.
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, code));
        settle();
    }

    /** Taps the add-picture cell, chooses the album and returns one picked file; waits for its upload. */
    private void addPhoto(Activity a) {
        RecyclerView pics = a.findViewById(R.id.recl_pic);
        // The add-picture cell is the last row of the picture list.
        row(pics, pics.getAdapter().getItemCount() - 1).findViewById(R.id.iv_1).performClick();
        // tv_xiangce is the album choice in the source dialog; pickPhoto() then supplies the file.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce).performClick();
        pickPhoto(a);
    }

    /** A tap with no clock step (the fast-click guard may drop it); then the main looper turns (ButterKnife: one tap a turn). */
    private static void click(View v) {
        // Idling the main looper runs the work that the click posted before the test reads the
        // screen.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
