/*
 * Shows YingYeJieSuanFrg and JieSuanJiLuFrg as swipeable pages under a sliding tab bar, with a
 * back button as the only other control. onCreate sizes the status-bar spacer, fills a
 * CheCiVipAdapter with title and fragment pairs, attaches it to the ViewPager, and then links the
 * tabs to that pager.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CheCiVipAdapter;
import com.example.udaowuliu.fragments.JieSuanJiLuFrg;
import com.example.udaowuliu.fragments.YingYeJieSuanFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class YingYeJieSuanActivity extends AppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout stb;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.views)
    View views;
    int statusBarHeight = 0;
    CheCiVipAdapter cheCiVipAdapter;
    /**
     * Titles and fragments are parallel arrays: title[i] labels fragments[i], so both must keep
     * the same length, and title.length drives the loop below.
     */
    String[] title = {"营业结算", "结算记录"};
    Fragment[] fragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ying_ye_jie_suan);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //主动设置状态栏的高度
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //利用沉浸式状态栏
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Each page gets a fresh fragment instance when the activity is created.
        fragments[0] = new YingYeJieSuanFrg();
        fragments[1] = new JieSuanJiLuFrg();
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Must follow setAdapter, because the tab layout builds its tabs from the pager's adapter.
        stb.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
