/*
 * Builds a screen of four fragment pages in a ViewPager, linked to a sliding tab strip whose tab
 * titles come from the same adapter. On creation it sizes a spacer view to the status bar height,
 * configures the system bars, and fills the adapter with title and fragment pairs in order. The
 * back button closes the activity.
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
import com.example.udaowuliu.adapter.HuoYuanVipAdapter;
import com.example.udaowuliu.fragments.WeiFaBuFrg;
import com.example.udaowuliu.fragments.YiChengJieFrg;
import com.example.udaowuliu.fragments.YiFaBuFrg;
import com.example.udaowuliu.fragments.YiWanChengFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class FaBuHuoYuanActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    HuoYuanVipAdapter huoYuanVipAdapter;
    int statusBarHeight;

    /**
     * Titles and fragments are paired by index, and the loop runs over title.length to index
     * fragments. Both arrays must therefore keep the same length, here 4.
     */
    String[] title = {"未发布", "已发布", "已承接", "已完成"};
    Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fa_bu_huo_yuan);
        ButterKnife.bind(this);

        // When the reported height is 0 or less, the spacer keeps the size it has in the layout.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // A first argument of false to statusBarDarkFont keeps the status bar icons light.
        // keyboardEnable(false) leaves keyboard resizing to the window's defaults.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        fragments[0] = new WeiFaBuFrg();
        fragments[1] = new YiFaBuFrg();
        fragments[2] = new YiChengJieFrg();
        fragments[3] = new YiWanChengFrg();

        huoYuanVipAdapter = new HuoYuanVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            huoYuanVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(huoYuanVipAdapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter has to be set on
        // the pager before this call.
        st.setViewPager(viewPaegr);


    }

    /**
     * Bound only to iv_back, so no view argument is needed.
     */
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
