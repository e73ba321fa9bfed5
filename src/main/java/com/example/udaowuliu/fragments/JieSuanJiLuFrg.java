/*
 * Shows a paged list of records fetched from the server for a chosen time range, node and status.
 * It lets the user select one row and submit it back, then reloads the list. onCreateView sets the
 * default range to today, wires the list adapter and pull-to-refresh, and fires the first list
 * request plus a one-off request for the node list. The filter dialog, the wheel-based date sheet
 * and the node grid sheet all write into shared fields (sTimes, eTimes, way_unload_id, status),
 * and getData reads those fields on every request. dataDT1List and selectedPosition are shared by
 * the adapter, the submit path and every reset, and a successful submit posts FreshMsg, whose
 * handler clears and reloads the list.
 */
package com.example.udaowuliu.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.JieSuanXiangQingActivity;
import com.example.udaowuliu.adapter.JieSuanJiLuFrgAdapter;
import com.example.udaowuliu.adapter.WangDianDialogAdapter;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YingYeJieSuanJiLuBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.JieSuanJiLuDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelChangedListener;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment hosting the record list. It registers itself on EventBus, so a FreshMsg posted from
 * anywhere, including its own submit, resets and reloads the list with the current filters.
 */
public class JieSuanJiLuFrg extends Fragment {

