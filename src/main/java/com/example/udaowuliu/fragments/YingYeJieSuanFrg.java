/*
 * Shows a paged list of settlement records filtered by a date range and an outlet, lets the user
 * pick one row and submit it with paid amount, owed amount and remark, and then reloads the list.
 * onCreateView works out today's range in seconds, reads the stored mec_id as the outlet filter,
 * and starts the list request and the outlet-list request. The filter dialog opens the date picker
 * and the outlet sheet; those only write sTimes/eTimes and way_unload_id, and its confirm action
 * (type 3) resets paging and reloads. page, selectedPosition, dataDT1List and the range fields are
 * shared state that every callback resets or reads, all on the UI thread.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.JieSuanXiangQingActivity;
import com.example.udaowuliu.adapter.WangDianDialogAdapter;
import com.example.udaowuliu.adapter.YingYeJieSuanFrgAdapter;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YingYeJieSuanBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.LiRunTongJiDialog;
import com.example.udaowuliu.dialogs.YingYeJieSuanPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.example.udaowuliu.wheelview.NumericWheelAdapter;
import com.example.udaowuliu.wheelview.OnWheelChangedListener;
import com.example.udaowuliu.wheelview.OnWheelScrollListener;
import com.example.udaowuliu.wheelview.WheelView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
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

public class YingYeJieSuanFrg extends Fragment {

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Shares dataDT1List with this fragment; every addData call passes the list together with
     * selectedPosition so the adapter can redraw rows and the selection mark.
     */
    YingYeJieSuanFrgAdapter yingYeJieSuanFrgAdapter;
    /**
     * A new instance is created on each click of ll_content; the date picker and outlet sheet
     * write their results into it, so they rely on it being set, which holds because they are only
     * opened from its own item callback.
     */
    LiRunTongJiDialog liRunTongJiDialog;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_lirun)
    TextView tvLirun;
    @BindView(R.id.tv_shouru_heji)
    TextView tvShouruHeji;
    @BindView(R.id.tv_zhichu_heji)
    TextView tvZhichuHeji;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    /**
     * One loading dialog shared by getData and uPData; each request shows it and its callbacks
     * dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * startTimeMillis/endTimeMillis are today's bounds in milliseconds; sTimes/eTimes are the same
     * bounds in seconds that getData sends, later overwritten by the date picker.
     */
    long startTimeMillis, endTimeMillis, sTimes = 0, eTimes = 0;
    /**
     * One-based page number: reset to 1 on refresh, filter confirm and successful submit, and
     * increased by one on load-more.
     */
    int page = 1;
    /**
     * Backing list for the adapter; each successful getData clears it and adds only the rows of
     * the requested page.
     */
    List<YingYeJieSuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();

    /**
     * Filled once by getWangDian; the outlet sheet shows an empty grid until that request has
     * succeeded.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();

    //滚轮
    private PopupWindow popupWindow;
    private WheelView wl_start_year;
    /**
     * curYear and curMonth hold today when the sheet opens and then the start wheels' year and
     * month; each day wheel is sized from its own year and month wheels.
     */
    private int curYear;
    private WheelView wl_start_month;
    private int curMonth;
    private WheelView wl_start_day;

    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    TextView tv_ok;
    private TextView tv_start_time;
    private TextView tv_end_time;
    /**
     * start_time and end_time keep the last confirmed yyyy-MM-dd texts from the date picker.
     */
    String start_time;
    String end_time;

    //网点id
    String way_unload_id;
    String stimess;
    /**
     * Index of the chosen row in dataDT1List; -1 means none, and the confirm button then refuses
     * to open the submit popup.
     */
    int selectedPosition = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent and returned to the framework, which attaches it.
        View inflate = inflater.inflate(R.layout.yingye_jiesuan_frg, null);
        unbinder = ButterKnife.bind(this, inflate);
        dialog = new ZLoadingDialog(getActivity());
        // Formats the current time as yyyy-MM-dd and reads it back with UtilBox.getTime, so the
        // range starts at the value getTime returns for today's date rather than at the current
        // time.
        startTimeMillis = System.currentTimeMillis();
        String dataStr = UtilBox.getDataStr(startTimeMillis, "yyyy-MM-dd");
        startTimeMillis = UtilBox.getTime(dataStr);
        // Adds one day minus one second: for a start of S ms the end is S + 86,400,000 - 1000 = S
        // + 86,399,000, the last whole second of the same day.
        endTimeMillis = startTimeMillis + (24 * 60 * 60 * 1000) - 1000;
        // The list request takes second timestamps; dividing by 1000 turns S + 86,399,000 ms into
        // S/1000 + 86,399 s.
        sTimes = startTimeMillis / 1000;
        eTimes = endTimeMillis / 1000;
        stimess = sTimes + "";
        yingYeJieSuanFrgAdapter = new YingYeJieSuanFrgAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), MyLinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yingYeJieSuanFrgAdapter);
        // Type 99 from the adapter marks a row as selected; any other type opens the detail screen
        // for that row, passing the type, the row's time bounds and mec_id, and a fixed state of
        // "1".
        yingYeJieSuanFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type == 99) {
                    selectedPosition = position;
                    // Redraws with the new index; no request is made until the confirm button is
                    // pressed.
                    yingYeJieSuanFrgAdapter.addData(dataDT1List, selectedPosition);
                } else {
                    Intent intent = new Intent(getActivity(), JieSuanXiangQingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", type + "");
                    bundle.putString("endtime", dataDT1List.get(position).getEndtime() + "");
                    bundle.putString("mec_id", dataDT1List.get(position).getMec_id());
                    bundle.putString("starttime", dataDT1List.get(position).getStarttime() + "");
                    bundle.putString("state", "1");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Pull-to-refresh starts again from page 1, clears the selection and the list, redraws the
        // empty list, then reloads with the current outlet; finishRefresh(1000) ends the animation
        // after a delay whatever the request does.
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishRefresh(1000);
                page = 1;
                selectedPosition = -1;
                dataDT1List.clear();
                yingYeJieSuanFrgAdapter.addData(dataDT1List, selectedPosition);
                getData(way_unload_id);
            }
        });
        // Load-more asks for the next page with the same filters; because getData replaces the
        // list, the screen then holds that page's rows.
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                smartrefresh.finishLoadMore(500);
                page = page + 1;
                selectedPosition = -1;
                getData(way_unload_id);
            }
        });
        // Read before the first getData so the initial list is filtered by the stored mec_id.
        way_unload_id = SharedPreferenceUtil.getStringData(MyUrl.mec_id);

        // Both requests are started here and run independently; the outlet list is only needed
        // once the outlet sheet is opened.
        getData(way_unload_id);
        getWangDian();
        return inflate;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view bindings when the fragment is destroyed.
        unbinder.unbind();
    }


    @OnClick({R.id.ll_content, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the filter dialog; types 1 and 2 both open the same start/end picker, type 3
            // applies the filters, type 5 opens the outlet sheet, and other types are ignored.
            case R.id.ll_content:
                liRunTongJiDialog = new LiRunTongJiDialog(getActivity());
                liRunTongJiDialog.create().show();
                liRunTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            // Date and outlet choices only take effect here: an empty outlet text
                            // clears way_unload_id so the request goes out with an empty
                            // way_mec_id, then paging and selection are reset before reloading.
                            case 3:
                                if (TextUtils.isEmpty(liRunTongJiDialog.getWangdian())) {
                                    way_unload_id = "";
                                }
                                page = 1;
                                dataDT1List.clear();
                                selectedPosition = -1;
                                yingYeJieSuanFrgAdapter.addData(dataDT1List, selectedPosition);
                                getData(way_unload_id);
                                break;
                            case 5:
                                wangDianDialog();
                                break;
                        }
                    }
                });
                break;
            case R.id.tv_queren:
                // Submitting needs a selected row, so with selectedPosition at -1 only an error
                // toast is shown.
                if (selectedPosition == -1) {
                    Toasty.error(getActivity(), "请选择", Toast.LENGTH_SHORT, true).show();
                } else {
                    // The popup is seeded with the selected row's yj value.
                    YingYeJieSuanPopup yingYeJieSuanPopup = new YingYeJieSuanPopup(getActivity(), dataDT1List.get(selectedPosition).getYj());

                    // The popup cannot be closed by tapping outside, and the keyboard opens for
                    // the amount entry.
                    new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asCustom(yingYeJieSuanPopup).show();
                    // The listener is set after show, which is enough because it only fires when
                    // the user taps inside the popup; type 2 is its confirm action.
                    yingYeJieSuanPopup.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            if (type == 2) {
                                String shijiao = yingYeJieSuanPopup.getShijiao();
                                if (TextUtils.isEmpty(shijiao)) {
                                    Toasty.error(getActivity(), "请输入实缴费用", Toast.LENGTH_SHORT, true).show();
                                    return;
                                }
                                // Rejects partial or malformed amounts: "-", "0.", ".5", "-.3" and
                                // "1+2" fail, while "12.5" and "-3" pass.
                                if (shijiao.equals("-") || shijiao.equals("0.") || shijiao.equals("-0.") || shijiao.startsWith("-.") || shijiao.startsWith("0-") || shijiao.startsWith("0.-") || shijiao.startsWith(".") ||
                                        shijiao.contains("+")
                                ) {
                                    Toasty.error(getActivity(), "实缴费用输入格式不正确", Toast.LENGTH_SHORT, true).show();
                                    return;
                                }
                                // When UtilBox.isFastClick reports a repeat tap the upload is
                                // skipped, but the popup is closed either way.
                                if (!UtilBox.isFastClick()) {
                                    uPData(yingYeJieSuanPopup.getQianjiao(), yingYeJieSuanPopup.getBeizhu(), yingYeJieSuanPopup.getShijiao());
                                }
                                yingYeJieSuanPopup.dismiss();
                            }
                        }
                    });
                }

                break;
        }
    }

    /**
     * Submits the selected row: it copies every field of dataDT1List at selectedPosition into the
     * form, adds the user's owed amount (qj), remark and paid amount (sj), and on success reloads
     * from page 1.
     */
    private void uPData(String qianjiao, String beizhu, String shijiao) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams httpParams = new HttpParams();
        // All values are read at call time, so the list and selectedPosition must still point at
        // the row whose yj seeded the popup.
        httpParams.put("cj", dataDT1List.get(selectedPosition).getCj() + "");
        httpParams.put("dbf", dataDT1List.get(selectedPosition).getDbf() + "");
        httpParams.put("dfcf", dataDT1List.get(selectedPosition).getDfcf() + "");
        httpParams.put("dfyf", dataDT1List.get(selectedPosition).getDfyf() + "");
        httpParams.put("dzxcf", dataDT1List.get(selectedPosition).getDzxcf() + "");
        httpParams.put("endtime", dataDT1List.get(selectedPosition).getEndtime() + "");
        // Multiplying by 1000L keeps the conversion from seconds to milliseconds in long
        // arithmetic: 1,700,000,000 s becomes 1,700,000,000,000 ms, which does not fit in an int.
        httpParams.put("endtimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getEndtime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        httpParams.put("fzzcf", dataDT1List.get(selectedPosition).getFzzcf() + "");
        httpParams.put("hk", dataDT1List.get(selectedPosition).getHk() + "");
        httpParams.put("hkf", dataDT1List.get(selectedPosition).getHkf() + "");
        httpParams.put("mec_id", dataDT1List.get(selectedPosition).getMec_id() + "");
        httpParams.put("mec_name", dataDT1List.get(selectedPosition).getMec_name() + "");
        httpParams.put("psgcf", dataDT1List.get(selectedPosition).getPsgcf() + "");
        httpParams.put("qj", qianjiao);
        httpParams.put("rcsr", dataDT1List.get(selectedPosition).getRcsr() + "");
        httpParams.put("rczc", dataDT1List.get(selectedPosition).getRczc() + "");
        httpParams.put("remark", beizhu);
        httpParams.put("shf", dataDT1List.get(selectedPosition).getShf() + "");
        httpParams.put("sj", shijiao);
        httpParams.put("srhj", dataDT1List.get(selectedPosition).getSrhj() + "");
        httpParams.put("starttime", dataDT1List.get(selectedPosition).getStarttime() + "");
        httpParams.put("starttimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getStarttime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        httpParams.put("thf", dataDT1List.get(selectedPosition).getThf() + "");
        httpParams.put("wzsr", dataDT1List.get(selectedPosition).getWzsr() + "");
        httpParams.put("wzzc", dataDT1List.get(selectedPosition).getWzzc() + "");
        httpParams.put("xcf", dataDT1List.get(selectedPosition).getXcf() + "");
        httpParams.put("xfcf", dataDT1List.get(selectedPosition).getXfcf() + "");
        httpParams.put("xfyf", dataDT1List.get(selectedPosition).getXfyf() + "");
        httpParams.put("yj", dataDT1List.get(selectedPosition).getYj() + "");
        httpParams.put("yjhd", dataDT1List.get(selectedPosition).getYjhd() + "");
        httpParams.put("zchj", dataDT1List.get(selectedPosition).getZchj() + "");
        httpParams.put("zfcj", dataDT1List.get(selectedPosition).getZfcj() + "");
        httpParams.put("zzf", dataDT1List.get(selectedPosition).getZzf() + "");

        // The result code 1 counts as success; any other code shows the server's message and only
        // closes the loading dialog.
        OkGoUtils.normalRequest(MyUrl.news_add_jsjl, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "结算成功" + response.body());
                try {
                    SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                    if (sucessBean.getCode() == 1) {
                        Toasty.success(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        dialog.dismiss();
                        //利润结算成功
                        EventBus.getDefault().post(new FreshMsg(""));
                        // Clears the selection and list before reloading, so the settled row
                        // cannot stay selected for a second submit.
                        page = 1;
                        dataDT1List.clear();
                        selectedPosition = -1;
                        yingYeJieSuanFrgAdapter.addData(dataDT1List, selectedPosition);
                        getData(way_unload_id);
                    } else {
                        Toasty.error(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    Toasty.error(getActivity(), "结算失败", Toast.LENGTH_SHORT, true).show();
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error only the log and loading dialog are handled; the selection
                // and list stay as they were.
                LogUtils.d("ssssss", "结算失败" + response.body());
                dialog.dismiss();
            }
        });

    }


    /**
     * Loads one page of ten records for the sTimes..eTimes range; the parameter is sent as
     * way_mec_id, and every caller passes the way_unload_id field.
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
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page + "");
        httpParams.put("num", 10 + "");
        httpParams.put("starttime", sTimes + "");
        httpParams.put("endtime", eTimes + "");
        httpParams.put("way_mec_id", way_unload_id);
        //网点id
        httpParams.put("way_unload_id", "");

        OkGoUtils.normalRequest(MyUrl.news_jg_js, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "营业结算列表成功" + response.body());
                try {
                    // With code 1 the list is replaced by this page's rows and the four labels
                    // show the record count and the srhj, zchj and yj totals.
                    YingYeJieSuanBean yingYeJieSuanBean = new Gson().fromJson(response.body(), YingYeJieSuanBean.class);
                    if (yingYeJieSuanBean.getCode() == 1) {
                        dataDT1List.clear();
                        dataDT1List.addAll(yingYeJieSuanBean.getData().getData());
                        yingYeJieSuanFrgAdapter.addData(dataDT1List, selectedPosition);

                        tvDanshu.setText(yingYeJieSuanBean.getData().getCount() + "");
                        tvShouruHeji.setText(yingYeJieSuanBean.getData().getTotal().getSrhj() + "");
                        tvZhichuHeji.setText(yingYeJieSuanBean.getData().getTotal().getZchj() + "");
                        tvLirun.setText(yingYeJieSuanBean.getData().getTotal().getYj() + "");
                    }
                } catch (Exception e) {

                }
                // Dismissed after the try block, so the loading dialog closes whether parsing
                // worked or not.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "营业结算列表失败" + response.body());
                if (page > 1) {
                    page--;
                }

                dialog.dismiss();
            }
        });

    }

    /**
     * Loads the outlet list with no parameters and appends it to wangDianList; it is called once
     * from onCreateView, so entries are not added twice.
     */
    private void getWangDian() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.normalRequest(MyUrl.news_jgjs_jglb, getActivity(), httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取网点成功" + response.body());
                try {
                    LiRunWangDianBean liRunWangDianBean = new Gson().fromJson(response.body(), LiRunWangDianBean.class);
                    if (liRunWangDianBean.getCode() == 1) {
                        wangDianList.addAll(liRunWangDianBean.getData());
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取网点失败" + response.body());

            }
        });

    }

    /**
     * Shows the outlets in a four-column bottom sheet; the local dialog hides the loading-dialog
     * field of the same name inside this method.
     */
    private void wangDianDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View inflate = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close = inflate.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = inflate.findViewById(R.id.recl_zhongdian);
        dialog.setContentView(inflate);
        dialog.show();
        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(getActivity(), wangDianList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // A tap writes the outlet name into the filter dialog and its id into
                // way_unload_id; the list is only reloaded when the filter dialog's confirm (type
                // 3) runs.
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


    /**
     * Bottom sheet with start and end date wheels; setHideable(false) stops it from being dragged
     * away, so it closes only through the confirm button.
     */
    private void TimePickerDialog() {

        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        BottomSheetBehavior<?> behavior = dialog.getBehavior();
        behavior.setHideable(false);
        View inflate = getLayoutInflater().inflate(R.layout.pop_term_select, null);

        tv_ok = inflate.findViewById(R.id.tv_ok);
        tv_start_time = inflate.findViewById(R.id.tv_start_time);
        tv_end_time = inflate.findViewById(R.id.tv_end_time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DATE, 0);
        // Both labels start at today's date in yyyy-MM-dd form, matching the wheels that
        // initWheelView moves to today.
        String time = sdf.format(calendar.getTime());
        tv_start_time.setText(time);
        tv_end_time.setText(time);
        initWheelView(inflate);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the two label texts as parsed times; a start later than the end shows a
                // toast and keeps the sheet open.
                long time1 = UtilBox.getTime(tv_start_time.getText().toString());
                long time2 = UtilBox.getTime(tv_end_time.getText().toString());
                if (time1 > time2) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                // Shows the chosen dates in the filter dialog; no request is made until that
                // dialog's confirm (type 3).
                liRunTongJiDialog.setKaishi_shijian(start_time);
                liRunTongJiDialog.setJieshu_shijian(end_time);

                // The start becomes seconds at the start of its day, and the end gets one day
                // minus one second added first: an end parsed as E ms is stored as (E +
                // 86,399,000) / 1000 seconds, so the whole end day is included.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time);
                eTimes = eTimes + (24 * 60 * 60 * 1000) - 1000;
                eTimes = eTimes / 1000;
                dialog.dismiss();
            }
        });

        dialog.setContentView(inflate);
        dialog.show();
    }

    /**
     * Rebuilds the start label when any start wheel stops: the year index is offset by 2000 and
     * the month and day indexes by 1, and month and day are written without zero padding, unlike
     * the wheel labels.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    /**
     * Same as startScrollListener, but reads the end wheels and writes the end label.
     */
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    /**
     * Sets up both groups of wheels: years 2000 to 2100 so index = year - 2000, months 1 to 12 so
     * index = month - 1, all cyclic. A year or month change rebuilds the matching day wheel so its
     * length follows that side's month.
     */
    private void initWheelView(View inflate) {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDate = calendar.get(Calendar.DATE);
        wl_start_year = inflate.findViewById(R.id.wl_start_year);
        wl_start_month = inflate.findViewById(R.id.wl_start_month);
        wl_start_day = inflate.findViewById(R.id.wl_start_day);
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);//是否可循环滑动
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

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
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });

        // The day wheel gets its adapter before any setCurrentItem call below, so today's day
        // index falls inside its range.
        initStartDayAdapter();

        wl_end_year = inflate.findViewById(R.id.wl_end_year);
        wl_end_month = inflate.findViewById(R.id.wl_end_month);
        wl_end_day = inflate.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);//是否可循环滑动
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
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
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();

        // Moves both groups of wheels to today; the changing listeners fired by these calls
        // rebuild the day adapters with today's year and month.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar2 = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar2.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * Replaces the start day wheel's adapter with days 1 to getDay of the start year and month
     * wheels and registers startScrollListener on it so scrolling the days updates the start
     * label.
     */
    private void initStartDayAdapter() {
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    /**
     * Same as initStartDayAdapter for the end day wheel (sized from the end wheels), with
     * endScrollListener.
     */
    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * Returns the number of days in a month; leap status is year % 4 == 0 except centuries not
     * divisible by 400, so month 2 gives 29 for 2024 and 28 for 2023 and 2100, month 4 gives 30,
     * and any month outside 1 to 12 falls to the default of 30.
     */
    public int getDay(int year, int month) {
        int day = 30;
        // 判断闰年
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


}
