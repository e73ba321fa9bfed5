/*
 * Lists waybills for city-and-rural delivery and lets the user filter them, select them, and split
 * an unloading fee across them. The selected waybills are then handed to the next screen. getData
 * loads pages from the server into dataDT1s. Every handler shares that list and passes it back to
 * SongHuoShangMenAdapter through addData after each change. Each row's getB flag marks it as
 * selected. fenTanType decides whether the fee typed in etXiehuofei is not split, split per order
 * (anDanJiSuan) or split per piece (anJianJiSuan). The search dialog and the wheel date picker
 * supply the filters for the next getData call.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.EndStationAdapter;
import com.example.udaowuliu.adapter.SongHuoShangMenAdapter;
import com.example.udaowuliu.bean.QiShiJiGouBean;
import com.example.udaowuliu.bean.SongHuoShangMenBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.SongHuoShangMenDialog;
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

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
城乡配送
 */
public class ChengXiangPeiSongActivity extends AppCompatActivity {

    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.tv_xuanze)
    TextView tvXuanze;
    @BindView(R.id.ll_xuanze)
    LinearLayout llXuanze;
    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.et_xiehuofei)
    EditText etXiehuofei;
    @BindView(R.id.rb_andan)
    RadioButton rbAndan;
    @BindView(R.id.rb_anjian)
    RadioButton rbAnjian;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rb_wu)
    RadioButton rbWu;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;
    /**
     * Declared but not used by any of the methods shown here.
     */
    private PopupWindow popupWindow;
    /**
     * A single loading dialog shared by every getData call; each request shows it and both
     * response callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * The page number sent to the server. Pull-to-refresh, a search and a FreshMsg reset it to 1
     * after clearing dataDT1s; load-more increments it.
     */
    int page = 1;
    SongHuoShangMenAdapter songHuoShangMenAdapter;
    /**
     * The rows on screen and the one source of truth for selection (getB 1 or 0) and per-row fees.
     * The adapter is re-fed this same list after every change.
     */
    List<SongHuoShangMenBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    SongHuoShangMenDialog songHuoShangMenDialog;
    /**
     * These three filters start null and are only set when the search dialog confirms with type 3.
     * They are then reused by every later reload.
     */
    String way_consignee_or_consignor; //发货人（收货人）姓名
    String way_consignee_or_consignor_tel;//发货人（收货人）电话
    String way_number;//运单号
    String receiving_name;//开始机构
    String unload_name;//终点机构
    String delivery_name;//送货机构
    /**
     * Institutions from getJiGou, shown as choices in the terminal picker. The list is appended to
     * and never cleared.
     */
    List<QiShiJiGouBean.DataDTO> qiShiJiGouList = new ArrayList<>();
    /**
     * Set from the picked institution's id in zhongDianDialog.
     */
    String way_unload_id = "";
    long st; //开始时间戳
    long et;  //结束时间戳
    /**
     * The date filter in seconds, sent as way_ordertime_start and way_ordertime_end. A value of 0
     * is sent when no range is chosen, or when the search dialog's start time is empty.
     */
    long sTimes = 0, eTimes = 0;
    /**
     * 0 means no split, 1 means split per order, 2 means split per piece. The rb_wu, rb_andan and
     * rb_anjian clicks set it, and it is also passed to the adapter on every addData.
     */
    int fenTanType = 0;
    int statusBarHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_xiang_pei_song);
        ButterKnife.bind(this);
        // EventBus throws if the same subscriber registers twice, so it checks first. onDestroy
        // unregisters to balance this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        dialog = new ZLoadingDialog(this);
//软键盘挤压框架布局
        SoftHideKeyBoardUtil.assistActivity(this);