    @BindView(R.id.tv_queren)
     TextView tvQueren;
    @BindView(R.id.tv_content)
     TextView tvContent;
    /**
     * Node id sent as way_mec_id in list requests. It starts from the stored mec_id, is replaced
     * when a node is picked in the grid sheet, and is blanked when the filter dialog's node text
     * is empty, which sends no node filter.
     */
    String way_unload_id;
    @BindView(R.id.ll_content)
     LinearLayout llContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_shouru_heji)
    TextView tvShouruHeji;
    @BindView(R.id.tv_zhichu_heji)
    TextView tvZhichuHeji;
    @BindView(R.id.tv_lirun)
    TextView tvLirun;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
     /**
      * Views of the date sheet. They are reassigned every time TimePickerDialog inflates a new
      * sheet, so they always refer to the sheet built most recently.
      */
     TextView tv_ok;
    /**
     * yyyy-MM-dd texts last confirmed in the date sheet. They are only used to fill the filter
     * dialog and to compute sTimes and eTimes.
     */
    String end_time;
    String start_time;
    private TextView tv_start_time;
    private TextView tv_end_time;

    /**
     * Millisecond bounds of today, computed once in onCreateView to seed sTimes and eTimes.
     */
    long st;
    long et;
    /**
     * Range bounds in seconds, sent with every list request. eTimes is the last second of the end
     * day: a day starting at 1,700,000,000,000 ms ends at (1,700,000,000,000 + 86,400,000 - 1000)
     * / 1000 = 1,700,086,399 s.
     */
    long sTimes = 0;
    long eTimes = 0;
    String stimess;

    /**
     * 1-based page number for list requests. Every refresh path resets it to 1, and only load-more
     * increments it.
     */
    int page = 1;

    private PopupWindow popupWindow;
    @BindView(R.id.recl)
    RecyclerView recl;
    /**
     * The start year and month wheels write into curYear and curMonth for the start day adapter;
     * the end day adapter reads the end wheels' own positions.
     */
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_start_year;
    private WheelView wl_end_day;
    private int curYear;
    private int curMonth;

    /**
     * The adapter holds the same dataDT1List instance. After every change, the list is fed back to
     * it together with selectedPosition through addData.
     */
    JieSuanJiLuFrgAdapter jieSuanJiLuFrgAdapter;

    /**
     * Filter dialog, created anew on each tap of ll_content. The date and node sheets write their
     * picks into the current instance, so that dialog must have been created before either sheet
     * is opened.
     */
    JieSuanJiLuDialog jieSuanJiLuDialog;

    Unbinder unbinder;

    /**
     * Status filter sent with list requests: empty means no filter, otherwise "1" or "2" taken
     * from the dialog's two flags. It is null until the first search runs.
     */
    String status;
    /**
     * One loading dialog shared by getData and upData. Each call restyles it and sets its hint
     * text before showing it.
     */
    ZLoadingDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.jiesuan_jilu_frg, null);
        // The bound views, such as recl and smartrefresh, are only usable after this bind, so it
        // must come before any setup that touches them.
        unbinder = ButterKnife.bind(this, inflate);
        // Guarded because EventBus throws when the same subscriber registers twice, which can
        // happen when the view is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        // Rounds the current time down to midnight by formatting it as yyyy-MM-dd and parsing it
        // back. et is then set one second before the next midnight, giving a whole-day range.
        st = System.currentTimeMillis();

        //当前日期
        String date = UtilBox.getDataStr(st, "yyyy-MM-dd");
        long data = UtilBox.getTime(date);
        st = data;
        et = data + 24 * 60 * 60 * 1000 - 1000;

        // The server takes seconds, so both bounds are divided by 1000.
        sTimes = st / 1000;
        eTimes = et / 1000;
        stimess = sTimes + "";

        jieSuanJiLuFrgAdapter = new JieSuanJiLuFrgAdapter(getContext(), dataDT1List);


        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));//设置布局管理器
        recl.setAdapter(jieSuanJiLuFrgAdapter);

        // Type 99 only moves the selection. Any other type opens the detail screen, passing the
        // type and the row's times, mec_id and status as strings.
        jieSuanJiLuFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                //type为99选中，其他看详情
                if (type == 99) {
                    selectedPosition = position;
                    // Feeding the list back with the new index lets the adapter redraw the
                    // highlight. upData later reads the same index.
                    jieSuanJiLuFrgAdapter.addData(dataDT1List, selectedPosition);
                } else {
                    Intent intent = new Intent(getActivity(), JieSuanXiangQingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type + "");
                    bundle.putString("endtime", dataDT1List.get(position).getEndtime() + "");
                    bundle.putString("mec_id", dataDT1List.get(position).getMec_id());
                    bundle.putString("starttime", dataDT1List.get(position).getStarttime() + "");
                    bundle.putString("state", dataDT1List.get(position).getStatus() + "");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner closes after a fixed delay rather than when the request finishes.
                // The loading dialog shown by getData covers the actual wait.
                smartrefresh.finishRefresh(1000);

                // Page and selection are reset along with clearing the list, so the old index
                // cannot point into the emptied list.
                page = 1;
                selectedPosition = -1;
                //清空数据，并刷新
                dataDT1List.clear();
                jieSuanJiLuFrgAdapter.addData(dataDT1List, selectedPosition);
                getData(way_unload_id);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more closes its footer after a fixed delay as well.
                smartrefresh.finishLoadMore(500);

                // Asks for the next page. getData appends only rows whose id is not yet listed, so
                // overlapping pages do not duplicate rows.
                page++;
                getData(way_unload_id);
            }
        });

        // The default node filter comes from stored preferences. It must be read before the first
        // getData call below.
        way_unload_id = SharedPreferenceUtil.getStringData(MyUrl.mec_id);

        getData(way_unload_id);
        // The node list is fetched only once, here, and only ever appended to. The grid sheet
        // shows whatever nodes have arrived by the time it opens.
        getWangDian();
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public JieSuanJiLuFrg() {
    }


    /**
     * Runs on the main thread for any FreshMsg, including the one upData posts after a successful
     * submit. It repeats the pull-to-refresh reset using the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        selectedPosition = -1;
        //清空数据，并刷新
        dataDT1List.clear();
        jieSuanJiLuFrgAdapter.addData(dataDT1List, selectedPosition);
        getData(way_unload_id);
    }

    @OnClick({R.id.tv_queren, R.id.ll_content})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_queren:

                // Submitting needs a selected row whose status is not "2". isFastClick drops rapid
                // repeat taps, and the button stays disabled until a callback in upData enables it
                // again.
                if (selectedPosition == -1) {
                    Toasty.error(getActivity(), "请选择结算记录", Toast.LENGTH_SHORT, true).show();
                } else if (dataDT1List.get(selectedPosition).getStatus().equals("2")) {
                    Toasty.error(getActivity(), "该条记录已核销", Toast.LENGTH_SHORT, true).show();
                } else {
                    if (!UtilBox.isFastClick()) {
                        tvQueren.setEnabled(false);
                        upData();
                    }
                }

                break;

            case R.id.ll_content:
                // Each tap builds a new filter dialog. Its callback reports by type: 1 and 2 open
                // the same date sheet, 3 runs the search, and 5 opens the node sheet.
                jieSuanJiLuDialog = new JieSuanJiLuDialog(getActivity());

                jieSuanJiLuDialog.create().show();

                jieSuanJiLuDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {

                            case 1://选择开始时间
                            case 2://选择结束时间
                                // One sheet sets both start and end, so both picker types share
                                // this call.
                                TimePickerDialog();
                                break;

                            case 3://确认搜索
                                // An empty node text clears the node filter. A non-empty text
                                // keeps whatever way_unload_id already holds.
                                if (TextUtils.isEmpty(jieSuanJiLuDialog.getWangdian())) {
                                    way_unload_id = "";
                                }

                                // Maps the two dialog flags to status. Neither set gives "", only
                                // getYihexiao set gives "1", and only getWeihexiao set gives "2".
                                // If both are set, a toast is shown and the method returns before
                                // any reset or request.
                                if (jieSuanJiLuDialog.getWeihexiao() == 0) {
                                    //未核销
                                    if (jieSuanJiLuDialog.getYihexiao() == 0) {
                                        status = "";
                                    } else {
                                        status = "1";
                                    }
                                } else {
                                    if (jieSuanJiLuDialog.getYihexiao() == 0) {
                                        status = "2";
                                    } else {
                                        ToastUtils.showShortToast(getContext(), "请选择核销状态");
                                        return;
                                    }
                                }
                                // Same reset as pull-to-refresh, so the search starts again from
                                // page 1 with the new filters.
                                page = 1;
                                selectedPosition = -1;
                                //清空数据，并刷新
                                dataDT1List.clear();
                                jieSuanJiLuFrgAdapter.addData(dataDT1List, selectedPosition);
                                getData(way_unload_id);
                                break;

                            case 5://选择终端网点
                                wangDianDialog();
                                break;

                        }
                    }
                });

                break;

        }
    }

    /**
     * Sends every field of the selected row, plus formatted copies of its times, to news_js_hx.
     * The caller has already disabled tvQueren, and both callbacks enable it again.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();

        // Each value is turned into a string with + "", so a null field is sent as the text
        // "null".
        params.put("cj", dataDT1List.get(selectedPosition).getCj() + "");
        // cjtimeChange is the current device time, not a field of the row.
        params.put("cjtimeChange", UtilBox.getDataStr(System.currentTimeMillis(), "yyyy/MM/dd HH:mm:ss"));
        params.put("dbf", dataDT1List.get(selectedPosition).getDbf() + "");
        params.put("dfcf", dataDT1List.get(selectedPosition).getDfcf() + "");
        params.put("dfyf", dataDT1List.get(selectedPosition).getDfyf() + "");
        params.put("dzxcf", dataDT1List.get(selectedPosition).getDzxcf() + "");
        params.put("endtime", dataDT1List.get(selectedPosition).getEndtime() + "");
        // Row times are in seconds and are scaled to milliseconds before formatting. The 1000L
        // forces the multiplication into long, because 1,700,000,000 * 1000 would overflow int.
        params.put("endtimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getEndtime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        params.put("fzzcf", dataDT1List.get(selectedPosition).getFzzcf() + "");
        params.put("hk", dataDT1List.get(selectedPosition).getHk() + "");
        params.put("hkf", dataDT1List.get(selectedPosition).getHkf() + "");
        params.put("hxtime", dataDT1List.get(selectedPosition).getHxtime() + "");
        params.put("id", dataDT1List.get(selectedPosition).getId() + "");
        params.put("mec_id", dataDT1List.get(selectedPosition).getMec_id() + "");
        params.put("mec_name", dataDT1List.get(selectedPosition).getMec_name() + "");
        params.put("psgcf", dataDT1List.get(selectedPosition).getPsgcf() + "");
        params.put("qj", dataDT1List.get(selectedPosition).getQj() + "");
        params.put("rcsr", dataDT1List.get(selectedPosition).getRcsr() + "");
        params.put("rczc", dataDT1List.get(selectedPosition).getRczc() + "");
        params.put("remark", dataDT1List.get(selectedPosition).getRemark() + "");
        params.put("shf", dataDT1List.get(selectedPosition).getShf() + "");
        params.put("sqwj", dataDT1List.get(selectedPosition).getSqwj() + "");
        params.put("srhj", dataDT1List.get(selectedPosition).getSrhj() + "");
        params.put("ss", dataDT1List.get(selectedPosition).getSs() + "");
        params.put("starttime", dataDT1List.get(selectedPosition).getStarttime() + "");
        params.put("starttimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getStarttime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        params.put("status", dataDT1List.get(selectedPosition).getStatus() + "");
        // statustext is always this fixed text, whatever the row's status field holds.
        params.put("statustext", "未核销");
        params.put("thf", dataDT1List.get(selectedPosition).getThf() + "");
        params.put("time", dataDT1List.get(selectedPosition).getTime() + "");
        params.put("tjjs_mecid", dataDT1List.get(selectedPosition).getTjjs_mecid() + "");
        params.put("user_id", dataDT1List.get(selectedPosition).getUser_id() + "");
        params.put("username", dataDT1List.get(selectedPosition).getUsername() + "");
        params.put("wzsr", dataDT1List.get(selectedPosition).getWzsr() + "");
        params.put("wzzc", dataDT1List.get(selectedPosition).getWzzc() + "");
        params.put("xcf", dataDT1List.get(selectedPosition).getXcf() + "");
        params.put("xfcf", dataDT1List.get(selectedPosition).getXfcf() + "");
        params.put("xfyf", dataDT1List.get(selectedPosition).getXfyf() + "");
        params.put("yj", dataDT1List.get(selectedPosition).getYj() + "");
        params.put("yjhd", dataDT1List.get(selectedPosition).getYjhd() + "");

        params.put("zchj", dataDT1List.get(selectedPosition).getZchj() + "");
        params.put("zzf", dataDT1List.get(selectedPosition).getZzf() + "");

        OkGoUtils.normalRequest(MyUrl.news_js_hx, getActivity(), params, new onNormalRequestListener() {

            //上传进度回调
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "核销成功" + response.body());

                // If parsing throws, the exception is swallowed, and tvQueren is still enabled
                // again after the try block.
                try {
                    Gson gson = new Gson();
                    SucessBean sucessBean = gson.fromJson(response.body(), SucessBean.class);

                    if (sucessBean.getCode() == 1) {
                        Toasty.success(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        JieSuanJiLuFrg.this.dialog.dismiss();

                        // Success posts FreshMsg instead of reloading directly, so this fragment's
                        // Event handler and any other subscriber refresh together.
                        EventBus.getDefault().post(new FreshMsg(""));
                    } else {
                        JieSuanJiLuFrg.this.dialog.dismiss();
                        Toasty.error(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    }

                } catch (Exception e) {

                }
                tvQueren.setEnabled(true);
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "核销失败" + response.body());
                // On a failed request, the button and the loading dialog are both restored, and
                // the selection is left as it was.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Requests one page of ten rows for the current range, node and status. New rows are merged
     * into dataDT1List by id, and the count and total views are filled from the response.
     */
    private void getData(String way_unload_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("page", page + "");
        params.put("num", "10");
        params.put("starttime", sTimes + "");
        params.put("endtime", eTimes + "");
        params.put("way_mec_id", way_unload_id);
        // status may still be null here if no search has been run yet.
        params.put("status", status);
        OkGoUtils.normalRequest(MyUrl.news_jgjsjg_list, getActivity(), params, new onNormalRequestListener() {

            //上传进度回调
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "营业结算记录列表成功" + response.body());
                try {

                    Gson gson = new Gson();
                    YingYeJieSuanJiLuBean yingYeJieSuanJiLuBean = gson.fromJson(response.body(), YingYeJieSuanJiLuBean.class);

                    if (yingYeJieSuanJiLuBean.getCode() == 1) {
                        // Collects the ids already shown, so only unseen rows are appended. For
                        // example, with A and B listed, a page returning B and C appends only C.
                        List<String> data = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            data.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < yingYeJieSuanJiLuBean.getData().getData().size(); i++) {
                            if (!data.contains(yingYeJieSuanJiLuBean.getData().getData().get(i).getId())) {
                                dataDT1List.add(yingYeJieSuanJiLuBean.getData().getData().get(i));
                            }
                        }

                        // The selection index is passed on unchanged. Appending never moves
                        // existing rows, so the index still points at the same row.
                        jieSuanJiLuFrgAdapter.addData(dataDT1List, selectedPosition);

                        // The count and totals are read from the response, not summed from
                        // dataDT1List, so they do not depend on how many pages are loaded.
                        tvDanshu.setText(yingYeJieSuanJiLuBean.getData().getCount() + "");
                        tvShouruHeji.setText(yingYeJieSuanJiLuBean.getData().getTotal().getSrhj() + "");

                        tvZhichuHeji.setText(yingYeJieSuanJiLuBean.getData().getTotal().getZchj() + "");

                        tvLirun.setText(yingYeJieSuanJiLuBean.getData().getTotal().getYj() + "");
                    }
                } catch (Exception e) {

                }
                // The loading dialog is dismissed whether the code was 1, some other value, or
                // parsing failed.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "营业结算记录列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends no parameters. On code 1, the returned nodes are appended to wangDianList, which the
     * node grid sheet reads.
     */
    private void getWangDian() {
        HttpParams params = new HttpParams();

        OkGoUtils.normalRequest(MyUrl.news_jgjs_jglb, getActivity(), params, new onNormalRequestListener() {

            //上传进度回调
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取网点成功" + response.body());


                Gson gson = new Gson();
                LiRunWangDianBean liRunWangDianBean = gson.fromJson(response.body(), LiRunWangDianBean.class);

                if (liRunWangDianBean.getCode() == 1) {
                    wangDianList.addAll(liRunWangDianBean.getData());

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取网点失败" + response.body());

            }
        });
    }

    /**
     * Bottom sheet with a four-column grid over wangDianList. Picking a node writes its name into
     * the filter dialog and its id into way_unload_id, and the next search uses that id.
     */
    private void wangDianDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);

        View view1 = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = (RecyclerView) view1.findViewById(R.id.recl_zhongdian);

        dialog.setContentView(view1);

        dialog.show();

        // The adapter is built over the live wangDianList, so the grid lists the nodes loaded so
        // far.
        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(getActivity(), wangDianList);


        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // A grid position indexes wangDianList directly, so the adapter must show that
                // list in the same order.
                jieSuanJiLuDialog.setWangdian(wangDianList.get(position).getMec_name() + "");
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

    /**
     * Builds a non-hideable bottom sheet whose start and end wheels are both preset to today.
     * Confirming checks the order, fills the filter dialog and converts the texts to second
     * bounds. The search itself waits for type 3 from the filter dialog.
     */
    private void TimePickerDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);

        dialog.getBehavior().setHideable(false);


        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);


        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.DATE, 0);
        String tody = simp.format(cal.getTime());
        tv_start_time.setText(tody);
        tv_end_time.setText(tody);

        // The wheels are set up after the today texts are in place. Their scroll listeners
        // overwrite those texts once the user moves a wheel.
        initWheelView(view1);

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both texts are parsed with UtilBox.getTime. Equal dates pass the check, so a
                // single-day range is allowed.
                if (UtilBox.getTime(tv_start_time.getText().toString())
                        > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {

                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();

                    jieSuanJiLuDialog.setKaishi_shijian(start_time);
                    jieSuanJiLuDialog.setJieshu_shijian(end_time);

                    // The end bound is one second before the day after the end date. For an end
                    // date parsing to 86,400,000 ms, that is (86,400,000 + 86,400,000 - 1000) /
                    // 1000 = 172,799 s.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes /= 1000;
                    eTimes = (UtilBox.getTime(end_time) + 24 * 60 * 60 * 1000) - 1000;
                    eTimes /= 1000;
                    dialog.dismiss();
                }
            }
        });


        // The content is set after the listener is wired, and it is shown only once everything is
        // in place.
        dialog.setContentView(view1);
        dialog.show();
    }

    /**
     * Shared by all three start wheels. When any of them stops scrolling, the start text is
     * rebuilt from the wheel indexes: year index plus 2000, month and day index plus 1.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日

            // The text is not zero-padded, unlike the two-digit wheels and the yyyy-MM-dd text set
            // in TimePickerDialog.
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }

    };
    /**
     * Shared by all three end wheels. It rebuilds the end text the same way the start listener
     * rebuilds the start text.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        public void onScrollingStarted(WheelView wheel) {

        }

        public void onScrollingFinished(WheelView wheel) {

            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;//日


            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);

        }

    };


    /**
     * Wires the year and month wheels for both ends. When either changes, the matching day wheel
     * is rebuilt so its length follows the month, and finally every wheel is moved to today.
     */
    @SuppressLint("WrongViewCast")
    private void initWheelView(View inflate) {

        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it is stored as 1 to 12 to match getDay.
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        //wl_start年
        wl_start_year = (WheelView) inflate.findViewById(R.id.wl_start_year);
        //wl_start月
        wl_start_month = (WheelView) inflate.findViewById(R.id.wl_start_month);
        //wl_start日
        wl_start_day = (WheelView) inflate.findViewById(R.id.wl_start_day);

        // The year wheel spans 2000 to 2100, so index = year - 2000. The change listeners, the
        // scroll listeners and the setCurrentItem calls below all rely on that offset.
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);// 是否可循环滑动
        wl_start_year.addScrollingListener(startScrollListener);
        // 添加change事件
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // curYear is updated before the rebuild so getDay sees the new year.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });


        // Month index 0 to 11 maps to months 1 to 12, hence the + 1 in the listener below.
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);// 是否可循环滑动
        wl_start_month.addScrollingListener(startScrollListener);
        // 添加change事件
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });


        // Built here so the day wheel has an adapter before setCurrentItem selects today's day
        // below.
        initStartDayAdapter();
        //wl_结束年
        wl_end_year = (WheelView) inflate.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) inflate.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) inflate.findViewById(R.id.wl_end_day);


        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);// 是否可循环滑动
        wl_end_year.addScrollingListener(endScrollListener);
        // 添加change事件
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });


        //wl_end月
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);// 是否可循环滑动
        wl_end_month.addScrollingListener(endScrollListener);
        // 添加change事件
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });


        // Built before the selection below; the end wheels' positions size it again once set.
        initEndDayAdapter();
        //设置开始时间为当前时间
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        //设置结束时间为当前时间
        Calendar cal = Calendar.getInstance();
        wl_end_year.setCurrentItem(cal.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * Replaces the start day adapter with days 1 to getDay(curYear, curMonth). For example,
     * curMonth 2 with a leap curYear gives days 1 to 29.
     */
    private void initStartDayAdapter() {
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(
                getActivity(), 1, getDay(curYear, curMonth), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * Same rebuild as initStartDayAdapter, but for the end day wheel and endScrollListener, sized
     * from the end year and month wheels.
     */
    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(
                getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }


    /**
     * 根据年 月 获取对应的月份 天数
     */
    public int getDay(int year, int month) {
        // A year counts as leap when year % 4 == 0, except century years not divisible by 400:
        // getDay(2024, 2) returns 29, getDay(2023, 2) and getDay(2100, 2) return 28, and any
        // month outside the listed cases returns 30.
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = year % 100 != 0 || year % 400 == 0;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Filled only by getWangDian and read by the node grid, whose positions index this list
     * directly.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();
    /**
     * Rows shown in the list. The adapter shares this list, and upData and the detail intent index
     * it by position.
     */
    List<YingYeJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * -1 means no row is selected. Every reset path sets it back to -1, so it never outlives the
     * rows it indexed.
     */
    int selectedPosition = -1;
}
