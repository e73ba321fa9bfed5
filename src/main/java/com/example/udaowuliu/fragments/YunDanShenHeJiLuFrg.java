/*
 * Shows a paged list of reviewed change requests for the organisation id stored in shared
 * preferences, ten rows per request. Filters chosen in a dialog and the current page live in
 * fields that getData reads each time. Every reset (pull-to-refresh, a confirmed filter or a
 * FreshMsg from EventBus) clears the shared list, sets page to 1 and fetches again, while
 * load-more advances page first and onError rolls it back. Incoming rows are merged into the list
 * by id, so repeats are skipped.
 */
package com.example.udaowuliu.fragments;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.activitys.mainpage.YunDanShenHeXiangQingActivity;
import com.example.udaowuliu.adapter.YunDanShenHeJiLuFrgAdapter;
import com.example.udaowuliu.bean.YunDanShenHeListBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.ShenHeJiLuDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运单审核 → 审核记录：本机构已审核（通过 / 不通过）的改单申请，可按单号、申请日期和审核结果筛选
 */
public class YunDanShenHeJiLuFrg extends Fragment {

    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * The one list behind the adapter: it is passed in at construction and again to addData, and
     * every reset or merge changes it in place.
     */
    List<YunDanShenHeListBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    YunDanShenHeJiLuFrgAdapter yunDanShenHeJiLuFrgAdapter;
    ShenHeJiLuDialog shenHeJiLuDialog;
    /**
     * One-based page number; raised before a load-more request and lowered again in onError when
     * above 1.
     */
    int page = 1;
    /**
     * Empty strings are sent as they are when no filter has been set; starttime and endtime
     * otherwise hold Unix seconds as decimal text.
     */
    String way_number = "";
    String starttime = "";
    String endtime = "";
    //2 通过 3 不通过
    String status = "2,3";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.yundan_shenhe_jilu_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment instance, and EventBus throws if a
        // subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        yunDanShenHeJiLuFrgAdapter = new YunDanShenHeJiLuFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(yunDanShenHeJiLuFrgAdapter);
        yunDanShenHeJiLuFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the waybill number, 2 opens order details by that number, and 3
                // opens the review details page with type 2 and the whole row.
                switch (type) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWaybill().getWay_number() + "");
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWaybill().getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3:
                        Intent intent2 = new Intent(getContext(), YunDanShenHeXiangQingActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("type", "2");
                        // putSerializable only accepts Serializable values, so the row class has
                        // to keep implementing it for this call to compile.
                        bundle2.putSerializable("data", dataDT1List.get(position));
                        intent2.putExtras(bundle2);
                        startActivity(intent2);
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner is closed after a fixed 500 ms whether or not the request has
                // returned.
                smartrefresh.finishRefresh(500);
                page = 1;
                // Clearing before the fetch matters for the id merge in getData: rows still in the
                // list would be treated as already present and skipped.
                dataDT1List.clear();
                yunDanShenHeJiLuFrgAdapter.addData(dataDT1List);
                getData();
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(200);
                // The page is advanced before the request, so a failure must undo it, which
                // onError does.
                page++;
                getData();
            }
        });
        getData();
        return view;
    }

    @OnClick(R.id.ll_content)
    public void onClick(View view) {
        // A fresh dialog is made on every tap and stored in the field, so riQi writes dates into
        // whichever dialog was opened last.
        shenHeJiLuDialog = new ShenHeJiLuDialog(getActivity());
        shenHeJiLuDialog.create().show();
        shenHeJiLuDialog.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                    case 2:
                        riQi(type);
                        break;
                    case 3:
                        // A value of 0 from a getter includes that result: both 0 gives "2,3",
                        // only tongguo 0 gives "2", only butongguo 0 gives "3".
                        if (shenHeJiLuDialog.getTongguo() == 0 && shenHeJiLuDialog.getButongguo() == 0) {
                            status = "2,3";
                        } else if (shenHeJiLuDialog.getTongguo() == 0) {
                            status = "2";
                        } else if (shenHeJiLuDialog.getButongguo() == 0) {
                            status = "3";
                        } else {
                            ToastUtils.showShortToast(getContext(), "请选择审核状态");
                            // Leaves the switch before any field changes, so the current filters
                            // and list stay as they were.
                            break;
                        }
                        way_number = shenHeJiLuDialog.getDanhao();
                        // The value from UtilBox.getTime is divided by 1000, so it is taken as
                        // milliseconds and sent as seconds.
                        starttime = TextUtils.isEmpty(shenHeJiLuDialog.getKaishi_shijian()) ? "" :
                                UtilBox.getTime(shenHeJiLuDialog.getKaishi_shijian()) / 1000 + "";
                        // Moves the end 86,399 seconds past the chosen day's value: with T
                        // milliseconds, (T + 86,400,000 − 1,000) / 1000 gives T/1000 + 86,399, so
                        // 1,700,000,000,000 becomes 1,700,086,399.
                        endtime = TextUtils.isEmpty(shenHeJiLuDialog.getJieshu_shijian()) ? "" :
                                (UtilBox.getTime(shenHeJiLuDialog.getJieshu_shijian()) + 60 * 60 * 24 * 1000 - 1000) / 1000 + "";
                        page = 1;
                        dataDT1List.clear();
                        yunDanShenHeJiLuFrgAdapter.addData(dataDT1List);
                        getData();
                        break;
                }
            }
        });
    }

    //选择开始(1)或结束(2)日期，写回筛选框
    private void riQi(int type) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog months count from 0, hence the + 1; %02d pads, so month 0 with
                // day 5 ends in -01-05.
                String date = String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
                // The pick only updates the dialog text; nothing is fetched until the dialog
                // confirms with type 3.
                if (type == 1) {
                    shenHeJiLuDialog.setKaishi_shijian(date);
                } else {
                    shenHeJiLuDialog.setJieshu_shijian(date);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Sends page, a fixed num of 10, the stored organisation id and the current filter fields;
     * results are merged in onSuccess.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("num", "10");
        params.put("check_mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("starttime", starttime);
        params.put("endtime", endtime);
        params.put("status", status);
        params.put("way_number", way_number);
        OkGoUtils.normalRequest(MyUrl.waybillapply_index, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "审核记录列表成功" + response.body());
                try {
                    YunDanShenHeListBean yunDanShenHeListBean = new Gson().fromJson(response.body(), YunDanShenHeListBean.class);
                    // Any code other than 1 is dropped without notice, leaving the list unchanged.
                    if (yunDanShenHeListBean.getCode() == 1) {
                        // Collects the ids already shown so incoming rows are appended only when
                        // new: with A and B listed and a reply of A and C, only C is added.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < yunDanShenHeListBean.getData().getData().size(); i++) {
                            if (!stringList.contains(yunDanShenHeListBean.getData().getData().get(i).getId())) {
                                dataDT1List.add(yunDanShenHeListBean.getData().getData().get(i));
                            }
                        }
                        yunDanShenHeJiLuFrgAdapter.addData(dataDT1List);
                    }
                } catch (Exception e) {
                    // Any parse or access failure, such as a missing data object, ends here with a
                    // toast; page keeps its current value on this path.
                    LogUtils.d("ssssss", "审核记录列表解析失败" + e);
                    ToastUtils.showShortToast(getContext(), "获取数据失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "审核记录列表失败" + response.body());
                // Undoing the earlier increment means the next load-more asks for the same page
                // again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Any FreshMsg reloads from page 1 on the main thread using the current filters; its string is
     * not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        dataDT1List.clear();
        yunDanShenHeJiLuFrgAdapter.addData(dataDT1List);
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView; once unregistered, FreshMsg posts no
        // longer reach this fragment.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }
}
