/*
 * Shows two statistics tabs in a ViewPager; their fragments receive a date range through EventBus
 * rather than by direct calls. The activity tracks which tab is visible and holds the last
 * confirmed start and end dates, both starting at today. A filter dialog edits those dates with
 * date pickers. On confirm it checks their order, stretches the end to the last second of its day,
 * and posts the tab index with both bounds in seconds.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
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
import com.example.udaowuliu.busmsg.JiGouTongJiMsg;
import com.example.udaowuliu.dialogs.JiGouTongJiDialog;
import com.example.udaowuliu.fragments.JiGouDaoHuoFrg;
import com.example.udaowuliu.fragments.JiGouShouHuoFrg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.barlibrary.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

//机构统计
public class JiGouTongJiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.st)
    SlidingTabLayout st;
    @BindView(R.id.viewPaegr)
    ViewPager viewPaegr;
    @BindView(R.id.views)
    View views;
    int statusBarHeight;
    JiGouTongJiDialog jiGouTongJiDialog;

    String[] title = {"收货统计", "到货统计"};
    /**
     * Index i pairs with title[i]; this order also gives the tab index kept in state.
     */
    Fragment[] fragments = new Fragment[2];
    CheCiVipAdapter cheCiVipAdapter;
    /**
     * Holds the selected page index as a string, matching the order of title; it starts at "0"
     * because the pager opens on the first tab.
     */
    String state = "0";//0收货 1到货
    /**
     * Dates as yyyy-MM-dd text; they change only on a valid confirm, so reopening the dialog shows
     * the last applied range.
     */
    String start_time, end_time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_gou_tong_ji);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        start_time = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        end_time = start_time;
        fragments[0] = new JiGouShouHuoFrg();
        fragments[1] = new JiGouDaoHuoFrg();
        cheCiVipAdapter = new CheCiVipAdapter(getSupportFragmentManager());
        for (int i = 0; i < title.length; i++) {
            cheCiVipAdapter.addTitleAndFrg(title[i], fragments[i]);
        }
        viewPaegr.setAdapter(cheCiVipAdapter);
        st.setViewPager(viewPaegr);
        viewPaegr.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                state = position + "";
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new dialog is built on each tap and seeded with the last confirmed dates.
                jiGouTongJiDialog = new JiGouTongJiDialog(this);
                jiGouTongJiDialog.create().show();
                jiGouTongJiDialog.setKaishi_shijian(start_time);
                jiGouTongJiDialog.setJieshu_shijian(end_time);
                jiGouTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                riQiDialog(type);
                                break;
                            case 3:
                                // Both dates are turned into milliseconds by UtilBox.getTime;
                                // equal start and end are allowed and cover a single day.
                                long sTimes = UtilBox.getTime(jiGouTongJiDialog.getKaishi_shijian());
                                long eTimes = UtilBox.getTime(jiGouTongJiDialog.getJieshu_shijian());
                                if (sTimes > eTimes) {
                                    ToastUtils.showShortToast(JiGouTongJiActivity.this, "开始时间不能大于结束时间");
                                    return;
                                }
                                start_time = jiGouTongJiDialog.getKaishi_shijian();
                                end_time = jiGouTongJiDialog.getJieshu_shijian();
                                // Adds one day minus one second: the end date's midnight plus
                                // 86,400,000 − 1,000 ms is 23:59:59 of that day. The product fits
                                // in an int, so it does not overflow.
                                eTimes = eTimes + 24 * 60 * 60 * 1000 - 1000;
                                // Bounds are sent in seconds, and state tells the receiver which
                                // tab was on screen when the range was applied.
                                EventBus.getDefault().post(new JiGouTongJiMsg(state, sTimes / 1000, eTimes / 1000));
                                break;
                        }
                    }
                });
                break;
        }
    }

    //type 1开始时间 2结束时间
    private void riQiDialog(final int type) {
        Calendar c = Calendar.getInstance();
        // The picker opens on the date currently in the dialog for the chosen end.
        c.setTimeInMillis(UtilBox.getTime(type == 1 ? jiGouTongJiDialog.getKaishi_shijian() : jiGouTongJiDialog.getJieshu_shijian()));
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Zero padding keeps the
                // yyyy-MM-dd shape, so month index 0 with day 5 ends in -01-05.
                String riQi = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (type == 1) {
                    jiGouTongJiDialog.setKaishi_shijian(riQi);
                } else {
                    jiGouTongJiDialog.setJieshu_shijian(riQi);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
