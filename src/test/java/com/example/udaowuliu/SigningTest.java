/*
 * Drives the four signing screens end to end on Robolectric. Each test seeds waybills through the
 * back-end API with stock and sign, then works the screens with taps, scans and typed text. It
 * checks toasts, list counts, pages captured in zpBluetoothPrinter.printedPages and waybill rows
 * read back with waybillRow. Printing is checked by taking the size of printedPages before the
 * action and reading the page at that index afterwards, so pages printed earlier in the run never
 * matter. The flow tests come first, then the rule tests, and the private helpers at the end build
 * the arrived 到付 self-pickup waybill every test starts from.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.HuoYuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.QianShouActivity;
import com.example.udaowuliu.activitys.mainpage.QianShouJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.ShouKuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.ZiTiFangHuoActivity;
import com.example.udaowuliu.fragments.HuoYuanWeiQianShouFrg;
import com.example.udaowuliu.fragments.HuoYuanYiQianShouFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.google.gson.JsonObject;
import com.king.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import zpSDK.zpSDK.zpBluetoothPrinter;

/** Signing: 收款签收 (N1), 自提放货 (N2), 签收记录 (N3), 货源签收 (N4) and the rules they rest on. */
public class SigningTest extends AppTest {

    /** N1: scan an arrived waybill, take cash, sign; the signed waybill leaves the list and its receipt prints. */
    @Test
    public void n1_collectPaymentAndSign() {
        login();
        printer("XT423");
        // The waybill holds 100 of 货款 (way_cod) and 60 of freight (footing), so 应缴 below must read
        // 100 + 60 = 160. Route 1 pairs with the arrival header the receipt is checked for.
        String id = stock("way_cod", "100", "footing", "60", "way_route_id", "1");
        ShouKuanQianShouActivity a = Robolectric.buildActivity(ShouKuanQianShouActivity.class).setup().get();
        settle();
        // Camera permission is granted before the scan icon is tapped, so the tap can open the
        // scanner the test then drives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.iv_saoma);
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        // The scanner is built from the exact intent the screen started. The piece label (waybill
        // number plus piece 001) is typed and confirmed, and the scanner's result code and intent
        // are handed back to the screen as if it had returned.
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        ((EditText) scanner.findViewById(android.R.id.edit)).setText(number(id) + "001");
        scanner.findViewById(android.R.id.button1).performClick();
        shadowOf(a).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals("160", text(a, R.id.tv_yingjiao));
        click(a, R.id.rb_xianjin);
        // The page count is taken after the payment choice and before confirming, so the page at
        // this index is the first one this sign-off prints.
        int printed = zpBluetoothPrinter.printedPages.size();
        click(a, R.id.tv_queren);
        settle();

        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, recl.getAdapter().getItemCount());
        // Yes is tapped in the dialog that follows the sign-off, and the print check below comes
        // after that tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        assertTrue(zpBluetoothPrinter.printedPages.size() > printed);
        String page = String.join("\n", zpBluetoothPrinter.printedPages.get(printed));
        assertTrue(page, page.contains(number(id)) && page.contains("示范物流（上海到货）"));
        JsonObject w = waybillRow(id);
        // State 6 is what stock gives and 11 is the signed state every flow here reaches. zflx 1
        // matches the cash button, and qsssje holds the 60 of freight, not the 160 collected in
        // all.
        assertEquals("11", w.get("way_state").getAsString());
        assertEquals("1", w.get("zflx").getAsString());
        assertEquals("60", w.get("qsssje").getAsString());
    }

    /** N2: tick a self-pickup waybill, fill the signer, add a receipt photo, sign; the list reloads without it. */
    @Test
    public void n2_releaseSelfPickupAndSign() {
        login();
        printer("XT423");
        // way_cod 0 leaves only the 45 of freight, which the form must show as both 应收 and 实收. The
        // consignee name and phone are what the form prefills and the stored signer must carry.
        String id = stock("way_cod", "0", "footing", "45", "way_shr", "钱自提", "way_consignee_tel", "13911112222");
        // The controller is kept so the list screen can be destroyed at the end of the test.
        ActivityController<ZiTiFangHuoActivity> listScreen = Robolectric.buildActivity(ZiTiFangHuoActivity.class).setup();
        ZiTiFangHuoActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);
        // The list starts the form for a result. The same request is replayed further down to
        // deliver the form's result code back to the list.
        ShadowActivity.IntentForResult toSign = shadowOf(list).getNextStartedActivityForResult();

        QianShouActivity form = Robolectric.buildActivity(QianShouActivity.class, toSign.intent).setup().get();
        settle();
        assertEquals("钱自提", text(form, R.id.et_xingming));
        assertEquals("45", text(form, R.id.et_yingshou));
        assertEquals("45", text(form, R.id.et_shishou));
        ((EditText) form.findViewById(R.id.et_shenfenzheng)).setText("110101199001011234");
        ((EditText) form.findViewById(R.id.et_shishou)).setText("40");
        // The ID card and the lowered 实收 of 40 typed above must reach the stored row, and 40
        // against 45 due tells qsssje apart from the due amount. The receipt photo goes in before
        // the payment choice.
        addPhoto(form);
        click(form, R.id.rb_zhifubao);
        int printed = zpBluetoothPrinter.printedPages.size();
        click(form, R.id.tv_queren);
        settle();
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertTrue(String.join("\n", zpBluetoothPrinter.printedPages.get(printed)).contains(number(id)));
        // Only the result code is passed back, with no data intent, and after settling the list
        // must have reloaded without the signed waybill.
        shadowOf(list).receiveResult(toSign.intent, shadowOf(form).getResultCode(), null);
        settle();
        assertEquals(0, recl.getAdapter().getItemCount());

        JsonObject w = waybillRow(id);
        assertEquals("11", w.get("way_state").getAsString());
        // Signer, phone, ID card and zflx are joined with spaces so one assertion shows all four.
        // zflx 3 matches the rb_zhifubao choice, against 1 for cash in n1.
        assertEquals("钱自提 13911112222 110101199001011234 3", w.get("way_signer").getAsString() + " "
                + w.get("way_signer_tel").getAsString() + " " + w.get("way_signer_idcard").getAsString() + " " + w.get("zflx").getAsString());
        // The receipt photo is stored as a path ending in .jpg.
        assertTrue(w.get("shouhuo_img").getAsString().endsWith(".jpg"));
        assertEquals("40", w.get("qsssje").getAsString());
        listScreen.destroy();
    }

    /** N2: a freight edited back to a trailing point ("45.5" to "45.") reaches the signing form as 45. */
    @Test
    public void n2_freightEditedToTrailingPointReachesSigning() {
        login();
        stock("way_cod", "0", "footing", "45");
        ZiTiFangHuoActivity list = Robolectric.buildActivity(ZiTiFangHuoActivity.class).setup().get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        // The freight cell is edited only after its row is ticked. Going through 45.5 and then 45.
        // leaves text that ends in a point, which must reach the form as 45.
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        ((EditText) recl.getChildAt(0).findViewById(R.id.tv_yunfei)).setText("45.5");
        ((EditText) recl.getChildAt(0).findViewById(R.id.tv_yunfei)).setText("45.");
        click(list, R.id.tv_queren);
        QianShouActivity form = Robolectric.buildActivity(QianShouActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        settle();
        // Worked example: the cell text "45." arrives as 实收 "45", not "45." or 45.0.
        assertEquals("45", text(form, R.id.et_shishou));
    }

    /** N2: a sign-off the server refuses keeps the form open and reports no success to the list. */
    @Test
    public void n2_refusedSignOffKeepsForm() {
        login();
        prefs().edit().putString(MyUrl.printerQianShou, "2").commit();
        String id = stock("way_cod", "0", "footing", "45", "way_shr", "钱自提", "way_consignee_tel", "13911112222");
        ActivityController<ZiTiFangHuoActivity> listScreen = Robolectric.buildActivity(ZiTiFangHuoActivity.class).setup();
        ZiTiFangHuoActivity list = listScreen.get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);
        QianShouActivity form = Robolectric.buildActivity(QianShouActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        settle();
        // Signing the waybill through the API while the form is open makes the server refuse the
        // form's own sign-off.
        sign(id);
        click(form, R.id.tv_queren);
        settle();
        assertEquals("签收失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!form.isFinishing());
        // The form must not have set result code 1001, so the list receives no success from it.
        assertTrue(shadowOf(form).getResultCode() != 1001);
        // The list is destroyed through the controller kept above.
        listScreen.destroy();
    }

    /** N3: the signed-records list shows signed waybills; select all and reprint them as 补打. */
    @Test
    public void n3_reprintSignedRecords() {
        login();
        printer("XT423");
        // One waybill is signed through the API and a second is left unsigned, so a list of one
        // shows that only signed waybills are listed.
        String id = stock("footing", "30", "way_route_id", "2");
        sign(id);
        stock("footing", "20");
        QianShouJiLuActivity a = Robolectric.buildActivity(QianShouJiLuActivity.class).setup().get();
        settle();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number(id), text(recl.getChildAt(0), R.id.tv_danhao));
        // Select-all ticks the only row, and the counter reads ticked over listed: 已选1/1条.
        click(a, R.id.ll_xuanze);
        assertEquals("已选1/1条", text(a, R.id.tv_xuanze));
        int printed = zpBluetoothPrinter.printedPages.size();
        click(a, R.id.tv_queren);
        settle();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        String page = String.join("\n", zpBluetoothPrinter.printedPages.get(printed));
        // The reprint is marked 补打 and carries the header paired with route 2, where n1 used route
        // 1.
        assertTrue(page, page.contains(number(id)) && page.contains("补打") && page.contains("示范物流（浦东到货）"));
    }

    /** N4: the carrier signs a waybill of cargo it carries; it moves from 未签收 to 已签收. */
    @Test
    public void n4_signNetworkFreightCargo() {
        login();
        String id = stock("footing", "80");
        // The first account publishes the waybill as cargo with freight 80. Reply code 1 is the
        // same success code stock and sign assert.
        assertEquals(1, api("zxzc/fbcytj", "sf", "北京", "dd", "上海", "ydh", number(id), "yf", "80", "hy_type", "1",
                "zf_type", "1").get("code").getAsInt());
        // The first entry of the published list is taken as the cargo just made.
        String cargo = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        // The second account accepts the cargo, which makes it the carrier that then signs the
        // waybill on HuoYuanQianShouActivity.
        login("shunda", "123456");
        assertEquals(1, api("zxzc/zxcqrcj", "id", cargo).get("code").getAsInt());

        HuoYuanQianShouActivity a = Robolectric.buildActivity(HuoYuanQianShouActivity.class).setup().get();
        settle();
        View wei = tab(a, HuoYuanWeiQianShouFrg.class);
        RecyclerView todo = wei.findViewById(R.id.recl);
        assertEquals(1, todo.getAdapter().getItemCount());
        tap(todo.getChildAt(0).findViewById(R.id.iv_1));
        assertEquals("已选1条", text(wei, R.id.tv_xuanze));
        tap(wei.findViewById(R.id.tv_queren));
        // This list opens the form with a plain start, not for a result as ZiTiFangHuoActivity
        // does, so the intent is read with getNextStartedActivity.
        Intent toSign = shadowOf(a).getNextStartedActivity();
        QianShouActivity form = Robolectric.buildActivity(QianShouActivity.class, toSign).setup().get();
        assertEquals("80", text(form, R.id.et_yingshou));
        click(form, R.id.tv_queren);
        settle();

        // showedToast only needs the success toast to have appeared at some point, not to be the
        // latest one.
        assertTrue(ShadowToast.showedToast("签收成功"));
        assertEquals(0, todo.getAdapter().getItemCount());
        ((ViewPager) a.findViewById(R.id.viewPaegr)).setCurrentItem(1);
        settle();
        RecyclerView done = tab(a, HuoYuanYiQianShouFrg.class).findViewById(R.id.recl);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals(number(id), text(done.getChildAt(0), R.id.tv_danhao));
        assertEquals("11", waybillRow(id).get("way_state").getAsString());
    }

    // ---- rules ----

    /**
     * 收款签收: a typed 16-digit number takes the piece suffix and joins the list once, a number not in stock
     * is ignored; 应缴 = 货款 + 实收 of the 到付 waybills; unticked rows are neither counted nor signed, 返库
     * drops the ticked ones; nothing ticked is refused; a waybill signed meanwhile is refused by the server.
     */
    @Test
    public void n1_scanTotalsAndRefusals() {
        login();
        prefs().edit().putString(MyUrl.printerQianShou, "2").commit();
        // The 到付 waybill has 100 of 货款 and 60 of freight. The second is given way_freight_type 2
        // after the default 1, which makes it 现付, so its 40 must not count toward 实收.
        String daofu = stock("way_cod", "100", "footing", "60");
        String xianfu = stock("way_cod", "0", "footing", "40", "way_freight_type", "2");
        ShouKuanQianShouActivity a = Robolectric.buildActivity(ShouKuanQianShouActivity.class).setup().get();
        settle();
        EditText code = a.findViewById(R.id.tv_content);
        // Four texts are typed in turn: the bare number, the same number with its piece suffix, a
        // 16-digit number not in stock, and the 现付 waybill's label. Only two rows result, so the
        // 到付 waybill is listed once and the unknown number is dropped.
        code.setText(number(daofu));
        code.setText(number(daofu) + "001");
        code.setText("2099010100000001");
        code.setText(number(xianfu) + "001");
        RecyclerView recl = a.findViewById(R.id.recl);
        // Idling the main looper lets work posted by the text changes finish before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, recl.getAdapter().getItemCount());
        View sums = a.findViewById(R.id.ll_bottom);
        // Worked example: 2 tickets; 货款 100 + 0 = 100; 实收 counts only the 到付 freight, 60; 应缴 = 100
        // + 60 = 160.
        assertEquals("2 100 60 160", text(sums, R.id.tv_piaoshu) + " " + text(sums, R.id.tv_huokuan) + " "
                + text(sums, R.id.tv_shishou) + " " + text(sums, R.id.tv_yingjiao));
        // Unticking the first row, the 到付 waybill, leaves the 现付 one: 1 ticket, 货款 0 and 实收 0,
        // because its 40 is 现付.
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        assertEquals("1 0 0", text(sums, R.id.tv_piaoshu) + " " + text(sums, R.id.tv_huokuan) + " " + text(sums, R.id.tv_shishou));

        // The still-ticked 现付 waybill is signed through the API, so the screen's sign-off is
        // refused. Both rows stay, and the 到付 waybill keeps state 6.
        sign(xianfu);
        click(a, R.id.tv_queren);
        settle();
        assertEquals("签收失败", ShadowToast.getTextOfLatestToast());
        assertEquals(2, recl.getAdapter().getItemCount());
        assertEquals("6", waybillRow(daofu).get("way_state").getAsString());

        // 返库 removes the ticked 现付 row and keeps the unticked one. Confirming with nothing ticked
        // then shows 请选择运单, read with no settle, straight after the tap.
        click(a, R.id.tv_fanku);
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number(daofu), text(recl.getChildAt(0), R.id.tv_danhao));
        click(a, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 自提放货: the filter sends name, phone, number and freight type and reloads from page 1; 应收 sums
     * only the 到付 waybills ticked; nothing ticked is refused.
     */
    @Test
    public void n2_filterAndAmountRules() {
        login();
        // A 到付 waybill of 45 and a 现付 one of 30 (way_freight_type 2) give the filter and the
        // amount rule two cases to tell apart.
        String zhou = stock("footing", "45", "way_shr", "周自提");
        stock("footing", "30", "way_shr", "吴自提", "way_freight_type", "2");
        ZiTiFangHuoActivity list = Robolectric.buildActivity(ZiTiFangHuoActivity.class).setup().get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // Confirming before any row is ticked is refused on the spot.
        click(list, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());

        Dialog filter = filter(list);
        // The freight-type field opens its own list dialog. Its second entry is 现付, and choosing
        // it writes that label back into the filter dialog.
        tap(filter.findViewById(R.id.tv_yunfei_fangshi));
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.recl_yunfei_fangshi);
        tap(types.getChildAt(1).findViewById(R.id.tv_name));
        assertEquals("现付", text(filter.findViewById(android.R.id.content), R.id.tv_yunfei_fangshi));
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals("吴自提", text(recl.getChildAt(0), R.id.tv_name));
        // Reopening the filter and searching by name alone finds the 到付 waybill, so the 现付 type
        // chosen earlier is not applied to this search.
        filter = filter(list);
        ((EditText) filter.findViewById(R.id.et_name)).setText("周");
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        assertEquals(number(zhou), text(recl.getChildAt(0), R.id.tv_danhao));

        // Confirming a reopened filter with nothing entered brings both waybills back.
        tap(filter(list).findViewById(R.id.tv_queding));
        settle();
        assertEquals(2, recl.getAdapter().getItemCount());
        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        tap(recl.getChildAt(1).findViewById(R.id.iv_1));
        click(list, R.id.tv_queren);
        // Worked example: both rows are ticked, yet jine is 45.0, the 45 of the 到付 waybill alone,
        // while the data extra still carries both waybills.
        Intent toSign = shadowOf(list).getNextStartedActivity();
        assertEquals("45.0", toSign.getStringExtra("jine"));
        assertEquals(2, ((ArrayList<?>) toSign.getSerializableExtra("data")).size());
    }

    /**
     * 签收记录: the filter narrows the signed list by consignee; nothing ticked is refused; with Bluetooth off
     * no print choice opens; unticking 客户联 prints the stub (存根) alone.
     */
    @Test
    public void n3_filterAndPrintChoices() {
        login();
        // A label printer's address and name are stored so printing has a target, while the
        // Bluetooth adapter starts disabled.
        prefs().edit().putString(MyUrl.biaoQianAddress, "00:11:22:33:44:55").putString(MyUrl.biaoQianName, "XT423").commit();
        String zhou = stock("way_shr", "周签收");
        // Both waybills are signed through the API with different consignees, so the name filter
        // can keep one.
        sign(zhou);
        sign(stock("way_shr", "吴签收"));
        QianShouJiLuActivity a = Robolectric.buildActivity(QianShouJiLuActivity.class).setup().get();
        settle();
        RecyclerView recl = a.findViewById(R.id.recl);
        assertEquals(2, recl.getAdapter().getItemCount());
        // ll_content opens the filter dialog, which is then the latest dialog.
        click(a, R.id.ll_content);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_name)).setText("周签收");
        tap(filter.findViewById(R.id.tv_queding));
        settle();
        assertEquals(1, recl.getAdapter().getItemCount());
        click(a, R.id.tv_queren);
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());

        tap(recl.getChildAt(0).findViewById(R.id.iv_1));
        assertEquals("已选1/1条", text(a, R.id.tv_xuanze));
        click(a, R.id.tv_queren);
        settle();
        // With Bluetooth off the latest dialog has no tv_shi, so no print choice has opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        click(a, R.id.tv_queren);
        settle();
        Dialog choice = ShadowDialog.getLatestDialog();
        // Tapping ll_kehu unticks 客户联 before yes, so exactly one page is printed, and it is the
        // 存根.
        tap(choice.findViewById(R.id.ll_kehu));
        int printed = zpBluetoothPrinter.printedPages.size();
        tap(choice.findViewById(R.id.tv_shi));
        assertEquals(printed + 1, zpBluetoothPrinter.printedPages.size());
        String page = String.join("\n", zpBluetoothPrinter.printedPages.get(printed));
        assertTrue(page, page.contains(number(zhou)) && page.contains("(存根)"));
    }

    /** 货源签收: the number search narrows the 未签收 list; 全选 ticks every row and untoggles; nothing ticked is refused. */
    @Test
    public void n4_searchAndSelectAll() {
        login();
        // Two plain waybills are published as one cargo, with their numbers joined by a comma in
        // ydh.
        String one = number(stock()), two = number(stock());
        assertEquals(1, api("zxzc/fbcytj", "sf", "北京", "dd", "上海", "ydh", one + "," + two,
                "yf", "80", "hy_type", "1", "zf_type", "1").get("code").getAsInt());
        String cargo = api("zxzc/fbhy_lists", "type", "1").getAsJsonObject("data").getAsJsonArray("data")
                .get(0).getAsJsonObject().get("id").getAsString();
        login("shunda", "123456");
        // The acceptance reply is not checked here; n4_signNetworkFreightCargo covers it.
        api("zxzc/zxcqrcj", "id", cargo);
        HuoYuanQianShouActivity a = Robolectric.buildActivity(HuoYuanQianShouActivity.class).setup().get();
        settle();
        View wei = tab(a, HuoYuanWeiQianShouFrg.class);
        RecyclerView todo = wei.findViewById(R.id.recl);
        assertEquals(2, todo.getAdapter().getItemCount());
        tap(wei.findViewById(R.id.tv_queren));
        assertEquals("请选择运单", ShadowToast.getTextOfLatestToast());
        ((EditText) wei.findViewById(R.id.tv_content)).setText(two);
        settle();
        assertEquals(1, todo.getAdapter().getItemCount());
        assertEquals(two, text(todo.getChildAt(0), R.id.tv_danhao));
        ((EditText) wei.findViewById(R.id.tv_content)).setText("");
        settle();
        assertEquals(2, todo.getAdapter().getItemCount());
        // The first tap on ll_xuanze ticks every row (已选2条). A second tap unticks them and
        // restores the 全选 label.
        tap(wei.findViewById(R.id.ll_xuanze));
        assertEquals("已选2条", text(wei, R.id.tv_xuanze));
        tap(wei.findViewById(R.id.ll_xuanze));
        assertEquals("全选", text(wei, R.id.tv_xuanze));
    }

    // ---- helpers ----

    /** A 到付 self-pickup waybill arrived (state 6) at the user's mechanism; returns its id. */
    private String stock(String... fields) {
        // Five default key/value pairs fill the first ten slots and the caller's pairs follow, so
        // fields must come in pairs. A caller key that repeats a default, such as way_freight_type
        // or way_shr, comes after the default in what is sent.
        String[] kv = new String[fields.length + 10];
        System.arraycopy(new String[]{"way_unload_id", "1", "way_state", "6", "way_freight_type", "1",
                "way_delivery_type", "2", "way_shr", "收货人"}, 0, kv, 0, 10);
        System.arraycopy(fields, 0, kv, 10, fields.length);
        JsonObject reply = api("waybill/edit", kv);
        // The whole reply is the failure message, so a refused edit shows the server's answer.
        assertEquals(reply.toString(), 1, reply.get("code").getAsInt());
        return reply.getAsJsonObject("data").get("id").getAsString();
    }

    /**
     * Signs one waybill through the API with zflx 1, using the one-element JSON array that
     * signreceiving takes. Tests use it to reach the signed state without a screen, or to make a
     * later sign-off on a screen be refused.
     */
    private void sign(String id) {
        JsonObject r = api("waybill/signreceiving", "waybill", "[{\"id\":\"" + id + "\"}]", "zflx", "1");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    /** Taps the add-picture cell, picks one file from the album and waits for its upload. */
    private void addPhoto(Activity a) {
        RecyclerView pics = a.findViewById(R.id.recl_huidan);
        // The last cell of recl_huidan is the add cell, so its iv_1 is tapped. tv_xiangce in the
        // dialog that opens chooses the album.
        tap(pics.getChildAt(pics.getChildCount() - 1).findViewById(R.id.iv_1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_xiangce));
        pickPhoto(a);
    }

    /** Opens the 自提放货 filter dialog. */
    private Dialog filter(ZiTiFangHuoActivity list) {
        // rl_1 opens the filter, and the dialog it shows is returned as the latest dialog.
        click(list, R.id.rl_1);
        return ShadowDialog.getLatestDialog();
    }
}
