/*
 * Shows a paged list of waybill stock records (requested with stock_type 2), with totals for the
 * current filter and a popup dialog to change that filter. onCreateView binds the views, shares
 * dataDT1s with the list adapter, loads the institution list once and fetches page 1.
 * Pull-to-refresh, load-more and the dialog's apply action all change page or the filter fields
 * and then call getData, which merges the reply into dataDT1s by id. The date-range sheet and the
 * end-station sheet write their choices back into the dialog and into fields such as sTimes,
 * eTimes and way_unload_id.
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
import android.widget.PopupWindow;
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
import com.example.udaowuliu.activitys.mainpage.OrderDetailsActivity;
import com.example.udaowuliu.adapter.DaoHuoFrgAdapter;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.bean.DaoHuoTongJiBean;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.dialogs.DaoHuoTongJiDialog;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class YuDaoHuoFrg extends Fragment {


    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    Unbinder unbinder;

    /**
     * Institutions from getJiGou that back the end-station grid; each successful reply replaces
     * the contents of this list.
     */
    List<QiShiJiGouBean.DataDTO>qiShiJiGouList=new ArrayList<>();

    @BindView(R.id.recl)
    RecyclerView recl;
    DaoHuoFrgAdapter daoHuoFrgAdapter;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;

    @BindView(R.id.ll_content)
    LinearLayout llContent;

    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_xianfu)
    TextView tvXianfu;
    @BindView(R.id.tv_tifu)
    TextView tvTifu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.tv_daishou)
    TextView tvDaishou;
    @BindView(R.id.tv_huishou)
    TextView tvHuishou;
    /**
     * Page number, starting at 1 and sent with a fixed page size of 10. Refresh and apply reset it
     * to 1, and load-more increments it before each fetch.
     */
    int page=1;
    /**
     * Filter values copied into the request as they stand; any not yet assigned are still null
     * when getData sends them.
     */
    String receiving_name,unload_name,delivery_name,way_consignee_or_consignor,way_consignee_or_consignor_tel,way_number;
    /**
     * Id of the end station last picked in zhongDianDialog, kept as a string built by
     * concatenation.
     */
    String way_unload_id="";
    private PopupWindow popupWindow;
    private TextView tv_start_time;
    private TextView tv_end_time,tv_ok;
    private WheelView wl_start_year;
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;
    private WheelView wl_end_month;
    private WheelView wl_end_day;

    /**
     * Shared by the start and end wheels: set from today when the sheet opens, then holding
     * whichever year or month wheel changed last. Day wheels are sized from their own side's wheels.
     */
    private int curYear;
    private int curMonth;
    String start_time,end_time;
    /**
     * One loading dialog reused for every getData call and dismissed in both the success and the
     * error path.
     */
    ZLoadingDialog dialog;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.daohuo_frg,null);
        unbinder= ButterKnife.bind(this,view);

        dialog = new ZLoadingDialog(getActivity());


        // The adapter is given the same dataDT1s instance this fragment mutates; each change is
        // then pushed to it again through addData.
        daoHuoFrgAdapter=new DaoHuoFrgAdapter(getContext(),dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recl.setAdapter(daoHuoFrgAdapter);

        daoHuoFrgAdapter.setOnItem(new OnItem()
        {
            @Override
            public void onitemclick(int position, int type) {
                // Type 1 copies the row's waybill number to the clipboard; type 2 opens the order
                // details screen with that number under the "way_number" extra.
                if(type==1) {
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Name", "" + dataDT1s.get(position).getWay_number());
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(getActivity(),"复制成功");
                }else if(type==2)
                {
                    Intent intent=new Intent(getActivity(), OrderDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("way_number",""+dataDT1s.get(position).getWay_number());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // Both requests start together, so the institution list may still be empty when the first
        // page arrives; page 1 goes out with no name, phone or number filter and sTimes = eTimes =
        // 0.
        getJiGou();
        getData(way_consignee_or_consignor,way_consignee_or_consignor_tel,way_number);

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list, and hands the empty list to the adapter
                // so old rows vanish before the new reply arrives.
                smartrefresh.finishRefresh(500);
                page=1;
                dataDT1s.clear();
                daoHuoFrgAdapter.addData(dataDT1s);
                getData(way_consignee_or_consignor,way_consignee_or_consignor_tel,way_number);
            }
        });


        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only advances the page; rows already in dataDT1s are skipped by id in getData,
                // so overlapping pages add no duplicates.
                smartrefresh.finishLoadMore(200);
                page++;
                getData(way_consignee_or_consignor,way_consignee_or_consignor_tel,way_number);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }




    DaoHuoTongJiDialog daoHuoTongJiDialog;
    @OnClick({R.id.ll_content,R.id.iv_saoma})
    public void onClick(View view)
    {
        if(view.getId()==R.id.ll_content)
        {
            // A new filter dialog is built on every tap, and the field keeps the latest one so the
            // date and end-station pickers can write their results back into it.
            daoHuoTongJiDialog=new DaoHuoTongJiDialog(getActivity());
            daoHuoTongJiDialog.create().show();
            daoHuoTongJiDialog.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    // Types 1 and 2 both open the same start/end date sheet; type 6 opens the
                    // end-station grid.
                    if(type==1||type==2)
                    {
                        TimePickerDialog();
                    }else if(type==3)
                    {
                        // Type 3 applies the filter: it copies name, phone, waybill number and end
                        // station from the dialog, then reloads from page 1 with an emptied list.
                        way_consignee_or_consignor=daoHuoTongJiDialog.getName();
                        way_consignee_or_consignor_tel=daoHuoTongJiDialog.getPhone();
                        way_number=daoHuoTongJiDialog.getDahao();
                        // With no start date in the dialog, both times go back to 0, which is what
                        // getData sends when no range was ever picked.
                        if(TextUtils.isEmpty(daoHuoTongJiDialog.getKaishi_shijian()))
                        {
                            sTimes=0;
                            eTimes=0;
                        }
                        unload_name=daoHuoTongJiDialog.getZhongdian();
                        page=1;
                        dataDT1s.clear();
                        daoHuoFrgAdapter.addData(dataDT1s);
                        getData(way_consignee_or_consignor,way_consignee_or_consignor_tel,way_number);
                    }
                    else if(type==6)
                    {
                        zhongDianDialog();
                    }
                }
            });
        }
    }

    /**
     * Rows shown in the list, in arrival order across pages; the adapter holds this same instance.
     */
    List<DaoHuoTongJiBean.DataDTO.DataDT1>dataDT1s=new ArrayList<>();
    /**
     * Shows the loading dialog, posts every filter to MyUrl.waybill_stock, and on success appends
     * only rows whose id is new before refreshing the totals bar; the three parameters override
     * the same-named fields for this call.
     */
    private void getData(String way_consignee_or_consignor,String way_consignee_or_consignor_tel,String way_number) {

        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();


        HttpParams params=new HttpParams();
        // Page size is fixed at 10, so page 3 asks for rows 21 to 30 of the filtered set.
        params.put("page",""+page,new boolean[0]);
        params.put("num","10",new boolean[0]);
        params.put("order","",new boolean[0]);
        // Range bounds in seconds taken from TimePickerDialog, or "0" when no range is set.
        params.put("way_ordertime_start",""+sTimes,new boolean[0]);
        params.put("way_ordertime_end",""+eTimes,new boolean[0]);
        params.put("way_consignee_or_consignor",way_consignee_or_consignor,new boolean[0]);
        params.put("way_consignee_or_consignor_tel",way_consignee_or_consignor_tel,new boolean[0]);
        params.put("way_number",way_number,new boolean[0]);
        params.put("way_freight_type","",new boolean[0]);
        params.put("way_delivery_type","",new boolean[0]);
        params.put("way_delivery","",new boolean[0]);
        params.put("way_mec_id","",new boolean[0]);
        params.put("receiving_name",receiving_name,new boolean[0]);
        params.put("unload_name",unload_name,new boolean[0]);
        params.put("delivery_name",delivery_name,new boolean[0]);
        params.put("way_state","",new boolean[0]);
        params.put("way_transport_type","",new boolean[0]);
        // Fixed stock_type 2; the other empty-string parameters are sent blank on every call.
        params.put("stock_type","2",new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.waybill_stock, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss","到货统计成功"+response.body());

                if(llBottom==null)
                {
                    dialog.dismiss();
                    return;
                }
                // Parsing happens inside the try, so parsing and the steps after it are covered by
                // the catch below.
                try {
                    DaoHuoTongJiBean daoHuoTongJiBean=new Gson().fromJson(response.body(), DaoHuoTongJiBean.class);
                    if(daoHuoTongJiBean.getCode()==1)
                    {
                        // skip entries already in the list
                        List<String>stringList=new ArrayList<>();
                        // Example: if the list holds ids A and B and the reply brings B and C,
                        // only C is appended.
                        for(int i=0;i<dataDT1s.size();i++)
                        {
                            stringList.add(dataDT1s.get(i).getId());
                        }
                        for(int i=0;i<daoHuoTongJiBean.getData().getData().size();i++)
                        {
                            if(!stringList.contains(daoHuoTongJiBean.getData().getData().get(i).getId()))
                            {
                                dataDT1s.add(daoHuoTongJiBean.getData().getData().get(i));
                            }
                        }
                        // The adapter gets the full merged list, not just this page's new rows.
                        daoHuoFrgAdapter.addData(dataDT1s);
                        // The totals bar is hidden while the merged list is empty and shown again
                        // once it holds any row.
                        if(dataDT1s.size()==0)
                        {
                            llBottom.setVisibility(View.GONE);
                        }else
                        {
                            llBottom.setVisibility(View.VISIBLE);
                        }

                        // Totals come from the reply's total object for the whole filter, not from
                        // the rows loaded so far, and each gets its unit suffix.
                        tvPiaoshu.setText(daoHuoTongJiBean.getData().getTotal().getCount()+"票");
                        tvJianshu.setText(daoHuoTongJiBean.getData().getTotal().getJs()+"件");
                        tvXianfu.setText(daoHuoTongJiBean.getData().getTotal().getXf()+"元");
                        tvTifu.setText(daoHuoTongJiBean.getData().getTotal().getDf()+"元");
                        tvZhongliang.setText(daoHuoTongJiBean.getData().getTotal().getWeight()+"KG");
                        tvTiji.setText(daoHuoTongJiBean.getData().getTotal().getVolume()+"m³");
                        tvDaishou.setText(daoHuoTongJiBean.getData().getTotal().getDshk()+"元");
                        tvHuishou.setText(daoHuoTongJiBean.getData().getTotal().getHk()+"元");
                    }
                }catch (Exception e){
                    LogUtils.d("ssssss","到货统计处理失败"+e);
                }
                dialog.dismiss();
            }
            @Override
            public void onError(Response<String> response) {
               LogUtils.d("ssssss","获取到货统计失败"+response.body());
                if (page > 1) {
                    page--;
                }

                dialog.dismiss();
            }
        });
    }


    /**
     * Loads the institution list that feeds the end-station grid; each successful reply replaces
     * the earlier results.
     */
    private void getJiGou() {

        HttpParams params=new HttpParams();
        // The stored "mec_id" value is sent under the parameter name "total".
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"),new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, getActivity(), params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss","获取起始机构和终点机构成功"+response.body());
                QiShiJiGouBean qiShiJiGouBean=new Gson().fromJson(response.body(),QiShiJiGouBean.class);
                if(qiShiJiGouBean.getCode()==1)
                {
                    qiShiJiGouList.clear();
                    qiShiJiGouList.addAll(qiShiJiGouBean.getData());
                }
            }

            @Override
            public void onError(Response<String> response) {

                LogUtils.d("ssssss","获取起始机构和终点机构失败"+response.body());

            }
        });

    }


    long endTimeMillis,startTimeMillis;
    /**
     * Range bounds in seconds; both are 0 until a range is confirmed, and they go back to 0 when a
     * filter is applied with no start date.
     */
    long sTimes=0,eTimes=0;
    /**
     * When a start wheel stops, rebuilds the start text from the three wheel positions; attached
     * to the start year, month and day wheels.
     */
    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {
        }
        @Override
        public void onScrollingFinished(WheelView wheel) {

            // Wheel indexes are offsets: year index 24, month index 2 and day index 4 give
            // "2024-3-5", with no zero padding, unlike the "yyyy-MM-dd" text set when the sheet
            // opens.
            int n_year = wl_start_year.getCurrentItem() + 2000;
            int n_month = wl_start_month.getCurrentItem() + 1;
            int n_day = wl_start_day.getCurrentItem() +  1;

            tv_start_time.setText(n_year + "-"
                    + n_month + "-"
                    + n_day);

        }
    };

    /**
     * Same as startScrollListener, but reads the end wheels and writes the end date text.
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

            tv_end_time.setText(n_year + "-"
                    + n_month + "-"
                    + n_day);
        }
    };
    /**
     * Opens a bottom sheet with a four-column grid of qiShiJiGouList; tapping an entry writes its
     * name into the filter dialog, stores its id in way_unload_id and closes the sheet.
     */
    private void zhongDianDialog() {

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close=view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian=view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        // If getJiGou has not yet returned, the grid is built over an empty list and shows
        // nothing.
        EndStationAdapter endStationAdapter=new EndStationAdapter(getActivity(),qiShiJiGouList);

        recl_zhongdian.setLayoutManager(new GridLayoutManager(getActivity(),4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Only reached from the filter dialog's type 6 callback, so daoHuoTongJiDialog is
                // already set here.
                daoHuoTongJiDialog.setZhongdian(""+qiShiJiGouList.get(position).getMec_name());
                way_unload_id=""+qiShiJiGouList.get(position).getId();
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
     * Opens the start/end date sheet with both dates preset to today; OK checks the order, writes
     * the dates into the filter dialog and stores them as second bounds in sTimes and eTimes.
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog);
        // The sheet cannot be dragged down to hide, so it is meant to close through OK.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok=view1.findViewById(R.id.tv_ok);
        tv_start_time=view1.findViewById(R.id.tv_start_time);
        tv_end_time=view1.findViewById(R.id.tv_end_time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calc = Calendar.getInstance();
        calc.add(Calendar.YEAR,0);
        calc.add(Calendar.DATE,0);
        String time = df.format(calc.getTime());
        tv_start_time.setText(time);
        tv_end_time.setText(time);


        // Wheels are set up after today's text is placed; their scroll listeners overwrite that
        // text only once a wheel is scrolled.
        initWheelView(view1);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a start later than the end is rejected, and the sheet stays open; equal
                // dates pass and cover a single full day.
                if(UtilBox.getTime(tv_start_time.getText().toString())>UtilBox.getTime(tv_end_time.getText().toString()))
                {
                    Toast.makeText(getActivity(),"开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                }else
                {
                    start_time=tv_start_time.getText().toString();
                    end_time=tv_end_time.getText().toString();
                    daoHuoTongJiDialog.setKaishi_shijian(start_time);
                    daoHuoTongJiDialog.setJieshu_shijian(end_time);
                    // The value from UtilBox.getTime is used as milliseconds. Example: an end-day
                    // value of M ms gives eTimes = (M + 86,399,000) / 1000, that is M/1000 +
                    // 86,399 seconds.
                    sTimes=UtilBox.getTime(start_time);
                    sTimes=sTimes/1000;

                    // last second of the end day, in seconds
                    eTimes=UtilBox.getTime(end_time)+1000*60*60*24-1000;
                    eTimes=eTimes/1000;

                    bottomSheetDialog.dismiss();
                }

            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }



    /**
     * Sets up the six date wheels: year wheels cover 2000 to 2100, month wheels 1 to 12, and day
     * wheels are rebuilt for the year and month wheels on their own side. All start at today, with curYear and curMonth first
     * set from today as well.
     */
    private void initWheelView(View view)
    {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        curMonth = c.get(Calendar.MONTH) + 1;
        int curDate = c.get(Calendar.DATE);

        wl_start_year = (WheelView) view.findViewById(R.id.wl_start_year);
        wl_start_month = (WheelView) view.findViewById(R.id.wl_start_month);
        wl_start_day = (WheelView) view.findViewById(R.id.wl_start_day);


        // Year wheels are cyclic, so scrolling past 2100 wraps back to 2000; item index = year −
        // 2000.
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
                // Year or month changes rebuild the day wheel so its length matches; e.g. moving
                // to February 2023 leaves 28 days.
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

        // Called after curYear and curMonth are set from today, so the first start day wheel has
        // the current month's length.
        initStartDayAdapter();



        wl_end_year = (WheelView) view.findViewById(R.id.wl_end_year);
        wl_end_month = (WheelView) view.findViewById(R.id.wl_end_month);
        wl_end_day = (WheelView) view.findViewById(R.id.wl_end_day);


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


        // Positions use the same offsets as the scroll listeners: today's 15th sets day index 14.
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);

        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);

    }


    /**
     * Replaces the start day adapter with days 1 to getDay of the start year and month wheels, zero-padded, and
     * attaches the start scroll listener to the day wheel again.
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
     * Same as initStartDayAdapter, but for the end day wheel and with the end scroll listener.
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
     * Returns the number of days in a month from the month number and a leap test (year % 4 == 0,
     * except centuries not divisible by 400): getDay(2024, 2) = 29, getDay(2023, 2) and
     * getDay(2100, 2) = 28, getDay(2023, 4) = 30, and any month outside 1 to 12 falls to 30.
     */
    public int getDay(int year, int month) {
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
}
