/*
 * Robolectric tests that drive the carrier-side freight screens against a live backend reached
 * through api(...) calls, checking both what the screens show and the server state afterwards.
 * Each test builds its data with publish, pickedUp and handedOver, which move a cargo through
 * being taken, loaded, picked up (state 4) and handed over (state 5). The logged-in user is shared
 * state that every helper changes, so the order of as(...) calls decides who performs each step.
 * as() also simulates a device in Shanghai, which ShanghaiGeocoder turns into a fixed address.
 * Rows are found by their exact text, and taps go through tapHandled, which waits out the app's
 * one-second click guard.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.udaowuliu.activitys.mainpage.BaoJiaLaiYuanActivity;
import com.example.udaowuliu.activitys.mainpage.BaoJiaXiangQingActivity1;
import com.example.udaowuliu.activitys.mainpage.ChengJieActivity;
import com.example.udaowuliu.activitys.mainpage.DuiWaiBaoJiaActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXieCheActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsFuYActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheActivity;
import com.example.udaowuliu.activitys.mainpage.XinZengBaoJiaActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Network freight, carrier side: jobs P1–P7 and the rules they rest on. Admin (示范物流) publishes
 * cargo, shunda (顺达物流) carries it and hands it over to a company whose users confirm the unloading.
 */
@Config(shadows = NetworkFreightTest.ShanghaiGeocoder.class)
public class NetworkFreightTest extends AppTest {

    /** P1: the carrier takes the older of two open cargos (the second row) after confirming its transfer fee. */
    @Test
    public void p1_takeOpenCargoAfterConfirmingTransferFee() {
        // older is published first, so it gets the smaller id. Each publish call returns the open
        // row with the highest id, which is the cargo it just created. The "kfwfzdf" pair
        // overrides the default of "0".
        JsonObject older = publish("kfwfzdf", "20"), newer = publish();
        // publish leaves admin logged in, so the carrier logs in before the screen is built.
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        // Tab 0 is the open market, and the row is located by the cargo's tra_number.
        View row = row(list(a, 0), no(older));
        assertEquals("20", text(row, R.id.tv_dianfu));
        tapHandled(row.findViewById(R.id.tv_chengjie));
        // The latest dialog is the confirmation that the take button just opened, and it repeats
        // the fee shown in the row.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("20", text(confirm.findViewById(android.R.id.content), R.id.tv_zhuandanfei));
        tapHandled(confirm.findViewById(R.id.tv_shi));
        settle();
        assertEquals("承接成功", ShadowToast.getTextOfLatestToast());
        // Looking the cargo up in the type-2 list and reading state "2" shows that it moved into
        // the carrier's taken list.
        assertEquals("2", state(older, "2"));
        // The untouched cargo is still in the type-1 list with state "1", so only the tapped row
        // changed.
        assertEquals("1", state(newer, "1"));
        // After the refresh the row has left tab 0 and shows up in tab 1.
        assertNull(find(list(a, 0), no(older)));
        assertNotNull(find(list(a, 1), no(older)));
    }

