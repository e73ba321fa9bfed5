/*
 * Shows a centered popup with a QR code for a download link and a referral code that the user can
 * copy. onCreate binds the views and fills the code text from SharedPreferenceUtil. It then
 * encodes the QR bitmap on a background thread and posts it to the UI thread. The close icon
 * dismisses the popup, and the type given to the constructor chooses which of two fixed links is
 * encoded.
 */
package com.example.udaowuliu.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.utiles.DisplayUtil;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.utils.HttpUtils;

/**
 * 推广二维码 popup
 */
public class TuiGuangPopup extends CenterPopupView {
    ImageView iv_1;
    LinearLayout ll_fuzhi;
    TextView tv_tuiguangma;
    /**
     * "1" selects the first link and any other value selects the second; it must be non-null
     * because the background thread calls type.equals on it.
     */
    String type;

    public TuiGuangPopup(@NonNull Context context, String type) {
        super(context);
        this.type = type;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.tuiguang_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        iv_1 = (ImageView) findViewById(R.id.iv_1);
        ll_fuzhi = (LinearLayout) findViewById(R.id.ll_fuzhi);
        tv_tuiguangma = (TextView) findViewById(R.id.tv_tuiguangma);
        tv_tuiguangma.setText(SharedPreferenceUtil.getStringData(MyUrl.referral_code));

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The bitmap is built only when a non-empty value is stored under MyUrl.loadUrl,
                // and that stored value is only checked, not encoded; otherwise no bitmap is set
                // on iv_1.
                if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.loadUrl))) {
                    String url = "";
                    if (type.equals("1")) {
                        url = "https://download.example/first.apk";
                    } else {
                        url = "https://download.example/second.apk";
                    }
                    // Encoding runs off the main thread so it cannot stall the UI; the 320 dp size
                    // becomes a square of 960 px on a screen with density 3.0.
                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, DisplayUtil.dip2px(320, getContext()));
                    // Views may only be touched on the main thread, so the finished bitmap is
                    // handed back there before it is set on iv_1.
                    HttpUtils.runOnUiThread(() -> iv_1.setImageBitmap(bitmap));
                }
            }
        }).start();

        findViewById(R.id.iv_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ll_fuzhi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text shown in the view, which was loaded from preferences when
                // onCreate ran; "Name" is only the clip's label.
                ClipData mClipData = ClipData.newPlainText("Name", tv_tuiguangma.getText().toString());
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(getContext(), "复制成功");
            }
        });
    }
}
