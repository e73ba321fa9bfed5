/*
 * Shows a three-page tab screen for vehicle trips and, from a dialog, broadcasts the trip details
 * together with the currently selected tab. onCreate pairs each entry of title with the fragment
 * at the same index in a CheCiVipAdapter, then binds the SlidingTabLayout to the ViewPager. The
 * tab listener and the page listener both write the selected index into state. Clicking rl_content
 * opens a ZhuangChePaiZaiDialog, and confirming it posts a CheCiMsg to the default EventBus
 * carrying the dialog's four fields and that state.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CheCiVipAdapter;
import com.example.udaowuliu.busmsg.CheCiMsg;
import com.example.udaowuliu.dialogs.ZhuangChePaiZaiDialog;
import com.example.udaowuliu.fragments.YiFaCheFrg;
import com.example.udaowuliu.fragments.YiTouBaoFrg;
import com.example.udaowuliu.fragments.YiZhuangCheFrg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

//装车配载
public class ZhuangChePeiZaiActivity extends AppCompatActivity {
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_xinjian_checi)
    TextView tvXinjianCheci;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.views)
    View views;
    /**
     * Height of the system status bar, used only to size the spacer view views.
     */
    int statusBarHeight;
    ZhuangChePaiZaiDialog zhuangChePaiZaiDialog;

    /**
     * Titles and fragments are matched by index, so both arrays must keep the same length; the
     * loop in onCreate runs over title.length and indexes fragments with it.
     */
    String[] title = {"已装车", "已发车","已投保"};
    Fragment[] fragments = new Fragment[3];

    CheCiVipAdapter cheCiVipAdapter;
    /**
     * Holds the selected page index as a string ("0", "1" or "2"), so the message posted from the
     * dialog reports the tab the user is on.
     */
    String state="0";//默认0已装车 1已发车 2已投保

    @OnClick({R.id.iv_back, R.id.rl_content, R.id.tv_xinjian_checi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xinjian_checi:
                // 新建车次
                startActivity(new Intent(ZhuangChePeiZaiActivity.this, XinJianCheCiActivity.class));
                break;
            case R.id.rl_content:
                //发车
                zhuangChePaiZaiDialog = new ZhuangChePaiZaiDialog(ZhuangChePeiZaiActivity.this);//创建一个自定义的dialog
                zhuangChePaiZaiDialog.create().show();
                zhuangChePaiZaiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int pos) {
                        // Only pos 1 posts a message; any other value the dialog reports does
                        // nothing.
                        if(pos==1){
                            //发车
                            String cheCiHao= zhuangChePaiZaiDialog.getDanHao();
                            String chePaiHao=zhuangChePaiZaiDialog.getChePai();
                            String siJi=zhuangChePaiZaiDialog.getSiJi();
                            String shouJiHao=zhuangChePaiZaiDialog.getPhone();
                            // state is read at confirm time, e.g. after swiping to the third page
                            // it is "2".
                            EventBus.getDefault().post(new CheCiMsg(cheCiHao,chePaiHao,siJi,shouJiHao,state));//状态
                        }

                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuang_che_pei_zai);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer gets the status bar's height so the content below it starts under the bar; if
        // the height is 0 the layout's own size is kept.
        if (statusBarHeight > 0) {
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
        //创建3个栏目的fragment
        fragments[0] = new YiZhuangCheFrg();
        fragments[1] = new YiFaCheFrg();
        fragments[2] = new YiTouBaoFrg();
        //初始化adapter，将title和fragment加入到tablayout和viewpager中
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        // Links the tab strip to the pager, so the tabs take their titles from the adapter.
        st.setViewPager(viewPaegr);

        st.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap updates state here, and the pager's page change listener below also
                // updates it.
                state=position+"";
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        viewPaegr.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Covers page changes made by swiping, which do not go through the tab listener.
                state=position+"";
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
