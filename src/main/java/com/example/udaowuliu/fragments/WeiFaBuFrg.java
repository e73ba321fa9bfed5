/*
 * Shows the server's list of waybills requested with way_status "1", lets the user tick rows, and
 * passes the ticked rows to one of two publish screens or to an outer-transfer charge update.
 * Filters chosen in the arrival-statistics dialog (name, phone, waybill number, date range,
 * terminal) are stored in fields and read by every later getData call. Rows live in dataDT1List,
 * which the adapter was built with; getData merges server rows into it and xuanZe refreshes the
 * footer's selection label. Pull-to-refresh, a FreshMsg event, applying filters and a successful
 * charge update all reset page to 1 and clear the list before fetching again. A separate date
 * picker and terminal picker feed values back into the open statistics dialog.
 */
package com.example.udaowuliu.fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.FaBuHuoYuan2Activity;
import com.example.udaowuliu.activitys.mainpage.FabuHuoYuan1Activity;
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.WeiFaBuAdapter;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.WeiFaBuFrgBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.DaoHuoTongJiDialog;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each row's getB() value is the flag this fragment toggles, counts and filters on; only rows
 * where it equals 1 are sent to the publish screens or the charge update.
 */
public class WeiFaBuFrg extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_piliang)
    TextView tvPiliang;
    @BindView(R.id.tv_waizhuan_xiugai)
    TextView tvWaizhuanXiugai;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * One loading dialog is shared by the fetch and the charge update; each request shows it and
     * dismisses it on both success and error.
     */
    ZLoadingDialog dialog;
    WeiFaBuAdapter weiFaBuAdapter;
    DaoHuoTongJiDialog daoHuoTongJiDialog;
    /**
     * Page index sent to the server; every full reload sets it back to 1 and load-more raises it
     * by one.
     */
    int page = 1;
    /**
     * Rows are only appended or cleared, never replaced, so a reload must clear this list first or
     * getData keeps the old rows.
     */
    List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
    /**
     * Filled once by getJiGou and read by the terminal picker; it stays empty until that request
     * succeeds.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    //选中的数量
    int num;
    //起始时间
    String start_time;
    //终点时间
    String end_time;
    //送货单号
    String way_number;
    //终点机构
    String unload_name;

    /**
     * These four filters start null and are only set from the statistics dialog, so the first
     * fetch sends them unset; receiving_name and delivery_name are never assigned here.
     */
    String way_consignee_or_consignor;
    String way_consignee_or_consignor_tel;
    String receiving_name;
    String delivery_name;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wei_fabu_frg, null);
        unbinder = ButterKnife.bind(this, view);
        // EventBus throws if the same subscriber registers twice, so the check keeps a recreated
        // view from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        SoftHideKeyBoardUtil.assistActivity(getActivity());
        dialog = new ZLoadingDialog(getActivity());
        weiFaBuAdapter = new WeiFaBuAdapter(getContext(), dataDT1List);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recl.setAdapter(weiFaBuAdapter);
        // A zero change duration lets rows redraw at once after notifyDataSetChanged instead of
        // cross-fading when a box is ticked.
        recl.getItemAnimator().setChangeDuration(0);
        // Row callbacks pass the adapter position, which indexes dataDT1List directly; type 1
        // copies, type 2 opens details, type 3 toggles the flag.
        weiFaBuAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://复制运单号
                        ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The waybill number is concatenated with an empty string, so a null
                        // number is copied as the text "null" rather than failing.
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(getActivity(), "复制成功");
                        break;
                    case 2://跳转订单详情
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", dataDT1List.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case 3://勾选多选框
                        // The flag flips between 0 and 1; any value other than 0 is treated as set
                        // and becomes 0.
                        if (dataDT1List.get(position).getB() == 0) {
                            dataDT1List.get(position).setB(1);
                        } else {
                            dataDT1List.get(position).setB(0);
                        }
                        weiFaBuAdapter.notifyDataSetChanged();
                        // Must run after the toggle so the footer count matches the list.
                        xuanZe();
                        break;
                }
            }
        });
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {//刷新
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The spinner is closed after 500 ms regardless of whether the request has
                // finished.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1List.clear();
                // Passing the cleared list empties the adapter before the new first page arrives.
                weiFaBuAdapter.addData(dataDT1List);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {//加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more keeps the rows already loaded; getData skips any returned row whose id
                // is already in the list, so overlapping pages do not duplicate.
                smartrefresh.finishLoadMore(200);
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        // The institution list is loaded once per view, ahead of the first list fetch, so the
        // terminal picker usually has data by the time it is opened.
        getJiGou();
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        return view;
    }

    /**
     * 刷新事件
     *
     * @param message
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Same reset-and-fetch sequence as pull-to-refresh, run on the main thread so the adapter
        // can be touched directly.
        page = 1;
        dataDT1List.clear();
        weiFaBuAdapter.addData(dataDT1List);
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here releases the bound views; a late network callback touching them
        // afterwards would hit cleared references.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * All five footer and header views share this handler and are told apart by view id.
     */
    @OnClick({R.id.ll_xuanze, R.id.tv_piliang, R.id.tv_queren, R.id.tv_waizhuan_xiugai, R.id.ll_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_xuanze://选择
                // With no rows there is nothing to select, so the label is left as is.
                if (dataDT1List.size() == 0) {
                    return;
                }
                int t = 0;
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        t++;
                    }
                }
                // Select-all acts as a toggle: if any row is unset, all become set; only when
                // every row is set are all cleared. For example, 3 rows with 2 set gives t = 2 <
                // 3, so all three become 1.
                if (t < dataDT1List.size()) {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1List.size(); i++) {
                        dataDT1List.get(i).setB(0);
                    }
                }
                weiFaBuAdapter.addData(dataDT1List);
                xuanZe();
                break;
            case R.id.tv_piliang://批量操作
                // Collects the flagged rows in list order; the publish screen receives them under
                // the key "data".
                List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List2 = new ArrayList<>();
                List<String> stringList2 = new ArrayList<>();
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        dataDT1List2.add(dataDT1List.get(i));
                        stringList2.add(dataDT1List.get(i).getWay_other_charge());
                        if (Double.parseDouble(dataDT1List.get(i).getWay_weight()) == 0 && Double.parseDouble(dataDT1List.get(i).getWay_volume()) == 0) {

                        }
                    }
                }
                // Stops with a prompt when nothing is flagged, so the batch screen never opens
                // empty.
                if (dataDT1List2.size() == 0) {
                    ToastUtils.showShortToast(getActivity(), "请选择运单");
                    return;
                }
                Intent intent2 = new Intent(getActivity(), FaBuHuoYuan2Activity.class);
                Bundle bundle2 = new Bundle();
                // ArrayList implements Serializable, so the cast holds for the list itself; each
                // row object is written into the bundle too.
                bundle2.putSerializable("data", (Serializable) dataDT1List2);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.tv_queren://一键确认
                // Unlike the batch path there is no empty check here, so this screen opens even
                // with an empty list.
                List<WeiFaBuFrgBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        dataDT1List1.add(dataDT1List.get(i));
                        stringList.add(dataDT1List.get(i).getWay_other_charge());
                        if (Double.parseDouble(dataDT1List.get(i).getWay_weight()) == 0 && Double.parseDouble(dataDT1List.get(i).getWay_volume()) == 0) {

                        }
                    }
                }
                Intent intent = new Intent(getActivity(), FabuHuoYuan1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) dataDT1List1);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_waizhuan_xiugai://外转费修改
                // Builds one WayBills entry per flagged row, pairing the waybill number with the
                // editable charge copy.
                List<WayBills> wayBillsList = new ArrayList<>();
                for (int i = 0; i < dataDT1List.size(); i++) {
                    if (dataDT1List.get(i).getB() == 1) {
                        WayBills wayBills = new WayBills();
                        // The entry's id is the waybill number, not the row's getId().
                        wayBills.setId(dataDT1List.get(i).getWay_number());
                        // An empty or null edited charge is sent as "0" so every entry carries a
                        // value.
                        if (TextUtils.isEmpty(dataDT1List.get(i).getWay_other_charge1())) {
                            wayBills.setWzf("0");
                        } else {
                            wayBills.setWzf(dataDT1List.get(i).getWay_other_charge1());
                        }

                        wayBillsList.add(wayBills);
                    }
                }
                if (wayBillsList.size() == 0) {
                    Toasty.error(getActivity(), "请选择运单", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                // The fast-click guard drops repeated taps so the same update is not submitted
                // twice.
                if (!UtilBox.isFastClick()) {
                    waiZhuanXiuGai(wayBillsList);
                }
                break;
            case R.id.ll_content://到货统计
                // A new statistics dialog is built on every tap, and the pickers below write back
                // into whichever one was created last.
                daoHuoTongJiDialog = new DaoHuoTongJiDialog(getActivity());
                daoHuoTongJiDialog.create().show();
                daoHuoTongJiDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            case 1:
                            case 2:
                                // Both the start and the end date fields open the same two-date
                                // picker.
                                TimePickerDialog();
                                break;
                            case 3:
                                way_consignee_or_consignor = daoHuoTongJiDialog.getName();
                                way_consignee_or_consignor_tel = daoHuoTongJiDialog.getPhone();
                                way_number = daoHuoTongJiDialog.getDahao();
                                // An empty start date clears the time range: sTimes and eTimes go
                                // back to 0, and 0 is what getData sends when no range is chosen.
                                if (TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }
                                // The terminal filter uses the name shown in the dialog;
                                // way_unload_id from the picker is not sent by getData.
                                unload_name = daoHuoTongJiDialog.getZhongdian();
                                // Applying filters restarts from the first page with an empty list
                                // so older results do not mix with the filtered ones.
                                page = 1;
                                dataDT1List.clear();
                                weiFaBuAdapter.addData(dataDT1List);
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                            case 6:
                                zhongDianDialog();
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 获取未发布货源列表
     *
     * @param way_consignee_or_consignor
     * @param way_consignee_or_consignor_tel
     * @param way_number
     */
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // The three parameters shadow the fields of the same names; every caller passes those
        // fields, so the values match.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        // Page and size are sent as strings; a size of 5000 means one page usually holds
        // everything.
        params.put("page", page + "");
        params.put("num", "5000");
        // Times are in seconds, with 0 for both ends when no range has been picked.
        params.put("way_ordertime_start", sTimes + "");
        params.put("way_ordertime_end", eTimes + "");
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");
        params.put("way_delivery_type", "");
        params.put("receiving_name", receiving_name);
        params.put("unload_name", unload_name);
        params.put("delivery_name", delivery_name);
        params.put("way_state", "");
        params.put("way_transport_type", "");
        params.put("way_status", "1");
        // Callbacks arrive after the request ends, so the page value and filters used are the ones
        // current when the request was built.
        OkGoUtils.normalRequest(MyUrl.fbhy, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "未发布货源列表成功" + response.body());
                // Any parse or data error is swallowed; the list is left unchanged and the loading
                // dialog is still dismissed below.
                try {
                    WeiFaBuFrgBean weiFaBuFrgBean = new Gson().fromJson(response.body(), WeiFaBuFrgBean.class);
                    if (weiFaBuFrgBean.getCode() == 1) {
                        // Ids already in the list are collected first so duplicate rows in the
                        // response are skipped.
                        List<String> stringList = new ArrayList<>();
                        for (int i = 0; i < dataDT1List.size(); i++) {
                            stringList.add(dataDT1List.get(i).getId());
                        }
                        for (int i = 0; i < weiFaBuFrgBean.getData().getData().size(); i++) {
                            if (!stringList.contains(weiFaBuFrgBean.getData().getData().get(i).getId())) {
                                // Each new row starts with way_other_charge1 equal to
                                // way_other_charge; the charge update later sends
                                // way_other_charge1 as the edited value.
                                weiFaBuFrgBean.getData().getData().get(i).setWay_other_charge1(weiFaBuFrgBean.getData().getData().get(i).getWay_other_charge());
                                dataDT1List.add(weiFaBuFrgBean.getData().getData().get(i));
                            }
                        }

                        // xuanZe runs after the merge so new rows, which arrive without the flag
                        // set, lower the selected count shown against the total.
                        weiFaBuAdapter.addData(dataDT1List);
                        xuanZe();
                    }
                } catch (Exception e) {

                }
                // Placed after the try block so the dialog closes whether parsing succeeded or
                // failed.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "未发布货源列表失败" + response.body());
                if (page > 1) {
                    page--;
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * 修改外转费
     *
     * @param wayBillsList
     */
    private void waiZhuanXiuGai(List<WayBills> wayBillsList) {
        // Reuses the shared loading dialog with a submitting hint.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();
        HttpParams params = new HttpParams();
        // The list is sent as one JSON array under "waybill", each element carrying id and wzf.
        params.put("waybill", new Gson().toJson(wayBillsList));
        OkGoUtils.normalRequest(MyUrl.waybill_fbhywzfxg, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改外转费成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                // On success the list is rebuilt from page 1 so the new charges are shown from
                // server data.
                if (sucessBean.getCode() == 1) {
                    Toasty.success(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    page = 1;
                    dataDT1List.clear();
                    weiFaBuAdapter.addData(dataDT1List);
                    getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                } else {
                    Toasty.error(getActivity(), sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                }
                // Dismissed on both the success and the failure code; a parse failure of the body
                // would throw before reaching this line.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "修改外转费失败" + response.body());
                dialog.dismiss();
            }
        });

    }

    /**
     * Request element for the charge update; Gson serializes its two fields by name as "id" and
     * "wzf".
     */
    class WayBills {
        String id;
        String wzf;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getWzf() {
            return wzf;
        }

        public void setWzf(String wzf) {
            this.wzf = wzf;
        }
    }

    /**
     * 选中的条目
     */
    private void xuanZe() {
        // The try block keeps label updates from crashing when this runs with the views already
        // unbound.
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dataDT1List.size(); i++) {
                if (dataDT1List.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }
            // num holds the flagged row count and is refreshed every time this runs.
            num = stringList.size();
            // Zero is checked first, so an empty list (0 of 0) shows the select-all label rather
            // than the all-selected icon.
            if (num == 0) {
                tvXuanze.setText("全选");
                iv1.setImageResource(R.mipmap.select_no);
            } else if (num == dataDT1List.size()) {
                tvXuanze.setText("已选" + num + "条");
                iv1.setImageResource(R.mipmap.select);
            } else {
                tvXuanze.setText("已选" + num + "条");
                iv1.setImageResource(R.mipmap.select_no);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Requests institutions for the stored mec_id; each successful reply replaces the list, so a
     * second call (the view created again) adds no duplicates.
     */
    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // The same list instance is handed to EndStationAdapter later, so rows added
                    // here before the picker opens are shown in it.
                    qiShiJiGouList.clear();
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构失败" + response.body());
            }
        });
    }

    /**
     * Views of the current date picker sheet; they are replaced each time the picker opens, and
     * the scroll listeners read the latest ones.
     */
    TextView tv_ok;
    private TextView tv_start_time, tv_end_time;
    private WheelView wl_start_year, wl_start_month, wl_start_day, wl_end_year, wl_end_month, wl_end_day;
    private int curYear, curMonth;
    /**
     * Set when a terminal is picked; empty until then.
     */
    String way_unload_id = "";

    /**
     * Bottom sheet with a four-column grid of institutions; tapping one writes its name into the
     * statistics dialog and closes the sheet.
     */
    private void zhongDianDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        EndStationAdapter endStationAdapter = new EndStationAdapter(getActivity(), qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The name goes back into the dialog, and is read from it only when the user
                // applies filters (type 3).
                daoHuoTongJiDialog.setZhongdian("" + qiShiJiGouList.get(position).getMec_name());
                way_unload_id = qiShiJiGouList.get(position).getId() + "";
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

    /**
     * Returns the day count for a 1-based month, used to size the day wheel.
     */
    public int getDay(int year, int month) {

        boolean flag = false;

        // February gets 29 days when year % 4 is 0, except centuries not divisible by 400:
        // getDay(2024, 2) is 29, getDay(2023, 2) and getDay(2100, 2) are 28.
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

                return 31;

            case 4:

            case 6:

            case 9:

            case 11:

                return 30;

            case 2:

                return flag ? 29 : 28;

        }

        // Any month outside 1 to 12 falls through to 30.
        return 30;

    }

    /**
     * Range bounds in seconds sent to the server; 0 for both means no range.
     */
    long sTimes = 0;
    long eTimes = 0;

    private void TimePickerDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // Not hideable, so the sheet cannot be dragged away and only the confirm button closes it.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);
        // Both date labels start as today in yyyy-MM-dd, while wheel scrolling later writes them
        // without zero padding, for example 2024-3-5.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DATE, 0);
        String str1 = sdf.format(c.getTime());
        tv_start_time.setText(str1);
        tv_end_time.setText(str1);
        initWheelView(view1);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked start must not come after the end; on failure the sheet stays open
                // and nothing is stored.
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(getActivity(), "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                start_time = tv_start_time.getText().toString();
                end_time = tv_end_time.getText().toString();
                daoHuoTongJiDialog.setKaishi_shijian(start_time);
                daoHuoTongJiDialog.setJieshu_shijian(end_time);
                // Start is converted from milliseconds to seconds as-is.
                sTimes = UtilBox.getTime(start_time);
                sTimes = sTimes / 1000;
                eTimes = UtilBox.getTime(end_time);
                // The end bound is pushed forward by 86,399,000 ms, one second short of a full
                // day, before converting to seconds. If getTime returned 1,000,000,000,000, eTimes
                // would be (1,000,000,000,000 + 86,399,000) / 1000 = 1,000,086,399.
                eTimes = eTimes + 24 * 60 * 60 * 1000L - 1 * 1000L;
                eTimes = eTimes / 1000;
                bottomSheetDialog.dismiss();
            }
        });
        // The wheels are set up first and the content attached afterwards, so they are already set
        // to today when the sheet appears.
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    /**
     * 初始化日期选择wheelview
     */
    private void initWheelView(View view1) {

        /**
         * 获取当前日期
         */
        Calendar c = Calendar.getInstance();
        // Month is made 1-based to match getDay and the wheel labels.
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDay = c.get(Calendar.DATE);

        wl_start_year = view1.findViewById(R.id.wl_start_year);
        wl_start_month = view1.findViewById(R.id.wl_start_month);
        wl_start_day = view1.findViewById(R.id.wl_start_day);
        // Wheel index is the offset from 2000, so year Y sits at item Y - 2000; 2024 is item 24.
        NumericWheelAdapter adapterStart1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        adapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(adapterStart1);
        adapterStart1.setTextColor(R.color.black);
        adapterStart1.setTextSize(20);
        // Cyclic wheels wrap, so scrolling past 2100 returns to 2000 and past December to January.
        wl_start_year.setCyclic(true);
        wl_start_year.addScrollingListener(startScrollListener);
        wl_start_year.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Each day adapter is sized from its own side's year and month wheels.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });

        NumericWheelAdapter adapterStart2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        adapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(adapterStart2);
        adapterStart2.setTextColor(R.color.black);
        adapterStart2.setTextSize(20);
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Month index 0 to 11 maps to 1 to 12; the day wheel is rebuilt so its length
                // matches the new month.
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });

        // Must run before setCurrentItem on the day wheel so the adapter already spans the month's
        // days.
        initStartDayAdapter();

        wl_end_year = view1.findViewById(R.id.wl_end_year);
        wl_end_month = view1.findViewById(R.id.wl_end_month);
        wl_end_day = view1.findViewById(R.id.wl_end_day);
        NumericWheelAdapter adapterEnd1 = new NumericWheelAdapter(getActivity(), 2000, 2100);
        adapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(adapterEnd1);
        adapterEnd1.setTextColor(R.color.black);
        adapterEnd1.setTextSize(20);
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        NumericWheelAdapter adapterEnd2 = new NumericWheelAdapter(getActivity(), 1, 12, "%02d");
        adapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(adapterEnd2);
        adapterEnd2.setTextColor(R.color.black);
        adapterEnd2.setTextSize(20);
        wl_end_month.setCyclic(true);
        wl_end_month.addScrollingListener(endScrollListener);
        wl_end_month.addChangingListener(new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                initEndDayAdapter();
            }
        });

        initEndDayAdapter();

        // Indexes are derived from today: for 2024-03-15 the year item is 24, the month item 2 and
        // the day item 14.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDay - 1);

        Calendar c1 = Calendar.getInstance();
        // The end year comes from a fresh Calendar, while month and day reuse the start values,
        // which are both today here.
        wl_end_year.setCurrentItem(c1.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDay - 1);
    }

    //开始列表滚动监听
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // The label is rebuilt from all three start wheels once scrolling stops, converting
            // each index back to its value.
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() + 1;
            tv_start_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    //结束列表滚动监听
    OnWheelScrollListener endScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {

            // Same rebuild for the end wheels, giving an unpadded date string that the confirm
            // button later parses.
            int n_year = wl_end_year.getCurrentItem() + 2000;
            int n_month = wl_end_month.getCurrentItem() + 1;
            int n_day = wl_end_day.getCurrentItem() + 1;
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    private void initStartDayAdapter() {
        // The day range is 1 to getDay of the start year and month wheels with two-digit labels,
        // so February 2023 gives 01 to 28.
        NumericWheelAdapter adapterStart3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        adapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(adapterStart3);
        adapterStart3.setTextColor(R.color.black);
        adapterStart3.setTextSize(20);
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    private void initEndDayAdapter() {
        // Same as the start day wheel, sized from the end year and month wheels.
        NumericWheelAdapter adapterEnd3 = new NumericWheelAdapter(getActivity(), 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        adapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(adapterEnd3);
        adapterEnd3.setTextColor(R.color.black);
        adapterEnd3.setTextSize(20);
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }
}
