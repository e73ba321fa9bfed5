/*
 * Hosts two tabbed fragments, one for shipment notices and one for arrival notices, in a ViewPager
 * driven by a SlidingTabLayout. onCreate sizes the status bar spacer, fills the pager adapter with
 * titles and fragments in matching order, and then binds the tab strip to the pager.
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
import com.example.udaowuliu.fragments.DaoHuoTongZhiFrg;
import com.example.udaowuliu.fragments.FaHuoTongZhiFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 短信通知的activity
 */
public class DuanXinTongZhiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    int statusBarHeight;
    /**
     * Tab titles, index-aligned with fragments: entry 0 goes with FaHuoTongZhiFrg and entry 1 with
     * DaoHuoTongZhiFrg.
     */
    String[] title = {"发货通知","到货通知"};
    /**
     * Has room for exactly two fragments, so the title array must not be longer than this.
     */
    Fragment fragments[] = new Fragment[2];
    CheCiVipAdapter cheCiVipAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duan_xin_tong_zhi);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();
        fragments[0] = new FaHuoTongZhiFrg();
        fragments[1] = new DaoHuoTongZhiFrg();
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        // Pairs each title with the fragment at the same index, so the tab order follows the array
        // order.
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i],fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Called after the pager has its adapter so the tab strip can read the titles and page
        // count from it.
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
