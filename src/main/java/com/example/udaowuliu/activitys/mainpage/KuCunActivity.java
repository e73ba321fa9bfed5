/*
 * Screen that shows three fragments in a swipeable ViewPager, with a sliding tab strip whose
 * labels come from the title array. onCreate sizes the top spacer view to the status bar height.
 * It then pairs title[i] with fragments[i] in the same order, adds each pair to the adapter,
 * attaches the adapter to the pager, and finally binds the tab strip to the pager. The back button
 * closes the screen.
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
import com.example.udaowuliu.fragments.DaoHuoFrg;
import com.example.udaowuliu.fragments.ShouHuoFrg;
import com.example.udaowuliu.fragments.YuDaoHuoFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

/**
 * 仓库管理
 */
public class KuCunActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    @BindView(R.id.st)
    SlidingTabLayout stab;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;

    String[] title = new String[]{"收货","预到货","到货"};
    /**
     * The array takes its length from title, so both arrays always have the same number of entries
     * and the loop in onCreate can index both with the same i.
     */
    Fragment[] fragments = new Fragment[title.length];
    CheCiVipAdapter cheCiVipAdapter ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ku_cun);
        ButterKnife.bind(this);

        statusBarHeight = UtilBox.getStatusBarHeight(KuCunActivity.this);

        if (statusBarHeight > 0) {

            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // The order here must match the order of title, because entry i of each array is paired
        // into the same tab.
        fragments[0] = new ShouHuoFrg();
        fragments[1] = new YuDaoHuoFrg();
        fragments[2] = new DaoHuoFrg();

        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        // Pairs are added in index order, so the position of each page in the pager is its
        // position in the arrays.
        for (int i = 0; i <title.length  ; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i],fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // The tab strip builds its tabs from the pager's adapter, so this call comes after
        // setAdapter.
        stab.setViewPager(viewPaegr);
    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
