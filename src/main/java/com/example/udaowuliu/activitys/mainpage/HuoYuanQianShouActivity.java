/*
 * Presents two tabs named by the title array, with HuoYuanWeiQianShouFrg first and
 * HuoYuanYiQianShouFrg second, in a ViewPager whose SlidingTabLayout takes its labels from the
 * adapter. A spacer sized to the status bar sits above the header, and the back button finishes
 * the activity.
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
import com.example.udaowuliu.fragments.HuoYuanWeiQianShouFrg;
import com.example.udaowuliu.fragments.HuoYuanYiQianShouFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class HuoYuanQianShouActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    String[] title = new String[]{"未签收", "已签收"};
    /**
     * Holds one fragment per title at the same index, and it is filled in onCreate before the
     * adapter is built.
     */
    Fragment[] fragments = new Fragment[2];
    HuoYuanVipAdapter huoYuanVipAdapter;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_yuan_qian_shou);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer takes the status bar's height only when that height is positive, so the
        // header is not drawn under the status bar.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Requests light status-bar icons and sets the navigation bar colour.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        fragments[0] = new HuoYuanWeiQianShouFrg();
        fragments[1] = new HuoYuanYiQianShouFrg();

        huoYuanVipAdapter = new HuoYuanVipAdapter(getSupportFragmentManager());
        // Adds each title together with the fragment at the same index. Both arrays have two
        // entries, so the indices line up.
        for (int i = 0; i < title.length; i++) {
            huoYuanVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        // The adapter is attached before setViewPager, because the tab strip builds its tabs from
        // the pager's adapter.
        viewPaegr.setAdapter(huoYuanVipAdapter);
        st.setViewPager(viewPaegr);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
