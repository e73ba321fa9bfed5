package com.example.udaowuliu;

import android.app.Application;
import android.content.Context;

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
    }
}
