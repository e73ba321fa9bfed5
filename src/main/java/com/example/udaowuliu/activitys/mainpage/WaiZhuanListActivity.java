/*
 * Shows two tabs, each a fragment in a ViewPager, with a sliding tab strip kept in step with the
 * pager. onCreate sizes the status bar spacer, sets the bar style, pairs each title with its
 * fragment in CheCiVipAdapter and then attaches the pager to the tab strip.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.view.View;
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
import com.example.udaowuliu.fragments.WaiZhuanListWeiFrg;
import com.example.udaowuliu.fragments.WaiZhuanListYiFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class WaiZhuanListActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;

    /**
     * Titles and fragments are paired by index, so both arrays must keep the same length; the loop
     * runs over title.length.
     */
    String[] title = {"未完成", "已完成"};
    Fragment[] fragments = new Fragment[2];//fragment数组
    CheCiVipAdapter cheCiVipAdapter;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wai_zhuan_list);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer follows the status bar height only when a positive height was found.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1) //底部按钮区
                .init();

        fragments[0] = new WaiZhuanListWeiFrg();
        fragments[1] = new WaiZhuanListYiFrg();
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        for (int x = 0; x < title.length; x++) {
            cheCiVipAdapter.addTitleAndFrg(title[x], fragments[x]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // The tab strip reads its tabs from the pager's adapter, so the adapter is set first.
        st.setViewPager(viewPaegr);
    }


    /**
     * Bound only to the back arrow; closing the activity returns to the previous screen.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
