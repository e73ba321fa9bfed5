/*
 * Shows two fragment tabs, FaCheListFrg under "发车列表" and JieCheListFrg under "接车列表", in a
 * ViewPager linked to a SlidingTabLayout. The layout also has a spacer sized to the status bar and
 * a back button that closes the screen.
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
import com.example.udaowuliu.fragments.FaCheListFrg;
import com.example.udaowuliu.fragments.JieCheListFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 车次报表
 */
public class CheCiBaoBiaoActivity extends AppCompatActivity {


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
     * title and fragments are paired by index; the loop in onCreate walks title.length, so both
     * arrays must keep the same length.
     */
    String[] title = {"发车列表", "接车列表"};
    Fragment[] fragments = new Fragment[2];
    CheCiVipAdapter cheCiVipAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_che_ci_bao_biao);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if(statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        fragments[0] = new FaCheListFrg();
        fragments[1] = new JieCheListFrg();
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        // Pairs are added in index order, so tab i shows title[i] with fragments[i].
        for (int i = 0;i<title.length;i++){
            cheCiVipAdapter.addTitleAndFrg(title[i],fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Linking the tab strip after the adapter is set lets it build one tab per adapter page.
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
