package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShiJianAdapter1;
import com.example.udaowuliu.adapter.ShiJianAdapter2;
import com.example.udaowuliu.bean.DataBean;
import com.example.udaowuliu.bean.FaBuHuoYuanBean;
import com.example.udaowuliu.bean.HuoYuanXiangQingBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class XiuGaiHuoYuanActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_shifa)
    EditText etShifa;
    @BindView(R.id.et_daoda)
    EditText etDaoda;
    @BindView(R.id.et_wuliu)
    EditText etWuliu;
    @BindView(R.id.tv_shangmen)
    TextView tvShangmen;
    @BindView(R.id.tv_daofu_yunfei)
    TextView tvDaofuYunfei;
    @BindView(R.id.tv_xianfu_yunfei)
    TextView tvXianfuYunfei;
    @BindView(R.id.et_huokuan)
    TextView etHuokuan;
    @BindView(R.id.tv_zhiding_wuliu)
    TextView tvZhidingWuliu;
    @BindView(R.id.tv_fabu_leixing)
    TextView tvFabuLeixing;

    @BindView(R.id.tv_fenbo)
    TextView tvFenbo;
    @BindView(R.id.tv_fenbofei)
    TextView tvFenbofei;
    @BindView(R.id.tv_fenbo_zhongxin)
    TextView tvFenboZhongxin;

    @BindView(R.id.tv_zhifu_fangshi)
    TextView tvZhifuFangshi;
    @BindView(R.id.et_yunfei)
    EditText etYunfei;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;

    @BindView(R.id.tv_piaoshu)
    EditText tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    EditText tvJianshu;
    @BindView(R.id.tv_zhongliang)
    EditText tvZhongliang;

    @BindView(R.id.tv_tiji)
    EditText tvTiji;
    @BindView(R.id.et_waizhuanfei)
    TextView etWaizhuanfei;
    @BindView(R.id.et_zhuandanfei)
    TextView etZhuandanfei;

    @BindView(R.id.et_songhuofei)
    TextView etSonghuofei;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View  views;
    /**
     * Day tab selected in the pickup dialog: 0 for today, 1 for tomorrow, 2 for the day after. It
     * is reset to 0 each time the dialog opens, and the slot listener reads it to decide which
     * list a clicked position indexes.
     */
    int t=0;
    /**
     * Held in milliseconds. getData multiplies the server's seconds by 1000 and xiuGai divides by
     * 1000 again. If neither the record nor the dialog sets a window, both values stay 0 and are
     * submitted as "0".
     */
    long  todoor_time_start;//上门开始时间
    long  todoor_time_end;//上门结束时间
    /**
     * Created once in onCreate, shown by xiuGai, and dismissed by both of its request callbacks.
     */
    ZLoadingDialog dialog;
    int  statusBarHeight;
    /**
     * Record id read from the intent extras and sent by both requests. It stays null when the
     * intent carries no extras, and then no details are loaded.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiu_gai_huo_yuan);
        // Must run before any bound view is touched, because every @BindView field is null until
        // it does.
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight=UtilBox.getStatusBarHeight(this);
        // The placeholder view is resized to the status bar's height so the content starts below
        // the bar. If the reported height is 0, the layout's own size is kept.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Details are loaded only when extras exist; otherwise the form stays empty.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shangmen,R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shangmen:
                shangMenShiJian();
                break;
                case R.id.tv_queren:
                if(TextUtils.isEmpty(etShifa.getText().toString())){
                    ToastUtils.showShortToast(XiuGaiHuoYuanActivity.this,"请填写始发地点");
                    return;
                }
                if(TextUtils.isEmpty(etDaoda.getText().toString())){
                    ToastUtils.showShortToast(XiuGaiHuoYuanActivity.this,"请填写到达目的地");
                    return;
                }

                // Once the origin and destination checks pass, the submit is skipped whenever
                // UtilBox.isFastClick() reports a repeated tap.
                if(!UtilBox.isFastClick()){
                    xiuGai();
                }

                break;
        }

    }
    /**
     * Builds three lists of two-hour pickup slots, one for each day, and shows them in a bottom
     * sheet with a day column and a slot column. Picking a slot writes the pickup window and its
     * label, then closes the sheet.
     */
    private void shangMenShiJian() {
        t=0;
        List<String> stringList = new ArrayList<String>();
        List<DataBean> dataBeanList1 = new ArrayList<DataBean>();
        List<DataBean> dataBeanList2 = new ArrayList<DataBean>();
        List<DataBean> dataBeanList3 = new ArrayList<DataBean>();
        stringList.add("今天");
        stringList.add("明天");
        stringList.add("后天");

        // Formatting the current time to a yyyy-MM-dd string and parsing it back with
        // UtilBox.getTime gives st, the base that every slot offset is added to. The loop treats
        // st as the start of today.
        String s=UtilBox.getDataStr(System.currentTimeMillis(),"yyyy-MM-dd");
        long st=UtilBox.getTime(s);

        // 三天共36个两小时时段，今天只保留尚未开始的时段
        for (int i=0;i<36;i++){
            // The offset is int arithmetic of 7,200,000 ms per slot. Its largest value, 36 ×
            // 7,200,000 = 259,200,000, stays within int range before it is added to the long st.
            // For example, i = 13 gives st + 26 h, which is the 02:00–04:00 slot of tomorrow's
            // list.
            if(i<12){
                // A slot for today is kept only if it starts strictly after now. At 09:30 the
                // slots starting 00:00 through 08:00 are dropped, and the first one kept is i = 5,
                // 10:00–12:00. After 22:00 today's list is empty.
                if (System.currentTimeMillis()<(st+(i)*1000*60*60*2)){
                    DataBean dataBean = new DataBean();
                    dataBean.setStart_time(st+(i)*1000*60*60*2);
                    dataBean.setEnd_time(st+(i+1)*1000*60*60*2);
                    dataBeanList1.add(dataBean);
                }
            }else if (i<24){
                DataBean dataBean = new DataBean();
                dataBean.setStart_time(st+(i)*1000*60*60*2);
                dataBean.setEnd_time(st+(i+1)*1000*60*60*2);
                dataBeanList2.add(dataBean);
            }else{
                DataBean dataBean = new DataBean();
                dataBean.setStart_time(st+(i)*1000*60*60*2);
                dataBean.setEnd_time(st+(i+1)*1000*60*60*2);
                dataBeanList3.add(dataBean);
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        // Swiping down cannot hide the sheet; it closes only through the close icon or by picking
        // a slot.
        bottomSheetDialog.getBehavior().setHideable(false);
        View view1 = getLayoutInflater().inflate(R.layout.shangmen_shijian_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_1 = view1.findViewById(R.id.recl_1);
        RecyclerView recl_2 = view1.findViewById(R.id.recl_2);
        // The day column starts with position 0 selected, and the slot column starts on today's
        // list, which matches the reset t = 0.
        ShiJianAdapter1 shiJianAdapter1 = new ShiJianAdapter1(XiuGaiHuoYuanActivity.this, stringList, 0);
        recl_1.setLayoutManager(new MyLinearLayoutManager(XiuGaiHuoYuanActivity.this, RecyclerView.VERTICAL, false));
        recl_1.setAdapter(shiJianAdapter1);
        ShiJianAdapter2 shiJianAdapter2 = new ShiJianAdapter2(XiuGaiHuoYuanActivity.this, dataBeanList1);
        recl_2.setLayoutManager(new MyLinearLayoutManager(XiuGaiHuoYuanActivity.this, RecyclerView.VERTICAL, false));
        recl_2.setAdapter(shiJianAdapter2);

        OnItem adapter1Listener;
        // A day click records the tab in t, hands the day labels and the selected position back to
        // the day adapter, and swaps the slot column to that day's list. The slot listener below
        // depends on t matching the list currently shown.
        shiJianAdapter1.setOnItem(adapter1Listener=new OnItem() {
            @Override
            public void onitemclick(int position, int i) {
                t=position;

                shiJianAdapter1.addData(stringList,position);
                switch (t) {
                    case 0:
                        shiJianAdapter2.addData(dataBeanList1);
                        break;
                    case 1:
                        shiJianAdapter2.addData(dataBeanList2);

                        break;
                    case 2:
                        shiJianAdapter2.addData(dataBeanList3);

                        break;
                }
            }
        });

        OnItem adapter2Listener;

        shiJianAdapter2.setOnItem(adapter2Listener=   new OnItem() {
            @Override
            public void onitemclick(int position, int i) {
                // The position is resolved against the list for the current day t. Both timestamps
                // are stored, and the text becomes both ends formatted as "MM-dd HH:mm" and joined
                // by "~".
                switch (t) {
                    case 0:
                        todoor_time_start=dataBeanList1.get(position).getStart_time();
                        todoor_time_end=dataBeanList1.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList1.get(position).getStart_time(),"MM-dd HH:mm")+"~"+UtilBox.getDataStr(dataBeanList1.get(position).getEnd_time(),"MM-dd HH:mm"));

                        break;
                    case 1:

                        todoor_time_start=dataBeanList2.get(position).getStart_time();
                        todoor_time_end=dataBeanList2.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList2.get(position).getStart_time(),"MM-dd HH:mm")+"~"+UtilBox.getDataStr(dataBeanList2.get(position).getEnd_time(),"MM-dd HH:mm"));

                        break;
                    case 2:
                        todoor_time_start=dataBeanList3.get(position).getStart_time();
                        todoor_time_end=dataBeanList3.get(position).getEnd_time();
                        tvShangmen.setText(UtilBox.getDataStr(dataBeanList3.get(position).getStart_time(),"MM-dd HH:mm")+"~"+UtilBox.getDataStr(dataBeanList3.get(position).getEnd_time(),"MM-dd HH:mm"));

                        break;
                }

                // The sheet closes after any slot pick, so it takes one choice per opening.
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }
    /**
     * Fetches the record's details from MyUrl.fbhyjlxq by id and copies them into the form.
     */
    private void getData(String id){
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.fbhyjlxq, XiuGaiHuoYuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "货源详情成功"+response.body());
                HuoYuanXiangQingBean huoYuanXiangQingBean= new Gson().fromJson(response.body(), HuoYuanXiangQingBean.class);
                // Any code other than 1 leaves the form unfilled and shows no message.
                if(huoYuanXiangQingBean.getCode()==1){
                    etShifa.setText(huoYuanXiangQingBean.getData().getSf()+"");
                    etDaoda.setText(huoYuanXiangQingBean.getData().getDd()+"");
                    etWuliu.setText(huoYuanXiangQingBean.getData().getWl_name()+"");

                    // A start value of "0" means the record has no pickup window; the fields then
                    // stay 0 and the label keeps its layout text. Other values are seconds, so a
                    // value of "3600" becomes 3,600,000 ms.
                    if(!huoYuanXiangQingBean.getData().getTodoor_time_start().equals("0")){
                        todoor_time_start= Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_start())*1000;
                        todoor_time_end= Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_end())*1000;

                        tvShangmen.setText(UtilBox.getDataStr(Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_start())*1000,"MM-dd HH:mm")+"~"+UtilBox.getDataStr(Long.parseLong(huoYuanXiangQingBean.getData().getTodoor_time_end())*1000,"MM-dd HH:mm"));

                    }
                    tvDaofuYunfei.setText(huoYuanXiangQingBean.getData().getDf_yf()+"");
                    tvXianfuYunfei.setText(huoYuanXiangQingBean.getData().getXf_yf()+"");
                    etHuokuan.setText(huoYuanXiangQingBean.getData().getDshk()+"");
                    tvZhidingWuliu.setText(huoYuanXiangQingBean.getData().getZdwlgs_name()+"");

                    // The numeric type codes 1, 2 and 3 map to short-haul, intra-city short
                    // transfer and self-pickup. Any other value leaves the label unchanged.
                    switch (huoYuanXiangQingBean.getData().getHy_type()+""){
                        case "1":
                            tvFabuLeixing.setText("短途");
                            break;
                            case "2":
                                tvFabuLeixing.setText("市内短驳");
                                break;
                            case "3":
                                tvFabuLeixing.setText("自取");
                                break;
                    }
                    // fb_type "1" is shown as "no"; every other value is shown as "yes".
                    if(huoYuanXiangQingBean.getData().getFb_type().equals("1")){
                        tvFenbo.setText("否");
                    }else{
                        tvFenbo.setText("是");
                    }
                    tvFenbofei.setText(""+huoYuanXiangQingBean.getData().getFb_money());
                    tvFenboZhongxin.setText(huoYuanXiangQingBean.getData().getFbzx_name()+"");

                    // Payment codes 1, 2 and 3 map to cash, WeChat and Alipay. Any other value
                    // leaves the label unchanged.
                    switch (huoYuanXiangQingBean.getData().getZf_type()+""){
                        case "1":
                            tvZhifuFangshi.setText("现金");
                            break;
                        case "2":
                            tvZhifuFangshi.setText("微信");
                            break;
                        case "3":
                            tvZhifuFangshi.setText("支付宝");
                            break;
                    }
                    // Concatenating with "" turns a null getter result into the text "null".
                    etYunfei.setText(huoYuanXiangQingBean.getData().getYf()+"");
                    etBeizhu.setText(huoYuanXiangQingBean.getData().getBz()+"");
                    tvPiaoshu.setText(huoYuanXiangQingBean.getData().getPs()+"");
                    tvJianshu.setText(huoYuanXiangQingBean.getData().getJs()+"");
                    tvZhongliang.setText(huoYuanXiangQingBean.getData().getZl()+"");
                    tvTiji.setText(huoYuanXiangQingBean.getData().getTj()+"");
                    // Only this value goes through UtilBox.removeZero; the neighbouring fields are
                    // shown as returned.
                    etWaizhuanfei.setText(UtilBox.removeZero(huoYuanXiangQingBean.getData().getWzf()));
                    etZhuandanfei.setText(huoYuanXiangQingBean.getData().getZdf()+"");
                    etSonghuofei.setText(huoYuanXiangQingBean.getData().getShf()+"");

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "货源详情失败"+response.body());
                ToastUtils.showShortToast(XiuGaiHuoYuanActivity.this, "获取货源详情失败");
                // With no details there is nothing to edit, so the screen closes after the toast.
                finish();

            }
        });
    }

    /**
     * Submits the edited fields to MyUrl.fbhy_xg while a loading dialog blocks input.
     */
    private void xiuGai() {
        // The confirm button stays disabled until one of the callbacks re-enables it, so a second
        // submit cannot start mid-request.
        tvQueren.setEnabled(false);
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("sf", etShifa.getText().toString());
        params.put("dd", etDaoda.getText().toString());
        params.put("wl_name", etWuliu.getText().toString());
        // Integer division turns milliseconds into whole seconds; for example, 10,800,000 is sent
        // as "10800".
        params.put("todoor_time_start", todoor_time_start/1000+"");
        params.put("todoor_time_end", todoor_time_end/1000+"");
        params.put("bz", etBeizhu.getText().toString());
        OkGoUtils.normalRequest(MyUrl.fbhy_xg, XiuGaiHuoYuanActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "修改发布货源成功"+response.body());
                FaBuHuoYuanBean faBuHuoYuanBean = new Gson().fromJson(response.body(), FaBuHuoYuanBean.class);
                // On code 1 the server message is shown, FreshMsg tells EventBus subscribers to
                // refresh, and the screen finishes. Any other code shows the server message and
                // keeps the form open for another try.
                if(faBuHuoYuanBean.getCode()==1){
                    ToastUtils.showShortToast(XiuGaiHuoYuanActivity.this, faBuHuoYuanBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }else{
                    ToastUtils.showShortToast(XiuGaiHuoYuanActivity.this, faBuHuoYuanBean.getMsg());
                }
                // These two steps run for both result codes, so the button and the dialog are
                // restored even when the screen stays open.
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request only restores the button and hides the dialog; no toast is
                // shown.
                LogUtils.d("ssssss", "修改发布货源失败"+response.body());
                tvQueren.setEnabled(true);
                dialog.dismiss();
            }
        });

    }
}
