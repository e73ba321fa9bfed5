/*
 * Covers the start-up and account jobs: the first-run agreement, login, registration, password
 * reset and change, logout and deregistration. It also covers the home and mine screens, the
 * settings under GengDuoSheZhiActivity, and the errors those screens must refuse. Each test builds
 * activities with Robolectric and works them through helpers inherited from AppTest. It moves from
 * one screen to the next by building the next activity from the intent the previous one started,
 * taken with next. Replies from the server are awaited with waitUntil or settle. Results are read
 * from toasts, stored preferences such as xieYi, xieYi1 and userId, and started intents.
 */
package com.example.udaowuliu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.udaowuliu.activitys.checkwaybill.CheckWaybillListActivity;
import com.example.udaowuliu.activitys.login.FlashActivity;
import com.example.udaowuliu.activitys.login.ForgetPasswordActivity;
import com.example.udaowuliu.activitys.login.LoginActivity;
import com.example.udaowuliu.activitys.login.RegisterActivity;
import com.example.udaowuliu.activitys.login.ResetPasswordActivity;
import com.example.udaowuliu.activitys.login.ShenQingShiYongActivity;
import com.example.udaowuliu.activitys.mainpage.CheCiBaoBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.ChengXiangPeiSongActivity;
import com.example.udaowuliu.activitys.mainpage.ChongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.DuanXinTongZhiActivity;
import com.example.udaowuliu.activitys.mainpage.FaBuHuoYuanActivity;
import com.example.udaowuliu.activitys.mainpage.GengDuoSheZhiActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.HuoYuanXieCheActivity;
import com.example.udaowuliu.activitys.mainpage.JiGouDuiZhangActivity;
import com.example.udaowuliu.activitys.mainpage.JiGouTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.KaiDanGuanLiActivity;
import com.example.udaowuliu.activitys.mainpage.KuCunActivity;
import com.example.udaowuliu.activitys.mainpage.LiRunTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.PaiSongShangMenActivity;
import com.example.udaowuliu.activitys.mainpage.QianShouJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.RecivingOrderActivity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoTongJiActivity;
import com.example.udaowuliu.activitys.mainpage.ShouHuoWaiZhuanActivity;
import com.example.udaowuliu.activitys.mainpage.ShouKuanQianShouActivity;
import com.example.udaowuliu.activitys.mainpage.TiXianActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanListActivity;
import com.example.udaowuliu.activitys.mainpage.WaiZhuanMainActivity;
import com.example.udaowuliu.activitys.mainpage.XiaoFeiJiLuActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheLieBiaoActivity;
import com.example.udaowuliu.activitys.mainpage.XieCheRuKuActivity;
import com.example.udaowuliu.activitys.mainpage.YiChangShenBaoActivity;
import com.example.udaowuliu.activitys.mainpage.YinHangKaActivity;
import com.example.udaowuliu.activitys.mainpage.YingYeJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.YuanGongJieSuanActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeActivity;
import com.example.udaowuliu.activitys.mainpage.ZaiXianJieDanActivity;
import com.example.udaowuliu.activitys.mainpage.ZhiLiuKuCunActivity;
import com.example.udaowuliu.activitys.mainpage.ZhuangChePeiZaiActivity;
import com.example.udaowuliu.activitys.mainpage.ZiTiFangHuoActivity;
import com.example.udaowuliu.activitys.set.ChangePasswordActivity;
import com.example.udaowuliu.activitys.set.PrinterManagementActivity;
import com.example.udaowuliu.activitys.set.XieYiActivity;
import com.example.udaowuliu.activitys.set.YaoQingRenActivity;
import com.example.udaowuliu.activitys.set.YinSiActivity;
import com.example.udaowuliu.activitys.test.Test1Activity;
import com.google.gson.JsonParser;
import com.king.zxing.CaptureActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StartTest extends AppTest {

    /**
     * Preference keys that a successful login must leave non-empty; a2_logIn checks each one by
     * name.
     */
    static final String[] LOGIN_KEYS = {"userId", "token", "username", "zhangHu", "mec_id", "child_mec_id", "mec_name",
            "mec_programme", "hysfqzjyfb", "bjfl", "jgwdlx", "kdlysysz", "wuLiuName", "wuLiuPhone", "zgsmec_id",
            "zgsmec_name", "referral_code", "pid", "mec_detailed", "loadUrl", "jiGouDianHua"};

    // ---- jobs ----

    @Test
    public void a1_acceptAgreementOnFirstRun() {
        // the agreement is accepted before the two-second fade ends
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).create().get();
        // Only create has run, yet the agreement popup is already showing, so it opens during
        // onCreate.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.tv_tongyi).performClick();
        assertEquals("1", prefs().getString("xieYi", ""));
        // Accepting stores xieYi as "1" and starts login at once, without waiting for the fade.
        assertEquals(LoginActivity.class.getName(), next(flash).getComponent().getClassName());
        assertTrue(flash.isFinishing());
        // the fade's end opens no second screen
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(null, shadowOf(flash).getNextStartedActivity());
    }

    @Test
    public void a2_logIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_zhanghao, "admin");
        type(login, R.id.et_mima, "123456");
        click(login, R.id.btn_denglu);
        // first login: the agreement popup, then the request
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tongyi).performClick();
        // The login request answers asynchronously, so the test waits for the screen to finish
        // before reading the intent it started.
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
        // Each key is named in the failure message, so an empty one is easy to find.
        for (String key : LOGIN_KEYS) assertFalse(key, prefs().getString(key, "").isEmpty());
        assertEquals("示范物流有限公司", prefs().getString("mec_name", ""));
        // Login records its own acceptance under xieYi1, apart from the xieYi that FlashActivity
        // stores.
        assertEquals("1", prefs().getString("xieYi1", ""));
    }

    @Test
    public void a3_resumeStoredLoginToHome() {
        login();
        // a later launch: the application starts with the agreement and the login stored, and sets up OkGo
        OkGo.getInstance().setOkHttpClient(new OkHttpClient());
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(OkGo.getInstance().getOkHttpClient().cookieJar() instanceof CookieJarImpl);
        // 2100 ms runs just past the two-second fade, after which Flash must have finished and
        // started the next screen.
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(flash.isFinishing());
        // Main is built from Flash's intent. At start the fragment tagged main is shown and the
        // one tagged mine is hidden.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(flash)).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("main").isVisible());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isHidden());
    }

    @Test
    public void a4_registerAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_zhuce);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        type(reg, R.id.et_phone, "13612345678");
        click(reg, R.id.tv_huoqu);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(reg, R.id.et_name, "zhangsan");
        // smsCode supplies the code sent to this phone by the request above.
        type(reg, R.id.et_yzm, smsCode("13612345678"));
        // A10001 is the referral code that b4 shows for admin.
        type(reg, R.id.et_yaoqingma, "A10001");
        type(reg, R.id.et_psd, "abc123");
        type(reg, R.id.et_zc_psd, "abc123");
        later();
        click(reg, R.id.btn_zhuce);
        waitUntil(reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account can log in with the password just set, and the login reply carries the
        // name typed at registration.
        assertEquals("zhangsan", login("13612345678", "abc123").get("username").getAsString());
    }

    @Test
    public void a5_resetForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_wangji_mima);
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
        type(forget, R.id.edtUserName, "13800000000");
        click(forget, R.id.butYZM);
        waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(forget, R.id.edtYZM, smsCode("13800000000"));
        click(forget, R.id.butXYB);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, next(forget)).setup().get();
        // The reset screen arrives prefilled with the phone and with old_ll gone, so no old
        // password is asked for.
        assertEquals("13800000000", text(reset, R.id.edtUserName));
        assertEquals(View.GONE, reset.findViewById(R.id.old_ll).getVisibility());
        type(reset, R.id.edtYZM, "654321");
        type(reset, R.id.edtZCYZM, "654321");
        later();
        click(reset, R.id.butXYB);
        // peek leaves the intent queued, so next can still take it on the following line.
        waitUntil(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(reset).getComponent().getClassName());
        assertEquals("重置密码成功", ShadowToast.getTextOfLatestToast());
        // The new password 654321 works for admin.
        login("admin", "654321");
    }

    @Test
    public void a6_applyForTrialAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_shenqing_shiyong);
        ShenQingShiYongActivity apply = Robolectric.buildActivity(ShenQingShiYongActivity.class, next(login)).setup().get();
        type(apply, R.id.et_mingcheng, "顺风物流");
        type(apply, R.id.et_lianxiren, "李四");
        type(apply, R.id.et_dianhua, "13711112222");
        type(apply, R.id.et_dizhi, "杭州市");
        click(apply, R.id.tv_queding);
        // Only the screen closing itself is checked for a trial application.
        waitUntil(apply::isFinishing);
    }

    @Test
    public void a7_changePassword() {
        login();
        GengDuoSheZhiActivity more = settings();
        click(more, R.id.rl_xiugai_mima);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, next(more)).setup().get();
        type(change, R.id.edtOLDYZM, "123456");
        type(change, R.id.edtYZM, "abcdef");
        type(change, R.id.edtZCYZM, "abcdef");
        click(change, R.id.btn_wancheng);
        // peek keeps the intent queued for next, as in a5.
        waitUntil(() -> shadowOf(change).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(change).getComponent().getClassName());
        // Changing the password clears the stored login, and the user is sent back to the login
        // screen.
        assertEquals("", prefs().getString("userId", ""));
        login("admin", "abcdef");
    }

    @Test
    public void a8_logOut() {
        login();
        GengDuoSheZhiActivity more = settings();
        click(more, R.id.tv_tuichu);
        Intent toLogin = next(more);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The flags are compared whole, so exactly NEW_TASK and CLEAR_TASK must be set, and no
        // others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, toLogin.getFlags());
        assertEquals("", prefs().getString("userId", ""));
        assertEquals("", prefs().getString("token", ""));
        // the account stays filled in on the login screen
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // Logout clears userId and token but keeps the account name, which the login screen shows
        // again.
        assertEquals("admin", text(login, R.id.et_zhanghao));
    }

    @Test
    public void a9_deregisteredAccountCannotLogInAgain() {
        // Logging in by phone gives the account whose name zhuXiao then stores, admin.
        login("13800000000", "123456");
        GengDuoSheZhiActivity more = settings();
        click(more, R.id.rl_zhuxiao_zhanghao);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shi).performClick();
        assertEquals("admin", prefs().getString("zhuXiao", ""));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(more)).setup().get();
        // xieYi1 is stored so no agreement popup comes between the tap and the login request.
        prefs().edit().putString("xieYi1", "1").commit();
        type(login, R.id.et_zhanghao, "admin");
        type(login, R.id.et_mima, "123456");
        click(login, R.id.btn_denglu);
        waitUntil(() -> "该账号已注销".equals(ShadowToast.getTextOfLatestToast()));
        // A deregistered account is refused by the server: the screen stays and no userId is
        // stored.
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("userId", ""));
    }

    @Test
    public void a10_checkVersionAndDownloadUpdate() {
        login();
        // Storage permission is granted up front so the update tap goes on to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GengDuoSheZhiActivity more = settings();
        // The installed version is 1.7.6 and the server offers 1.7.7.
        assertEquals("当前版本：1.7.6", text(more, R.id.tv_banbenhao));
        click(more, R.id.rl_banben);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.7.7", ((TextView) dialog.findViewById(R.id.tv_banbenhao)).getText().toString());
        dialog.findViewById(R.id.tv_gengxin).performClick();
        settle();
        // the update stand-in cannot replace the app: the person is told so
        assertEquals("无法下载更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a11_readAgreementAndPrivacyPolicy() {
        login();
        GengDuoSheZhiActivity more = settings();
        click(more, R.id.rl_yonghu_xieyi);
        XieYiActivity xieYi = Robolectric.buildActivity(XieYiActivity.class, next(more)).setup().get();
        assertEquals("用户协议", text(xieYi, R.id.tv_title));
        click(more, R.id.rl_yinsi_zhengce);
        YinSiActivity yinSi = Robolectric.buildActivity(YinSiActivity.class, next(more)).setup().get();
        assertEquals("隐私政策", text(yinSi, R.id.tv_title));
        // the links in the first-run agreement popup open the same pages
        prefs().edit().clear().commit();
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        // The popup text holds clickable spans, and the second one opens the privacy page.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        links[1].onClick(content);
        assertEquals(YinSiActivity.class.getName(), next(flash).getComponent().getClassName());
    }

    @Test
    public void a12_callCustomerService() {
        login();
        GengDuoSheZhiActivity more = settings();
        click(more, R.id.ll_kefu);
        Intent dial = next(more);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the service number as a tel: URI and does not place the call.
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void a13_billingPreferences() {
        login();
        KaiDanGuanLiActivity prefsScreen = Robolectric.buildActivity(KaiDanGuanLiActivity.class).setup().get();
        // A fresh screen has rb_checi_xian and rb_wangdian_bumoren checked.
        assertTrue(((RadioButton) prefsScreen.findViewById(R.id.rb_checi_xian)).isChecked());
        assertTrue(((RadioButton) prefsScreen.findViewById(R.id.rb_wangdian_bumoren)).isChecked());
        click(prefsScreen, R.id.rb_checi_cang);
        click(prefsScreen, R.id.rb_wangdian_moren);
        click(prefsScreen, R.id.tv_queren);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Choosing rb_checi_cang stores cheCi "2" and rb_wangdian_moren stores moRenWangDian "2".
        // huoHao is stored as "1" too, though no huoHao button was tapped.
        assertEquals("2", prefs().getString("cheCi", ""));
        assertEquals("1", prefs().getString("huoHao", ""));
        assertEquals("2", prefs().getString("moRenWangDian", ""));
        // A second instance shows the saved choices, so they are read back from preferences.
        KaiDanGuanLiActivity again = Robolectric.buildActivity(KaiDanGuanLiActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.rb_checi_cang)).isChecked());
        assertTrue(((RadioButton) again.findViewById(R.id.rb_wangdian_moren)).isChecked());
    }

    @Test
    public void b5_seePeopleTheUserRecommended() {
        // A second user registers through the API with admin's referral code before admin logs in,
        // so admin's list has one entry.
        api("sms/send", "mobile", "13655556666", "event", "register");
        api("user/register", "username", "wangwu", "password", "abc123", "mobile", "13655556666",
                "code", smsCode("13655556666"), "user_type", "11", "referral_code", "A10001");
        login();
        YaoQingRenActivity list = Robolectric.buildActivity(YaoQingRenActivity.class).setup().get();
        settle();
        RecyclerView recl = list.findViewById(R.id.recl);
        assertEquals(1, recl.getAdapter().getItemCount());
        View row = recl.getChildAt(0);
        assertEquals("13655556666", ((TextView) row.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("已注册", ((TextView) row.findViewById(R.id.tv_shiyong)).getText().toString());
        // the search box filters by mobile
        type(list, R.id.tv_content, "139");
        settle();
        assertEquals(0, recl.getAdapter().getItemCount());
    }

    @Test
    public void b1_seeHomeDashboard() {
        login();
        // A waybill with way_unload_id 3 shows on the dashboard as one 收货 and zero 签收.
        api("waybill/edit", "way_mec_id", "1", "way_unload_id", "3", "way_consignor", "张三", "way_num", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals("示范物流有限公司:示范物流有限公司", text(main, R.id.tv_title));
        assertEquals("1", text(main, R.id.tv_shouhuo));
        assertEquals("0", text(main, R.id.tv_qianshou));
        // the banner shows the server's image ad (not the built-in pictures)
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The banner pager holds a single page, the one image the server returns.
        assertEquals(1, pager.getAdapter().getCount());
    }

    @Test
    public void b2_showShipperOrderingQrCode() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_huozhu_xiadan);
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_pic);
        // The QR code is drawn after a reply arrives, so the test waits for the drawable.
        waitUntil(() -> qr.getDrawable() != null);
    }

    @Test
    public void b3_scanCodeFromHomeOpensWaybill() {
        login();
        // The waybill number is read from the create reply.
        String no = api("waybill/edit", "way_mec_id", "1", "way_unload_id", "3")
                .getAsJsonObject("data").get("way_number").getAsString();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.iv_saoma);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the piece label carries the waybill number and a 3-digit piece number
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
        type(capture, android.R.id.edit, no + "001");
        click(capture, android.R.id.button1);
        shadowOf(main).receiveResult(scan.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        Intent detail = next(main);
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the waybill number without the 001 piece suffix that was scanned.
        assertEquals(no, detail.getStringExtra("way_number"));
    }

    @Test
    public void b4_promoteAppQrAndCopyReferralCode() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.rb_wode);
        // rb_wode switches to the fragment tagged mine, where the promotion tile lives.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("mine").isVisible());
        click(main, R.id.ll_tuiguang_su);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("A10001", ((TextView) popup.findViewById(R.id.tv_tuiguangma)).getText().toString());
        ImageView qr = popup.findViewById(R.id.iv_1);
        waitUntil(() -> qr.getDrawable() != null);
        popup.findViewById(R.id.ll_fuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the referral code in the clipboard and confirms with a toast.
        assertEquals("A10001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c1_seeAccountBalance() {
        login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        click(main, R.id.rb_wode);
        assertEquals("admin", text(main, R.id.tv_name));
        // The mine tab shows the account name and a balance of 500.
        assertEquals("500", text(main, R.id.tv_yue));
    }

    /** Every home and mine tile, reached as the app starts (Flash → Main), opens its screen, which loads cleanly. */
    @Test
    public void b1_homeAndMineTilesOpenTheirScreens() {
        // Pairs each tile id with the activity class its tap must start. The home tiles are
        // clicked on the rb_shouye tab and the mine tiles on rb_wode.
        Object[][] home = {
            {R.id.rl_content, CheckWaybillListActivity.class}, {R.id.ll_shouhuo_kaidan, RecivingOrderActivity.class},
            {R.id.ll_zaixian_jiedan, ZaiXianJieDanActivity.class}, {R.id.ll_shouhuo, ShouHuoTongJiActivity.class},
            {R.id.ll_qianshou, KuCunActivity.class}, {R.id.ll_zhuangche_peizai, ZhuangChePeiZaiActivity.class},
            {R.id.ll_daohuo_xieche, XieCheRuKuActivity.class}, {R.id.ll_xieche_liebiao, XieCheLieBiaoActivity.class},
            {R.id.ll_checi_baobiao, CheCiBaoBiaoActivity.class},
            {R.id.ll_songhuo_shangmen, PaiSongShangMenActivity.class},
            {R.id.ll_paisong_jilu, PaiSongQianShouActivity.class},
            {R.id.ll_chengxiang_peisong, ChengXiangPeiSongActivity.class},
            {R.id.ll_waizhuan, WaiZhuanMainActivity.class}, {R.id.ll_waizhuan_jilu, WaiZhuanListActivity.class},
            {R.id.ll_shouhuo_waizhuan, ShouHuoWaiZhuanActivity.class},
            {R.id.ll_shoukuan_qianshou, ShouKuanQianShouActivity.class},
            {R.id.ll_ziti_fanghuo, ZiTiFangHuoActivity.class}, {R.id.ll_qianshou_jilu, QianShouJiLuActivity.class},
            {R.id.ll_huoyuan_qianshou, HuoYuanQianShouActivity.class},
            {R.id.ll_fabu_huoyuan, FaBuHuoYuanActivity.class}, {R.id.ll_huoyuan_jiedan, HuoYuanJieDanActivity.class},
            {R.id.ll_duiwai_baojia, HuoYuanXieCheActivity.class}, {R.id.ll_baojia_laiyuan, Test1Activity.class},
            {R.id.ll_yichang_shenbao, YiChangShenBaoActivity.class}, {R.id.ll_zhiliu_kucun, ZhiLiuKuCunActivity.class},
            {R.id.ll_yundan_shenhe, YunDanShenHeActivity.class}, {R.id.ll_jigou_duizhang, JiGouDuiZhangActivity.class},
            {R.id.ll_shouyi_baobiao, YingYeJieSuanActivity.class}, {R.id.ll_jigou_tongji, JiGouTongJiActivity.class},
            {R.id.ll_caiwu_baobiao, LiRunTongJiActivity.class},
            {R.id.ll_yuangong_jiezhang, YuanGongJieSuanActivity.class},
            {R.id.ll_duanxin_tongzhi, DuanXinTongZhiActivity.class}};
        Object[][] mine = {
            {R.id.tv_tixian, TiXianActivity.class}, {R.id.tv_chongzhi, ChongZhiActivity.class},
            {R.id.ll_dayinji_shezhi, PrinterManagementActivity.class},
            {R.id.ll_xiaofei_jilu, XiaoFeiJiLuActivity.class}, {R.id.ll_yaoqingren, YaoQingRenActivity.class},
            {R.id.ll_gengduo_shezhi, GengDuoSheZhiActivity.class}, {R.id.ll_yinhangka, YinHangKaActivity.class},
            {R.id.ll_duanxin_chongzhi, DuanXinJiLuActivity.class}, {R.id.ll_kaidan_shezhi, KaiDanGuanLiActivity.class}};
        login();
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // The app is entered as a real start would: Flash, then Main built from its intent once
        // the fade has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // every reply the app gets from here on must be a success
        List<String> failed = new CopyOnWriteArrayList<>();
        // The original client is kept so the finally block can put it back for later tests.
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        OkGo.getInstance().setOkHttpClient(client.newBuilder().addInterceptor(chain -> {
            okhttp3.Response res = chain.proceed(chain.request());
            // peekBody reads up to 1 << 20 = 1,048,576 bytes without consuming the body the app
            // still reads.
            String body = res.peekBody(1 << 20).string();
            // String.valueOf turns a missing Content-Type into "null", so such replies are
            // skipped. Only JSON replies whose code is not 1 are recorded, with their path and
            // body.
            if (String.valueOf(res.header("Content-Type")).contains("json")
                    && JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt() != 1) {
                failed.add(chain.request().url().encodedPath() + " " + body);
            }
            return res;
        }).build());
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next(flash)).setup().get();
            settle();
            // The home screen's own loads must all succeed before any tile is tried.
            assertEquals("[]", failed.toString());
            for (Object[][] tiles : new Object[][][]{home, mine}) {
                // The tables are told apart by reference, so each runs on its own tab.
                click(main, tiles == home ? R.id.rb_shouye : R.id.rb_wode);
                for (Object[] tile : tiles) {
                    click(main, (Integer) tile[0]);
                    Intent intent = next(main);
                    assertEquals(((Class<?>) tile[1]).getName(), intent.getComponent().getClassName());
                    @SuppressWarnings("unchecked")
                    Activity screen = Robolectric.buildActivity((Class<Activity>) tile[1], intent).setup().get();
                    settle();
                    // A screen that finishes itself while loading fails here under its short class
                    // name.
                    assertFalse(intent.getComponent().getShortClassName(), screen.isFinishing());
                    assertEquals(intent.getComponent().getShortClassName(), "[]", failed.toString());
                }
            }
        } finally {
            // The original client is restored even when an assertion fails.
            OkGo.getInstance().setOkHttpClient(client);
        }
    }

    // ---- rules and error paths ----

    @Test
    public void loginRefusesEmptyFieldsAndWrongPassword() {
        // xieYi1 is stored so the agreement popup stays out of the way.
        prefs().edit().putString("xieYi1", "1").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_denglu);
        // The empty-field toasts are read with no waiting, so these checks run on the tap itself.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_zhanghao, "13800000000");
        click(login, R.id.btn_denglu);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mima, "000000");
        click(login, R.id.btn_denglu);
        // A wrong password is refused by the server, so the toast is awaited.
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("userId", ""));
    }

    @Test
    public void agreementRefusedLeavesWithoutSavingAndLoginWaits() {
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Refusing the agreement closes Flash and stores nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_butongyi).performClick();
        assertTrue(flash.isFinishing());
        assertEquals("", prefs().getString("xieYi", ""));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_zhanghao, "admin");
        type(login, R.id.et_mima, "123456");
        click(login, R.id.btn_denglu);
        // Refusing it on the login screen sends no login: the screen stays and xieYi1 stays empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_butongyi).performClick();
        settle();
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getString("xieYi1", ""));
    }

    @Test
    public void registerChecksPasswordsAndCode() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_name, "zhaoliu");
        type(reg, R.id.et_phone, "13612345678");
        type(reg, R.id.et_psd, "abc123");
        type(reg, R.id.et_zc_psd, "abc124");
        click(reg, R.id.btn_zhuce);
        // Mismatched passwords are reported right after the click, before any wait, so the check
        // runs on the tap.
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.et_zc_psd, "abc123");
        type(reg, R.id.et_yzm, "0000");
        click(reg, R.id.btn_zhuce);
        // A wrong code is only known from the server's reply, so that toast is awaited.
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetAndChangePasswordRefuseWrongCodeOrOldPassword() {
        // The reset screen is opened the way the forgotten-password screen opens it, but with code
        // 0000, which the server refuses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("type", "1").putExtra("phone", "13800000000").putExtra("code", "0000");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        type(reset, R.id.edtYZM, "654321");
        type(reset, R.id.edtZCYZM, "654321");
        click(reset, R.id.butXYB);
        waitUntil(() -> "验证码不正确".equals(ShadowToast.getTextOfLatestToast()));
        // A refused reset starts no screen.
        assertEquals(null, shadowOf(reset).getNextStartedActivity());

        // A wrong old password is refused, and the user stays logged in.
        login();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.edtOLDYZM, "111111");
        type(change, R.id.edtYZM, "abcdef");
        type(change, R.id.edtZCYZM, "abcdef");
        click(change, R.id.btn_wancheng);
        waitUntil(() -> "旧密码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs().getString("userId", "").isEmpty());
    }

    // ---- helpers ----

    GengDuoSheZhiActivity settings() {
        // Settling lets the settings screen's loads land before the caller reads it.
        GengDuoSheZhiActivity more = Robolectric.buildActivity(GengDuoSheZhiActivity.class).setup().get();
        settle();
        return more;
    }

    /**
     * getNextStartedActivity removes the intent from the shadow's queue, so each call returns the
     * next one. Tests that must leave it queued use peekNextStartedActivity.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