    /** P1: the transfer fee is read back the same where the phone writes decimals with a comma. */
    @Test
    public void p1_transferFeeUnderCommaDecimalLocale() {
        JsonObject cargo = publish("kfwfzdf", "20");
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        Locale locale = Locale.getDefault();
        // A German default locale writes decimals with a comma. It is set only around the tap, and
        // the finally block restores it so later tests run under the usual locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            tapHandled(row(list(a, 0), no(cargo)).findViewById(R.id.tv_chengjie));
        } finally {
            Locale.setDefault(locale);
        }
        // The dialog is read after the locale is restored, but its text was set during the tap.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("20", text(confirm.findViewById(android.R.id.content), R.id.tv_zhuandanfei));
        tapHandled(confirm.findViewById(R.id.tv_shi));
        settle();
        assertEquals("2", state(cargo, "2"));
    }

    /** P2: the carrier cancels a taken cargo (back on the market) and confirms receipt of a loaded one. */
    @Test
    public void p2_cancelTakenCargoAndConfirmReceipt() {
        JsonObject taken = publish(), loaded = publish();
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(taken));
        // Both cargos are taken by the carrier. Only the second one is then confirmed as loaded by
        // admin.
        api("zxzc/zxcqrcj", "id", id(loaded));
        as("admin");
        api("zxzc/zxzcqr", "id", id(loaded));
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        View row = row(list(a, 1), no(taken));
        // The taken but unloaded cargo hides its confirm-receipt button and offers only cancel.
        assertEquals(View.GONE, row.findViewById(R.id.tv_queding).getVisibility());
        tapHandled(row.findViewById(R.id.tv_quxiao));
        // Cancelling asks for confirmation first, and the yes button of that dialog completes it.
        tapHandled(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        settle();
        assertEquals("取消承接成功", ShadowToast.getTextOfLatestToast());
        // The cancelled cargo is back in the type-1 list with state "1".
        assertEquals("1", state(taken, "1"));

        // The row is looked up again after the refresh instead of reusing the earlier view.
        row = row(list(a, 1), no(loaded));
        assertEquals(View.GONE, row.findViewById(R.id.ll_daizhuangche).getVisibility());
        tapHandled(row.findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // Confirming receipt of the loaded cargo moves it to state "4" while it stays in the
        // type-2 list.
        assertEquals("4", state(loaded, "2"));
        // A picked-up cargo offers the unloading (hand-over) button.
        assertEquals(View.VISIBLE, row(list(a, 1), no(loaded)).findViewById(R.id.tv_xieche).getVisibility());
    }

    /** P3: the carrier hands a picked-up cargo over to a logistics company and one of its outlets. */
    @Test
    public void p3_handOverCargoToCompanyAndOutlet() {
        // pickedUp leaves the carrier logged in, so no as() call is needed here.
        JsonObject c = pickedUp(publish());
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        tapHandled(row(list(a, 1), no(c)).findViewById(R.id.tv_xieche));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(XieCheActivity.class.getName(), next.getComponent().getClassName());
        XieCheActivity x = Robolectric.buildActivity(XieCheActivity.class, next).setup().get();
        settle();
        assertNotNull(find(x.findViewById(R.id.recl), c.get("ydh").getAsString()));
        // Submitting before choosing a company and an outlet is refused with a toast.
        tapHandled(x.findViewById(R.id.tv_xieche));
        settle();
        assertEquals("请选择物流公司和网点", ShadowToast.getTextOfLatestToast());
        tapHandled(x.findViewById(R.id.rl_wuliu));
        // Popup rows are matched by their exact text, and the tap goes to that row's tv_1.
        tapHandled(row(x.findViewById(R.id.recl_wuliu_popup), "示范物流有限公司").findViewById(R.id.tv_1));
        settle();
        // The outlet popup is opened only after the company choice has settled.
        tapHandled(x.findViewById(R.id.rl_wangdian));
        tapHandled(row(x.findViewById(R.id.recl_wangdian_popup), "北京朝阳网点").findViewById(R.id.tv_1));
        tapHandled(x.findViewById(R.id.tv_xieche));
        settle();
        assertEquals("卸车成功", ShadowToast.getTextOfLatestToast());
        assertTrue(x.isFinishing());
        // The result is checked against the server's own detail record: state "5" plus the chosen
        // company and outlet names.
        JsonObject info = api("vehicle/trains_detail", "id", id(c)).getAsJsonObject("data").getAsJsonObject("mec_info");
        assertEquals("5", info.get("state").getAsString());
        assertEquals("示范物流有限公司", info.get("wlgs_name").getAsString());
        assertEquals("北京朝阳网点", info.get("wd_name").getAsString());
    }

    /** P4: from a taken cargo for a designated vehicle to its waybills and a carried waybill's detail. */
    @Test
    public void p4_seeWaybillsAndCarriedWaybillDetail() {
        // These keys are not among publish's defaults, so they are appended to the request.
        JsonObject c = publish("zdwlcuser_id", "3", "wlccph", "沪E55555", "wlcsjh", "13900007777");
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(c));
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        tapHandled(row(list(a, 1), no(c)).findViewById(R.id.ll_main));
        Intent next = shadowOf(a).getNextStartedActivity();
        // A taken cargo opens its waybill list with hy_lx "2".
        assertEquals("2", next.getStringExtra("hy_lx"));
        YunDanListActivity list = Robolectric.buildActivity(YunDanListActivity.class, next).setup().get();
        settle();
        // The waybill row is found by the way number that publish got back from waybill/edit.
        View waybill = row(list.findViewById(R.id.recl), c.get("ydh").getAsString());
        // The consignor name was set by publish when it created the waybill.
        assertEquals("陈发货", text(waybill, R.id.tv_fa_name));
        tapHandled(waybill.findViewById(R.id.tv_xiangqing));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(ChengJieActivity.class.getName(), next.getComponent().getClassName());
        ChengJieActivity detail = Robolectric.buildActivity(ChengJieActivity.class, next).setup().get();
        settle();
        assertEquals(c.get("ydh").getAsString(), text(detail, R.id.tv_danhao));
        assertEquals("林收货", text(detail, R.id.et_shouhuo_name));
        assertEquals("沪E55555", text(detail, R.id.tv_wuliu_chepai));
    }

    /** P5: the receiving company confirms the unloading of a paid cargo; it moves to 已卸车. */
    @Test
    public void p5_confirmUnloadingOfHandedOverCargo() {
        JsonObject c = handedOver(publish());
        as("admin");
        HuoYuanXieCheActivity a = Robolectric.buildActivity(HuoYuanXieCheActivity.class).setup().get();
        settle();
        tapHandled(row(list(a, 0), no(c)).findViewById(R.id.tv_queding));
        settle();
        assertEquals("确认卸车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", unloading(c, "6").get("state").getAsString());
        assertNull(find(list(a, 0), no(c)));
        assertNotNull(find(list(a, 1), no(c)));
    }

    /** P6: a carrier adds a quote (an empty price counts as 0), sees it in its list, then deletes it. */
    @Test
    public void p6_addAndDeleteOwnQuote() {
        as("shunda");
        DuiWaiBaoJiaActivity list = Robolectric.buildActivity(DuiWaiBaoJiaActivity.class).setup().get();
        settle();
        // The list already holds a quote with this plate before anything is added.
        assertNotNull(find(list.findViewById(R.id.recl), "沪E55555"));
        tapHandled(list.findViewById(R.id.iv_tianjia));
        Intent add = shadowOf(list).getNextStartedActivity();
        XinZengBaoJiaActivity form = Robolectric.buildActivity(XinZengBaoJiaActivity.class, add).setup().get();
        type(form, R.id.et_shifa, "上海");
        type(form, R.id.et_daoda, "广州");
        tapHandled(form.findViewById(R.id.tv_baocun));
        // Saving without a logistics name shows this toast.
        assertEquals("物流名称不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_wuliu, "顺达专线");
        type(form, R.id.et_gongsi, "顺达广州专线");
        tapHandled(form.findViewById(R.id.tv_baocun));
        settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The form finishes with result code 101.
        assertEquals(101, shadowOf(form).getResultCode());
        // The two activities are built separately, so the test delivers the result to the list by
        // hand.
        shadowOf(list).receiveResult(add, 101, null);
        settle();
        View row = row(list.findViewById(R.id.recl), "顺达广州专线");
        // The price was left empty and is shown as ￥0.
        assertEquals("￥0", text(row, R.id.tv_dun));

        tapHandled(row.findViewById(R.id.ll_1));
        Intent edit = shadowOf(list).getNextStartedActivity();
        form = Robolectric.buildActivity(XinZengBaoJiaActivity.class, edit).setup().get();
        assertEquals("上海", text(form, R.id.et_shifa));
        tapHandled(form.findViewById(R.id.tv_shanchu));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After the delete, the carrier's quote list holds one entry again, the quote that was
        // there at the start.
        assertEquals(1, api("vehicle/bjlb", "page", "1", "num", "10").getAsJsonObject("data").getAsJsonArray("data").size());
    }

    /** P7: quote sources are searched by lane; a quote opens read-only and its phone can be dialled. */
    @Test
    public void p7_browseQuoteSourcesByLane() {
        as("admin");
        BaoJiaLaiYuanActivity a = Robolectric.buildActivity(BaoJiaLaiYuanActivity.class).setup().get();
        type(a, R.id.et_shifa, "广州");
        tapHandled(a.findViewById(R.id.tv_chaxun));
        settle();
        // No quote starts from 广州, so the adapter holds no rows.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recl)).getAdapter().getItemCount());
        type(a, R.id.et_shifa, "北京");
        tapHandled(a.findViewById(R.id.tv_chaxun));
        settle();
        View row = row(a.findViewById(R.id.recl), "沪E55555");
        tapHandled(row.findViewById(R.id.ll_phone));
        // Tapping the phone area starts an intent whose data is a tel: URI.
        assertEquals("tel:13700000000", shadowOf(a).getNextStartedActivity().getData().toString());
        tapHandled(row.findViewById(R.id.ll_1));
        BaoJiaXiangQingActivity1 d = Robolectric.buildActivity(BaoJiaXiangQingActivity1.class,
                shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("物流车", text(d, R.id.et_wuliu_leixing));
        assertEquals("顺达物流有限公司", text(d, R.id.et_gongsi));
        // The detail screen shows the quote's stored values rather than an editable copy.
        assertEquals("70", text(d, R.id.et_jiage5));
    }

    /** P1 rules: the filter narrows the open list; a stale row is refused; an Alipay-paid fee left unpaid takes nothing. */
    @Test
    public void p1_rules_filterStaleRowAndUnpaidFee() {
        // The second cargo overrides its destination, its zf_type ("3") and its fee ("30").
        JsonObject stale = publish(), alipay = publish("dd", "广州", "zf_type", "3", "kfwfzdf", "30");
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        // The cargo is taken through the api after the screen has loaded, so the row on screen is
        // stale.
        api("zxzc/zxcqrcj", "id", id(stale));
        tapHandled(row(list(a, 0), no(stale)).findViewById(R.id.tv_chengjie));
        settle();
        // Tapping take on that stale row gets a refusal toast.
        assertEquals("货源状态已变更，请刷新", ShadowToast.getTextOfLatestToast());

        // Cancelling the take puts the stale cargo back on the market. It then stays visible until
        // the filter is applied.
        api("zxzc/zxcqrcjqx", "id", id(stale));
        // ll_content of the first tab's fragment opens the filter dialog.
        tapHandled(a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.ll_content));
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.tv_zhongdianzhan)).setText("广州");
        tapHandled(filter.findViewById(R.id.tv_queding));
        settle();
        assertNull(find(list(a, 0), no(stale)));
        tapHandled(row(list(a, 0), no(alipay)).findViewById(R.id.tv_chengjie));
        tapHandled(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        settle();
        // With zf_type "3" and a fee, the payment is not completed: the toast reports it and the
        // cargo stays open in state "1".
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals("1", state(alipay, "1"));
    }

    /** P4 rules: open market cargo lists its waybills without detail and navigates to the publisher's place
     *  (in the Gaode app when installed); once taken, a waybill opens its detail. */
    @Test
    public void p4_rules_marketCargoWaybillsAndNavigation() {
        JsonObject c = publish();
        as("shunda");
        HuoYuanJieDanActivity a = Robolectric.buildActivity(HuoYuanJieDanActivity.class).setup().get();
        settle();
        tapHandled(row(list(a, 0), no(c)).findViewById(R.id.ll_main));
        Intent open = shadowOf(a).getNextStartedActivity();
        YunDanListActivity l = Robolectric.buildActivity(YunDanListActivity.class, open).setup().get();
        settle();
        String way = c.get("ydh").getAsString();
        // On the open market a waybill row hides its detail button.
        assertEquals(View.GONE, row(l.findViewById(R.id.recl), way).findViewById(R.id.tv_xiangqing).getVisibility());
        // The cargo's head row, matched by tra_number, holds the distance and navigation controls.
        View head = row(l.findViewById(R.id.recl), no(c));
        tapHandled(head.findViewById(R.id.rl_juli));
        tapHandled(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        // The map package is not installed yet, so choosing that app only shows a toast.
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo gaode = new android.content.pm.PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with that name makes the package manager report the app as
        // installed.
        shadowOf(l.getPackageManager()).installPackage(gaode);
        tapHandled(head.findViewById(R.id.rl_juli));
        tapHandled(ShadowDialog.getLatestDialog().findViewById(R.id.tv_gaode));
        Intent nav = shadowOf(l).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The start point uses the coordinates simulated in as() and the address line returned by
        // ShanghaiGeocoder. The name is URI-encoded inside the navigation URI.
        assertTrue(nav.getDataString().contains("slat=31.23&slon=121.47&sname=" + Uri.encode("上海市黄浦区人民大道200号") + "&dlat=39.908&dlon=116.46"));
        assertEquals("1065.56km", text(head, R.id.tv_juli));

        // After the cargo is taken, the same intent is reused with types "2" to reopen the list as
        // the carrier's own.
        api("zxzc/zxcqrcj", "id", id(c));
        open.putExtra("types", "2");
        l = Robolectric.buildActivity(YunDanListActivity.class, open).setup().get();
        settle();
        tapHandled(row(l.findViewById(R.id.recl), way).findViewById(R.id.tv_xiangqing));
        Intent detail = shadowOf(l).getNextStartedActivity();
        assertEquals(OrderDetailsFuYActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the waybill number as way_number.
        assertEquals(way, detail.getStringExtra("way_number"));
    }

    /** P5 rules: unpaid cargo can't be confirmed; rejecting sends it back to the carrier (state 4). */
    @Test
    public void p5_rules_unpaidHasNoConfirmAndRejectReturnsCargo() {
        // Both cargos reach state 5. The second one uses zf_type "3", which this test treats as
        // unpaid.
        JsonObject paid = handedOver(publish()), unpaid = handedOver(publish("zf_type", "3"));
        as("admin");
        HuoYuanXieCheActivity a = Robolectric.buildActivity(HuoYuanXieCheActivity.class).setup().get();
        settle();
        // The unpaid row hides the confirm button.
        assertEquals(View.GONE, row(list(a, 0), no(unpaid)).findViewById(R.id.tv_queding).getVisibility());
        // tv_quxiao rejects the unloading.
        tapHandled(row(list(a, 0), no(paid)).findViewById(R.id.tv_quxiao));
        settle();
        assertEquals("已驳回卸车", ShadowToast.getTextOfLatestToast());
        // The rejected cargo shows state "4" in the unloading list, which means it is back with
        // the carrier.
        assertEquals("4", unloading(paid, "4").get("state").getAsString());
        // The row stays in tab 0 after the refresh, still without a confirm button.
        assertEquals(View.GONE, row(list(a, 0), no(paid)).findViewById(R.id.tv_queding).getVisibility());
    }

    // ---- helpers ----

    /** As admin: a new waybill published as one cargo (zxzc/fbcytj; extra keys override); returns its row. */
    JsonObject publish(String... extra) {
        // Publishing happens as admin, and admin stays logged in when this method returns.
        as("admin");
        // The waybill is created first, and its way_number becomes the cargo's ydh.
        String no = api("waybill/edit", "way_unload_id", "3", "way_name", "服装", "way_num", "2", "way_weight", "20",
                "way_volume", "0.2", "way_freight", "100", "way_freight_type", "2", "footing", "100",
                "way_consignor", "陈发货", "way_shr", "林收货").getAsJsonObject("data").get("way_number").getAsString();
        // kv is a flat array of pairs: even indexes hold keys and odd indexes hold their values.
        String[] kv = {"sf", "北京", "dd", "上海", "ydh", no, "hy_type", "1", "fb_type", "1", "zf_type", "1", "js", "2",
                "zl", "20", "tj", "0.2", "ps", "1", "yf", "300", "kfwfzdf", "0", "wl_name", "示范物流",
                "todoor_time_start", "0", "todoor_time_end", "0", "fbhyjgtel", "13800000000"};
        // extra must have an even length, otherwise extra[i + 1] goes past the end. A known key
        // has its value replaced in place; for example "dd","广州" finds "dd" at index 2 and sets
        // kv[3]. An unknown key is appended together with its value.
        for (int i = 0; i < extra.length; i += 2) {
            int at = java.util.Arrays.asList(kv).indexOf(extra[i]);
            if (at >= 0) kv[at + 1] = extra[i + 1];
            else kv = concat(kv, extra[i], extra[i + 1]);
        }
        JsonObject r = api("zxzc/fbcytj", kv);
        // A code other than 1 fails the test, and the whole response is used as the failure
        // message.
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        // The newest open cargo is the one with the highest id; for example, rows with ids 7 and 8
        // give 8. If the list is empty, null is returned.
        JsonArray open = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data");
        JsonObject last = null;
        for (JsonElement e : open)
            if (last == null || e.getAsJsonObject().get("id").getAsInt() > last.get("id").getAsInt()) last = e.getAsJsonObject();
        return last;
    }

    /** Taken by shunda, loaded by admin, picked up by shunda (state 4); shunda is logged in. */
    JsonObject pickedUp(JsonObject c) {
        // The steps run in a fixed order: the carrier takes the cargo, admin confirms loading, and
        // the carrier confirms receipt. When the method returns, the carrier is logged in.
        as("shunda");
        api("zxzc/zxcqrcj", "id", id(c));
        as("admin");
        api("zxzc/zxzcqr", "id", id(c));
        as("shunda");
        api("zxzc/zxqrsh", "id", id(c));
        return c;
    }

    /** Picked up, then handed over to 示范物流 / 北京朝阳网点 (state 5). */
    JsonObject handedOver(JsonObject c) {
        pickedUp(c);
        // The hand-over is sent as the carrier, who stays logged in. Callers switch user
        // themselves.
        api("zxzc/hyjdxc", "id", id(c), "wlgs_id", "1", "network_id", "5");
        return c;
    }

    /**
     * The result holds a's elements followed by b's. For example, 30 defaults plus one pair gives
     * 32 entries.
     */
    static String[] concat(String[] a, String... b) {
        String[] all = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /** Logs in, then starts the home screen on a device located in Shanghai; the app stores that location. */
    void as(String user) {
        // Every user logs in with the same password.
        login(user, "123456");
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions are granted before the position is simulated, so the home
        // screen can read it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // The device reports 31.23, 121.47; the navigation check in P4 expects these coordinates.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The method waits until the app has saved a non-empty "addresss" preference, which means
        // the location has been turned into an address.
        waitUntil(() -> !prefs().getString("addresss", "").isEmpty());
        settle();
    }

    /** The device's geocoder: Shanghai's address for any place. */
    @Implements(Geocoder.class)
    public static class ShanghaiGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAddressLine(0, "上海市黄浦区人民大道200号");
            return Collections.singletonList(address);
        }
    }

    /**
     * The cargo's id is what the api calls take as their "id" parameter.
     */
    static String id(JsonObject c) {
        return c.get("id").getAsString();
    }

    /**
     * The tra_number is the text by which rows are found on screen.
     */
    static String no(JsonObject c) {
        return c.get("tra_number").getAsString();
    }

    /** The state of cargo c in the current user's carrier list (hyjd_lists) of that type. */
    String state(JsonObject c, String type) {
        // Only the list of the given type is searched. If the cargo is absent, null is returned,
        // so assertEquals fails with the missing value shown.
        for (JsonElement e : api("zxzc/hyjd_lists", "type", type).getAsJsonObject("data").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id(c))) return e.getAsJsonObject().get("state").getAsString();
        return null;
    }

    /** Cargo c in the current user's unloading list (zxxc_lists) of those states. */
    JsonObject unloading(JsonObject c, String states) {
        // states is passed to the server unchanged. If the cargo is not in that list, null is
        // returned.
        for (JsonElement e : api("zxzc/zxxc_lists", "state", states).getAsJsonObject("data").getAsJsonArray("data"))
            if (e.getAsJsonObject().get("id").getAsString().equals(id(c))) return e.getAsJsonObject();
        return null;
    }

    /** The list (R.id.recl) of the page-th tab of a tab host. */
    static RecyclerView list(FragmentActivity a, int page) {
        // page indexes the fragments in the order the fragment manager holds them. Each fragment
        // needs a view that contains R.id.recl.
        return a.getSupportFragmentManager().getFragments().get(page).getView().findViewById(R.id.recl);
    }

    /** The row of the list that shows text. */
    static View row(View list, String text) {
        // A missing row fails the test at once and names the text that was looked for.
        View v = find(list, text);
        if (v == null) throw new AssertionError("no row showing " + text);
        return v;
    }

    /** Under root: the list row (or else the view) showing exactly text; lists are laid out first. */
    static View find(View root, String text) {
        if (root instanceof RecyclerView) {
            // A RecyclerView creates child rows only after a layout pass. It is therefore measured
            // 1080 wide and at most 20000 tall, then laid out to its measured height.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 1080, root.getMeasuredHeight());
        }
        // The match is exact: the whole text of a TextView must equal the argument.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), text);
                // Inside a RecyclerView the whole row, the direct child, is returned instead of
                // the inner view that matched. In other groups the matching view itself is passed
                // up.
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        // null means that no view under root shows the text.
        return null;
    }

    /** A click a second after the last one (the app ignores clicks within a second) that a listener takes. */
    static void tapHandled(View v) {
        // Advancing the main looper clock by 1100 ms takes the click past the one-second window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // performClick returns true only if a click listener handled the tap, so a tap on a view
        // without a listener fails the test.
        assertTrue(v.performClick());
        // Work posted by the click, such as showing a dialog or starting an activity, runs before
        // the method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
