/*
 * Lets a user filter employee settlement records by date range and employee, across a 收货 tab and a
 * 放货 tab held in a ViewPager. On start it loads the employee list from the server and sets both
 * dates to today. Tapping the content row opens YuanGongTongJiDialog, filled with the last
 * confirmed filter. The dialog's item callbacks open date pickers or an employee picker, and these
 * write their choices back into the dialog. Confirming checks the range, stores the choice in the
 * activity and posts a JieSuanMsg on EventBus with the current tab and the range in seconds.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CheCiVipAdapter;
import com.example.udaowuliu.bean.YuanGongListDataBean;
import com.example.udaowuliu.busmsg.JieSuanMsg;
import com.example.udaowuliu.dialogs.YuanGongTongJiDialog;
import com.example.udaowuliu.fragments.YuanGongFangHuoFrg;
import com.example.udaowuliu.fragments.YuanGongShouHuoFrg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//员工结算
public class YuanGongJieSuanActivity extends AppCompatActivity {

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
    /**
     * Rebuilt on each tap of the content row; the pickers and the confirm branch read and write
     * whichever instance is current.
     */
    YuanGongTongJiDialog yuanGongTongJiDialog;

    String[] title = {"收货", "放货"};
    Fragment[] fragments = new Fragment[2];
    CheCiVipAdapter cheCiVipAdapter;
    /**
     * Tracks the visible tab; it starts at "0" because the first page shows first and
     * onPageSelected is not called for it.
     */
    String state = "0";//0收货 1放货
    /**
     * Confirmed range as yyyy-MM-dd strings; replaced only when a confirm passes the order check.
     */
    String start_time, end_time;
    /**
     * Confirmed employee id and name; both empty mean all employees.
     */
    String uid = "";
    String xingming = "";
    /**
     * Filled once by getYuanGong; the picker lists it after an extra 全部 entry.
     */
    List<YuanGongListDataBean.DataDTO.ListDTO> yuanGongList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuan_gong_jie_suan);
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
        // Page order follows title: index 0 is 收货 and index 1 is 放货, which is why the page
        // position doubles as state.
        fragments[0] = new YuanGongShouHuoFrg();
        fragments[1] = new YuanGongFangHuoFrg();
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
        getYuanGong();
    }

    @OnClick({R.id.iv_back, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                // A new dialog is built each time, so the values set below restore the last
                // confirmed filter rather than any unconfirmed edits.
                yuanGongTongJiDialog = new YuanGongTongJiDialog(this);
                yuanGongTongJiDialog.create().show();
                yuanGongTongJiDialog.setKaishi_shijian(start_time);
                yuanGongTongJiDialog.setJieshu_shijian(end_time);
                yuanGongTongJiDialog.setXingming(xingming);
                yuanGongTongJiDialog.setUid(uid);
                yuanGongTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Types 1 and 2 pick the start or end date, 3 confirms and 5 opens the
                        // employee list; other types are ignored.
                        switch (type) {
                            case 1:
                            case 2:
                                riQiDialog(type);
                                break;
                            case 3:
                                long sTimes = UtilBox.getTime(yuanGongTongJiDialog.getKaishi_shijian());
                                long eTimes = UtilBox.getTime(yuanGongTongJiDialog.getJieshu_shijian());
                                // A reversed range shows a toast and returns before any state
                                // changes, so the previous filter stays in effect.
                                if (sTimes > eTimes) {
                                    ToastUtils.showShortToast(YuanGongJieSuanActivity.this, "开始时间不能大于结束时间");
                                    return;
                                }
                                start_time = yuanGongTongJiDialog.getKaishi_shijian();
                                end_time = yuanGongTongJiDialog.getJieshu_shijian();
                                uid = yuanGongTongJiDialog.getUid();
                                xingming = yuanGongTongJiDialog.getXingming();
                                // Adds 86,400,000 ms minus 1,000 ms, which is 23:59:59. An end
                                // value at the start of a day then reaches that day's last second.
                                // Both values are divided by 1,000 and go out in seconds.
                                eTimes = eTimes + 24 * 60 * 60 * 1000 - 1000;
                                // The message carries the tab state at confirm time and uid, which
                                // is empty when all employees are chosen.
                                EventBus.getDefault().post(new JieSuanMsg(state, uid, sTimes / 1000, eTimes / 1000));
                                break;
                            case 5:
                                yuanGongDialog();
                                break;
                        }
                    }
                });
                break;
        }
    }

    //员工列表
    private void getYuanGong() {
        HttpParams params = new HttpParams();
        // Runs once from onCreate with no parameters; until the response arrives, the employee
        // picker offers only 全部.
        OkGoUtils.normalRequest(MyUrl.yg_list, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "员工列表成功" + response.body());
                YuanGongListDataBean bean = new Gson().fromJson(response.body(), YuanGongListDataBean.class);
                // Only code 1 adds entries; any other code leaves the list as it was, and a failed
                // request is only logged.
                if (bean.getCode() == 1) {
                    yuanGongList.addAll(bean.getData().getList());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "员工列表失败" + response.body());
            }
        });
    }

    //选择员工，第一项为全部
    private void yuanGongDialog() {
        // The array is one longer than the list so index 0 can hold 全部; three employees give four
        // names, with employee i at index i + 1.
        String[] names = new String[yuanGongList.size() + 1];
        names[0] = "全部";
        for (int i = 0; i < yuanGongList.size(); i++) {
            names[i + 1] = yuanGongList.get(i).getUsername();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择员工")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A choice only updates the open dialog; the activity's uid and xingming
                        // change when the user confirms.
                        if (which == 0) {
                            yuanGongTongJiDialog.setXingming("");
                            yuanGongTongJiDialog.setUid("");
                        } else {
                            yuanGongTongJiDialog.setXingming(yuanGongList.get(which - 1).getUsername());
                            yuanGongTongJiDialog.setUid(yuanGongList.get(which - 1).getId());
                        }
                    }
                }).show();
    }

    //type 1开始时间 2结束时间
    private void riQiDialog(final int type) {
        Calendar c = Calendar.getInstance();
        // The picker opens on the dialog's current start or end date, chosen by type.
        c.setTimeInMillis(UtilBox.getTime(type == 1 ? yuanGongTongJiDialog.getKaishi_shijian() : yuanGongTongJiDialog.getJieshu_shijian()));
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so 1 is added and both parts are zero-padded:
                // month 2 and day 5 become "-03-05" after the year.
                String riQi = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (type == 1) {
                    yuanGongTongJiDialog.setKaishi_shijian(riQi);
                } else {
                    yuanGongTongJiDialog.setJieshu_shijian(riQi);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
