// Stand-in for tsy pay's Alipay (payment service). No payment can be made here: doPay always
// answers that the person did not pay (onCancel), posted on the main thread.
package com.tsy.sdk.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Alipay {

    final Context context;
    final String payParam;
    private final AlipayResultCallBack callback;

    public Alipay(Context context, String payParam, AlipayResultCallBack callback) {
        this.context = context;
        this.payParam = payParam;
        this.callback = callback;
    }

    public void doPay() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public interface AlipayResultCallBack {
        void onSuccess();

        void onDealing();

        void onError(int error_code);

        void onCancel();
    }
}
