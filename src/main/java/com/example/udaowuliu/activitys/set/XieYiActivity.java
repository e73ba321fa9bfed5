/*
 * Shows the user agreement: it styles the system bars, sets the title and places the fixed
 * agreement text in the content view; the back arrow closes the screen.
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
 * 用户协议
 */
public class XieYiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Clauses are joined with \n, so the TextView breaks each numbered clause onto its own line;
     * changing the agreement means editing this string.
     */
    String s = "欢迎使用示例通。在注册、登录和使用本应用的各项服务前，请您务必审慎阅读、充分理解本协议各条款。您点击“同意”或使用本应用，即表示您已阅读并同意本协议。\n" +
            "1.账号：您应使用真实信息注册并妥善保管账号和密码，通过您的账号进行的操作均视为您本人的操作。\n" +
            "2.服务内容：本应用为物流企业提供开单、装车、到货、配送、签收、对账等信息管理服务。\n" +
            "3.信息真实：您录入的运单、货物、收发货人等信息应真实、准确、合法。\n" +
            "4.费用：充值、短信、保险等付费服务按页面所示价格收取。\n" +
            "5.账号注销：您可在“更多设置”中申请注销账号，注销后该账号无法再次登录。\n" +
            "6.协议变更：本协议更新后将在应用内公布，您继续使用即视为接受更新后的协议。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
        ButterKnife.bind(this);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // The title is set in code because the layout is shared with the privacy policy screen.
        tvTitle.setText("用户协议");
        tvContent.setText(s);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
