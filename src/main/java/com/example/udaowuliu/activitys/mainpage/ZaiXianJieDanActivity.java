/*
 * Shows three fragments in a ViewPager with a sliding tab strip above it, pads the top of the
 * layout by the status bar height, and resets the push badge count when created. In
 * onActivityResult it takes a scan result, cuts it down to a 16-character value according to its
 * total length, and posts that value on EventBus together with the index of the tab now shown, so
 * a receiver can tell which tab the scan belongs to.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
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

import cn.jpush.android.api.JPushInterface;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.JieDanVipAdapter;
import com.example.udaowuliu.busmsg.jieDanMsg;
import com.example.udaowuliu.fragments.WaiZhuanJieDanFrg;
import com.example.udaowuliu.fragments.WeiJieDanFrg;
import com.example.udaowuliu.fragments.ZhiDingJieDanFrg;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;
import com.king.zxing.CameraScan;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线接单---接单中心
 */
public class ZaiXianJieDanActivity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.views)
    View views;
    /**
     * title and fragments are paired by index, and the loop in onCreate runs over title.length, so
     * both arrays must keep the same length (3).
     */
    String[] title={"未接单","外转接单","指定接单"};
    Fragment[] fragments=new Fragment[3];
    JieDanVipAdapter jieDanVipAdapter;
    int statusBarHeight;//获取到状态栏的高度
    /**
     * onActivityResult compares the incoming request code against this value.
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_IS_QR_CODE = "key_code";
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zai_xian_jie_dan);
        ButterKnife.bind(this);
        //获取到状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        //这一块加的是一块view放在布局的最顶端，用状态栏高度撑开
        if (statusBarHeight > 0) {
            // The params are the LinearLayout kind, which matches a LinearLayout parent, and the
            // spacer is set to exactly the status bar height. When the height is 0 or less, the
            // spacer keeps its layout-defined size.
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).
                navigationBarColor(R.color.colorPrimary1).init();

        fragments[0]=new WeiJieDanFrg();
        fragments[1]=new WaiZhuanJieDanFrg();
        fragments[2]=new ZhiDingJieDanFrg();
        jieDanVipAdapter=new JieDanVipAdapter(getSupportFragmentManager());
        // Each title is added together with its fragment, so tab i shows fragments[i] under
        // title[i].
        for (int i = 0; i <title.length ; i++) {
            jieDanVipAdapter.addTitleAndFrg(title[i],fragments[i]);
        }

        viewPaegr.setAdapter(jieDanVipAdapter);
        // The tab strip is attached after the pager has its adapter so that it can build one tab
        // per page.
        st.setViewPager(viewPaegr);
        //以下是隐藏badge
        JPushInterface.setBadgeNumber(ZaiXianJieDanActivity.this, 0);
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId()==R.id.iv_back){
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SCAN) {
                // Concatenating with an empty string means a null scan result becomes the text
                // "null", whose length matches no branch below, so nothing is posted.
                String result = "" + CameraScan.parseScanResult(data);
                // A 61-character result keeps indices 38 to 53, that is, 16 characters.
                if (result.length() == 61) {
                    String substring = result.substring(38, 54);
                    // The current tab goes out as a string, for example "2" when the third tab is
                    // showing.
                    EventBus.getDefault().post(new jieDanMsg(st.getCurrentTab() + "", substring));
                } else if (result.length() == 19) {
                    // A 19-character result drops its last 3 characters, which leaves 16.
                    String substring = result.substring(0, result.length() - 3);
                    EventBus.getDefault().post(new jieDanMsg(st.getCurrentTab() + "", substring));
                } else if (result.length() == 16) {
                    // A 16-character result is posted unchanged. Results of any other length are
                    // ignored.
                    EventBus.getDefault().post(new jieDanMsg(st.getCurrentTab() + "", result));
                }
            }
        }
    }
}
