package com.example.udaowuliu;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.SPCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class MyApp extends Application {

    public static Context mContext;
    static MyApp instance;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        //FlashActivity初始化JPush和OkGo只在同意协议时; 之后的启动在这里初始化, 设置与FlashActivity相同
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi))) {
            JPushInterface.init(mContext);
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(getString(R.string.app_name));
            interceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
            interceptor.setColorLevel(Level.INFO);
            OkGo.getInstance().init(this).setOkHttpClient(new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                    .cookieJar(new CookieJarImpl(new SPCookieStore(this)))
                    .build());
        }
    }
}
