/*
 * Shows the waybills already loaded on one trip, lets the user scan package codes onto it, and
 * submits the waybills whose packages are all scanned. onCreate reads the trip extras, fetches the
 * loaded list from MyUrl.trainsDetails, and wires a text field whose 19-character content is sent
 * to MyUrl.scanPackage; that text is either typed by a scanner or filled from the camera result.
 * Each accepted scan is recorded in waybillDTOList, which backs the expandable list and the
 * totals, and in saoMaList when that waybill first appeared through scanning. The confirm button
 * submits from saoMaList to MyUrl.trains_qrzc, and a FreshMsg other than "1" clears and reloads
 * the displayed list.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.MyBaseExpandableListAdapter;
import com.example.udaowuliu.bean.CheCiXiangQingBean;
import com.example.udaowuliu.bean.SaoMaBean;
import com.example.udaowuliu.bean.SaoMaXiangQingBean;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.ZhuangCheTiXingPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the default EventBus from onCreate until onDestroy, so Event can reload the list
 * while the screen exists.
 */
public class YiZhuangActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_queren_zhuangche)
    TextView tvQuerenZhuangche;
    @BindView(R.id.iv_saoma)
    ImageView ivSaoma;
    @BindView(R.id.tv_shoudong_zhuangche)
    TextView tvShoudongZhuangche;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ex_list)
    ExpandableListView exList;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.tv_piaoshu)
    TextView tvPiaoshu;
    @BindView(R.id.tv_jianshu)
    TextView tvJianshu;
    @BindView(R.id.tv_zhongliang)
    TextView tvZhongliang;
    @BindView(R.id.tv_tiji)
    TextView tvTiji;
    @BindView(R.id.ll_tongji)
    LinearLayout llTongji;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_content)
    EditText tvContent;
    /**
     * Holds the last parsed trainsDetails response; getData copies its waybills into
     * waybillDTOList.
     */
    CheCiXiangQingBean cheCiXiangQingBean;
    /**
     * Loading dialog shared by getData and zhuangChe; each one configures it and calls show, and
     * their callbacks dismiss it.
     */
    ZLoadingDialog dialog;
    /**
     * Everything shown in the list and counted by jiSuan: server waybills plus waybills added by
     * scanning, with newly scanned ones inserted at index 0. The adapter is built on this same
     * list and is refreshed with addData after each change.
     */
    List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList = new ArrayList<>();
    /**
     * Waybills that entered the screen through a scan and are not in the server list; confirm
     * builds its request only from these, so their scanned_sign lists are kept in step with the
     * matching entries in waybillDTOList.
     */
    List<SaoMaXiangQingBean.DataDTO.WaybillDTO> saoMaList = new ArrayList<>();
    MyBaseExpandableListAdapter myBaseExpandableListAdapter;
    /**
     * Trip id from the intent extras, sent as "id" both when loading and when confirming.
     */
    String id;
    /**
     * tra_number goes with every scan request; tra_route_id is only forwarded to the manual
     * loading screen.
     */
    String tra_route_id, tra_number;
    /**
     * Status bar height in pixels, used to size the placeholder view at the top.
     */
    int statusBarHeight;
    /**
     * Buzzes when a scan repeats a sign already listed or when the server answers with code 10.
     */
    private Vibrator vibrator;
    /**
     * 请求CODE
     */
    public static final int REQUEST_CODE_SCAN = 0X01;
    /**
     * 扫码页标题
     */
    public static final String KEY_TITLE = "key_title";
    /**
     * 是否识别二维码
     */
    public static final String KEY_IS_QR_CODE = "key_code";
    /**
     * Set to true on the camera intent; REQUEST_CODE_SCAN is the request code that
     * onActivityResult checks before reading the scan text.
     */
    public static final String KEY_IS_CONTINUOUS = "key_continuous_scan";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_zhuang);
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        // The isRegistered check stops a second register call being made for the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        dialog = new ZLoadingDialog(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // Gives the placeholder view the status bar's height so the header starts below the bar;
        // when the height is 0 the layout's own size stays.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)  //解决软键盘与底部输入框冲突问题，默认为false，还有一个重载方法，可以指定软键盘mode
                .statusBarDarkFont(false, 0.2f)    //状态栏字体不使用深色
                .navigationBarColor(R.color.colorPrimary1)  //导航栏颜色，不写默认为黑色
                .init();
        // The adapter and the activity share waybillDTOList, so edits to that list are what the
        // adapter shows after addData.
        myBaseExpandableListAdapter = new MyBaseExpandableListAdapter(this, waybillDTOList);
        exList.setAdapter(myBaseExpandableListAdapter);
        myBaseExpandableListAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int postion, int type) {
                // type 1 opens details for that waybill, 2 copies its number, 3 flips its expanded
                // state; any other value does nothing.
                if (type == 1) {
                    //单号详情
                    Intent intent=new Intent(YiZhuangActivity.this,OrderDetailsActivity.class);
                    Bundle bundle=new Bundle();
                    // Prefixing "" turns a null number into the text "null" rather than failing.
                    bundle.putString("way_number", ""+waybillDTOList.get(postion).getWay_number());
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if (type == 2) {
                    // Gets a handle to the clipboard service.
                    ClipboardManager clipboardManager = (ClipboardManager)
                            getSystemService(CLIPBOARD_SERVICE);
                    // Creates a new text clip to put on the clipboard
                    ClipData mClipData = ClipData.newPlainText("Name", ""+waybillDTOList.get(postion).getWay_number());
                    // Set the clipboard's primary clip.
                    clipboardManager.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(YiZhuangActivity.this, "复制成功");
                } else if (type == 3) {
                    //展开和收起
                    if (waybillDTOList.get(postion).getB() == 0) {
                        //收起
                        waybillDTOList.get(postion).setB(1);
                        exList.collapseGroup(postion);
                    } else {
                        waybillDTOList.get(postion).setB(0);
                        exList.expandGroup(postion);
                    }
                    myBaseExpandableListAdapter.addData(waybillDTOList);
                }
            }
        });
        // Without extras nothing is loaded, and id, tra_number and tra_route_id stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tra_route_id = bundle.getString("tra_route_id");
            tra_number = bundle.getString("tra_number");
            id = bundle.getString("id");
            //获取已装运单数据
            getData(id);
        }
        tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon tracks whether the field has text. A request fires only when the
                // text is exactly 19 characters long: a scanner typing 19 characters sends on the
                // last one, while 18 or 20 send nothing. Every scan result clears the field, and
                // the empty text hides the icon and resets the count for the next code.
                if (!TextUtils.isEmpty(editable)) {
                    ivClear.setVisibility(View.VISIBLE);
                    if (editable.toString().length() == 19) {
                        //执行扫码
                        saoMa(tvContent.getText().toString().trim());
                    }
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
        tvContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus keeps the field focusable and asks for the soft keyboard to stay
                // visible; losing focus wipes any partial code.
                if (b) {
                    //获取焦点
                    tvContent.setFocusable(true);
                    tvContent.setFocusableInTouchMode(true);
                    tvContent.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                } else {
                    //失去焦点
                    tvContent.setText("");
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_saoma, R.id.tv_shoudong_zhuangche, R.id.tv_queren_zhuangche, R.id.iv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear:
                tvContent.setText("");
                break;
            case R.id.tv_shoudong_zhuangche:
                //手动装车
                Intent intent=new Intent(YiZhuangActivity.this,ShouDongZhuangCheActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("tra_route_id",tra_route_id);
                bundle.putString("tra_number",tra_number);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_queren_zhuangche:
                //确认装车
                if (saoMaList.size() == 0) {
                    finish();
                } else {
                    //检验是否存在未扫完的单号
                    StringBuilder ss=new StringBuilder();
                    StringBuilder danHao=new StringBuilder();
                    StringBuilder jianHao=new StringBuilder();
                    List<SaoMaXiangQingBean.DataDTO.WaybillDTO> saoMaListNo=new ArrayList<>();
                    List<SaoMaXiangQingBean.DataDTO.WaybillDTO> saoMaListYes=new ArrayList<>();
                    //按件数是否扫完分组
                    for (int i = 0; i < saoMaList.size(); i++) {
                        if(saoMaList.get(i).getScanned_sign().size()!=Integer.parseInt(saoMaList.get(i).getWay_num())){
                            saoMaListNo.add(saoMaList.get(i));
                        }else{
                            saoMaListYes.add(saoMaList.get(i));
                        }
                    }
                    //拼接单号
                    for (int i = 0; i <saoMaListNo.size() ; i++) {
                        if(i==0){
                            ss=new StringBuilder(saoMaListNo.get(i).getWay_number());
                        }else{
                            ss.append("，");
                            ss.append(saoMaListNo.get(i).getWay_number());
                        }
                    }
                    //拼接上传单号
                    for (int i = 0; i <saoMaListYes.size() ; i++) {
                        if(i==0){
                            danHao=new StringBuilder(saoMaListYes.get(i).getWay_number());
                            //拼接件号
                            for (int j = 0; j <saoMaListYes.get(i).getScanned_sign().size() ; j++) {
                                if(j==0){
                                    jianHao=new StringBuilder(saoMaListYes.get(i).getScanned_sign().get(j).getSign_number());
                                }else{
                                    jianHao.append(",");
                                    jianHao.append(saoMaListYes.get(i).getScanned_sign().get(j).getSign_number());
                                }
                            }
                        }else{
                            danHao.append(",");
                            danHao.append(saoMaListYes.get(i).getWay_number());
                            //拼接件号
                            for (int j = 0; j <saoMaListYes.get(i).getScanned_sign().size() ; j++) {
                                jianHao.append(",");
                                jianHao.append(saoMaListYes.get(i).getScanned_sign().get(j).getSign_number());
                            }
                        }
                    }
                    LogUtils.d("sssssss","未"+ss);
                    LogUtils.d("sssssss","单号"+danHao);
                    LogUtils.d("sssssss","件号"+jianHao);
                    //确认装车接口
                    StringBuilder finalDanHao = danHao;
                    StringBuilder finalJianHao = jianHao;
                    // If every scanned waybill is complete, the request goes out at once;
                    // otherwise the popup lists the incomplete numbers and waits for a choice.
                    if(saoMaListNo.size()==0){
                        zhuangChe(finalDanHao.toString(),finalJianHao.toString());
                    }else{
                        // dismissOnTouchOutside(false) makes the user pick one of the popup's
                        // actions instead of tapping it away.
                        ZhuangCheTiXingPopup zhuangCheTiXingPopup=new ZhuangCheTiXingPopup(this,ss.toString());
                        new XPopup.Builder(this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(false)
                                .asCustom(zhuangCheTiXingPopup)
                                .show();
                        zhuangCheTiXingPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int postion, int type) {
                                // type 1 closes the popup and keeps the user here. type 2 submits
                                // only the complete waybills, or just closes the screen when none
                                // are complete.
                                if(type==1){
                                    //取消
                                    zhuangCheTiXingPopup.dismiss();
                                }else if(type==2){
                                    //确定
                                    if(saoMaListYes.size()==0){
                                        finish();
                                    }else{
                                        zhuangChe(finalDanHao.toString(),finalJianHao.toString());
                                    }
                                    zhuangCheTiXingPopup.dismiss();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.iv_saoma:
                //扫码
                if (XXPermissions.isHasPermission(this, Permission.CAMERA)) {
                    //执行扫码
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                            .makeCustomAnimation(this, R.anim.in, R.anim.out);
                    Intent intent1 = new Intent(this, CaptureActivity.class);
                    intent1.putExtra(KEY_TITLE, "");
                    intent1.putExtra(KEY_IS_CONTINUOUS, true);
                    // Launched for a result so onActivityResult receives the scan under
                    // REQUEST_CODE_SCAN, with the in/out animations applied.
                    ActivityCompat.startActivityForResult(this, intent1,
                            REQUEST_CODE_SCAN, optionsCompat.toBundle());
                } else {
                    //申请权限
                    XXPermissions.with(this)
                            .permission(Permission.CAMERA)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    if (isAll) {
                                        //成功授权执行扫码
                                        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat
                                                .makeCustomAnimation(YiZhuangActivity.this, R.anim.in, R.anim.out);

                                        Intent intent1 = new Intent(YiZhuangActivity.this, CaptureActivity.class);
                                        intent1.putExtra(KEY_TITLE, "");
                                        intent1.putExtra(KEY_IS_CONTINUOUS, true);
                                        ActivityCompat.startActivityForResult(YiZhuangActivity.this, intent1,
                                                REQUEST_CODE_SCAN, optionsCompat.toBundle());
                                    }
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    // When the denial comes back with quick set, the user is sent
                                    // to the app's permission settings; otherwise nothing more
                                    // happens.
                                    if (quick) {
                                        XXPermissions.gotoPermissionSettings(YiZhuangActivity.this);
                                    }
                                }
                            });
                }

                break;
        }
    }

    /**
     * 获取已装列表
     */
    private void getData(String id) {
        // Shows the loading dialog, then posts the trip id, the stored mec_id and type "1" to
        // trainsDetails.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")).show();
        HttpParams params = new HttpParams();
        params.put("id", id);
        // mec_id is read from shared preferences under the MyUrl.mec_id key.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("type", "1");
        OkGoUtils.normalRequest(MyUrl.trainsDetails, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "已装列表成功" + response.body());
                cheCiXiangQingBean = new Gson().fromJson(response.body(), CheCiXiangQingBean.class);
                // Only code 1 is handled; any other code just dismisses the dialog and leaves the
                // list as it was.
                if (cheCiXiangQingBean.getCode() == 1) {
                    //获取已装列表成功
                    waybillDTOList.addAll(cheCiXiangQingBean.getData().getWaybill());
                    // Collects the server's waybill numbers so scanned waybills the server does
                    // not list yet can be found.
                    List<String> stringList = new ArrayList<>();
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        stringList.add(waybillDTOList.get(i).getWay_number());
                    }
                    // Scanned waybills missing from the server list are added back as display
                    // items, with their signs copied into the display bean type. Scanned waybills
                    // the server now lists are dropped from saoMaList, and i steps back so the
                    // element shifted into slot i is still checked. For saoMaList [A, B] with A on
                    // the server, A is removed at i 0, i becomes -1, and the loop then checks B at
                    // i 0.
                    for (int i = 0; i < saoMaList.size(); i++) {
                        if (!stringList.contains(saoMaList.get(i).getWay_number())) {
                            CheCiXiangQingBean.DataDTO.WaybillDTO waybillDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO();
                            waybillDTO.setId(saoMaList.get(i).getId());
                            waybillDTO.setB(0);
                            waybillDTO.setWay_number(saoMaList.get(i).getWay_number());
                            // The "" prefix stores null fields as the text "null", which jiSuan
                            // later skips for counts.
                            waybillDTO.setWay_cod(""+saoMaList.get(i).getWay_cod());
                            waybillDTO.setWay_num(""+saoMaList.get(i).getWay_num());
                            waybillDTO.setWay_shr(""+saoMaList.get(i).getWay_shr());
                            waybillDTO.setWay_unload(""+saoMaList.get(i).getWay_unload());
                            waybillDTO.setWay_name(""+saoMaList.get(i).getWay_name());
                            waybillDTO.setFooting(""+saoMaList.get(i).getFooting());
                            waybillDTO.setWay_weight(saoMaList.get(i).getWay_weight());
                            waybillDTO.setWay_volume(saoMaList.get(i).getWay_volume());
                            List<CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO> scannedSignDTOList = new ArrayList<>();
                            for (int j = 0; j < saoMaList.get(i).getScanned_sign().size(); j++) {
                                CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO scannedSignDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO();
                                scannedSignDTO.setScan_time(saoMaList.get(i).getScanned_sign().get(j).getScan_time());
                                scannedSignDTO.setSign_number(saoMaList.get(i).getScanned_sign().get(j).getSign_number());
                                scannedSignDTOList.add(scannedSignDTO);
                            }
                            waybillDTO.setScanned_sign(scannedSignDTOList);
                            waybillDTOList.add(waybillDTO);
                        } else {
                            saoMaList.remove(i);
                            i = i - 1;
                        }
                    }
                    //统计合计
                    jiSuan(waybillDTOList);
                    myBaseExpandableListAdapter.addData(waybillDTOList);
                    // Re-applies each waybill's stored expand flag after the refresh.
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        if (waybillDTOList.get(i).getB() == 0) {
                            exList.expandGroup(i);
                        } else {
                            exList.collapseGroup(i);
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On a transport error only the dialog is closed, and the list keeps its current
                // content.
                LogUtils.d("ssssss", "已装列表失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 扫码
     */
    private void saoMa(String sign_number) {
        // Sends tra_number, the scanned sign and scan_type "1" to scanPackage. On code 1 the sign
        // is merged into the local lists; on any other code or on an error the field is cleared so
        // the next code starts fresh.
        HttpParams params = new HttpParams();
        params.put("tra_number", tra_number);
        params.put("sign_number", sign_number);
        params.put("scan_type", "1");
        OkGoUtils.normalRequest(MyUrl.scanPackage, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "扫码装车成功" + response.body());
                SaoMaBean saoMaBean = new Gson().fromJson(response.body(), SaoMaBean.class);
                if (saoMaBean.getCode() == 1) {
                    //扫码装车
                    //查找是否存在当前单号
                    List<String> way_numberList = new ArrayList<>();
                    for (int i = 0; i < waybillDTOList.size(); i++) {
                        way_numberList.add(waybillDTOList.get(i).getWay_number());
                    }
                    if (way_numberList.contains(saoMaBean.getData().getWaybill().getWay_number())) {
                        //单号存在
                        //查找是否存在当前件号
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getWay_number().equals(saoMaBean.getData().getWaybill().getWay_number())) {
                                //查询开始
                                List<String> scannedSignList = new ArrayList<>();
                                for (int j = 0; j < waybillDTOList.get(i).getScanned_sign().size(); j++) {
                                    scannedSignList.add(waybillDTOList.get(i).getScanned_sign().get(j).getSign_number());
                                }
                                // A sign already listed under this waybill is rejected here even
                                // though the server answered code 1. The result is a vibration and
                                // an error toast, with no change to either list.
                                if (scannedSignList.contains(sign_number)) {
                                    //此时说明重复扫描
                                    vibrator.vibrate(new long[]{0,2000},-1);
                                    tvContent.setText("");
                                    //获取焦点
                                    tvContent.setFocusable(true);
                                    tvContent.setFocusableInTouchMode(true);
                                    tvContent.requestFocus();
                                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                                    Toasty.error(YiZhuangActivity.this, "请勿重复扫码", Toast.LENGTH_SHORT, true).show();
                                } else {
                                    //扫码页面加上
                                    CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO scannedSignDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO();
                                    scannedSignDTO.setSign_number(sign_number);
                                    // Scan time is stored as Unix seconds: milliseconds divided by
                                    // 1000, then narrowed to int.
                                    long l = System.currentTimeMillis();
                                    int ll = (int) (l / 1000);
                                    scannedSignDTO.setScan_time(ll);
                                    waybillDTOList.get(i).getScanned_sign().add(scannedSignDTO);
                                    // The display list is refreshed before saoMaList is updated;
                                    // the adapter only reads waybillDTOList.
                                    myBaseExpandableListAdapter.addData(waybillDTOList);

                                    // The new sign is mirrored into saoMaList only when this
                                    // waybill was itself added by scanning. Signs scanned onto
                                    // server-loaded waybills change the display but are not part
                                    // of the confirm request.
                                    for (int t = 0; t < saoMaList.size(); t++) {
                                        if (saoMaList.get(t).getWay_number().equals(saoMaBean.getData().getWaybill().getWay_number())) {
                                            SaoMaXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO scannedSignDTO1 = new SaoMaXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO();
                                            scannedSignDTO1.setSign_number(sign_number);
                                            long ll1 = System.currentTimeMillis();
                                            int ll2 = (int) (ll1 / 1000);
                                            scannedSignDTO1.setScan_time(ll2);
                                            saoMaList.get(t).getScanned_sign().add(scannedSignDTO1);
                                        }
                                    }
                                    LogUtils.d("ssssss", saoMaList.size() + "");
                                    Toasty.success(YiZhuangActivity.this, saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                                }
                            }
                        }
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getB() == 0) {
                                exList.expandGroup(i);
                            } else {
                                exList.collapseGroup(i);
                            }
                        }
                    } else {
                        //单号不存在
                        //没有往最上面添加
                        //扫码存在要往最上面添加
                        List<CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO> scannedSignDTOList = new ArrayList<>();
                        CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO scannedSignDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO();
                        scannedSignDTO.setSign_number(sign_number);
                        long ll = System.currentTimeMillis();
                        int ll1 = (int) (ll / 1000);
                        scannedSignDTO.setScan_time(ll1);
                        scannedSignDTOList.add(scannedSignDTO);
                        CheCiXiangQingBean.DataDTO.WaybillDTO waybillDTO = new CheCiXiangQingBean.DataDTO.WaybillDTO();
                        waybillDTO.setId(saoMaBean.getData().getWaybill().getId());
                        waybillDTO.setB(0);
                        waybillDTO.setScanned_sign(scannedSignDTOList);
                        waybillDTO.setWay_number(saoMaBean.getData().getWaybill().getWay_number());
                        waybillDTO.setWay_cod(""+saoMaBean.getData().getWaybill().getWay_cod());
                        waybillDTO.setWay_num(""+saoMaBean.getData().getWaybill().getWay_num());
                        waybillDTO.setWay_shr(""+saoMaBean.getData().getWaybill().getWay_shr());
                        waybillDTO.setWay_unload(""+saoMaBean.getData().getWaybill().getWay_unload());
                        waybillDTO.setWay_name(""+saoMaBean.getData().getWaybill().getWay_name());
                        waybillDTO.setFooting(""+saoMaBean.getData().getWaybill().getFooting());
                        waybillDTO.setWay_weight(saoMaBean.getData().getWaybill().getWay_weight());
                        waybillDTO.setWay_volume(saoMaBean.getData().getWaybill().getWay_volume());
                        // Index 0 puts the newest scanned waybill at the top of the display list,
                        // while saoMaList gets it at the end.
                        waybillDTOList.add(0, waybillDTO);

                        List<SaoMaXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO> scannedSignDTOList1 = new ArrayList<>();
                        SaoMaXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO scannedSignDTO1 = new SaoMaXiangQingBean.DataDTO.WaybillDTO.ScannedSignDTO();
                        scannedSignDTO1.setSign_number(sign_number);
                        long lll = System.currentTimeMillis();
                        int lll1 = (int) (lll / 1000);
                        scannedSignDTO1.setScan_time(lll1);
                        scannedSignDTOList1.add(scannedSignDTO1);
                        SaoMaXiangQingBean.DataDTO.WaybillDTO saoMaData = new SaoMaXiangQingBean.DataDTO.WaybillDTO();
                        saoMaData.setId(saoMaBean.getData().getWaybill().getId());
                        saoMaData.setB(0);
                        saoMaData.setScanned_sign(scannedSignDTOList1);
                        saoMaData.setWay_number(saoMaBean.getData().getWaybill().getWay_number());
                        saoMaData.setWay_cod(""+saoMaBean.getData().getWaybill().getWay_cod());
                        saoMaData.setWay_num(""+saoMaBean.getData().getWaybill().getWay_num());
                        saoMaData.setWay_shr(""+saoMaBean.getData().getWaybill().getWay_shr());
                        saoMaData.setWay_unload(""+saoMaBean.getData().getWaybill().getWay_unload());
                        saoMaData.setWay_name(""+saoMaBean.getData().getWaybill().getWay_name());
                        saoMaData.setFooting(""+saoMaBean.getData().getWaybill().getFooting());
                        saoMaData.setWay_weight(saoMaBean.getData().getWaybill().getWay_weight());
                        saoMaData.setWay_volume(saoMaBean.getData().getWaybill().getWay_volume());
                        saoMaList.add(saoMaData);
                        LogUtils.d("ssssss", "++++++++++");
                        myBaseExpandableListAdapter.addData(waybillDTOList);
                        for (int i = 0; i < waybillDTOList.size(); i++) {
                            if (waybillDTOList.get(i).getB() == 0) {
                                exList.expandGroup(i);
                            } else {
                                exList.collapseGroup(i);
                            }
                        }
                        Toasty.success(YiZhuangActivity.this, saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    }
                    // Runs after both branches of a code-1 answer: it clears the field, returns
                    // focus for the next scan and recounts the totals.
                    tvContent.setText("");
                    //获取焦点
                    tvContent.setFocusable(true);
                    tvContent.setFocusableInTouchMode(true);
                    tvContent.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    //统计合计
                    jiSuan(waybillDTOList);
                } else {
                    // Code 10 gets the same vibration as a repeat scan; other codes besides 1 show
                    // the server message without vibrating.
                    if (saoMaBean.getCode() == 10) {
                        vibrator.vibrate(new long[]{0,2000},-1);
                        tvContent.setText("");
                        //获取焦点
                        tvContent.setFocusable(true);
                        tvContent.setFocusableInTouchMode(true);
                        tvContent.requestFocus();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        Toasty.error(YiZhuangActivity.this, saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    } else {
                        tvContent.setText("");
                        //获取焦点
                        tvContent.setFocusable(true);
                        tvContent.setFocusableInTouchMode(true);
                        tvContent.requestFocus();
                        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                        Toasty.error(YiZhuangActivity.this, saoMaBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "扫码装车失败" + response.body());
                // A failed request clears the field but does not request focus again.
                tvContent.setText("");
                Toasty.error(YiZhuangActivity.this, "扫码失败，请重试", Toast.LENGTH_SHORT, true).show();
            }
        });
    }

    /**
     * 计算
     */
    private void jiSuan(List<CheCiXiangQingBean.DataDTO.WaybillDTO> waybillDTOList) {
        // Recomputes the four totals in the bottom bar from the given list. If any value fails to
        // parse, the exception ends the method and the labels keep their previous text.
        try {
            int piaoShu = 0;
            int jianShu = 0;
            double zhongLiang = 0.0;
            double tiJi = 0.0;
            for (int i = 0; i < waybillDTOList.size(); i++) {
                // The waybill count is the list size; with an empty list the loop never runs and
                // the count stays 0.
                piaoShu = waybillDTOList.size();
                //计算件数
                if (!TextUtils.isEmpty(waybillDTOList.get(i).getWay_num()) && !"null".equals(waybillDTOList.get(i).getWay_num())) {
                    jianShu = jianShu + Integer.parseInt(waybillDTOList.get(i).getWay_num());
                }
                //计算重量
                if (!TextUtils.isEmpty(waybillDTOList.get(i).getWay_weight() + "") && !"null".equals(waybillDTOList.get(i).getWay_weight() + "")) {
                    zhongLiang = zhongLiang + Double.parseDouble(waybillDTOList.get(i).getWay_weight() + "");
                }
                //计算体积
                if (!TextUtils.isEmpty(waybillDTOList.get(i).getWay_volume() + "") && !"null".equals(waybillDTOList.get(i).getWay_volume() + "")) {
                    tiJi = tiJi + Double.parseDouble(waybillDTOList.get(i).getWay_volume() + "");
                }
            }
            // Volume is rounded to two decimals before removeZero2, while weight is passed as the
            // plain text of the double.
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            tvPiaoshu.setText("票数：" + UtilBox.removeZero2(piaoShu + "") + "票");
            tvJianshu.setText("件数：" + UtilBox.removeZero2(jianShu + "") + "件");
            tvZhongliang.setText("重量：" + UtilBox.removeZero2(zhongLiang + "") + "KG");
            tvTiji.setText("体积：" + UtilBox.removeZero2(decimalFormat.format(tiJi)) + "m³");
            // The totals bar is hidden when there are no waybills.
            if (waybillDTOList.size() > 0) {
                llTongji.setVisibility(View.VISIBLE);
            } else {
                llTongji.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 确认装车
     */
    private void zhuangChe(String waybill_list,String sign_number_list){
        // Shows the loading dialog, then submits the joined waybill numbers and sign numbers with
        // the trip id to trains_qrzc.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")).show();
        HttpParams params = new HttpParams();
        params.put("waybill_list",waybill_list);
        params.put("id",id);
        params.put("sign_number_list",sign_number_list);
        OkGoUtils.normalRequest(MyUrl.trains_qrzc, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "确认装车成功" + response.body());
                try {
                    SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                    // On code 1 the screen posts FreshMsg "1" and closes. Event ignores "1", so
                    // this screen does not reload itself before finishing. Any other code shows
                    // the server message and keeps the screen open.
                    if (sucessBean.getCode() == 1) {
                        Toasty.success(YiZhuangActivity.this, sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                        EventBus.getDefault().post(new FreshMsg("1"));
                        finish();
                    } else {
                        Toasty.error(YiZhuangActivity.this, sucessBean.getMsg(), Toast.LENGTH_SHORT, true).show();
                    }
                } catch (Exception e) {

                }
                // Runs after the parse block whether it succeeded or threw, so the dialog is
                // closed in both cases.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "确认装车失败" + response.body());
                dialog.dismiss();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen focuses the input again and asks for the keyboard, so a
        // scanner can type straight in.
        try {
            //获取焦点
            tvContent.setFocusable(true);
            tvContent.setFocusableInTouchMode(true);
            tvContent.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception e) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg message) {
        // Any FreshMsg other than "1" clears the display list, pushes the empty list to the
        // adapter and reloads from the server. saoMaList is kept, so getData adds back the scanned
        // waybills the server does not yet list.
        if (!message.getStr().equals("1")) {
            waybillDTOList.clear();
            myBaseExpandableListAdapter.addData(waybillDTOList);
            getData(id);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 1000 and result code 1001 clears the input field.
        if (requestCode == 1000 && resultCode == 1001) {
            tvContent.setText("");
        }
        /**二维码解析回调*/
        if (resultCode == RESULT_OK && data != null) {

            // The camera result is written into the field, so it reaches saoMa only through the
            // text watcher, and only when it is 19 characters long. Concatenating "" turns a null
            // result into "null", which is too short to trigger a request.
            if (requestCode == REQUEST_CODE_SCAN) {
                String result = CameraScan.parseScanResult(data) + "";//扫码完成后的参数
                tvContent.setText(result);
            }
        }
    }

}
