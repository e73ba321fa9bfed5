/*
 * Shows a two-tab pager whose titles and fragments are paired by index: LaHuoFrg sits under the
 * first title and ChangTuFrg under the second, and a SlidingTabLayout is driven by the pager. The
 * header shows the city saved in SharedPreferenceUtil under MyUrl.City, and the back button closes
 * the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.HuoYuanVipAdapter;
import com.example.udaowuliu.fragments.ChangTuFrg;
import com.example.udaowuliu.fragments.LaHuoFrg;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class HuoLaLaActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.hamAnimaImg)
    LottieAnimationView hamAnimaImg;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    String[] title = new String[]{"拉货", "长途大车"};
    /**
     * Filled in onCreate. Its length has to match title, because the loop indexes both arrays with
     * the same i.
     */
    Fragment[] fragments = new Fragment[2];
    HuoYuanVipAdapter huoYuanVipAdapter;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_la_la);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer is given the status bar's height only when that height is positive, which
        // keeps the tab header below the status bar.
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

        // The stored city is read once on creation, so a later change to the stored value shows
        // only after the screen is created again.
        tvCity.setText(SharedPreferenceUtil.getStringData(MyUrl.City));
        fragments[0] = new LaHuoFrg();
        fragments[1] = new ChangTuFrg();

        huoYuanVipAdapter = new HuoYuanVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            huoYuanVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        // The adapter is set before setViewPager, because setViewPager builds the tab strip from
        // the pager's adapter and its titles.
        viewPaegr.setAdapter(huoYuanVipAdapter);
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