//修改顶部状态栏位置
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Gives the placeholder view the status bar's height, so the content starts below the bar.
        // This applies only when a positive height was read.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //设置状态栏颜色为暗黑色
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f).navigationBarColor(R.color.colorPrimary1).init();
        // Starts with the no-split option checked, to match fenTanType's initial 0.
        rbWu.setChecked(true);
        songHuoShangMenAdapter = new SongHuoShangMenAdapter(this, dataDT1s, fenTanType);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(songHuoShangMenAdapter);
        // A zero change duration makes rows refreshed by change notifications update without the
        // default cross-fade. Those refreshes happen on every tap and every fee edit.
        recl.getItemAnimator().setChangeDuration(0);
        songHuoShangMenAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // The adapter reports what was tapped through type: 1 copies the waybill number, 2
                // toggles selection, 3 opens the waybill's details.
                switch (type) {
                    case 1:
                        //复制
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // Copies the row's waybill number as plain text under the clip label
                        // "Name".
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1s.get(position).getWay_number() + "");
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ChengXiangPeiSongActivity.this, "复制成功");
                        break;
                    case 2:
                        //选中
                        if (dataDT1s.get(position).getB() == 0) {
                            dataDT1s.get(position).setB(1);
                        } else {
                            dataDT1s.get(position).setB(0);
                        }
                        // Changing the selection changes how the fee is shared, so the active
                        // split is recomputed; both split methods also refresh the adapter. With
                        // no split, the adapter is only refreshed so the row shows its new state.
                        // xuanZe then updates the select-all label.
                        if (fenTanType == 1) {
                            anDanJiSuan();
                        } else if (fenTanType == 2) {
                            anJianJiSuan();
                        } else {
                            songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                        }
                        xuanZe();
                        break;
                    case 3:
                        //运单详情
                        Intent intent = new Intent(ChengXiangPeiSongActivity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // OrderDetailsActivity receives only the waybill number, as the string
                        // extra "way_number".
                        bundle.putString("way_number", dataDT1s.get(position).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
        // Loads the institution list once, so the terminal picker has choices. Then loads the
        // first page with no name, phone or number filter, since those fields are still null.
        getJiGou();
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 500 ms, regardless of when the request
                // finishes.
                smartrefresh.finishRefresh(500);
                //下拉刷新
                page = 1;
                // Clears the old rows and pushes the empty list to the adapter before reloading.
                // Otherwise getData's id check would treat every returned row as a duplicate and
                // skip it.
                dataDT1s.clear();
                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ends the load-more animation after 200 ms, independent of the request.
                smartrefresh.finishLoadMore(200);
                //上拉加载
                page++;
                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
            }
        });
        etXiehuofei.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the shared fee on every edit, but only while a split mode is active.
                // With fenTanType 0, typing changes no row.
                if (fenTanType == 1) {
                    anDanJiSuan();
                } else if (fenTanType == 2) {
                    anJianJiSuan();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_content, R.id.tv_queren, R.id.rb_wu, R.id.rb_andan, R.id.rb_anjian, R.id.ll_xuanze})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_content:
                //搜索
                songHuoShangMenDialog = new SongHuoShangMenDialog(this);
                songHuoShangMenDialog.create().show();
                songHuoShangMenDialog.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        switch (type) {
                            // Types 1 and 2 both open the same date-range picker, which fills both
                            // the start and end fields of the dialog.
                            case 1:
                            case 2:
                                TimePickerDialog();
                                break;
                            case 3:
                                // Type 3 applies the search: it copies the dialog's name, phone
                                // and waybill-number fields into the filter fields, then reloads
                                // from page 1.
                                way_consignee_or_consignor = songHuoShangMenDialog.getName();
                                way_consignee_or_consignor_tel = songHuoShangMenDialog.getPhone();
                                way_number = songHuoShangMenDialog.getDahao();
                                //如果开始时间结束时间为空
                                if (TextUtils.isEmpty(songHuoShangMenDialog.getKaishi_shijian())) {
                                    sTimes = 0;
                                    eTimes = 0;
                                }
                                // The terminal filter is taken from the dialog's text, which
                                // zhongDianDialog fills when an institution is picked.
                                unload_name = songHuoShangMenDialog.getZhongdian();
                                page = 1;
                                dataDT1s.clear();
                                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                                //获取发货列表
                                getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
                                break;
                            // Type 6 opens the terminal picker over the search dialog.
                            case 6:
                                zhongDianDialog();
                                //终点
                                break;
                        }
                    }
                });
                break;
            case R.id.rb_wu:
                //无
                fenTanType = 0;
                etXiehuofei.setText("");
                songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                break;
            case R.id.rb_andan:
                //按单平摊
                fenTanType = 1;
                anDanJiSuan();
                break;
            case R.id.rb_anjian:
                //按件平摊
                fenTanType = 2;
                anJianJiSuan();
                break;
            case R.id.tv_queren:
                //确认
                List<SongHuoShangMenBean.DataDTO.DataDT1> dt1ArrayList = new ArrayList<>();
                for (int i = 0; i < dataDT1s.size(); i++) {
                    if (dataDT1s.get(i).getB() == 1) {
                        dt1ArrayList.add(dataDT1s.get(i));
                    }
                }
                if (dt1ArrayList.size() == 0) {
                    ToastUtils.showShortToast(this, "请选择运单");
                    return;
                }
                Intent intent = new Intent(this, ChengXiangPeiSongXinXiActivity.class);
                Bundle bundle = new Bundle();
                // The selected rows, with their computed fees, go to
                // ChengXiangPeiSongXinXiActivity as a serializable list under "data".
                bundle.putSerializable("data", (Serializable) dt1ArrayList);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_xuanze:
                //全选
                if (dataDT1s.size() == 0) {
                    return;
                }
                int t = 0;
                for (int i = 0; i < dataDT1s.size(); i++) {
                    if (dataDT1s.get(i).getB() == 1) {
                        t++;
                    }
                }
                // If any row is unselected, every row is selected; only when all are already
                // selected are they all cleared. For example, 2 of 5 selected becomes 5 of 5, and
                // 5 of 5 becomes 0. The active fee split is then recomputed.
                if (t < dataDT1s.size()) {
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        dataDT1s.get(i).setB(1);
                    }
                } else {
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        dataDT1s.get(i).setB(0);
                    }
                }
                if (fenTanType == 1) {
                    anDanJiSuan();
                } else if (fenTanType == 2) {
                    anJianJiSuan();
                } else {
                    songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                }
                xuanZe();
                break;
        }
    }

    /**
     * Another screen can post a FreshMsg to make this list reload from page 1. The handler runs on
     * the main thread because it touches the adapter and the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        //刷新数据
        page = 1;
        dataDT1s.clear();
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
        getData(way_consignee_or_consignor, way_consignee_or_consignor_tel, way_number);
        //获取发货列表
    }

    //获取发货运单列表
    private void getData(String way_consignee_or_consignor, String way_consignee_or_consignor_tel, String way_number) {
        // Shows the blocking loading dialog for the duration of the request. Touching outside does
        // not cancel it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))//背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("page", page + "");
        // Asks for up to 5000 rows per page. The filters are sent exactly as held: the date bounds
        // as whole seconds, and null fields as null values.
        params.put("num", "5000");
        params.put("way_ordertime_start", sTimes + "");
        params.put("way_ordertime_end", eTimes + "");
        params.put("way_consignee_or_consignor", way_consignee_or_consignor);
        params.put("way_consignee_or_consignor_tel", way_consignee_or_consignor_tel);
        params.put("way_number", way_number);
        params.put("way_freight_type", "");//单据种类
        params.put("way_delivery_type", "");//送货方式
        params.put("receiving_name", receiving_name);//发货机构
        params.put("unload_name", unload_name);//收货机构
        params.put("delivery_name", delivery_name);//送货机构
        params.put("way_state", "");
        params.put("way_transport_type", "");//运输方式
        // way_status is always sent as "1". The other type and state filters are always sent
        // empty.
        params.put("way_status", "1");

        OkGoUtils.normalRequest(MyUrl.fbhy, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "城乡配送列表成功" + response.body());
                SongHuoShangMenBean songHuoShangMenBean = new Gson().fromJson(response.body(), SongHuoShangMenBean.class);
                // Only code 1 updates the list. Any other code, or a failed request, still
                // dismisses the dialog and leaves dataDT1s unchanged.
                if (songHuoShangMenBean.getCode() == 1) {
                    // Collects the ids already shown, so a page that overlaps earlier results does
                    // not add the same waybill twice.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < dataDT1s.size(); i++) {
                        stringList.add(dataDT1s.get(i).getId());
                    }
                    for (int i = 0; i < songHuoShangMenBean.getData().getData().size(); i++) {
                        if (stringList.contains(songHuoShangMenBean.getData().getData().get(i).getId())) {
                            continue;
                        }
                        // Each new row's delivery fee is initialised from its getSnshf value
                        // before it is shown.
                        songHuoShangMenBean.getData().getData().get(i).setDelivery_fee(songHuoShangMenBean.getData().getData().get(i).getSnshf());
                        dataDT1s.add(songHuoShangMenBean.getData().getData().get(i));
                    }
                    // The adapter is refreshed and the select-all label is updated. New rows are
                    // never selected here, since their getB comes from the server's data.
                    songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
                    xuanZe();
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "城乡配送列表失败" + response.body());
                dialog.dismiss();
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    /**
     * Splits the typed fee evenly over the selected orders, rounding each share up to a whole
     * number. For example, 100 over 3 orders gives 33.33, rounded up to 34 each, so the shares
     * total 102. Unselected rows keep whatever fee they had before.
     */
    private void anDanJiSuan() {
        int num = 0;
        int xiehuo = 0;
        for (int i = 0; i < dataDT1s.size(); i++) {
            if (dataDT1s.get(i).getB() == 1) {
                num += 1;
            }
        }
        // With nothing selected, no fee is changed and only the adapter is refreshed.
        if (num > 0) {
            // An empty fee box leaves xiehuo at 0, so every selected row is set to "0".
            if (!TextUtils.isEmpty(etXiehuofei.getText())) {
                double d = (double) Integer.parseInt(etXiehuofei.getText().toString()) / num;
                xiehuo = new BigDecimal(d).setScale(0, BigDecimal.ROUND_UP).intValue();
            }
            for (int i = 0; i < dataDT1s.size(); i++) {
                if (dataDT1s.get(i).getB() == 1) {
                    dataDT1s.get(i).setUnloading_fee(xiehuo + "");
                }
            }
        }
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
    }

    /**
     * Splits the typed fee in proportion to each selected row's piece count (getWay_num), rounding
     * each share up. For example, 100 over rows with 1 and 2 pieces gives 33.33 and 66.67, so the
     * rows get 34 and 67.
     */
    private void anJianJiSuan() {
        int num = 0;
        for (int i = 0; i < dataDT1s.size(); i++) {
            if (dataDT1s.get(i).getB() == 1) {
                // First totals the pieces of all selected rows. This total is the divisor for
                // every row's share.
                num = num + Integer.parseInt(dataDT1s.get(i).getWay_num());
            }
        }
        //计算单个
        if (num > 0) {
            for (int i = 0; i < dataDT1s.size(); i++) {
                if (dataDT1s.get(i).getB() == 1) {
                    int x = 0;
                    // The fee is read again for every selected row. An empty box makes each share
                    // 0.
                    if (!TextUtils.isEmpty(etXiehuofei.getText())) {
                        x = Integer.parseInt(etXiehuofei.getText().toString());
                    }
                    double n = (double) Integer.parseInt(dataDT1s.get(i).getWay_num());
                    int xiehuo = new BigDecimal(x * n / num).setScale(0, BigDecimal.ROUND_UP).intValue();
                    dataDT1s.get(i).setUnloading_fee(xiehuo + "");
                }
            }
        }
        songHuoShangMenAdapter.addData(dataDT1s, fenTanType);
    }

    //获取始发机构 终点机构
    private void getJiGou() {
        HttpParams params = new HttpParams();
        // Sends the stored mec_id value as the "total" parameter to fetch the institution list.
        params.put("total", SharedPreferenceUtil.getStringData("mec_id"));
        OkGoUtils.normalRequest(MyUrl.dqjglyxs, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取起始机构和终点机构成功" + response.body());
                QiShiJiGouBean qiShiJiGouBean = new Gson().fromJson(response.body(), QiShiJiGouBean.class);
                if (qiShiJiGouBean.getCode() == 1) {
                    // Appends the returned institutions, which the terminal picker displays. A
                    // failure leaves the list unchanged and only logs.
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
     * Updates the select-all bar from the current selection. With none selected, it shows "全选" and
     * the empty icon. Otherwise it shows the count, with the checked icon only when every row is
     * selected. Any exception is swallowed, so the bar can stay stale.
     */
    private void xuanZe() {
        try {
            List<String> stringList = new ArrayList<>();
            for (int i = 0; i < dataDT1s.size(); i++) {
                if (dataDT1s.get(i).getB() == 1) {
                    stringList.add("1");
                }
            }
            int num = stringList.size();
            if (num == 0) {
                tvXuanze.setText("全选");
                iv1.setImageResource(R.mipmap.select_no);
            } else {
                if (num == dataDT1s.size()) {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select);
                } else {
                    tvXuanze.setText("已选" + num + "条");
                    iv1.setImageResource(R.mipmap.select_no);
                }
            }
        } catch (Exception e) {
        }
    }

    //选择终点Dialog
    private void zhongDianDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.end_station, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_zhongdian = view1.findViewById(R.id.recl_zhongdian);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        // Shows the institutions from getJiGou in a four-column grid. The sheet is empty if that
        // request has not yet returned.
        EndStationAdapter endStationAdapter = new EndStationAdapter(this, qiShiJiGouList);
        recl_zhongdian.setLayoutManager(new GridLayoutManager(this, 4));
        recl_zhongdian.setAdapter(endStationAdapter);
        endStationAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Writes the picked name into the search dialog, where the search's type 3 reads
                // it as unload_name. The picked id is stored, and the sheet closes.
                songHuoShangMenDialog.setZhongdian(qiShiJiGouList.get(position).getMec_name() + "");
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
     * State for the date-range picker. The wheel fields are rebound each time the sheet opens.
     * curYear and curMonth are shared by the start and end wheels.
     */
    String start_time;//开始时间
    String end_time;//结束时间
    private TextView tv_start_time;
    private TextView tv_end_time;
    private WheelView wl_start_year;//开始时间滚轮
    private WheelView wl_start_month;
    private WheelView wl_start_day;
    private WheelView wl_end_year;//结束时间滚轮
    private WheelView wl_end_month;
    TextView tv_ok;
    private WheelView wl_end_day;
    private int curYear;
    private int curMonth;

    /**
     * Opens a bottom sheet of two year/month/day wheel sets. Both labels start at today's date in
     * yyyy-MM-dd form. setHideable(false) stops the sheet being swiped away, so it closes through
     * OK.
     */
    private void TimePickerDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.pop_term_select, null);
        tv_ok = view1.findViewById(R.id.tv_ok);
        tv_start_time = view1.findViewById(R.id.tv_start_time);
        tv_end_time = view1.findViewById(R.id.tv_end_time);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 0);
        c.add(Calendar.DAY_OF_MONTH, 0);
        String start = df.format(c.getTime());
        tv_start_time.setText(start);
        tv_end_time.setText(start);
        initWheelView(view1);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断开始时间不能大于结束时间
                if (UtilBox.getTime(tv_start_time.getText().toString()) > UtilBox.getTime(tv_end_time.getText().toString())) {
                    Toast.makeText(ChengXiangPeiSongActivity.this, "开始时间不能大于结束时间", Toast.LENGTH_SHORT).show();
                } else {
                    start_time = tv_start_time.getText().toString();
                    end_time = tv_end_time.getText().toString();
                    songHuoShangMenDialog.setKaishi_shijian(start_time);
                    songHuoShangMenDialog.setJieshu_shijian(end_time);
                    // The start bound is the start date's value divided by 1000, i.e. treated as
                    // milliseconds and converted to seconds.
                    sTimes = UtilBox.getTime(start_time);
                    sTimes = sTimes / 1000;
                    // The end bound moves to the last second of the end day. It adds one day less
                    // one second (86,399,000 ms) to the date's value, then divides by 1000. For
                    // example, a day starting at T ms ends at (T + 86,399,000) / 1000 seconds.
                    eTimes = UtilBox.getTime(end_time) + 86400 * 1000 - 1000;
                    eTimes = eTimes / 1000;
                    bottomSheetDialog.dismiss();
                }
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
    }

    /**
     * Wheel positions are offsets: a year shows at index year minus 2000, a month at index month
     * minus 1, a day at index day minus 1. Every listener converts back with the same offsets.
     */
    private void initWheelView(View view) {
        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);//当前年
        curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1
        int curDate = c.get(Calendar.DATE);//当前日
        //开始时间
        wl_start_year = view.findViewById(R.id.wl_start_year);
        wl_start_month = view.findViewById(R.id.wl_start_month);
        wl_start_day = view.findViewById(R.id.wl_start_day);
        NumericWheelAdapter numericWheelAdapterStart1 = new NumericWheelAdapter(this, 2000, 2100);//设置显示2000-2100
        numericWheelAdapterStart1.setLabel(" ");
        wl_start_year.setViewAdapter(numericWheelAdapterStart1);//设置年份
        numericWheelAdapterStart1.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterStart1.setTextSize(20);   //年月日条目字体设置
        wl_start_year.setCyclic(true);//设置是否循环
        wl_start_year.addScrollingListener(startScrollListener);//添加滚轮滚动停止事件（这个才是监听显示时间的代码部分）
        wl_start_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Changing the start year or month updates curYear or curMonth, then rebuilds the
                // start day wheel so it has the right number of days.
                curYear = newValue + 2000;
                initStartDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterStart2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapterStart2.setLabel(" ");
        wl_start_month.setViewAdapter(numericWheelAdapterStart2);
        numericWheelAdapterStart2.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterStart2.setTextSize(20);   //年月日条目字体设置
        wl_start_month.setCyclic(true);
        wl_start_month.addScrollingListener(startScrollListener);
        wl_start_month.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMonth = newValue + 1;
                initStartDayAdapter();
            }
        });
        // Must run after wl_start_day is bound, because it sets that wheel's adapter.
        // initEndDayAdapter likewise runs only after wl_end_day is bound.
        initStartDayAdapter();
        //结束时间
        wl_end_year = view.findViewById(R.id.wl_end_year);
        wl_end_month = view.findViewById(R.id.wl_end_month);
        wl_end_day = view.findViewById(R.id.wl_end_day);
        NumericWheelAdapter numericWheelAdapterEnd1 = new NumericWheelAdapter(this, 2000, 2100);
        numericWheelAdapterEnd1.setLabel(" ");
        wl_end_year.setViewAdapter(numericWheelAdapterEnd1);
        numericWheelAdapterEnd1.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterEnd1.setTextSize(20);   //年月日条目字体设置
        wl_end_year.setCyclic(true);
        wl_end_year.addScrollingListener(endScrollListener);
        wl_end_year.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // The end wheels write the same curYear and curMonth fields as the start wheels;
                // each day wheel is sized from its own side's year and month wheels.
                curYear = newValue + 2000;
                initEndDayAdapter();
            }
        });
        NumericWheelAdapter numericWheelAdapterEnd2 = new NumericWheelAdapter(this, 1, 12, "%02d");
        numericWheelAdapterEnd2.setLabel(" ");
        wl_end_month.setViewAdapter(numericWheelAdapterEnd2);
        numericWheelAdapterEnd2.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterEnd2.setTextSize(20);   //年月日条目字体设置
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
        //设置滚轮默认显示时间
        wl_start_year.setCurrentItem(curYear - 2000);
        wl_start_month.setCurrentItem(curMonth - 1);
        wl_start_day.setCurrentItem(curDate - 1);
        Calendar calendar = Calendar.getInstance();
        wl_end_year.setCurrentItem(calendar.get(Calendar.YEAR) - 2000);
        wl_end_month.setCurrentItem(curMonth - 1);
        wl_end_day.setCurrentItem(curDate - 1);
    }

    OnWheelScrollListener startScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        // When scrolling stops, the start label is rebuilt from the three wheel positions without
        // zero padding. For example, year index 24, month index 2 and day index 4 give "2024-3-5".
        @Override
        public void onScrollingFinished(WheelView wheel) {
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

        // Same as the start listener, but builds the end label from the end wheels.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = wl_end_year.getCurrentItem() + 2000;//年
            int n_month = wl_end_month.getCurrentItem() + 1;//月
            int n_day = wl_end_day.getCurrentItem() + 1;//日
            tv_end_time.setText(n_year + "-" + n_month + "-" + n_day);
        }
    };

    //开始时间月份日期联动
    private void initStartDayAdapter() {
        // The day wheel runs from 1 to the length of the start year/month wheels' values, for
        // example 1 to 29 for February 2024. It is rebuilt whenever the start year or month changes.
        NumericWheelAdapter numericWheelAdapterStart3 = new NumericWheelAdapter(this, 1, getDay(wl_start_year.getCurrentItem() + 2000, wl_start_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterStart3.setLabel(" ");
        wl_start_day.setViewAdapter(numericWheelAdapterStart3);
        numericWheelAdapterStart3.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterStart3.setTextSize(20);   //年月日条目字体设置
        wl_start_day.setCyclic(true);
        wl_start_day.addScrollingListener(startScrollListener);
    }

    //结束时间联动
    private void initEndDayAdapter() {
        NumericWheelAdapter numericWheelAdapterEnd3 = new NumericWheelAdapter(this, 1, getDay(wl_end_year.getCurrentItem() + 2000, wl_end_month.getCurrentItem() + 1), "%02d");
        numericWheelAdapterEnd3.setLabel(" ");
        wl_end_day.setViewAdapter(numericWheelAdapterEnd3);
        numericWheelAdapterEnd3.setTextColor(R.color.black);  //年月日条目颜色
        numericWheelAdapterEnd3.setTextSize(20);   //年月日条目字体设置
        wl_end_day.setCyclic(true);
        wl_end_day.addScrollingListener(endScrollListener);
    }

    /**
     * Returns a month's length: 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for other months.
     * February has 29 days in a leap year (divisible by 4, and by 400 for a century such as 2100),
     * else 28. For example, getDay(2024, 2) is 29 and getDay(2023, 2) is 28.
     */
    public int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;//是否是闰年 true：闰年，false：平年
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate, so FreshMsg events stop reaching this
        // destroyed screen.
        EventBus.getDefault().unregister(this);
    }


}
