/*
 * Hosts the courier picker as two swipeable tabs, "外雇" and "自有". Each tab holds its own fragment
 * in a ViewPager fed by CheCiVipAdapter, with a SlidingTabLayout showing the tab strip.
 * PaiSongXinXiActivity opens this screen for result; no result is set in this class itself.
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
import com.example.udaowuliu.fragments.WaiGuPaiSongYuanFrg;
import com.example.udaowuliu.fragments.ZiYouPaiSongYuanFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class PaiSongYuanListActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;

    int statusBarHeight;

    CheCiVipAdapter cheCiVipAdapter;

    /**
     * Parallel to fragments: the loop below pairs the two arrays by index, so a new title needs a
     * matching fragment slot.
     */
    String[] title = {"外雇", "自有"};

    Fragment[] fragments = new Fragment[2];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pai_song_yuan_list);
        ButterKnife.bind(this);
        if ((statusBarHeight = UtilBox.getStatusBarHeight(this)) > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        fragments[0] = new WaiGuPaiSongYuanFrg();
        fragments[1] = new ZiYouPaiSongYuanFrg();

        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        // Titles and fragments are added in array order, which fixes the tab order shown by the
        // strip.
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Must come after setAdapter, because the tab strip reads its titles from the pager's
        // adapter.
        st.setViewPager(viewPaegr);
    }


    /**
     * The back arrow finishes without a result, so the caller's 998 check fails and its courier
     * fields stay as they were.
     */
    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

}
