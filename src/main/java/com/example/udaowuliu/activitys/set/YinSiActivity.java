/*
 * Shows the privacy policy in the same layout as the user agreement, with its own title and text;
 * the back arrow closes the screen.
 */
package com.example.udaowuliu.activitys.set;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 隐私政策
 */
public class YinSiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Each clause ends with \n, so it starts a new line in the content view; this string is all
     * the policy screen displays.
     */
    String s = "示例通重视您的个人信息保护。本政策说明我们如何收集、使用和保护您的信息。\n" +
            "1.账号信息：注册和登录时，我们收集您的用户名、手机号码和密码，用于识别您的身份。\n" +
            "2.设备信息：为保障账号和平台安全，我们会收集设备型号、系统版本、设备识别符等信息。\n" +
            "3.消息推送：我们使用极光推送SDK (cn.jiguang) 向您推送运单和系统消息。\n" +
            "4.位置信息：在运输、申报、导航等功能中，经您授权后我们会获取您的位置。\n" +
            "5.相机与存储：扫码、拍照上传回单和下载更新时，我们会申请相机和存储权限。\n" +
            "6.信息保护：我们不会向第三方出售您的个人信息；您可以修改密码或注销账号。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_xie_yi, so the ids bound above must keep matching that layout's views.
        setContentView(R.layout.activity_xie_yi);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        tvTitle.setText("隐私政策");
        tvContent.setText(s);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
