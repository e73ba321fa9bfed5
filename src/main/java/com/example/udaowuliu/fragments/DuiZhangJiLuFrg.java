/*
 * Shows a paged list of settlement records for an organisation, with filter and write-off
 * controls. onCreateView sets the default range to today, loads page 1 through getData and loads
 * the outlet list through getWangDian. The filter dialog fills sTimes, eTimes, status and
 * way_unload_id from the time picker and the outlet bottom sheet, then reloads from page 1. Row
 * selection is kept in p, and the confirm button sends a write-off request for the row at p. A
 * successful write-off posts FreshMsg, and Event receives it to reset paging and reload, so these
 * fields are shared by every request path.
 */
package com.example.udaowuliu.fragments;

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
import com.example.udaowuliu.activitys.mainpage.JiGouJieSuanXiangQingActivity;
import com.example.udaowuliu.adapter.DuiZhangJiLuFrgAdapter;
import com.example.udaowuliu.adapter.WangDianDialogAdapter;
import com.example.udaowuliu.bean.DuiZhangJieSuanJiLuBean;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.bean.SucessBean;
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

public class DuiZhangJiLuFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    /**
     * One loading dialog is reused by getData and upData. Each call rebuilds its style and shows
     * it again, and each response path dismisses it.
     */
    ZLoadingDialog dialog;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_shouru_heji)
    TextView tvShouruHeji;
    @BindView(R.id.tv_zhichu_heji)
    TextView tvZhichuHeji;
    @BindView(R.id.tv_yingjiao)
    TextView tvYingjiao;
    @BindView(R.id.tv_shijiao)
    TextView tvShijiao;
    @BindView(R.id.tv_qianjiao)
    TextView tvQianjiao;
    /**
     * Created only when ll_content is clicked. wangDianDialog and the time picker's OK handler
     * write into it, so they assume it already exists.
     */
    JieSuanJiLuDialog jieSuanJiLuDialog;
    DuiZhangJiLuFrgAdapter duiZhangJiLuFrgAdapter;
    /**
     * Assigned each time TimePickerDialog inflates its layout, so it always points at the newest
     * picker.
     */
    TextView tv_ok;

    /**
     * Text of the last accepted range, as shown in the picker. The request uses sTimes and eTimes
     * instead.
     */
    String start_time;
    String end_time;

    private PopupWindow popupWindow;
    private TextView tv_start_time;
    private TextView tv_end_time;
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    /**
     * Shared by the start and end wheels; they hold whichever year or month wheel changed last.
     * Each day adapter is sized from its own year and month wheels.
     */
    private int curYear, curMonth;
    /**
     * Range bounds in seconds, sent as starttime and endtime. onCreateView sets them to today, and
     * the picker's OK button replaces them.
     */
    long sTimes = 0;
    long eTimes = 0;
    /**
     * Millisecond bounds of today, used only to derive sTimes and eTimes at startup.
     */
    long st;
    long et;
    /**
     * Write-off filter sent as status. It is set only when the filter dialog applies (type 3): ""
     * for no filter, "1" or "2" for a single state.
     */
    String status;
    /**
     * Outlet id sent as way_mec_id. It starts from the stored preference, can be replaced by a
     * bottom-sheet choice, and is cleared when the filter's outlet text is empty.
     */
    String way_unload_id;
    String stimess;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied from a
        // container.
        View view = inflater.inflate(R.layout.duizhang_jiesuan_jilu_frg, null);
        // Must run before any bound view is touched below. recl and smartrefresh are null until
        // ButterKnife binds them.
        unbinder = ButterKnife.bind(this, view);
        // Checking first avoids registering twice if the view is created again while this fragment
        // is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(getActivity());
        // Formats now as yyyy-MM-dd and converts it back with UtilBox.getTime, so st becomes that
        // method's value for the start of today.
        st = System.currentTimeMillis();
        String s = UtilBox.getDataStr(st,"yyyy-MM-dd");
        st =  UtilBox.getTime(s);
        // Adds one day minus one second: 86,400,000 − 1,000 = 86,399,000 ms. et is therefore the
        // last whole second of today.
        et = st + 60 * 60 * 24 * 1000 - 1000;
        // Converts to seconds for the request. eTimes − sTimes is always 86,399 here.
        sTimes = st / 1000;
        eTimes = et / 1000;
        stimess = sTimes + "";
        // The adapter is given dataDT1List itself. Later calls pass the same list back through
        // addData together with the selected index.
        duiZhangJiLuFrgAdapter = new DuiZhangJiLuFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(duiZhangJiLuFrgAdapter);
        duiZhangJiLuFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type 99 means the row was selected. p records it and addData redraws with that
                // highlight, which the confirm button then uses.
                if (type == 99) {
                    p = position;
                    duiZhangJiLuFrgAdapter.addData(dataDT1List, p);
                } else {
                    // Any other type opens the detail screen. It passes the type as a string, plus
                    // the row's time range, mec_id and id, and a fixed jgdz_state of "2".
                    Intent intent = new Intent(getActivity(), JiGouJieSuanXiangQingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type + "");
                    bundle.putString("endtime", dataDT1List.get(position).getEndtime() + "");
                    bundle.putString("mec_id", dataDT1List.get(position).getMec_id());
                    bundle.putString("starttime", dataDT1List.get(position).getStarttime() + "");
                    bundle.putString("jgdz_state","2");
                    bundle.putString("id", dataDT1List.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the pull animation after 1000 ms, whatever the request's outcome or timing.
                smartrefresh.finishRefresh(1000);
                // Resets paging and selection and empties the list before the fetch. Otherwise
                // getData would merge page 1 into old rows, and p could point at a row that no
                // longer exists.
                page = 1;
                p = -1;
                dataDT1List.clear();
                duiZhangJiLuFrgAdapter.addData(dataDT1List, p);
                getData(way_unload_id);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page without checking whether the last page was reached. An empty
                // page just adds nothing, because of getData's id check.
                smartrefresh.finishLoadMore(500);
                page++;
                getData(way_unload_id);
            }
        });
        // Filtering starts with the outlet id kept in preferences under the key MyUrl.mec_id.
        // getData and getWangDian run only after this is read.
        way_unload_id =SharedPreferenceUtil.getStringData(MyUrl.mec_id);
        getData(way_unload_id);
        getWangDian();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds views and unregisters from EventBus in onDestroy, not onDestroyView, so the
        // fragment still gets FreshMsg while its view is gone until then.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        page = 1;
        p = -1;
        dataDT1List.clear();
        duiZhangJiLuFrgAdapter.addData(dataDT1List, p);
        getData(way_unload_id);
    }

    @OnClick({R.id.ll_content, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // A new filter dialog is built on every click. Its callbacks share this fragment's
                // fields, so values picked earlier in the range or outlet remain until
                // overwritten.
                jieSuanJiLuDialog = new JieSuanJiLuDialog(getActivity());
                jieSuanJiLuDialog.create().show();
                jieSuanJiLuDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                // Types 1 and 2 both open one picker, which edits both the start
                                // and the end date together.
                                TimePickerDialog();
                                break;
                            case 3:
                                // An empty outlet field in the dialog clears the outlet filter.
                                // Otherwise the last id chosen in wangDianDialog, or the
                                // preference value, stays in way_unload_id.
                                if (TextUtils.isEmpty(jieSuanJiLuDialog.getWangdian())) {
                                    way_unload_id = "";
                                }
                                // Mapping of the two checkboxes: neither set gives "", only
                                // yihexiao gives "1", only weihexiao gives "2". Both set shows a
                                // toast, and the break leaves the switch before the reload below.
                                if (jieSuanJiLuDialog.getWeihexiao() == 0) {
                                    if (jieSuanJiLuDialog.getYihexiao() == 0) {
                                        status = "";
                                    } else {
                                        status = "1";
                                    }
                                } else {
                                    if ( jieSuanJiLuDialog.getYihexiao() != 0) {
                                        ToastUtils.showShortToast(getContext(), "请选择核销状态");
                                        break;
                                    }else {
                                        status="2";
                                    }
                                }
                                // Applying filters follows the same reset as pull to refresh. Page
                                // 1 is fetched with the new sTimes, eTimes, status and outlet id.
                                page = 1;
                                p = -1;
                                dataDT1List.clear();
                                duiZhangJiLuFrgAdapter.addData(dataDT1List, p);
                                getData(way_unload_id);
                                break;
                            case 5:
                                // Type 5 opens the outlet sheet, which only stores the choice.
                                // Nothing is reloaded until type 3 applies it.
                                wangDianDialog();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_queren:
                // p is −1 until a row is tapped with type 99, and every reset sets it back to −1.
                if (p == -1) {
                    Toasty.error(getActivity(), "请选择结算记录",
                            Toast.LENGTH_SHORT, true).show();
                } else {
                    // Records already in status "2" are refused here, before any request is sent.
                    if (dataDT1List.get(p).getStatus().equals("2")) {
                        Toasty.error(getActivity(), "该条记录已核销",
                                Toast.LENGTH_SHORT, true).show();
                    } else {
                        // UtilBox.isFastClick blocks rapid repeat taps. The button is also
                        // disabled until upData's callbacks enable it again, so only one write-off
                        // request is in flight at a time.
                        if (!UtilBox.isFastClick()) {
                            tvQueren.setEnabled(false);
                            upData();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the selected row's id to MyUrl.jgjs_hx. It reads dataDT1List.get(p), so p must still
     * be a valid index when this runs.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", dataDT1List.get(p).getId() + "");
        OkGoUtils.normalRequest(MyUrl.jgjs_hx, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "核销成功" + response.body());
                try {
                    Gson gson = new Gson();
                    SucessBean sucessBean = gson.fromJson(response.body(), SucessBean.class);
                    // Only code 1 counts as success. The server's msg is shown in either case, and
                    // success triggers the FreshMsg reload through Event.
                    if (sucessBean.getCode() == 1) {
                        Toasty.success(getActivity(), sucessBean.getMsg(),
                                Toast.LENGTH_SHORT, true).show();
                        dialog.dismiss();
                        EventBus.getDefault().post(new FreshMsg(""));
                    } else {
                        dialog.dismiss();
                        Toasty.error(getActivity(), sucessBean.getMsg(),
                                Toast.LENGTH_SHORT, true).show();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    Toasty.error(getActivity(), "核销失败",
                            Toast.LENGTH_SHORT, true).show();
                }
                tvQueren.setEnabled(true);
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "核销失败" + response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });
    }

    /**
     * Page number sent to the server. It starts at 1, load more increments it, and every reset
     * sets it back to 1.
     */
    int page = 1;
    /**
     * Outlets loaded by getWangDian. The outlet sheet's adapter reads this list, and a tap reads
     * its element by position.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();
    /**
     * Rows gathered across all loaded pages. Resets clear it, and getData appends only ids it does
     * not yet hold.
     */
    List<DuiZhangJieSuanJiLuBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Index of the selected row in dataDT1List, or −1 when none is selected.
     */
    int p = -1;

    /**
     * Requests 10 rows for the current page with the shared range, outlet and status filters.
     * status is whatever the filter dialog last set, or its default until then.
     */
    private void getData(String way_unload_id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("num", "10");
        params.put("starttime", sTimes + "");
        params.put("endtime", eTimes + "");
        params.put("way_mec_id", way_unload_id);
        params.put("status", status);
        OkGoUtils.normalRequest(MyUrl.jgdzjs_jl, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "机构对账结算记录列表成功" + response.body());
                try {
                    Gson gson = new Gson();
                    DuiZhangJieSuanJiLuBean duiZhangJieSuanJiLuBean = gson.fromJson(response.body(), DuiZhangJieSuanJiLuBean.class);
                    if (duiZhangJieSuanJiLuBean.getCode() == 1) {
                        // Gathers the ids already held before merging. For example, with rows a
                        // and b held and a response of b and c, only c is appended, so repeated or
                        // overlapping pages add no duplicates.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < duiZhangJieSuanJiLuBean.getData().getData().size(); i++) {
                            if (!stringList.contains(duiZhangJieSuanJiLuBean.getData().getData().get(i).getId()))
                                dataDT1List.add(duiZhangJieSuanJiLuBean.getData().getData().get(i));
                        }
                        // Passes the whole list and the current selection, so a row chosen before
                        // a load more stays highlighted.
                        duiZhangJiLuFrgAdapter.addData(dataDT1List, p);
                        // Count and totals come from the response's summary object, not from the
                        // rows loaded so far.
                        tvDanshu.setText(duiZhangJieSuanJiLuBean.getData().getCount() + "");
                        tvShouruHeji.setText(duiZhangJieSuanJiLuBean.getData().getTotal().getSrhj() + "");
                        tvZhichuHeji.setText(duiZhangJieSuanJiLuBean.getData().getTotal().getZchj() + "");
                        tvYingjiao.setText(duiZhangJieSuanJiLuBean.getData().getTotal().getYj() + "");
                        tvShijiao.setText(duiZhangJieSuanJiLuBean.getData().getTotal().getSs() + "");
                        tvQianjiao.setText(duiZhangJieSuanJiLuBean.getData().getTotal().getQj() + "");
                    }
                } catch (Exception e) {

                }
                // Outside the try, so the dialog closes for any code and even when parsing throws.
                dialog.dismiss();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "机构对账结算记录列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Fetches the outlet list once per view creation and replaces wangDianList's contents with it,
     * with no parameters. Like getData, parsing here is wrapped in a try.
     */
    private void getWangDian() {
        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest(MyUrl.news_jgjs_jglb, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "获取网点成功" + response.body());

                try {
                    Gson gson = new Gson();
                    LiRunWangDianBean liRunWangDianBean = gson.fromJson(response.body(), LiRunWangDianBean.class);
                    if (liRunWangDianBean.getCode() == 1) {
                        wangDianList.clear();
                        wangDianList.addAll(liRunWangDianBean.getData());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("ssssss", "获取网点失败" + response.body());
            }
        });
    }

    private void wangDianDialog() {
        // A fresh bottom sheet and adapter are built on every open. The adapter reads wangDianList
        // as it stands, so the sheet is empty if getWangDian has not succeeded yet.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(getActivity(), wangDianList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Shows the outlet name in the filter dialog and stores its id for the next apply.
                // The id is turned into a string with + "".
                jieSuanJiLuDialog.setWangdian(wangDianList.get(position).getMec_name() + "");
                way_unload_id = wangDianList.get(position).getId() + "";
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // Not hideable, so the sheet cannot be swiped away. It closes only when OK passes the
        // range check.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_start_time = view.findViewById(R.id.tv_start_time);
        tv_end_time = view.findViewById(R.id.tv_end_time);
        // Both labels start at today's date in yyyy-MM-dd. Scrolling then replaces them with text
        // built by the scroll listeners.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        String starts = sdf.format(calendar.getTime());
        tv_start_time.setText(starts);
        tv_end_time.setText(starts);
        initWheelView(view);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares both labels through UtilBox.getTime. If start is later than end, the
                // toast shows and nothing is stored.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    jieSuanJiLuDialog.setKaishi_shijian(start_time);
                    jieSuanJiLuDialog.setJieshu_shijian(end_time);
                    // Start of the chosen start day in seconds.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes = sTimes / 1000;
                    // Same end-of-day step as onCreateView: the end day plus 86,399,000 ms, then
                    // divided by 1000. Choosing one day for both ends gives a span of 86,399
                    // seconds.
                    eTimes = UtilBox.getTime(end_time) + 60 * 60 * 24 * 1000 - 1000;
                    eTimes = eTimes / 1000;
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }

    /**
     * 初始化滚轮
     */
    private void initWheelView(View view) {
        // Starts curYear and curMonth at today; the wheels are scrolled to them at the end.
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);
        /**
         * 初始化开始时间，并且滚动为当天日期
         */
        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        // Years 2000 to 2100, so wheel index = year − 2000. The scroll listeners and the change
        // listener both rely on this offset.
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The changed index is turned back into a year, and the start day wheel is rebuilt
                // for the new month length.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        // Months 1 to 12, shown with two digits, so index = month − 1.
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Index 0 is January, so one is added before curMonth is used by getDay.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });
        // Built here once because the day wheel has no adapter until a year or month changes.
        initStartDayAdapter();

        /**
         * 初始化结束时间，并且滚动为当天日期
         */
        wl_end_year = view.findViewById(R.id.wl_end_year);
        wl_end_month = view.findViewById(R.id.wl_end_month);
        wl_end_day = view.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Writes the same curYear the start wheels use, then rebuilds only the end day
                // wheel.
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();
        // Each wheel is scrolled to today only after its day adapter exists, so the day index
        // refers to a wheel that already has items.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        wl_end_year.setCurrentItem(year - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * 开始滚轮滚动监听，更新开始时间
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Builds the label from the wheel indices without zero padding. Month 3, day 5 comes
            // out as "-3-5", while the initial label uses yyyy-MM-dd.
            int n_year = wl_start_year.getCurrentItem() + 2000;//年
            int n_month = wl_start_month.getCurrentItem() + 1;//月
            int n_day = wl_start_day.getCurrentItem() + 1;//日
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Same mapping as the start listener, applied to the end wheels and the end label.
            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;//日
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * 初始化滚轮日期适配器
     */
    private void initStartDayAdapter() {
        // Day count comes from getDay with the start year and month wheels. The adapter is
        // replaced on every year or month change.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter1.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);
        wl_start_day.setCyclic(true);
        // The scroll listener is added again on each rebuild, so it is called once per call of
        // this method.
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Mirrors initStartDayAdapter for the end day wheel and its listener.
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapter1.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapter1);
        numericWheelAdapter1.setTextColor(R.color.black);
        numericWheelAdapter1.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 传入年月获取该月天数
     */
    public int getDay(int year, int month) {
        // Expects a month from 1 to 12. Any other value falls to the default branch and returns
        // 30.
        int day = 30;
        boolean flag = false;
        // February gets 29 days in a leap year (year % 4 is 0, except centuries not divisible by
        // 400) and 28 otherwise. For example, 2001 % 4 = 1 gives 28, and so does 2100.
        switch (year % 4) {//判断闰年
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
}
