/*
 * Keeps a static application instance and context for the rest of the app. On launches after the
 * agreement was accepted, it starts JPush and OkGo during application start-up.
 */
package com.example.udaowuliu;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.example.udaowuliu.activitys.login.FlashActivity;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;

public class MyApp extends Application {

    /**
     * Set in onCreate, so it is null before the application object is created.
     */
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
        //FlashActivity初始化JPush和OkGo只在同意协议时; 之后的启动在这里用同一方法初始化
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.xieYi))) {
            JPushInterface.init(mContext);
            FlashActivity.initOKgo(this);
        }
    }
}
