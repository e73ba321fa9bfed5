/*
 * Centered popup with a one-line consent sentence containing two links and two buttons. onCreate
 * makes the bracketed titles blue, non-underlined links: the first opens XieYiActivity and the
 * second opens YinSiActivity. The decline and agree buttons report codes 1 and 2 to OnItem and
 * leave the popup open.
 */
package com.example.udaowuliu.dialogs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.set.XieYiActivity;
import com.example.udaowuliu.activitys.set.YinSiActivity;
import com.example.udaowuliu.interfaces.OnItem;
import com.lxj.xpopup.core.CenterPopupView;

public class XieYiPopup2 extends CenterPopupView {
    TextView tv_butongyi, tv_tongyi, tv_content;
    OnItem onItem;
    /**
     * This text is 23 characters long. Index 7 is the first 《, the agreement title runs to its 》
     * at index 15, 和 sits at 16, and the privacy title fills 17 through 22; the span offsets below
     * depend on this layout.
     */
    String s = "我已阅读并同意《示例通用户协议》和《隐私政策》";

    public XieYiPopup2(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xieyi_popup2;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_butongyi = (TextView) findViewById(R.id.tv_butongyi);
        tv_tongyi = (TextView) findViewById(R.id.tv_tongyi);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), XieYiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
            }
        };
        // The exclusive end of 16 covers indices 7 through 15, the whole 《示例通用户协议》 including both
        // brackets, while 和 stays plain.
        stringBuilder.setSpan(clickableSpan, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Removing the underline in updateDrawState keeps this link in the same style as the first
        // one.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), YinSiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                ds.setUnderlineText(false);
            }
        };
        // Indices 17 through 22 cover 《隐私政策》; an end of 23 equals the text length, so any
        // shortening of s makes this call throw.
        stringBuilder.setSpan(clickableSpan1, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        // The color ranges must match the click ranges exactly, or colored text and tappable text
        // drift apart.
        stringBuilder.setSpan(foregroundColorSpan, 7, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.BLUE);
        stringBuilder.setSpan(foregroundColorSpan1, 17, 23, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Links respond to taps only because LinkMovementMethod was installed on this TextView
        // before the text was set.
        tv_content.setText(stringBuilder);

        tv_butongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 means decline and code 2 means agree, with position 0 in both; the popup
                // is not dismissed here.
                onItem.onitemclick(0, 1);
            }
        });

        tv_tongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onItem.onitemclick(0, 2);
            }
        });
    }

    /**
     * Must be set before the popup is shown, since both button listeners call onItem without a
     * null check.
     */
    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
