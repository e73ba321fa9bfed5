/*
 * Shows one quote-source record read-only in a form. onCreate takes the serialized record that
 * BaoJiaLaiYuanActivity placed under "data" and writes each of its fields as text into the
 * matching EditText. The only action is the back button, which closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.BaoJiaLaiYuanXiangQingBean;
import com.example.udaowuliu.utiles.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

public class BaoJiaXiangQingActivity1 extends AppCompatActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_gongsi)
    EditText etGongsi;
    @BindView(R.id.ll_gongsi)
    LinearLayout llGongsi;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.ll_chepai)
    LinearLayout llChepai;
    @BindView(R.id.et_shouji)
    EditText etShouji;
    @BindView(R.id.ll_shouji)
    LinearLayout llShouji;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.ll_shifa)
    LinearLayout llShifa;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.ll_daoda)
    LinearLayout llDaoda;
    @BindView(R.id.et_danjia)
    EditText etDanjia;
    @BindView(R.id.ll_danjia)
    LinearLayout llDanjia;
    @BindView(R.id.et_qibu)
    EditText etQibu;
    @BindView(R.id.ll_qibu)
    LinearLayout llQibu;
    @BindView(R.id.et_jiage1)
    EditText etJiage1;
    @BindView(R.id.ll_jiage1)
    LinearLayout llJiage1;
    @BindView(R.id.et_jiage2)
    EditText etJiage2;
    @BindView(R.id.ll_jiage2)
    LinearLayout llJiage2;
    @BindView(R.id.et_jiage3)
    EditText etJiage3;
    @BindView(R.id.ll_jiage3)
    LinearLayout llJiage3;
    @BindView(R.id.et_jiage4)
    EditText etJiage4;
    @BindView(R.id.ll_jiage4)
    LinearLayout llJiage4;
    @BindView(R.id.et_jiage5)
    EditText etJiage5;
    @BindView(R.id.ll_jiage5)
    LinearLayout llJiage5;
    @BindView(R.id.et_jiage6)
    EditText etJiage6;
    @BindView(R.id.ll_jiage6)
    LinearLayout llJiage6;
    @BindView(R.id.et_fang)
    EditText etFang;
    @BindView(R.id.ll_fang)
    LinearLayout llFang;
    @BindView(R.id.et_jianjie)
    EditText etJianjie;
    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    /**
     * Record passed in through the intent; it stays null when the activity is started without
     * extras.
     */
    BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1 dataDT1;
    int statusBarHeight;
    @BindView(R.id.et_wangdian)
    EditText etWangdian;
    @BindView(R.id.ll_wangdian)
    LinearLayout llWangdian;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.ll_wuliu)
    LinearLayout llWuliu;
    @BindView(R.id.et_wuliu_leixing)
    EditText etWuliuLeixing;

    /**
     * The back button is the only bound click, and it closes this screen and returns to the
     * previous one.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_jia_xiang_qing1);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Same spacer sizing as the list screen: the views spacer takes the status bar height
        // whenever that height is positive.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        Bundle bundle = getIntent().getExtras();
        // Without extras the fields keep whatever the layout shows. With extras, the "data" entry
        // must be present, because the cast result is used at once.
        if (bundle != null) {
            dataDT1 = (BaoJiaLaiYuanXiangQingBean.DataDTO.DataDT1) bundle.getSerializable("data");
            // Type "1" is shown as 物流车, and every other type value is shown as 物流专线.
            if (dataDT1.getType().equals("1")) {
                etWuliuLeixing.setText("物流车");
            } else
                etWuliuLeixing.setText("物流专线");
            // Prefixing with "" turns each value, numeric or not, into a String for setText; a
            // null value shows as the text null.
            etWuliu.setText("" + dataDT1.getName());
            etGongsi.setText("" + dataDT1.getGs_name());
            etChepai.setText("" + dataDT1.getCph());
            etShouji.setText("" + dataDT1.getSjh());
            etShifa.setText("" + dataDT1.getSf());
            etDaoda.setText("" + dataDT1.getDd());
            etWangdian.setText("" + dataDT1.getDdwd());
            // Pricing fields map as follows: getGls fills etDanjia, getStartingPrice fills etQibu,
            // and price_1 through price_6 fill etJiage1 to etJiage6 in order.
            etDanjia.setText("" + dataDT1.getGls());
            etQibu.setText("" + dataDT1.getStartingPrice());
            etJiage1.setText("" + dataDT1.getPrice_1());
            etJiage2.setText("" + dataDT1.getPrice_2());
            etJiage3.setText("" + dataDT1.getPrice_3());
            etJiage4.setText("" + dataDT1.getPrice_4());
            etJiage5.setText("" + dataDT1.getPrice_5());
            etJiage6.setText("" + dataDT1.getPrice_6());
            // getPrice_volume fills etFang. The last two lines fill the free-text introduction and
            // address fields, which have no LinearLayout wrapper bound here.
            etFang.setText("" + dataDT1.getPrice_volume());
            etJianjie.setText("" + dataDT1.getIntroduction());
            etDizhi.setText("" + dataDT1.getDh_address());
        }
    }
}
