/*
 * Robolectric tests for the wallet and SMS screens: balance and SMS recharge, withdrawal, payout
 * accounts, SMS notices and the SMS log. Every test first calls the inherited login, seeds state
 * through api calls, then starts activities, taps views and reads toasts, dialogs and lists.
 * Backend state is checked through the same api helper. For payments, payOrder captures the order
 * number from the zfb/pay reply while the app's pay step runs, and paid later posts the success
 * notice for it. Balance and SMS counts are therefore expected to change only after paid, never at
 * the pay step itself.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.mainpage.ChongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.ChongZhiJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinChongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinTongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.GengDuoDuanXinActivity;
import com.example.udaowuliu.activitys.mainpage.GengduoChongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.TiXianActivity;
import com.example.udaowuliu.activitys.mainpage.TiXianJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.XiaoFeiJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.YinHangKaActivity;
import com.example.udaowuliu.activitys.mainpage.YinHangKaAddActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiFuBaoAddActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;

/** Wallet and SMS: jobs C2–C8, D1–D4, then the rules they rest on. */
public class WalletSmsTest extends AppTest {

    // ---- jobs ----

    @Test
    public void c2_rechargeBalanceWithAlipay() {
        // Balance starts at 500. Row 1 of the amount list is 100. payOrder wraps the dialog's
        // confirm tap so the order number the app requested can be read back, while the balance
        // stays 500 because nothing is paid yet.
        login();
        ActivityController<ChongZhiActivity> c = Robolectric.buildActivity(ChongZhiActivity.class).setup();
        ChongZhiActivity a = c.get();
        settle();
        assertEquals("500", text(a, R.id.tv_yue));
        tapAndSettle(row(a, R.id.recl, 1).findViewById(R.id.rl_1)); // 100
        clickAndSettle(a, R.id.tv_chongzhi);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥100", text(pay, R.id.tv_jine));
        String order = payOrder(() -> tapAndSettle(pay.findViewById(R.id.tv_quding)));
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast()); // the pay stand-in answers unpaid
        assertEquals("500", text(a, R.id.tv_yue));

