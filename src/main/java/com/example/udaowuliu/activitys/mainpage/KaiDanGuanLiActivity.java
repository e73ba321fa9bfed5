/*
 * Screen that loads four two-choice settings from shared preferences, checks the matching radio
 * button of each pair, and keeps the current pick of each pair in an int field holding 1 or 2. For
 * each setting, a stored "2" selects choice 2 and any other stored value selects choice 1.
 * Clicking a radio button only changes its int field. The confirm button writes all four fields
 * back as "1" or "2" and closes the screen, and the back button closes it without saving.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.gyf.barlibrary.ImmersionBar;

public class KaiDanGuanLiActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    /**
     * Height in pixels of the status bar, used to size the spacer view at the top of the layout.
     */
    int statusBarHeight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rb_checi_xian)
    RadioButton rbCheciXian;
    @BindView(R.id.rb_checi_cang)
    RadioButton rbCheciCang;
    @BindView(R.id.rb_huohao_xian)
    RadioButton rbHuohaoXian;
    @BindView(R.id.rb_huohao_cang)
    RadioButton rbHuohaoCang;
    @BindView(R.id.rb_hetong_xian)
    RadioButton rbHetongXian;
    @BindView(R.id.rb_hetong_cang)
    RadioButton rbHetongCang;
    @BindView(R.id.rb_wangdian_moren)
    RadioButton rbWangdianMoren;
    @BindView(R.id.rb_wangdian_bumoren)
    RadioButton rbWangdianBumoren;
    /**
     * Each of these holds 1 or 2 and follows the radio button last picked in its pair; they reach
     * shared preferences only when confirm is pressed.
     */
    int cheCi,huoHao,heTong,moRenWangDian;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kai_dan_guan_li);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(KaiDanGuanLiActivity.this);


        // If the height comes back as 0 or less, the spacer keeps the size given by the layout
        // file.
        if (statusBarHeight > 0) {

            // Fresh params replace the spacer's current ones: full width, and a height equal to
            // the status bar height, so the content below starts under the status bar.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // The default branch runs for every value except "2", including "1", an unset value or an
        // unexpected string, so a bad stored value shows as choice 1 and is saved back as "1" on
        // confirm.
        switch (SharedPreferenceUtil.getStringData(MyUrl.cheCi)){
            default:
                cheCi=1;
                rbCheciXian.setChecked(true);
                break;
            case "2":
                cheCi=2;
                rbCheciCang.setChecked(true);
                break;
        }
        switch (SharedPreferenceUtil.getStringData(MyUrl.huoHao)){
            default:
                huoHao=1;
                rbHuohaoXian.setChecked(true);
                break;
            case "2":
                huoHao=2;
                rbHuohaoCang.setChecked(true);
                break;
        }
        switch (SharedPreferenceUtil.getStringData(MyUrl.heTongHao)){
            default:
                heTong=1;
                rbHetongXian.setChecked(true);
                break;
            case "2":
                heTong=2;
                rbHetongCang.setChecked(true);
                break;
        }
        // This pair is ordered the other way round from the three above: a stored "2" checks
        // rbWangdianMoren, and anything else checks rbWangdianBumoren.
        switch (SharedPreferenceUtil.getStringData(MyUrl.moRenWangDian)){
            default:
                moRenWangDian=1;
                rbWangdianBumoren.setChecked(true);
                break;
            case "2":
                moRenWangDian=2;
                rbWangdianMoren.setChecked(true);
                break;
        }

    }

    /**
     * Radio clicks only update the int fields in memory, so leaving with the back button discards
     * any changes.
     */
    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.rb_checi_xian, R.id.rb_checi_cang, R.id.rb_huohao_xian, R.id.rb_huohao_cang, R.id.rb_hetong_xian, R.id.rb_hetong_cang, R.id.rb_wangdian_moren, R.id.rb_wangdian_bumoren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // Every field is saved as exactly "1" or "2", whatever was stored before, so the
                // next load always finds a known value.
                if (cheCi==2){
                    SharedPreferenceUtil.SaveData(MyUrl.cheCi,"2");
                }else {
                    SharedPreferenceUtil.SaveData(MyUrl.cheCi,"1");
                }
                if (huoHao==2){
                    SharedPreferenceUtil.SaveData(MyUrl.huoHao,"2");
                }else {
                    SharedPreferenceUtil.SaveData(MyUrl.huoHao,"1");
                }
                if (heTong==2){
                    SharedPreferenceUtil.SaveData(MyUrl.heTongHao,"2");
                }else {
                    SharedPreferenceUtil.SaveData(MyUrl.heTongHao,"1");
                }
                if (moRenWangDian==2){
                    SharedPreferenceUtil.SaveData(MyUrl.moRenWangDian,"2");
                }else {
                    SharedPreferenceUtil.SaveData(MyUrl.moRenWangDian,"1");
                }
                ToastUtils.showShortToast(KaiDanGuanLiActivity.this,"保存成功");
                finish();
                break;
            case R.id.rb_checi_xian:
                cheCi=1;
                break;
            case R.id.rb_checi_cang:
                cheCi=2;
                break;
            case R.id.rb_huohao_xian:
                huoHao=1;
                break;
            case R.id.rb_huohao_cang:
                huoHao=2;
                break;
            case R.id.rb_hetong_xian:
                heTong=1;
                break;
            case R.id.rb_hetong_cang:
                heTong=2;
                break;
            // The mapping matches the one used when loading: rbWangdianMoren is 2 and
            // rbWangdianBumoren is 1.
            case R.id.rb_wangdian_moren:
                moRenWangDian=2;
                break;
            case R.id.rb_wangdian_bumoren:
                moRenWangDian=1;
                break;
        }
    }
}
