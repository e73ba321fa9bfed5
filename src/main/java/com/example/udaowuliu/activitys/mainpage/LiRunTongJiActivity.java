/*
 * Shows a paged list of profit rows, each keyed by mec_id, with totals for order count, income,
 * expenditure and profit. Requests carry the page, a page size of 10, start and end bounds in
 * seconds, and an outlet id that starts as the saved mec_id. Refresh resets to page 1, while
 * load-more advances the page and rolls it back on failure. Each response is merged into the rows
 * already shown, and the totals are replaced. A filter dialog changes the dates and, through a
 * bottom sheet fed by a one-time outlet list request, the outlet, then reloads from page 1.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.LiRunTongJiAdapter;
import com.example.udaowuliu.adapter.WangDianDialogAdapter;
import com.example.udaowuliu.bean.LiRunTongJiBean;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.dialogs.LiRunTongJiDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//财务报表（利润统计）
public class LiRunTongJiActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_shouru_heji)
    TextView tvShouruHeji;
    @BindView(R.id.tv_zhichu_heji)
    TextView tvZhichuHeji;
    @BindView(R.id.tv_lirun)
    TextView tvLirun;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.recl)
    RecyclerView recl;
    int statusBarHeight;
    ZLoadingDialog dialog;
    LiRunTongJiDialog liRunTongJiDialog;
    LiRunTongJiAdapter liRunTongJiAdapter;
    /**
     * Rows shown so far; the adapter is handed this same list after each change.
     */
    List<LiRunTongJiBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Outlet choices for the picker, filled once by getWangDian.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();
    String start_time, end_time;
    //网点id
    String way_unload_id;
    /**
     * Query bounds in seconds: the start of the start date and 23:59:59 of the end date.
     */
    long sTimes, eTimes;
    /**
     * 1-based page number; load-more raises it, and refresh and confirm reset it.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_run_tong_ji);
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
        dialog = new ZLoadingDialog(this);
        start_time = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        end_time = start_time;
        sTimes = UtilBox.getTime(start_time) / 1000;
        // Today's midnight plus 86,400,000 − 1,000 ms ends the range at 23:59:59, and dividing by
        // 1000 turns both bounds into seconds.
        eTimes = (UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000 - 1000) / 1000;
        liRunTongJiAdapter = new LiRunTongJiAdapter(this, dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(liRunTongJiAdapter);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The pull indicator closes after 500 ms regardless of the request; the loading
                // dialog shows progress instead.
                smartrefresh.finishRefresh(500);
                page = 1;
                // The list is emptied and handed to the adapter before refetching, so stale rows
                // disappear at once.
                dataDT1List.clear();
                liRunTongJiAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is raised before the request; onError lowers it again so the same page
                // is retried next time.
                page++;
                getData();
            }
        });
        // The first load filters by the saved mec_id. The outlet list loads alongside it and is
        // only needed once the picker opens.
        way_unload_id = SharedPreferenceUtil.getStringData(MyUrl.mec_id);
        getData();
        getWangDian();
    }

    @OnClick({R.id.iv_back, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                liRunTongJiDialog = new LiRunTongJiDialog(this);
                liRunTongJiDialog.create().show();
                liRunTongJiDialog.setKaishi_shijian(start_time);
                liRunTongJiDialog.setJieshu_shijian(end_time);
                liRunTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                riQiDialog(type);
                                break;
                            case 3:
                                long time1 = UtilBox.getTime(liRunTongJiDialog.getKaishi_shijian());
                                long time2 = UtilBox.getTime(liRunTongJiDialog.getJieshu_shijian());
                                if (time1 > time2) {
                                    ToastUtils.showShortToast(LiRunTongJiActivity.this, "开始时间不能大于结束时间");
                                    return;
                                }
                                start_time = liRunTongJiDialog.getKaishi_shijian();
                                end_time = liRunTongJiDialog.getJieshu_shijian();
                                // An empty outlet field clears the id, so way_mec_id goes out
                                // empty. Otherwise the id picked in wangDianDialog stays.
                                if (TextUtils.isEmpty(liRunTongJiDialog.getWangdian())) {
                                    way_unload_id = "";
                                }
                                // Same end-of-day rule as in onCreate: the chosen end date's
                                // midnight plus 86,399,000 ms, then converted to seconds.
                                sTimes = time1 / 1000;
                                eTimes = (time2 + 24 * 60 * 60 * 1000 - 1000) / 1000;
                                // A new filter starts again from page 1 with an empty list.
                                page = 1;
                                dataDT1List.clear();
                                liRunTongJiAdapter.addData(dataDT1List);
                                getData();
                                break;
                            case 5:
                                // Type 5 opens the outlet picker. A pick there updates
                                // way_unload_id at once, but rows reload only on confirm.
                                wangDianDialog();
                                break;
                        }
                    }
                });
                break;
        }
    }

    private void getData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams httpParams = new HttpParams();
        // Page number and the fixed size 10 go as strings, together with the bounds in seconds and
        // the outlet id.
        httpParams.put("page", page + "");
        httpParams.put("num", 10 + "");
        httpParams.put("starttime", sTimes + "");
        httpParams.put("endtime", eTimes + "");
        httpParams.put("way_mec_id", way_unload_id);
        OkGoUtils.normalRequest(MyUrl.news_lr_tj, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "利润统计列表成功" + response.body());
                try {
                    LiRunTongJiBean liRunTongJiBean = new Gson().fromJson(response.body(), LiRunTongJiBean.class);
                    if (liRunTongJiBean.getCode() == 1) {
                        List<String> ids = new ArrayList<>();
                        // Rows are deduplicated by mec_id: ids already shown are collected first,
                        // and incoming rows with one of those ids are skipped, so a repeated page
                        // adds nothing.
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            ids.add(dataDT1List.get(i).getMec_id());
                        }
                        for (int i = 0; i < liRunTongJiBean.getData().getData().size(); i++) {
                            if (!ids.contains(liRunTongJiBean.getData().getData().get(i).getMec_id())) {
                                dataDT1List.add(liRunTongJiBean.getData().getData().get(i));
                            }
                        }
                        liRunTongJiAdapter.addData(dataDT1List);
                        // Totals come from the latest response alone and overwrite the earlier
                        // figures rather than adding to them.
                        tvDanshu.setText(liRunTongJiBean.getData().getCount() + "");
                        tvShouruHeji.setText(liRunTongJiBean.getData().getTotal().getSrhj() + "");
                        tvZhichuHeji.setText(liRunTongJiBean.getData().getTotal().getZchj() + "");
                        tvLirun.setText(liRunTongJiBean.getData().getTotal().getYj() + "");
                    }
                } catch (Exception e) {
                    // Any parse or null failure lands here and is reported, so the loading dialog
                    // below is still dismissed.
                    LogUtils.d("ssssss", "利润统计列表解析失败" + e.getMessage());
                    ToastUtils.showShortToast(LiRunTongJiActivity.this, "数据解析失败");
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "利润统计列表失败" + response.body());
                // Rolling the page back keeps a failed load-more from skipping a page; page 1
                // stays at 1.
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    private void getWangDian() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.normalRequest(MyUrl.news_jgjs_jglb, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取网点成功" + response.body());
                LiRunWangDianBean liRunWangDianBean = new Gson().fromJson(response.body(), LiRunWangDianBean.class);
                if (liRunWangDianBean.getCode() == 1) {
                    // Results are appended and never cleared, which holds only because this
                    // request runs once, from onCreate. Until it returns, the picker list is
                    // empty.
                    wangDianList.addAll(liRunWangDianBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取网点失败" + response.body());
            }
        });
    }

    private void wangDianDialog() {
        // Inside this method this local dialog shadows the loading dialog field.
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View inflate = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = inflate.findViewById(R.id.recl_zhongdian);
        dialog.setContentView(inflate);
        dialog.show();
        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(this, wangDianList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The label goes into the filter dialog and the id into way_unload_id. Confirm
                // then keeps the id, because the label is no longer empty.
                liRunTongJiDialog.setWangdian(wangDianList.get(position).getMec_name() + "");
                way_unload_id = wangDianList.get(position).getId() + "";
                dialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //type 1开始时间 2结束时间
    private void riQiDialog(final int type) {
        Calendar c = Calendar.getInstance();
        // The picker starts on the dialog's current start or end date.
        c.setTimeInMillis(UtilBox.getTime(type == 1 ? liRunTongJiDialog.getKaishi_shijian() : liRunTongJiDialog.getJieshu_shijian()));
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based; the +1 and zero padding rebuild the yyyy-MM-dd
                // text that UtilBox.getTime reads on confirm.
                String riQi = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                if (type == 1) {
                    liRunTongJiDialog.setKaishi_shijian(riQi);
                } else {
                    liRunTongJiDialog.setJieshu_shijian(riQi);
                }
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