        // Once paid has confirmed the order, the test pauses, resumes and settles the screen
        // before reading it, and expects 600 (500 + 100).
        paid(order);
        c.pause().resume();
        settle();
        assertEquals("600", text(a, R.id.tv_yue));
    }

    @Test
    public void c3_seeRechargeRecords() {
        login();
        // Both orders are created and confirmed through the api alone. cz_type 1 for 200 must show
        // as a balance top-up by Alipay, and cz_type 5 for 10 with an SMS detail as an SMS top-up,
        // so the list holds exactly two rows.
        paid(api("zfb/pay", "lx", "1", "type", "2", "money", "200", "cz_type", "1"));
        paid(api("zfb/pay", "lx", "1", "type", "2", "money", "10", "cz_type", "5", "detail", "200条短信"));
        ChongZhiJiLuActivity a = start(ChongZhiJiLuActivity.class);
        RecyclerView list = a.findViewById(R.id.recl);
        assertEquals(2, list.getAdapter().getItemCount());
        String all = texts(list);
        assertTrue(all, all.contains("+200") && all.contains("充值类型：余额") && all.contains("充值方式：支付宝"));
        assertTrue(all, all.contains("+10") && all.contains("充值类型：短信充值"));
    }

    @Test
    public void c4_withdrawToDefaultBankCard() {
        login();
        // With one bank card on file, the screen is expected to show the bank row and hide the
        // WeChat row. The label is the bank name followed by the card's last four digits.
        addCard("6222020000001234", "工商银行");
        TiXianActivity a = start(TiXianActivity.class);
        assertEquals("500", text(a, R.id.tv_yue));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_yinhangka).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_weixin).getVisibility());
        assertEquals("工商银行(1234)", text(a, R.id.tv_yinhang));
        // Typing 100 is expected to give a fee of 0.6 and 99.4 credited (100 − 0.6) before
        // anything is submitted.
        type(a, R.id.et_jine, "100");
        assertEquals("0.6", text(a, R.id.tv_shouxufei));
        assertEquals("99.4", text(a, R.id.tv_daozhang));
        // Tapping the bank row picks the payout method. Without it, submit is refused (see the
        // rules test below).
        clickAndSettle(a, R.id.ll_yinhangka);
        clickAndSettle(a, R.id.tv_tixian);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        // The backend balance drops by the full amount, not by what arrives: 500 − 100 = 400. The
        // newest withdrawal record carries the card number and the 0.6 fee.
        assertEquals("400", api("user/hqzhye").getAsJsonObject("data").get("amount").getAsString());
        JsonObject w = api("user/txjl").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("6222020000001234", w.get("bank_number").getAsString());
        assertEquals("0.6", w.get("txsxf").getAsString());
    }

    @Test
    public void c5_seeWithdrawalRecords() {
        login();
        addCard("6222020000001234", "工商银行");
        // The withdrawal is created straight through user/tx for 50, so the record screen must
        // list it as −50, under review, paid to a bank card.
        api("user/tx", "type", "3", "money", "50", "lx", "1", "bank_number", "6222020000001234", "tx_type", "1");
        TiXianJiLuActivity a = start(TiXianJiLuActivity.class);
        RecyclerView list = a.findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        String all = texts(list);
        assertTrue(all, all.contains("-50") && all.contains("审核中") && all.contains("提现方式：银行卡"));
    }

    @Test
    public void c6_addBankCard() {
        login();
        // The add button starts the add screen for result with type "1". Robolectric only records
        // that start, so the test builds the recorded intent itself.
        YinHangKaActivity cards = start(YinHangKaActivity.class);
        clickAndSettle(cards, R.id.ll_add_yinhangka);
        Intent add = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals("1", add.getStringExtra("type"));
        YinHangKaAddActivity a = start(add, YinHangKaAddActivity.class);
        assertEquals("添加银行卡", text(a, R.id.tv_title));
        type(a, R.id.et_xingming, "王五");
        type(a, R.id.et_kaihuhang, "建设银行");
        type(a, R.id.et_kahao, "6217000011112222");
        type(a, R.id.et_shouji, "13512345678");
        clickAndSettle(a, R.id.tv_yzm);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_yzm, smsCode("13512345678"));
        later();
        clickAndSettle(a, R.id.tv_queding);
        assertTrue(a.isFinishing());
        // 101 is the result code the list screen receives back through receiveResult with the same
        // intent. After that, one card is expected, with the number masked to its last four
        // digits.
        assertEquals(101, shadowOf(a).getResultCode());

        shadowOf(cards).receiveResult(add, 101, null);
        settle();
        RecyclerView list = cards.findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("建设银行", text(list.getChildAt(0), R.id.tv_name));
        assertEquals("**** **** **** 2222", text(list.getChildAt(0), R.id.tv_num));
    }

    @Test
    public void c7_addAlipayPayoutAccount() {
        login();
        YinHangKaActivity cards = start(YinHangKaActivity.class);
        // The Alipay row is hidden until such an account exists. After adding one, the row shows,
        // the add button hides, the name keeps only its first character and the phone keeps its
        // first three and last four digits.
        assertEquals(View.GONE, cards.findViewById(R.id.ll_zhifubao).getVisibility());
        clickAndSettle(cards, R.id.ll_add_zhifubao);
        Intent add = shadowOf(cards).getNextStartedActivityForResult().intent;
        ZhiFuBaoAddActivity a = start(add, ZhiFuBaoAddActivity.class);
        assertEquals("添加支付宝", text(a, R.id.tv_title));
        type(a, R.id.et_xingming, "张三丰");
        type(a, R.id.et_shouji, "13812345678");
        clickAndSettle(a, R.id.tv_yzm);
        type(a, R.id.et_yzm, smsCode("13812345678"));
        later();
        clickAndSettle(a, R.id.tv_queding);
        assertEquals(101, shadowOf(a).getResultCode());

        shadowOf(cards).receiveResult(add, 101, null);
        settle();
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_zhifubao).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.ll_add_zhifubao).getVisibility());
        assertEquals("张**", text(cards, R.id.tv_zfb_name));
        assertEquals("138****5678", text(cards, R.id.tv_zfb_phone));
        // The backend stores the phone number as the Alipay entry's account number.
        JsonObject zfb = api("vehicle/bank_lists").getAsJsonObject("data").getAsJsonArray("zfb").get(0).getAsJsonObject();
        assertEquals("13812345678", zfb.get("cardnumber").getAsString());
    }

    @Test
    public void c8_seeConsumptionRecords() {
        login();
        // A freshly logged-in account has no consumption, so the list is empty.
        XiaoFeiJiLuActivity a = start(XiaoFeiJiLuActivity.class);
        assertEquals("消费记录", text(a, R.id.tv_title));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recl)).getAdapter().getItemCount());
    }

    @Test
    public void d1_sendShipmentSmsNotices() {
        login();
        // One waybill with both phones appears on the shipment tab (page 0) and is already
        // selected. Confirming and accepting the popup sends one message to each phone: 2 sent,
        // 100 − 2 = 98 left, two log rows.
        String number = waybill("13566667777", "13688889999");
        DuanXinTongZhiActivity a = start(DuanXinTongZhiActivity.class);
        View frg = page(a, 0);
        RecyclerView list = frg.findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(number, text(list.getChildAt(0), R.id.tv_danhao));
        assertEquals("已选1条", text(frg, R.id.tv_xuanze));
        tapAndSettle(frg.findViewById(R.id.tv_queren));
        tapAndSettle(ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi));
        assertEquals("发送成功2条", ShadowToast.getTextOfLatestToast());
        assertEquals("98", smsLeft());
        JsonArray log = api("log/sms_log", "page", "1", "num", "20").getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(2, log.size());
        assertTrue(log.get(0).getAsJsonObject().get("content").getAsString().contains(number));
    }

    @Test
    public void d2_sendArrivalSmsNotices() {
        login();
        String number = waybill("13566667777", "13688889999");
        // The waybill is loaded onto a train that this account starts. A second account then logs
        // in and marks it arrived, which should put the waybill on the arrival tab (page 1).
        api("trains/add", "tra_number", "CC0001", "tra_finally", "3");
        api("trains/loading", "tra_number", "CC0001", "waybill", idOf(number));
        String train = api("trains/list").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        api("trains/start", "id", train);
        login("shanghai", "123456");
        api("trains/arrive", "id", train);

        DuanXinTongZhiActivity a = start(DuanXinTongZhiActivity.class);
        View frg = page(a, 1);
        RecyclerView list = frg.findViewById(R.id.recl);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(number, text(list.getChildAt(0), R.id.tv_danhao));
        tapAndSettle(frg.findViewById(R.id.tv_queren));
        Dialog popup = ShadowDialog.getLatestDialog();
        tapAndSettle(popup.findViewById(R.id.ll_fahuoren)); // consignee only
        tapAndSettle(popup.findViewById(R.id.tv_shi));
        assertEquals("发送成功1条", ShadowToast.getTextOfLatestToast());
        // smsLeft runs after the second login, so 49 is that account's count after the single
        // consignee message.
        assertEquals("49", smsLeft());
        JsonObject sms = api("log/sms_log", "page", "1", "num", "20").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("13688889999", sms.get("phone").getAsString());
        assertTrue(sms.get("content").getAsString().contains("已到达"));
    }

    @Test
    public void d3_seeSmsLogAndRemainingSms() {
        login();
        String id = idOf(waybill("13566667777", "13688889999"));
        // The notice is sent directly with send_type 3. The test then expects two log rows and 98
        // left, the same as sending to both phones in d1.
        api("commonapi/send_shdx", "ids", id, "type", "1", "send_type", "3");
        DuanXinJiLuActivity a = start(DuanXinJiLuActivity.class);
        assertEquals("98", text(a, R.id.tv_tiaoshu));
        RecyclerView list = a.findViewById(R.id.recl);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("发送成功"));

        // The filter dialog takes a start date from the picker, confirmed as today in yyyy-MM-dd
        // form, plus a phone number. Together they must narrow the list to the one row for that
        // phone.
        clickAndSettle(a, R.id.ll_content);
        Dialog filter = ShadowDialog.getLatestDialog();
        tapAndSettle(filter.findViewById(R.id.tv_kaishi_shijian)); // date picker, today to today
        tapAndSettle(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertEquals(today, text(filter, R.id.tv_kaishi_shijian));
        type(filter.findViewById(R.id.et_shouji), "13688889999");
        tapAndSettle(filter.findViewById(R.id.tv_queding));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("13688889999", text(list.getChildAt(0), R.id.tv_dianhua));
    }

    @Test
    public void d4_buySmsPackage() {
        login();
        // Row 1 is the 300 package. The count stays 100 through the pay step, and reaches 6100
        // (100 + 6000) only after paid and a pause and resume.
        ActivityController<DuanXinChongZhiActivity> c = Robolectric.buildActivity(DuanXinChongZhiActivity.class).setup();
        DuanXinChongZhiActivity a = c.get();
        settle();
        assertEquals("100", text(a, R.id.tv_tiaoshu));
        tapAndSettle(row(a, R.id.recl, 1).findViewById(R.id.rl_1)); // 300
        clickAndSettle(a, R.id.tv_chongzhi);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("￥300", text(pay, R.id.tv_jine));
        assertEquals("6000", text(pay, R.id.tv_tiaoshu)); // 300 / 0.05
        String order = payOrder(() -> tapAndSettle(pay.findViewById(R.id.tv_quding)));
        assertEquals("100", text(a, R.id.tv_tiaoshu));

        paid(order);
        c.pause().resume();
        settle();
        assertEquals("6100", text(a, R.id.tv_tiaoshu));
    }

    // ---- rules, branches and error paths ----

    @Test
    public void c2_customAmount_emptyOrZeroRefused_moreOpensIt() {
        login();
        ChongZhiActivity list = start(ChongZhiActivity.class);
        RecyclerView amounts = list.findViewById(R.id.recl);
        // The last row of the amount list does not pay: it opens the custom-amount screen.
        tapAndSettle(row(list, R.id.recl, amounts.getAdapter().getItemCount() - 1).findViewById(R.id.rl_1));
        assertEquals(GengduoChongZhiActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        GengduoChongZhiActivity a = start(GengduoChongZhiActivity.class);
        // Checks run in order: empty is refused, then zero is refused. A valid 88.50 reaches the
        // pay dialog shown as ￥88.5, with the trailing zero dropped.
        clickAndSettle(a, R.id.tv_chongzhi);
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jine, "0");
        clickAndSettle(a, R.id.tv_chongzhi);
        assertEquals("充值金额不能为0", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jine, "88.50");
        clickAndSettle(a, R.id.tv_chongzhi);
        assertEquals("￥88.5", text(ShadowDialog.getLatestDialog(), R.id.tv_jine));
    }

    @Test
    public void c4_withdrawRefusals_noAccount_minimum_method_balance() {
        login();
        TiXianActivity a = start(TiXianActivity.class);
        // With no payout account, the no-method row is visible and opens the account screen.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_zhifu_no).getVisibility());
        clickAndSettle(a, R.id.rl_zhifu_no);
        assertEquals(YinHangKaActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        addCard("6222020000001234", "工商银行"); // added on the account screen; leaving it refreshes this one
        Robolectric.buildActivity(YinHangKaActivity.class).setup().destroy();
        settle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_zhifu).getVisibility());
        assertEquals("工商银行(1234)", text(a, R.id.tv_yinhang));
        // The refusals show the check order. 5 fails the 10.0 minimum. 600 is refused first for
        // having no method chosen, and only after the bank row is picked is it refused for
        // exceeding the 500 balance.
        type(a, R.id.et_jine, "5");
        clickAndSettle(a, R.id.tv_tixian);
        assertEquals("提现金额最少为10.0元", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jine, "600");
        clickAndSettle(a, R.id.tv_tixian);
        assertEquals("请选择提现方式", ShadowToast.getTextOfLatestToast());
        clickAndSettle(a, R.id.ll_yinhangka);
        clickAndSettle(a, R.id.tv_tixian);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A refusal leaves the screen open and submit enabled. Withdraw-all then fills in the
        // whole balance, 500.
        assertFalse(a.isFinishing());
        assertTrue(a.findViewById(R.id.tv_tixian).isEnabled());
        clickAndSettle(a, R.id.tv_quanbu_tixian);
        assertEquals("500", text(a, R.id.et_jine));
    }

    @Test
    public void c4_otherCardChosenFromSheetIsTheOneWithdrawnTo() {
        login();
        addCard("6222020000001234", "工商银行");
        addCard("6217000011115678", "建设银行");
        TiXianActivity a = start(TiXianActivity.class);
        assertEquals("工商银行(1234)", text(a, R.id.tv_yinhang));
        // The arrow opens a sheet listing cards newest first, so row 0 is the second card added.
        // Picking it changes the label, and the withdrawal record must carry that card's number.
        clickAndSettle(a, R.id.iv_yinhang_you);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView cards = sheet.findViewById(R.id.recl);
        tapAndSettle(cards.getChildAt(0).findViewById(R.id.rl_1)); // newest first
        assertEquals("建设银行(5678)", text(a, R.id.tv_yinhang));
        type(a, R.id.et_jine, "20");
        clickAndSettle(a, R.id.ll_yinhangka);
        clickAndSettle(a, R.id.tv_tixian);
        JsonObject w = api("user/txjl").getAsJsonObject("data").getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("6217000011115678", w.get("bank_number").getAsString());
    }

    @Test
    public void c6_cardChecks_andEditDefaultDelete() {
        login();
        // The add screen is started directly with type "1". An 8-digit card number is refused
        // before the code is checked. With 16 digits, a code typed without requesting one is
        // refused and the screen stays open.
        YinHangKaAddActivity add = start(new Intent().putExtra("type", "1"), YinHangKaAddActivity.class);
        type(add, R.id.et_xingming, "王五");
        type(add, R.id.et_kaihuhang, "建设银行");
        type(add, R.id.et_kahao, "62170000");
        type(add, R.id.et_shouji, "13512345678");
        type(add, R.id.et_yzm, "0000");
        clickAndSettle(add, R.id.tv_queding);
        assertEquals("银行卡号位数不正确", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_kahao, "6217000011112222");
        clickAndSettle(add, R.id.tv_queding);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        addCard("6222020000001234", "工商银行");
        addCard("6217000011115678", "建设银行");
        YinHangKaActivity cards = start(YinHangKaActivity.class);
        RecyclerView list = cards.findViewById(R.id.recl);
        // Setting row 0 as default must set is_default to 1 on the first backend card and 0 on the
        // other, so bankCards is read in the same newest-first order as the list.
        tapAndSettle(list.getChildAt(0).findViewById(R.id.ll_moren)); // 建设银行 (newest first)
        assertEquals("1", bankCards().get(0).getAsJsonObject().get("is_default").getAsString());
        assertEquals("0", bankCards().get(1).getAsJsonObject().get("is_default").getAsString());

        // Edit opens the add screen titled for editing, prefilled with the card number. Changing
        // the bank name needs a fresh code, and the card must stay the default after saving.
        tapAndSettle(list.getChildAt(0).findViewById(R.id.tv_bianji));
        Intent edit = shadowOf(cards).getNextStartedActivityForResult().intent;
        YinHangKaAddActivity e = start(edit, YinHangKaAddActivity.class);
        assertEquals("编辑银行卡", text(e, R.id.tv_title));
        assertEquals("6217000011115678", text(e, R.id.et_kahao));
        type(e, R.id.et_kaihuhang, "招商银行");
        later();
        clickAndSettle(e, R.id.tv_yzm);
        type(e, R.id.et_yzm, smsCode("13512345678"));
        later();
        clickAndSettle(e, R.id.tv_queding);
        assertEquals(101, shadowOf(e).getResultCode());
        assertEquals("招商银行", bankCards().get(0).getAsJsonObject().get("khh").getAsString());
        assertEquals("1", bankCards().get(0).getAsJsonObject().get("is_default").getAsString());

        // Deleting row 1 must leave one row on screen and one card in the backend.
        tapAndSettle(list.getChildAt(1).findViewById(R.id.tv_shanchu));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, bankCards().size());
    }

    @Test
    public void c7_editWeChatAccountPrefilledFromList() {
        login();
        // A WeChat account (type 2, phone as account number) is seeded through the api. The list
        // then shows the WeChat row, and its edit screen is prefilled with the stored name.
        api("sms/send", "mobile", "13512345678", "event", "mobilelogin");
        api("vehicle/bank_add", "cardnumber", "13512345678", "username", "李四", "type", "2", "mobile", "13512345678",
                "captcha", smsCode("13512345678"), "yhlx", "1");
        YinHangKaActivity cards = start(YinHangKaActivity.class);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_weixin).getVisibility());
        clickAndSettle(cards, R.id.tv_weixin_bianji);
        Intent edit = shadowOf(cards).getNextStartedActivityForResult().intent;
        ZhiFuBaoAddActivity a = start(edit, ZhiFuBaoAddActivity.class);
        assertEquals("编辑微信", text(a, R.id.tv_title));
        assertEquals("李四", text(a, R.id.et_xingming));
        type(a, R.id.et_xingming, "李小四");
        clickAndSettle(a, R.id.tv_yzm);
        type(a, R.id.et_yzm, smsCode("13512345678"));
        later();
        clickAndSettle(a, R.id.tv_queding);
        JsonObject wx = api("vehicle/bank_lists").getAsJsonObject("data").getAsJsonArray("wx").get(0).getAsJsonObject();
        assertEquals("李小四", wx.get("username").getAsString());

        later();
        clickAndSettle(cards, R.id.tv_weixin_shanchu);
        // Deleting the WeChat account brings back its add row.
        assertEquals(View.VISIBLE, cards.findViewById(R.id.ll_add_weixin).getVisibility());
    }

    @Test
    public void d1_selection_toggleAll_noneSelected_noRecipients() {
        login();
        // The second waybill has no consignee phone. Both start selected, and the select-all
        // toggle clears them, so confirm is refused.
        waybill("13566667777", "13688889999");
        waybill("13566667777", "");
        DuanXinTongZhiActivity a = start(DuanXinTongZhiActivity.class);
        View frg = page(a, 0);
        assertEquals("已选2条", text(frg, R.id.tv_xuanze));
        tapAndSettle(frg.findViewById(R.id.ll_xuanze));
        assertEquals("全选", text(frg, R.id.tv_xuanze));
        tapAndSettle(frg.findViewById(R.id.tv_queren));
        assertEquals("请选择运单后发送短信", ShadowToast.getTextOfLatestToast());

        RecyclerView list = frg.findViewById(R.id.recl);
        // Row 0 is the newest waybill, the one without a consignee phone. Tapping its check
        // selects only it.
        tapAndSettle(list.getChildAt(0).findViewById(R.id.iv_1)); // newest first: no consignee phone
        assertEquals("已选1条", text(frg, R.id.tv_xuanze));
        later();
        tapAndSettle(frg.findViewById(R.id.tv_queren));
        Dialog popup = ShadowDialog.getLatestDialog();
        // Both recipient groups start chosen, as d1 shows, so tapping both clears them and sending
        // is refused. Choosing consignee only then finds no phone, and the count stays 100.
        tapAndSettle(popup.findViewById(R.id.ll_fahuoren));
        tapAndSettle(popup.findViewById(R.id.ll_shouhuoren));
        tapAndSettle(popup.findViewById(R.id.tv_shi));
        assertEquals("请选择发送人群", ShadowToast.getTextOfLatestToast());
        tapAndSettle(popup.findViewById(R.id.ll_shouhuoren)); // consignee only: the second waybill has none
        tapAndSettle(popup.findViewById(R.id.tv_shi));
        assertEquals("没有可发送的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("100", smsLeft());
    }

    @Test
    public void d4_customSmsAmount_atLeast100() {
        login();
        GengDuoDuanXinActivity a = start(GengDuoDuanXinActivity.class);
        // 99 is under the 100 minimum. 150 is accepted and buys 3000 messages at 0.05 each.
        type(a, R.id.et_jine, "99");
        clickAndSettle(a, R.id.tv_chongzhi);
        assertEquals("充值金额最少为100", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_jine, "150");
        clickAndSettle(a, R.id.tv_chongzhi);
        assertEquals("3000", text(ShadowDialog.getLatestDialog(), R.id.tv_tiaoshu));
    }

    // ---- helpers ----

    private <T extends Activity> T start(Intent intent, Class<T> c) {
        // setClassName points the intent at the app package and the requested class, so a bare
        // Intent or a recorded startActivityForResult intent builds that activity. setup runs it
        // through create, start and resume.
        T a = Robolectric.buildActivity(c, intent.setClassName("com.example.udaowuliu", c.getName())).setup().get();
        settle();
        return a;
    }

    /**
     * Casts to TextView so it serves both input fields and labels. It sets the text directly, with
     * no key events.
     */
    private static void type(View v, String s) {
        ((TextView) v).setText(s);
    }

    private static View row(Activity a, int list, int i) {
        // Returns the laid-out child at index i, not the adapter position, so a row not laid out
        // gives null.
        return ((RecyclerView) a.findViewById(list)).getChildAt(i);
    }

    /** The view of tab i of the pager. */
    private View page(FragmentActivity a, int i) {
        // The test assumes the fragment manager lists fragments in tab order, so fragment i is tab
        // i's page after the pager settles.
        ViewPager pager = a.findViewById(R.id.viewPaegr);
        pager.setCurrentItem(i);
        settle();
        return a.getSupportFragmentManager().getFragments().get(i).getView();
    }

    private void addCard(String number, String bank) {
        // A code must be requested for the fixed phone before bank_add, because the captcha is
        // read for that phone. type 3 marks a bank card. A reply code other than 1 fails the test
        // with the full reply as the message.
        api("sms/send", "mobile", "13512345678", "event", "mobilelogin");
        JsonObject r = api("vehicle/bank_add", "cardnumber", number, "khh", bank, "type", "3", "mobile", "13512345678",
                "username", "王五", "captcha", smsCode("13512345678"), "yhlx", "1", "is_default", "");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    private JsonArray bankCards() {
        // The yhk array holds bank cards, read newest first as c6 relies on.
        return api("vehicle/bank_lists").getAsJsonObject("data").getAsJsonArray("yhk");
    }

    private String smsLeft() {
        // Remaining SMS count of whichever account is logged in at the time of the call.
        return api("user/userinfo").getAsJsonObject("data").getAsJsonObject("mec_info").get("sms_num").getAsString();
    }

    /** A waybill entered here (shipper / consignee phones); returns its number. */
    private String waybill(String shipperTel, String consigneeTel) {
        // Creates a waybill with fixed goods and freight. An empty consignee phone is accepted, as
        // d1 uses. The number returned is the last element of the type 1 notice list.
        JsonObject r = api("waybill/edit", "way_receiving", "示范物流有限公司", "way_unload", "上海分公司", "way_unload_id", "3",
                "way_name", "日用品", "way_num", "2", "way_freight", "100", "footing", "100", "way_consignor", "赵发货",
                "way_delivery_tel", shipperTel, "way_shr", "林收货", "way_consignee_tel", consigneeTel);
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
        JsonArray list = api("commonapi/send_notice_list", "type", "1").getAsJsonObject("data").getAsJsonArray("list");
        return list.get(list.size() - 1).getAsJsonObject().get("way_number").getAsString();
    }

    private String idOf(String number) {
        // Linear scan of the notice list by waybill number. A missing number fails with that
        // number as the message.
        for (com.google.gson.JsonElement e : api("commonapi/send_notice_list", "type", "1").getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("way_number").getAsString().equals(number)) return e.getAsJsonObject().get("id").getAsString();
        }
        throw new AssertionError(number);
    }

    /** Runs the app's pay step; returns the order it handed to Alipay (read from the zfb/pay reply on the wire). */
    private String payOrder(Runnable payStep) {
        // The current client is kept so it can be put back afterwards. The one-element array lets
        // the interceptor lambda write the result, since it can only capture effectively final
        // locals.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        String[] order = new String[1];
        // peekBody copies up to 65536 bytes without consuming the response, so the app still reads
        // the full reply. The regex keeps the first out_trade_no made of word characters.
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response res = chain.proceed(chain.request());
            if (chain.request().url().encodedPath().endsWith("/zfb/pay")) {
                Matcher m = Pattern.compile("out_trade_no=(\\w+)").matcher(res.peekBody(65536).string());
                if (m.find()) order[0] = m.group(1);
            }
            return res;
        }).build());
        try {
            payStep.run();
        } finally {
            // The original client is restored even if the pay step throws, so later calls run
            // without the interceptor.
            OkGo.getInstance().setOkHttpClient(client);
        }
        assertNotNull(order[0]);
        return order[0];
    }

    /** Alipay's notice to the backend that the order is paid (what the provider does; the app never does it). */
    private void paid(String order) {
        // Posts TRADE_SUCCESS for the order and requires reply code 1. Balance and SMS counts are
        // expected to change only after this.
        JsonObject r = api("zfb/notify", "out_trade_no", order, "trade_status", "TRADE_SUCCESS");
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    private void paid(JsonObject payReply) {
        // Overload for a zfb/pay reply made through the api: the order number sits at
        // data.order_number.
        paid(payReply.getAsJsonObject("data").get("order_number").getAsString());
    }
}
