/*
 * Shows the insurance declaration screen: it sizes a spacer view to the status bar height, styles
 * the system bars, then labels the product from the "product_id" extra in the launching intent.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.utiles.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 投保声明信息
 */
public class ShenMingXinXi1Activity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    int statusBarHeight;
    String product_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shen_ming_xin_xi1);
        ButterKnife.bind(this);
        // A height of zero or less leaves the spacer at its layout height, so no space is reserved
        // above the toolbar.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Appending "" turns a missing extra into the text "null" rather than a null
            // reference, so the switch below cannot throw; with no extras at all product_id stays
            // "".
            product_id = bundle.getString("product_id") + "";
        }
        // Only the ids 350, 351 and 352 set a title; any other value keeps the text from the
        // layout.
        switch (product_id) {
            case "350":
                tvBaoxian.setText("平安·大件险");
                break;
            case "351":
                tvBaoxian.setText("平安·基本险");
                break;
            case "352":
                tvBaoxian.setText("平安·综合险");
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
