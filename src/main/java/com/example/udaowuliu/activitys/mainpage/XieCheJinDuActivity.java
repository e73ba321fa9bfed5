/*
 * Builds a two-tab screen that hands the launching intent's "id" and "tra_number" to two
 * fragments. It first sizes a spacer view to the status bar height and sets up ImmersionBar. It
 * then gives both fragments the same argument Bundle and registers them with CheCiVipAdapter in
 * title order, so tab i shows title[i] over fragments[i]. The back icon closes the activity.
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
import com.example.udaowuliu.fragments.WeiXieCheFrg;
import com.example.udaowuliu.fragments.YiXieCheFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

public class XieCheJinDuActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    int statusBarHeight;
    /**
     * Titles pair with fragments by index, and the loop at the end of onCreate walks title.length
     * while indexing fragments, so both arrays must keep the same length.
     */
    String[] title={"未卸车","已卸车"};
    Fragment[] fragments=new Fragment[2];
    CheCiVipAdapter cheCiVipAdapter;
    String id;
    String tra_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_che_jin_du);
        ButterKnife.bind(this);
        // Assigns and tests in one step: only a positive height resizes the spacer, otherwise the
        // layout's own height stays.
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
        Bundle bundle = getIntent().getExtras();
        // With no extras, id and tra_number stay null and are passed to the fragments as null.
        if (bundle != null) {
            id = bundle.getString("id");
            tra_number = bundle.getString("tra_number");
        }
        // The same Bundle instance becomes the arguments of both fragments.
        Bundle bundle1 = new Bundle();
        bundle1.putString("id", id);
        bundle1.putString("tra_number", tra_number);
        fragments[0]=new WeiXieCheFrg();
        fragments[0].setArguments(bundle1);
        fragments[1]=new YiXieCheFrg();
        fragments[1].setArguments(bundle1);
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Runs after setAdapter, so the tab strip can take its tabs from the adapter's titles.
        st.setViewPager(viewPaegr);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
