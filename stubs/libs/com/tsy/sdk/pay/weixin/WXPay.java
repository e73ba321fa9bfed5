// Stand-in for tsy pay's WXPay (WeChat payment service). No payment can be made here: doPay always
// answers that the person did not pay (onCancel), posted on the main thread.
package com.tsy.sdk.pay.weixin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WXPay {

    private static WXPay instance;

    final Context context;
    final String appId;

    private WXPay(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    public static void init(Context context, String appId) {
        instance = new WXPay(context, appId);
    }

    public static WXPay getInstance() {
        return instance;
    }

    public void doPay(String payParam, final WXPayResultCallBack callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public interface WXPayResultCallBack {
        void onSuccess();

        void onError(int error_code);

        void onCancel();
    }
}
