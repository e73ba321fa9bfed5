/*
 * Shows a paged list of per-organisation reconciliation rows for a date range and lets the user
 * settle one selected row by posting its figures plus the amounts typed into a popup. onCreateView
 * sets the range to today, wires the adapter and pull-to-refresh, then calls getData for the
 * stored organisation id and getWangDian for the network choices. The filter dialog opened from
 * ll_content writes sTimes, eTimes and way_unload_id through TimePickerDialog and wangDianDialog,
 * and only its confirm step reloads page one. selectedPosition is shared by the adapter callback,
 * the confirm button and uPData, and is reset to -1 each time the list is cleared before a reload.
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
import com.example.udaowuliu.adapter.DuiZhangJieSuanFrgAdapter;
import com.example.udaowuliu.adapter.WangDianDialogAdapter;
import com.example.udaowuliu.bean.JiGouDuiZhangBean;
import com.example.udaowuliu.bean.LiRunWangDianBean;
import com.example.udaowuliu.bean.SucessBean;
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

public class DuiZhangJieSuanFrg extends Fragment {
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    Unbinder unbinder;
    /**
     * Organisation id sent to the list request as way_mec_id; it starts from the stored
     * MyUrl.mec_id value, is replaced when a network is tapped in wangDianDialog, and is set to an
     * empty string when the filter dialog is confirmed with no network name.
     */
    String way_unload_id;
    String stimess;
    private PopupWindow popupWindow;
    ZLoadingDialog dialog;
    /**
     * st and et are millisecond bounds of the current day; sTimes and eTimes are the same bounds
     * in seconds, which is what getData sends as starttime and endtime.
     */
    long st;
    long et;
    long sTimes = 0;
    long eTimes = 0;
    /**
     * One-based page index sent with a fixed page size of 10; refresh, filter confirm and a
     * successful settlement reset it to 1, and load-more increments it.
     */
    int page = 1;
    @BindView(R.id.tv_danshu)
    TextView tvDanshu;
    @BindView(R.id.tv_shouru_heji)
    TextView tvShouruHeji;
    @BindView(R.id.tv_zhichu_heji)
    TextView tvZhichuHeji;
    @BindView(R.id.tv_yingjiao)
    TextView tvYingjiao;
    /**
     * The same list instance is handed to the adapter, so every reload clears it in place and
     * passes it back through addData together with the current selection.
     */
    List<JiGouDuiZhangBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    DuiZhangJieSuanFrgAdapter duiZhangJieSuanFrgAdapter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.duizhang_jiesuan_frg, null);
        unbinder = ButterKnife.bind(this, view);
        dialog = new ZLoadingDialog(getActivity());
        // Round-trips the current time through a yyyy-MM-dd string so st becomes the start of
        // today as UtilBox.getTime reads that string.
        st = System.currentTimeMillis();
        String today = UtilBox.getDataStr(st, "yyyy-MM-dd");
        st = UtilBox.getTime(today);
        // Adds one day minus one second to get the last second of the day; for example st =
        // 1700000000000 gives et = 1700086399000, so sTimes = 1700000000 and eTimes = 1700086399.
        et = st + 86400000 - 1000;
        sTimes = st / 1000;
        eTimes = et / 1000;
        stimess = sTimes + "";
        duiZhangJieSuanFrgAdapter = new DuiZhangJieSuanFrgAdapter(getContext(), dataDT1List);
        MyLinearLayoutManager myLinearLayoutManager = new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recl.setLayoutManager(myLinearLayoutManager);
        recl.setAdapter(duiZhangJieSuanFrgAdapter);
        // Type 99 from the adapter marks a row as selected and re-binds the list with the new
        // index so the highlight moves; any other type opens the detail screen for that row,
        // passing the type as a string, the row's start and end times, its mec_id, jgdz_state "1"
        // and an empty id.
        duiZhangJieSuanFrgAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (type==99){
                    selectedPosition=position;
                    duiZhangJieSuanFrgAdapter.addData(dataDT1List,selectedPosition);
                }else {
                    Intent intent=new Intent(getActivity(), JiGouJieSuanXiangQingActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("type",""+type);
                    bundle.putString("endtime",""+dataDT1List.get(position).getEndtime());
                    bundle.putString("mec_id",dataDT1List.get(position).getMec_id());
                    bundle.putString("starttime",""+dataDT1List.get(position).getStarttime());
                    bundle.putString("jgdz_state","1");
                    bundle.putString("id","");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The indicator is closed after a fixed delay, independent of the request; page
                // and selection are reset and the emptied list is pushed to the adapter before
                // fetching, so old rows and the old highlight are gone while the request runs.
                smartrefresh.finishRefresh(1000);
                page = 1;
                selectedPosition=-1;
                dataDT1List.clear();
                duiZhangJieSuanFrgAdapter.addData(dataDT1List,selectedPosition);
                getData(way_unload_id);
            }
        });

        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more only advances the page; getData then replaces the list with that
                // page's rows rather than appending them.
                smartrefresh.finishLoadMore(500);
                page++;
                selectedPosition=-1;
                getData(way_unload_id);
            }
        });
        // The stored id must be read before the first getData; getWangDian runs independently and
        // only fills wangDianList for the network picker.
        way_unload_id=SharedPreferenceUtil.getStringData(MyUrl.mec_id);
        getData(way_unload_id);
        getWangDian();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * Kept as a field because TimePickerDialog and wangDianDialog write the chosen dates and
     * network name back into it; a new instance is created on every ll_content click.
     */
    LiRunTongJiDialog liRunTongJiDialog;

    @OnClick({R.id.ll_content, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                liRunTongJiDialog = new LiRunTongJiDialog(getActivity());
                liRunTongJiDialog.create().show();
                liRunTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        // Types 1 and 2 both open the same range picker, which sets start and end
                        // together; type 3 applies the filter; type 5 opens the network picker.
                        switch (type) {
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                //确定
                                if (TextUtils.isEmpty(liRunTongJiDialog.getWangdian())){
                                    way_unload_id ="";
                                }
                                page = 1;
                                dataDT1List.clear();
                                selectedPosition=-1;
                                duiZhangJieSuanFrgAdapter.addData(dataDT1List,selectedPosition);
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
                // Settling needs a selected row; the popup is opened with that row's yj value.
                if (selectedPosition==-1){
                    Toasty.error(getActivity(),"请选择",Toast.LENGTH_SHORT,true).show();
                    return;
                }
                    YingYeJieSuanPopup yingYeJieSuanPopup = new YingYeJieSuanPopup(getActivity(), dataDT1List.get(selectedPosition).getYj());
                    new XPopup.Builder(getActivity())
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asCustom(yingYeJieSuanPopup).show();
                    yingYeJieSuanPopup.setOnItem(new OnItem() {
                        @Override
                        public void onitemclick(int position, int type) {
                            switch (type) {
                                case 2:
                                    String s = yingYeJieSuanPopup.getShijiao();
                                    if (TextUtils.isEmpty(s)) {
                                        Toasty.error(getActivity(), "请输入实缴费用", Toast.LENGTH_SHORT, true).show();
                                        return;
                                    }
                                    // Rejects partial or signed number shapes: exactly "-", "0."
                                    // or "-0.", anything starting with "-.", "0-", "0.-" or ".",
                                    // and anything containing "+"; for example ".5" is refused
                                    // while "0.5" passes.
                                    if (s.equals("-") || s.equals("0.") || s.equals("-0.") || s.startsWith("-.") || s.startsWith("0-") || s.startsWith("0.-") || s.startsWith(".") || s.contains("+")) {
                                        Toasty.error(getActivity(), "实缴费用输入格式不正确", Toast.LENGTH_SHORT, true).show();
                                        return;
                                    } else {
                                        // When UtilBox.isFastClick() returns true the upload is
                                        // skipped, yet the popup is still dismissed below.
                                        if (!UtilBox.isFastClick()) {
                                            uPData(yingYeJieSuanPopup.getQianjiao(), yingYeJieSuanPopup.getBeizhu(), yingYeJieSuanPopup.getShijiao());
                                        }
                                    }

                                    yingYeJieSuanPopup.dismiss();
                                    break;
                            }
                        }
                    });

                break;

        }

    }

    /**
     * Shows the loading dialog, copies every figure of the selected row into the form, adds the
     * popup's qj, remark and sj values, and posts to jgdz_add; selectedPosition must be a valid
     * index, which the tv_queren handler checks before calling.
     */
    private void uPData(String qj, String beizhu, String shijiao) {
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
        params.put("wzsr", dataDT1List.get(selectedPosition).getWzsr() + "");
        params.put("yjyf", dataDT1List.get(selectedPosition).getYjyf() + "");
        params.put("hdyf", dataDT1List.get(selectedPosition).getHdyf() + "");
        params.put("kkyf", dataDT1List.get(selectedPosition).getKkyf() + "");
        params.put("thxfyf", dataDT1List.get(selectedPosition).getThxfyf() + "");
        params.put("dbf", dataDT1List.get(selectedPosition).getDbf() + "");
        params.put("dfcf", dataDT1List.get(selectedPosition).getDfcf() + "");
        params.put("dfyf", dataDT1List.get(selectedPosition).getDfyf() + "");
        params.put("dzxcf", dataDT1List.get(selectedPosition).getDzxcf() + "");
        params.put("endtime", dataDT1List.get(selectedPosition).getEndtime() + "");
        // The row's endtime is in seconds; multiplying by 1000L forces long arithmetic and gives
        // milliseconds for formatting, so 1700086399 becomes 1700086399000 before being written as
        // yyyy/MM/dd HH:mm:ss.
        params.put("endtimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getEndtime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        params.put("fzzcf", dataDT1List.get(selectedPosition).getFzzcf() + "");
        params.put("hk", dataDT1List.get(selectedPosition).getHk() + "");
        params.put("hkf", dataDT1List.get(selectedPosition).getHkf() + "");
        params.put("mec_id", dataDT1List.get(selectedPosition).getMec_id() + "");
        params.put("mec_name", dataDT1List.get(selectedPosition).getMec_name() + "");
        params.put("psgcf", dataDT1List.get(selectedPosition).getPsgcf() + "");
        params.put("qj", qj);
        params.put("rcsr", dataDT1List.get(selectedPosition).getRcsr() + "");
        params.put("rczc", dataDT1List.get(selectedPosition).getRczc() + "");
        params.put("remark", beizhu);
        params.put("shf", dataDT1List.get(selectedPosition).getShf() + "");
        params.put("sj", shijiao);
        params.put("srhj", dataDT1List.get(selectedPosition).getSrhj() + "");
        params.put("starttime", dataDT1List.get(selectedPosition).getStarttime() + "");
        // Same seconds-to-milliseconds conversion as endtimeChange, applied to the row's
        // starttime.
        params.put("starttimeChange", UtilBox.getDataStr(dataDT1List.get(selectedPosition).getStarttime() * 1000L, "yyyy/MM/dd HH:mm:ss"));
        params.put("thf", dataDT1List.get(selectedPosition).getThf() + "");
        params.put("wzsr", dataDT1List.get(selectedPosition).getWzsr() + "");
        params.put("wzzc", dataDT1List.get(selectedPosition).getWzzc() + "");
        params.put("xcf", dataDT1List.get(selectedPosition).getXcf() + "");
        params.put("xfcf", dataDT1List.get(selectedPosition).getXfcf() + "");
        params.put("xfyf", dataDT1List.get(selectedPosition).getXfyf() + "");
        params.put("yj", dataDT1List.get(selectedPosition).getYj() + "");
        params.put("zchj", dataDT1List.get(selectedPosition).getZchj() + "");
        params.put("zzf", dataDT1List.get(selectedPosition).getZzf() + "");

        params.put("hyxfyf", dataDT1List.get(selectedPosition).getHyxfyf() + "");
        params.put("hyfbf", dataDT1List.get(selectedPosition).getHyfbf() + "");
        params.put("hycf", dataDT1List.get(selectedPosition).getHycf() + "");
        params.put("hydfyf", dataDT1List.get(selectedPosition).getHydfyf() + "");
        params.put("hysfyf", dataDT1List.get(selectedPosition).getHysfyf() + "");
        params.put("hyjdyf", dataDT1List.get(selectedPosition).getHyjdyf() + "");
        params.put("hfcf", dataDT1List.get(selectedPosition).getHfcf() + "");
        OkGoUtils.normalRequest(MyUrl.jgdz_add, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "结算成功" + response.body());
                try {
                    SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                    // Code 1 means the settlement was accepted: a FreshMsg is posted on the
                    // default EventBus for other subscribers, then the list goes back to page one
                    // with no selection and is fetched again with the current filter.
                    if (sucessBean.getCode() == 1) {
                        Toasty.success(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        dialog.dismiss();
                        EventBus.getDefault().post(new FreshMsg(""));
                        page=1;
                        dataDT1List.clear();
                        selectedPosition=-1;
                        duiZhangJieSuanFrgAdapter.addData(dataDT1List,selectedPosition);
                        getData(way_unload_id);
                    } else {
                        // Any other code shows the server's message and closes the loading dialog,
                        // leaving the list and selection unchanged so the user can retry.
                        Toasty.error(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    dialog.dismiss();
                    Toasty.error(getActivity(), "结算失败", Toast.LENGTH_SHORT, true).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "结算失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so callers decide which id is sent as
     * way_mec_id; way_unload_id itself is always sent empty, and the range comes from sTimes and
     * eTimes in seconds.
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
        params.put("starttime", "" + sTimes);
        params.put("endtime", "" + eTimes);
        params.put("way_mec_id", way_unload_id);
        params.put("way_unload_id", "");
        OkGoUtils.normalRequest(MyUrl.jgdzjs_lists, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "机构对账结算列表" + response.body());
                try {
                    JiGouDuiZhangBean jiGouDuiZhangBean = new Gson().fromJson(response.body(), JiGouDuiZhangBean.class);
                    if (jiGouDuiZhangBean.getCode() == 1) {
                        // Each successful page replaces the list contents, then the four summary
                        // views are filled from the response: row count, and the srhj, zchj and yj
                        // totals.
                        dataDT1List.clear();
                        dataDT1List.addAll(jiGouDuiZhangBean.getData().getData());
                        duiZhangJieSuanFrgAdapter.addData(dataDT1List,selectedPosition);
                        tvDanshu.setText("" + jiGouDuiZhangBean.getData().getCount());
                        tvShouruHeji.setText("" + jiGouDuiZhangBean.getData().getTotal().getSrhj());
                        tvZhichuHeji.setText("" + jiGouDuiZhangBean.getData().getTotal().getZchj());
                        tvYingjiao.setText("" + jiGouDuiZhangBean.getData().getTotal().getYj());
                    }
                } catch (Exception e) {

                }
                // Dismissed after the try block so the loading dialog also closes when the code is
                // not 1 or parsing throws.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "机构对账结算列表" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });


    }

    /**
     * Choices for the network picker; filled by getWangDian, which appends, so it holds whatever
     * that single call returned.
     */
    List<LiRunWangDianBean.DataDTO> wangDianList = new ArrayList<>();

    /**
     * Posts with no parameters to news_jgjs_jglb and, on code 1, appends the returned networks to
     * wangDianList.
     */
    private void getWangDian() {

        HttpParams params = new HttpParams();
        OkGoUtils.normalRequest(MyUrl.news_jgjs_jglb, getActivity(), params, new onNormalRequestListener() {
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
     * Opens a bottom sheet with a four-column grid over wangDianList; tapping a network writes its
     * name into liRunTongJiDialog and its id into way_unload_id, but nothing reloads until the
     * filter dialog's confirm (type 3). liRunTongJiDialog must already exist, which holds because
     * this is only reached from that dialog's callback.
     */
    private void wangDianDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.wangdian_dialog, null);
        ImageView iv_close;
        RecyclerView recl_zhongdian;
        iv_close = view1.findViewById(R.id.iv_close);
        recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        WangDianDialogAdapter wangDianDialogAdapter = new WangDianDialogAdapter(getActivity(), wangDianList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(wangDianDialogAdapter);
        wangDianDialogAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                liRunTongJiDialog.setWangdian("" + wangDianList.get(position).getMec_name());
                way_unload_id = "" + wangDianList.get(position).getId();
                bottomSheetDialog.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Text views and chosen strings of the open range picker; the wheel scroll listeners write
     * into tv_start_time and tv_end_time, and tv_ok reads them back.
     */
    private TextView tv_start_time, tv_end_time;
    String start_time, end_time;
    TextView tv_ok;

    /**
     * Both ends start as today in yyyy-MM-dd form; the wheels then overwrite them as they stop
     * scrolling.
     */
    private void TimePickerDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // behavior
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = (TextView) view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 0);
        calendar.add(Calendar.DAY_OF_MONTH, 0);
        String start = df.format(calendar.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);
        initWheelView(view1);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Compares the parsed start and end; a start later than the end is refused, while
                // equal days are accepted and give a one-day range.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > (UtilBox.getTime(tv_end_time.getText().toString()))) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                liRunTongJiDialog.setKaishi_shijian(start_time);
                liRunTongJiDialog.setJieshu_shijian(end_time);
                // Start becomes the first second of the start day and end the last second of the
                // end day; if the end text parses to 1700000000000 ms, eTimes is (1700000000000 +
                // 86399000) / 1000 = 1700086399. These values only take effect when the filter
                // dialog's confirm calls getData.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time) + 86400000 - 1000;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;
    /**
     * Shared by the start and end wheels; whichever year or month wheel changed last sets them.
     * Each day adapter takes its day count from its own year and month wheels.
     */
    private int curYear;
    private int curMonth;

    /**
     * Year wheels cover 2000 to 2100, so an item index is year minus 2000; month and day indices
     * are value minus one. Day adapters are built before the current items are set and rebuilt as
     * the year and month wheels move to today.
     */
    private void initWheelView(View view1) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);// 获取当前时间的年份
        curMonth = c.get(Calendar.MONTH) + 1;// 获得当前月份,0-11表示1-12月
        int curDate = c.get(Calendar.DATE);//获取日
        //---------------------------开始时间 start----------------------------
        wl_start_year = view1.findViewById(R.id.wl_start_year);
        wl_start_month = view1.findViewById(R.id.wl_start_month);
        wl_start_day = view1.findViewById(R.id.wl_start_day);
        //初始化开始时间日期
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);// 设置年
        numericWheelAdapterStart1.setTextColor(R.color.black);
        numericWheelAdapterStart1.setTextSize(20);
        wl_start_year.setCyclic(true);// 可循环滚动
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue is the wheel index, so index 5 means year 2005; the start day wheel is
                // rebuilt because the month length can change.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);// 设置月
        numericWheelAdapterStart2.setTextColor(R.color.black);
        numericWheelAdapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);// 可循环滚动
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Index 0 means month 1; the day wheel is rebuilt so its length matches the new
                // month.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });

        initStartDayAdapter();

        //---------------------------开始时间 end----------------------------

        //---------------------------结束时间 start----------------------------
        wl_end_year = view1.findViewById(R.id.wl_end_year);
        wl_end_month = view1.findViewById(R.id.wl_end_month);
        wl_end_day = view1.findViewById(R.id.wl_end_day);
        //初始化结束时间日期
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);// 设置年
        numericWheelAdapterEnd1.setTextColor(R.color.black);
        numericWheelAdapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);// 可循环滚动
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });

        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);// 设置月
        numericWheelAdapterEnd2.setTextColor(R.color.black);
        numericWheelAdapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);// 可循环滚动
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initEndDayAdapter();
            }
        });
        initEndDayAdapter();
        //---------------------------结束时间 end----------------------------

        //初始化赋值当前日期
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    /**
     * 联动效果
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Rebuilds the start text from the three wheel indices once scrolling stops; month and
            // day are not zero-padded here, so month 3 appears as "3".
            int n_year = wl_start_year.getCurrentItem() + 2000;// 年
            int n_month = wl_start_month.getCurrentItem() + 1;// 月
            int n_day = wl_start_day.getCurrentItem() + 1;// 日
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Same as the start listener, writing the end wheels' values into tv_end_time.
            int n_year = wl_end_year.getCurrentItem() + 2000;// 年
            int n_month = wl_end_month.getCurrentItem() + 1;// 月
            int n_day = wl_end_day.getCurrentItem() + 1;// 日
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    private void initStartDayAdapter() {
        // Replaces the day adapter with one running from 1 to the length of the start wheels'
        // month, so February shows 28 or 29 rows.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);// 设置日
        numericWheelAdapterStart3.setTextColor(R.color.black);
        numericWheelAdapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Same as initStartDayAdapter, for the end day wheel.
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);// 设置日
        numericWheelAdapterEnd3.setTextColor(R.color.black);
        numericWheelAdapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * 获取日
     */
    public int getDay(int year, int month) {
        // Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, 30 for every other month including
        // out-of-range ones, and for February 29 in a leap year (divisible by 4, except centuries
        // not divisible by 400), else 28; getDay(2024, 2) returns 29 and getDay(2023, 2) returns 28.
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
     * -1 means no row is selected; the adapter's type-99 callback sets it, tv_queren refuses to
     * proceed while it is -1, and uPData reads the row at this index.
     */
    int selectedPosition = -1;

}
