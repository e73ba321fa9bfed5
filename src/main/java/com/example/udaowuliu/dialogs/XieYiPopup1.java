/*
 * Centered popup that shows a long consent notice and asks the user to agree or decline. onCreate
 * wraps s in a SpannableStringBuilder and marks two fixed character ranges as blue, non-underlined
 * links. The first link opens XieYiActivity and the second opens YinSiActivity. The decline and
 * agree buttons report codes 1 and 2 to OnItem without dismissing, so the caller decides what
 * happens next.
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

public class XieYiPopup1 extends CenterPopupView {
    TextView tv_butongyi, tv_tongyi, tv_content;
    OnItem onItem;
    /**
     * The span offsets in onCreate are fixed character indices into this exact text; changing its
     * wording moves the links onto other characters, and making it shorter than 394 characters
     * makes setSpan throw IndexOutOfBoundsException.
     */
    String s = "请您务必审慎阅读，充分理解“示例通用户协议”和“隐私政策”各项条约和惯例。\n" +
            "1.为识别您的设备ID并预防恶意程序及反作弊，提高平台安全和运营安全，我们会申请系统权限收集您的电话号码、设备名称、设备类型、设备型号和版本、系统属性、IP地址、运营商信息、设备识别符 (包含IMEI、IMSI、OAID、硬件序列号)、Wi-Fi状态/参数、基站，用于平台安全风控。\n" +
            "2.为确保消息推送的精准送达，我们会使用极光推送SDK (cn.jiguang) 收集了\n" +
            "(Mac地址、已安装APP信息、AndroidID)信息，通过识别设备信息来实现消息推送，获取地理位置和网络信息来实现区域、分群推送功能。3.为了基于您的所在位置用于运输、申报推送，获取地理位置和网络信息来实现区域、分群推送功能。\n" +
            "为了基于您的所在位置用于运输、申报等功能操作，我们会申请位置权限。您可阅读《示例通用户协议》和《隐私政策》了解详细信息。如您同意，请点击“同意”开始接受我们的服务。我们会尽全力保护您的个人信息安全。";
    String s1 = "请您务必审慎阅读，充分理解“示例通用户协议”和“隐私政策”各项条约和惯例。\n" +
            "1.为识别您的设备ID并预防恶意程序及反作弊，提高平台安全和运营安全，我们会申请系统权限收集您的电话号码、设备名称、设备类型、设备型号和版本、系统属性、IP地址、运营商信息、设备识别符 (包含IMEI、IMSI、OAID、硬件序列号)、Wi-Fi状态/参数、基站，用于平台安全风控。\n" +
            "2.为确保消息推送的精准送达，我们会使用极光推送SDK (cn.jiguang) 收集了\n" +
            "(Mac地址、已安装APP信息、AndroidID)信息，通过识别设备信息来实现消息推送，获取地理位置和网络信息来实现区域、分群推送功能。3.为了基于您的所在位置用于运输、申报推送，获取地理位置和网络信息来实现区域、分群推送功能。\n" +
            "为了基于您的所在位置用于运输、申报等功能操作，我们会申请位置权限。您可阅读";

    public XieYiPopup1(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xieyi_popup1;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_butongyi = (TextView) findViewById(R.id.tv_butongyi);
        tv_tongyi = (TextView) findViewById(R.id.tv_tongyi);

        // A spannable copy is needed because plain String text cannot carry the click and color
        // spans.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(s);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getContext().startActivity(new Intent(getContext(), XieYiActivity.class));
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);

                // Calls super first and then turns off only the underline that ClickableSpan draws
                // by default, so the link shows without an underline.
                ds.setUnderlineText(false);
            }
        };
        // End is exclusive, so this covers the 9 characters from index 378 through 386.
        // INCLUSIVE_EXCLUSIVE makes text inserted at the start join the span but not text inserted
        // at the end.
        stringBuilder.setSpan(clickableSpan, 378, 387, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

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
        // Covers the 6 characters from index 388 through 393; the character at 387 between the two
        // links belongs to neither span and is not clickable.
        stringBuilder.setSpan(clickableSpan1, 388, 394, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.BLUE);
        // The color spans reuse exactly the ranges of the click spans, so only the clickable text
        // turns blue; if one range changes, its twin must change with it.
        stringBuilder.setSpan(foregroundColorSpan, 378, 387, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.BLUE);
        stringBuilder.setSpan(foregroundColorSpan1, 388, 394, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // Taps on ClickableSpans reach their onClick only because LinkMovementMethod was installed
        // on this TextView first.
        tv_content.setText(stringBuilder);

        tv_butongyi.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_butongyi reports 1 and tv_tongyi reports 2, both with position 0; onItem must
                // be set before the popup is shown, because neither listener checks it for null.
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

    public void setOnItem(OnItem onItem) {
        this.onItem = onItem;
    }
}
