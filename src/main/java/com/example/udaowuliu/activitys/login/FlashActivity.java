/*
 * Splash screen that fades its image in over two seconds and then moves on to login or the main
 * screen. The agreement flag stored under MyUrl.xieYi decides the path. When the flag is empty,
 * the agreement popup opens at once, and the end of the animation does nothing, so navigation
 * waits for the popup's accept button. When the flag is set, the end of the animation opens
 * LoginActivity if no userId is stored, and MainActivity otherwise. Accepting the popup saves the
 * flag, starts JPush and configures OkGo before navigating.
 */
package com.example.udaowuliu.activitys.login;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.example.udaowuliu.MainActivity;
import com.example.udaowuliu.MyApp;
import com.example.udaowuliu.R;
import com.example.udaowuliu.dialogs.XieYiPopup1;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

//闪屏页
public class FlashActivity extends AppCompatActivity implements Animator.AnimatorListener {

    @BindView(R.id.image)
    ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flash);
        ButterKnife.bind(this);
        //固定顶部title
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Fades alpha from 0.3 to 1.0 over 2000 ms. This activity is the listener, so
        // onAnimationEnd runs when the fade completes.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(image, "alpha", 0.3f, 1.0f);
        alpha.setDuration(2000);
        alpha.addListener(this);
        alpha.start();
        // An empty stored agreement value means the user has not accepted yet. The popup then
        // opens while the fade is still running.
        if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi)))
            xieYiPopup1();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Navigates only if the agreement was accepted and the popup has not already navigated
        // (it finishes the splash); otherwise the splash stays behind the popup. finish removes
        // the splash so Back does not return to it.
        if (!isFinishing() && !TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi))) {
            if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
                startActivity(new Intent(FlashActivity.this, LoginActivity.class));
            else
                startActivity(new Intent(FlashActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    //协议
    public void xieYiPopup1() {
        XieYiPopup1 xieYiPopup1 = new XieYiPopup1(this);
        // The popup cannot be dismissed by tapping outside it or by pressing Back, so the user has
        // to choose one of its two options.
        new XPopup.Builder(this).dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public boolean onBackPressed(BasePopupView popupView) {
                        return true;  //如果你不想用户按返回键关闭弹窗，那么这里返回true即可拦截
                    }
                }).asCustom(xieYiPopup1).show();
        xieYiPopup1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // type 1 closes the popup and the activity without saving anything, so the popup
                // shows again on the next launch. type 2 saves "1" as acceptance and continues.
                if (type == 1) {
                    xieYiPopup1.dismiss();
                    finish();
                } else if (type == 2) {
                    SharedPreferenceUtil.SaveData(MyUrl.xieYi, "1");
                    JPushInterface.setDebugMode(true);
                    // JPush and the HTTP client are set up here, only after acceptance and before
                    // leaving the splash.
                    JPushInterface.init(MyApp.mContext);
                    initOKgo(FlashActivity.this);
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData("userId")))
                        startActivity(new Intent(FlashActivity.this, LoginActivity.class));
                    else
                        startActivity(new Intent(FlashActivity.this, MainActivity.class));
                    finish();
                    xieYiPopup1.dismiss();
                }
            }
        });
    }

    /**
     * Builds one OkHttpClient with several settings. It logs requests at body level, tagged with
     * the app name. It uses 60-second read, write and connect timeouts. It keeps cookies in
     * SharedPreferences through SPCookieStore.
     */
    public static void initOKgo(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //日志拦截器，日志显示级别
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(context.getString(R.string.app_name));
        interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        interceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(interceptor);
        //超时时间设置，60秒
        builder.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);      //全局的读取超时时间
        builder.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);     //全局的写入超时时间
        builder.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);   //全局的连接超时时间
        //自动管理cookie（或者叫session的保持）
        builder.cookieJar(new CookieJarImpl(new SPCookieStore(context)));            //使用sp保持cookie，如果cookie不过期，则一直有效
        // OkGo is initialized with the application and then given this client, which later OkGo
        // requests go through.
        OkGo.getInstance().init(MyApp.getInstance())//必须调用初始化
                .setOkHttpClient(builder.build());//必须设置OkHttpClient
    }
}
