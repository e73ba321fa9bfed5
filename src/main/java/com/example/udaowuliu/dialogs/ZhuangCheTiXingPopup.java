/*
 * Shows a centered popup with a message in which the given danHao is highlighted in blue, and
 * reports the two answer buttons to an OnItem. The layout id comes from getImplLayoutId. onCreate
 * builds the text and wires the buttons once the popup's views exist.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class ZhuangCheTiXingPopup extends CenterPopupView {

    TextView tv_content;

    String danHao="";

    /**
     * danHao must not be null, because onCreate calls length() on it to size the highlight.
     */
    public ZhuangCheTiXingPopup(@NonNull Context context,String danHao) {
        super(context);
        this.danHao=danHao;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zhuangche_tixing_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        String danhapString = "运单号为"+danHao+"，有货物未扫码，未扫码的运单将不会进行装车，确定继续装车吗？";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(danhapString);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.BLUE);
        // The span starts after the four-character prefix and runs for danHao's length. For
        // example, danHao "AB12" gives the range 4 to 8, which covers just that value.
        spannableString.setSpan(foregroundColorSpan2,4,4+danHao.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText(spannableString);

        // tv_fou reports code 1 and tv_shi reports code 2. Neither handler dismisses the popup,
        // and setOnItem must have been called before either is tapped.
        findViewById(R.id.tv_fou).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,1);
            }
        });
        findViewById(R.id.tv_shi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0,2);
            }
        });
    }

    OnItem onItem;

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
