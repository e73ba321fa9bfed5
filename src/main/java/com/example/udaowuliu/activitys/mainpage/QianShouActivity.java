/*
 * Signs for one or more waybills that arrive in the launching Intent, attaches uploaded photos of
 * the signed receipt, submits the sign-off, and can then print stub and customer copies for each
 * waybill. onCreate fills the form and starts two background requests whose results (organisation
 * title, memo, hotline and ads) sit in fields until printing reads them. The confirm tap first
 * loads route titles, then shou builds the waybill list and qianShou posts it. On success the loop
 * sets per-waybill fields and calls printorder, which hands off to cunGen. luYouList and ziTiList
 * are matched by index, so route titles must be loaded before the print loop runs.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.LuYouBiaoTiBean;
import com.example.udaowuliu.bean.QianShouBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.bean.ZiTiFangHuoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.Yundan;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.nanchen.compresshelper.CompressHelper;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import cpcl.PrinterHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class QianShouActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_kehu)
    LinearLayout llKehu;
    @BindView(R.id.iv_kehu)
    ImageView ivKehu;
    @BindView(R.id.ll_cungen)
    LinearLayout llCungen;
    @BindView(R.id.iv_cungen)
    ImageView ivCungen;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_dianhua)
    EditText etDianhua;
    @BindView(R.id.et_shenfenzheng)
    EditText etShenfenzheng;
    @BindView(R.id.et_yingshou)
    EditText etYingshou;
    @BindView(R.id.et_shishou)
    EditText etShishou;
    @BindView(R.id.rb_xianjin)
    RadioButton rbXianjin;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    @BindView(R.id.tv_queren)
    TextView tvQueren;

    /**
     * Uploaded receipt photos: path is the server-side value joined into shouhuo_img, and pathUrl
     * is fileBaseUrl plus that path, used for previews.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    ReceiptPicAdapter receiptPicAdapter1;
    @BindView(R.id.views)
    View views;
    /**
     * Height in pixels of the system status bar, applied to the spacer view so the layout starts
     * below it.
     */
    int statusBarHeight;

    /**
     * Codes sent as zflx: "1" for rb_xianjin, "2" for rb_weixin, "3" for rb_zhifubao; onCreate
     * sets "2" before any radio button is tapped.
     */
    String payType;//支付方式
    /**
     * 0 means this copy is printed after sign-off and 1 means it is skipped; both flags start at
     * the int default 0, so both copies print unless the user taps them off.
     */
    int kehulian;//客户联
    int cungenlian;//存根联

    /**
     * One loading dialog shared by the route lookup, the sign-off request and the photo uploads;
     * each shows it and each callback path shown dismisses it.
     */
    ZLoadingDialog dialog;
    String name;
    String phone;
    String jine;

    private BluetoothAdapter bluetoothAdapter;
    /**
     * Recreated at the start of every cunGen call, so each printed waybill gets a fresh instance.
     */
    zpBluetoothPrinter zpSDK;
    String xiaoPiao;
    /**
     * Printer addresses read from preferences; printorder only checks that one of them is set, but
     * cunGen prints to biaoQian alone.
     */
    String biaoQian;
    Yundan yundan;
    String daYinType;//打印机类型
    String labelNumOut;//打印标签张数
    String labelNumPrint;//正在打印第几张标签
    String labelNumType;//标签张数
    /**
     * Overwritten from each waybill just before printorder, because cunGen reads these fields
     * rather than taking them as arguments.
     */
    String way_freight_type = "1";
    String is_receipt = "2";
    /**
     * Waybills from the Intent extra "data"; the same list supplies the route ids, the submitted
     * WayBill entries and the print loop.
     */
    List<ZiTiFangHuoBean.DataDTO.DataDT1> ziTiList = new ArrayList<>();
    /**
     * Filled by jiGouXiangQingDaoZhan; if that request has not returned by print time, the empty
     * defaults are printed.
     */
    String biaoTi = "";
    String jianJie = "";
    String keFu = "";
    /**
     * Ads for the organisation, passed to both printer paths when they print the customer copy.
     */
    List<GuangGaoBean.DataDTO> guangGaoList= new ArrayList<>();
    /**
     * Route titles indexed to match ziTiList; the print loop falls back to biaoTi when an index is
     * past the end or the title is empty.
     */
    List<LuYouBiaoTiBean.DataDTO> luYouList= new ArrayList<>();
    /**
     * Binds views, sizes the status-bar spacer, reads printer settings from preferences, warns
     * without blocking when Bluetooth or a printer address is missing, fills the form from the
     * Intent extras, and starts the org-detail and ad requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qian_shou);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 leaves the spacer at its layout size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        payType = "2";
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        zpSDK = new zpBluetoothPrinter(this);
        zpSDK.disconnect();
        daYinType = SharedPreferenceUtil.getStringData(MyUrl.printerType);
        biaoQian = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
        xiaoPiao = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);
        labelNumType = SharedPreferenceUtil.getStringData(MyUrl.labelNumType);
        // These toasts only warn; signing still works with no printer, and printing is checked
        // again inside printorder.
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            Toast.makeText(this, "未连接蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
                Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
            }
        }
        Bundle bundle = getIntent().getExtras();
        // With no extras the form stays blank and ziTiList stays the empty list, so confirming
        // submits an empty waybill array.
        if (bundle != null) {
            name = bundle.getString("name");
            phone = bundle.getString("phone");
            jine = bundle.getString("jine");
            ziTiList = (List<ZiTiFangHuoBean.DataDTO.DataDT1>) bundle.getSerializable("data");
            etXingming.setText(name);
            etDianhua.setText(phone);
            // Both amounts are formatted through UtilBox.removeZero2 before display; "jine" is the
            // amount due and "shi" the amount actually taken.
            etYingshou.setText(UtilBox.removeZero2(jine));
            etShishou.setText(UtilBox.removeZero2(bundle.getString("shi")));
        }
        // The org details and ads arrive asynchronously and are only stored, not shown; the print
        // loop in qianShou is their sole reader.
        photos1();
        jiGouXiangQingDaoZhan(SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        guangGao();
    }

    /**
     * Handles back, the two copy toggles, the payment choice and confirm; confirm only starts the
     * chain, and the network callbacks do the rest.
     */
    @OnClick({R.id.iv_back, R.id.ll_kehu, R.id.ll_cungen, R.id.rb_xianjin, R.id.rb_weixin,
            R.id.rb_zhifubao, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_kehu:
                // Each tap flips the flag; the icon shows select_no when the copy is skipped (1)
                // and select when it will print (0).
                if (kehulian == 0) {
                    kehulian = 1;
                    ivKehu.setImageResource(R.mipmap.select_no);
                } else {
                    kehulian = 0;
                    ivKehu.setImageResource(R.mipmap.select);
                }
                break;
            case R.id.ll_cungen:
                if (cungenlian == 0) {
                    cungenlian = 1;
                    ivCungen.setImageResource(R.mipmap.select_no);
                } else {
                    cungenlian = 0;
                    ivCungen.setImageResource(R.mipmap.select);
                }
                break;
            case R.id.rb_xianjin:
                payType = "1";
                break;
            case R.id.rb_weixin:
                payType = "2";
                break;
            case R.id.rb_zhifubao:
                payType = "3";
                break;
            case R.id.tv_queren:
                // The confirm chain runs only when UtilBox.isFastClick reports false, so a tap
                // counted as a repeat does nothing.
                if (!UtilBox.isFastClick()) {
                    // Joins way_route_id values with commas, e.g. ids 12 and 15 give "12,15"; an
                    // empty list gives "".
                    StringBuilder luYouIds = new StringBuilder();
                    for (int i = 0; i <ziTiList.size() ; i++) {
                        if (i==0){
                            luYouIds = new StringBuilder(ziTiList.get(i).getWay_route_id());
                        }else {
                            luYouIds.append(",");
                            luYouIds.append(ziTiList.get(i).getWay_route_id());
                        }
                    }
                    // Submission is not started here; shou runs only from the success branch of
                    // the route-title request.
                    getLuYouXiangQing(luYouIds.toString());
                }
                break;
        }
    }

    /*获取广告*/
    private void guangGao(){
        // Ad query with fixed tid_id, usertype and tgtypetext values, filtered by the current
        // organisation id from preferences.
        HttpParams params = new HttpParams();
        params.put("tid_id", "2", new boolean[0]);
        params.put("usertype", "2", new boolean[0]);
        params.put("usernametext", SharedPreferenceUtil.getStringData(MyUrl.mec_id), new boolean[0]);
        params.put("tgtypetext", "1", new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.get_jg_adv, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取广告成功" + response.body());
                GuangGaoBean guangGaoBean = new Gson().fromJson(response.body(), GuangGaoBean.class);
                // Only code 1 replaces the list; on other codes the previous contents stay. If
                // data is null, addAll throws after clear, and the catch leaves the list empty.
                if (guangGaoBean.getCode()==1){
                    try {
                        guangGaoList.clear();
                        guangGaoList.addAll(guangGaoBean.getData());
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取广告失败" + response.body());
            }
        });
    }
    /*签收*/
    private void qianShou(String way_signer, String way_signer_tel,String way_signer_idcard,String qsssje,List<WayBill> wayBillList) {
         // Shown for the whole request; the success path dismisses it before finishing or
         // returning, and onError dismisses it too.
         dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // Joins photo paths with commas, e.g. paths "a.jpg" and "b.jpg" give "a.jpg,b.jpg"; with
        // no photos the value sent is "".
        StringBuilder shouhuo_img = new StringBuilder();
        for (int i = 0; i < imgBeanList1.size(); i++) {
            if (i == 0) {
                shouhuo_img = new StringBuilder(imgBeanList1.get(0).getPath());
            } else {
                shouhuo_img.append(",");
                shouhuo_img.append(imgBeanList1.get(i).getPath());
            }
        }

        HttpParams params = new HttpParams();
        params.put("way_signer", way_signer, new boolean[0]);
        params.put("way_signer_tel", way_signer_tel, new boolean[0]);
        params.put("way_signer_idcard", way_signer_idcard, new boolean[0]);
        // Gson writes WayBill field names as JSON keys, giving an array of objects with id and
        // qsssje.
        params.put("waybill", new Gson().toJson(wayBillList), new boolean[0]);
        params.put("shouhuo_img", shouhuo_img.toString(), new boolean[0]);
        params.put("zflx", payType, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.signreceiving, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "签收成功" + response.body());
                QianShouBean qianShouBean = new Gson().fromJson(response.body(), QianShouBean.class);
                // Printing needs a success code, at least one copy flag at 0, and the
                // printerQianShou preference set to anything other than "2".
                if (qianShouBean.getCode()==1){
                    ToastUtils.showShortToast(QianShouActivity.this, "签收成功");
                    if (cungenlian==0||kehulian==0){
                        if (!SharedPreferenceUtil.getStringData(MyUrl.printerQianShou).equals("2")){
                            //打印
                            for (int i = 0; i < ziTiList.size(); i++) {
                                yundan = new Yundan();
                                yundan.Order_BeginId =  ziTiList.get(i).getWay_mec_id();//始发地区域id
                                yundan.Order_MecTel = "" + ziTiList.get(i).getMec_tel();//机构电话
                                yundan.Order_PosTel = "" + ziTiList.get(i).getUnload_tel();// 到达网点电话
                                // The bounds check keeps an index mismatch from throwing; a
                                // shorter route list just gets the organisation's title.
                                if (i >= luYouList.size() || TextUtils.isEmpty(luYouList.get(i).getDh_title())){
                                    yundan.Print_Title = "" + biaoTi;// 打印标题
                                }else {
                                    yundan.Print_Title = "" + luYouList.get(i).getDh_title();// 打印标题
                                }

                                yundan.Order_Memo = "" + jianJie;// 物流信息
                                yundan.KeFu = keFu;//客服热线
                                yundan.Order_BillId = "" + ziTiList.get(i).getWay_number();//运单
                                yundan.Order_EndPosName ="" + ziTiList.get(i).getWay_unload();//目的地网点
                                yundan.Order_End = "" + ziTiList.get(i).getWay_delivery();//目的网点代码
                                yundan.Order_GoodName = "" + ziTiList.get(i).getWay_name();//托寄物（商品）
                                yundan.Order_GoodNum = "" + ziTiList.get(i).getWay_num();//货物件数
                                yundan.Order_Pay = "" + ziTiList.get(i).getWay_freight();//到付运费
                                yundan.Order_InTranFee = "" + ziTiList.get(i).getWay_transit();//中转费
                                // createtime is taken as seconds and scaled to milliseconds, e.g.
                                // 1234 becomes "1234000".
                                yundan.date = "" + ziTiList.get(i).getCreatetime()*1000l;//开单时间
                                yundan.Order_GoodCode = ziTiList.get(i).getWay_article_number();//货品代码
                                yundan.Order_Package = "" + ziTiList.get(i).getWay_packing();//货物包装
                                yundan.Order_Begin = "" + ziTiList.get(i).getWay_receiving();//发站名称
                                yundan.Order_ConsignorName = "" + ziTiList.get(i).getWay_consignor();//寄件人
                                yundan.Order_ConsignorTel = "" + ziTiList.get(i).getWay_delivery_tel();//寄件人电话
                                yundan.Order_ReceiveName = "" + ziTiList.get(i).getWay_shr();//收件人
                                yundan.Order_ReceiveTel = "" + ziTiList.get(i).getWay_consignee_tel();//收件人电话
                                yundan.Order_Volume = "" + ziTiList.get(i).getWay_volume();//体积 立方米
                                yundan.Order_Weight = "" + ziTiList.get(i).getWay_weight();//重量 千克
                                yundan.Order_Payment = "" + ziTiList.get(i).getWay_cod();//代收货款
                                yundan.Order_PremPrice = "" + ziTiList.get(i).getWay_insurance();//保价
                                yundan.Order_Premium = "" + ziTiList.get(i).getWay_insurance_charge();//保价费
                                yundan.Order_MakeFee = "" + ziTiList.get(i).getZdf();//制单费
                                yundan.Order_DeliveryFee = "" + ziTiList.get(i).getSnshf();//送货费
                                // Delivery type "1" maps to delivery and "2" to pickup text; any
                                // other value leaves Order_CarryType at whatever a new Yundan
                                // holds.
                                switch (ziTiList.get(i).getWay_delivery_type()) {
                                    case "1":
                                        yundan.Order_CarryType = "送货";
                                        break;
                                    case "2":
                                        yundan.Order_CarryType = "自提";
                                        break;
                                }
                                yundan.Order_Remarks = "" + ziTiList.get(i).getRemark();// 附加备注
                                yundan.MakeOrder_Person = ""+ ziTiList.get(i).getWay_drawer();//开单人
                                yundan.Order_NeTranFee = "" + ziTiList.get(i).getWay_other_charge();//其它费用
                                yundan.Order_LoadFee = "" + ziTiList.get(i).getWay_unloading_charge();// 装卸费
                                yundan.Order_PickFee = "" + ziTiList.get(i).getWay_pickup_charge();//提货费
                                yundan.Order_Duan_Fee = "" + ziTiList.get(i).getWay_dropoff_charge();//短途费
                                yundan.Order_All_price = "" + ziTiList.get(i).getFooting();//合计
                                way_freight_type = ziTiList.get(i).getWay_freight_type();
                                is_receipt = "" + ziTiList.get(i).getIs_receipt();
                                // Printing runs inside this callback, one waybill after another,
                                // before the screen closes.
                                printorder(yundan);
                            }
                        }
                    }
                }else {
                    ToastUtils.showShortToast(QianShouActivity.this, "签收失败");
                    dialog.dismiss();
                    return;
                }
                // Reached after a successful sign-off whether or not anything printed: other
                // screens get a FreshMsg refresh, the caller receives result code 1001, and the
                // screen closes.
                dialog.dismiss();
                EventBus.getDefault().post(new FreshMsg(""));
                setResult(1001);
                finish();
             }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "签收失败" + response.body());
                dialog.dismiss();
            }
        });
    }
    /*签收*/
    private void shou(){
        // The amount for each waybill depends on the count: one waybill sends the typed etShishou
        // text, while several each send their own footing. For example, footings 30 and 50 send 30
        // and 50 whatever the field shows.
        List<WayBill> wayBillList= new ArrayList<>();
        for (int i = 0; i <ziTiList.size() ; i++) {
            WayBill wayBill = new WayBill();
            wayBill.setId(ziTiList.get(i).getId());
            wayBill.setQsssje(ziTiList.size() == 1 ? etShishou.getText().toString() : ziTiList.get(i).getFooting());
            wayBillList.add(wayBill);
        }
        // Signer name, phone and ID number are sent exactly as typed.
        qianShou(etXingming.getText().toString(),etDianhua.getText().toString(),etShenfenzheng.getText().toString(),etShishou.getText().toString(),wayBillList);
    }
    /*获取到站机构详情*/
    private void jiGouXiangQingDaoZhan(String id) {
        // Called with the organisation id from preferences; the reply gives the print title, memo
        // and hotline.
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情成功" + response.body());
                final JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                // Fields change only on code 1; "" + value turns a null field into the text
                // "null".
                if (jiGouXiangQingBean.getCode() == 1) {
                    biaoTi = ""+jiGouXiangQingBean.getData().getMec_print();
                    jianJie = ""+jiGouXiangQingBean.getData().getMec_abbreviation();
                    keFu = ""+jiGouXiangQingBean.getData().getMec_phone();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取到站机构详情失败" + response.body());
            }
        });
    }
    /*获取路由标题 */
    private void getLuYouXiangQing(String route_id) {
        // Shown while route titles load; the success branch dismisses it before shou, and qianShou
        // shows it again for the submission.
        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        // route_id is the comma-joined list built in onClick.
        params.put("route_id", route_id, new boolean[0]);

        OkGoUtils.normalRequest(MyUrl.getrouteinfo, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "路由标题成功" + response.body());
                LuYouBiaoTiBean luYouBiaoTiBean = new Gson().fromJson(response.body(), LuYouBiaoTiBean.class);
                // Only code 1 moves on to submission; any other code or a network error ends the
                // chain with the dialog closed.
                if (luYouBiaoTiBean.getCode()==1){
                    luYouList.clear();
                    luYouList.addAll(luYouBiaoTiBean.getData());
                    dialog.dismiss();
                    shou();
                }else {
                    dialog.dismiss();
                    ToastUtils.showShortToast(QianShouActivity.this, "获取路由标题失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "路由标题失败" + response.body());
                dialog.dismiss();
            }
        });
    }
    //打印
    private void printorder(Yundan yundan) {
        // Logs both saved printer addresses before checking them.
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        // The toast shows only when both addresses are empty. If only xiaoPiao is set, cunGen
        // runs, shows its own prompt and prints nothing.
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            Toast.makeText(this, "未连接蓝牙打印机", Toast.LENGTH_SHORT).show();
        } else {
            cunGen(yundan);
        }
    }
    /*打印存根联与客户联*/
    private void cunGen(Yundan yundan) {
        // The outer catch covers errors before the printer calls, such as building zpSDK; the
        // inner catch covers the printing itself.
        try {
            zpSDK = new zpBluetoothPrinter(this);
            String yffs = "";
            // Freight-type codes "1" to "6" map to label text; any other code prints an empty
            // label.
            switch (way_freight_type) {
                case "1":
                    yffs = "到付";
                    break;
                case "2":
                    yffs = "现付";
                    break;
                case "3":
                    yffs = "月结";
                    break;
                case "4":
                    yffs = "回单付";
                    break;
                case "5":
                    yffs = "款扣";
                    break;
                case "6":
                    yffs = "提货现付";
                    break;
            }
            String hds = "";
            // "1" means a return receipt is required; every other value, including the default
            // "2", counts as none.
            if(is_receipt.equals("1")){
                hds ="有回单";
            }else {
                hds ="无回单";
            }
            if (TextUtils.isEmpty(biaoQian)){
                ToastUtils.showShortToast(this, "请连接小票打印机");
            }else {
                try {
                    // A printer name starting with "HM" sends the job through PrinterHelper and
                    // HPRTPrinter; any other name uses zpSDK with PintOrderXp.
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")){ //HPRT标签打印机
                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                        // The port is opened only if not already open and stays open across
                        // waybills; onDestroy closes it.
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        // The stub prints first, then the customer copy. The branches reduce to:
                        // stub when cungenlian is 0, customer copy when kehulian is 0; with both
                        // at 1 nothing prints.
                        if (cungenlian==0){
                            HPRTPrinter.getInstance().cunGenR(yundan, yffs, hds, "");
                            if (kehulian==0){
                                HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, "", guangGaoList);
                            }
                        }else {
                            if (kehulian==0){
                                HPRTPrinter.getInstance().keHuR(yundan, yffs, hds, "", guangGaoList);
                            }
                        }
                    }else {
                        // Connects for each waybill and disconnects after its copies; the catch
                        // below disconnects again if printing throws.
                        zpSDK.connect(biaoQian);
                        if (cungenlian==0){
                            PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, yffs, hds, "");
                            if (kehulian==0){
                                PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds,"", guangGaoList);
                            }
                        }else {
                            if (kehulian==0){
                                PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, yffs, hds,"", guangGaoList);
                            }
                        }
                        zpSDK.disconnect();
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast(this, "打印失败");
                    zpSDK.disconnect();
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "打印失败");
            Log.e("打印异常", e.toString());
        }
    }

    /**
     * Closes the PrinterHelper port and disconnects zpSDK; errors, such as closing a port that was
     * never opened, are printed and ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            PrinterHelper.portClose();
            zpSDK.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //签收运单
    class WayBill {

        /**
         * Field names become the JSON keys of the waybill parameter, so renaming either field
         * changes the request body.
         */
        String id;//运单ID
        String qsssje;//签收实收金额

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQsssje() {
            return qsssje;
        }

        public void setQsssje(String qsssje) {
            this.qsssje = qsssje;
        }
    }

    /**
     * Sets up a three-column grid over imgBeanList1. Adapter callbacks use the type code: 1 opens
     * the photo source sheet, 2 opens a full-screen preview at the tapped position, 3 deletes that
     * photo.
     */
    private void photos1() {
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoDialog();
                        break;
                    case 2://点击图片进行放大
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            // Origin and thumbnail use the same decoded URL, and AlwaysThumb loads
                            // that one URL for each image.
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance().setIndex(position).setContext(QianShouActivity.this)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3://删除当前条目
                        // The whole list is handed back to the adapter after removal, the same way
                        // the upload callbacks refresh it.
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 101 is the request code used by both the camera and the
        // album pickers.
        if (-1 == resultCode && requestCode == 101) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);
            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                // Each picked photo is compressed to a new file before upload; the compressed
                // files are uploaded, not the originals.
                file = CompressHelper.getDefault(this).compressToFile(file);
                fileList.add(file);
            }
            // All picked photos go up in one batch request, whose reply adds their paths to the
            // grid.
            upFiles(fileList);
        }
    }



    /**
     * Replaced, not appended, on each picker result; imgBeanList1 keeps the photos across picks.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    /**
     * Bottom sheet offering camera, album (up to 9 images) or cancel. Each choice dismisses the
     * sheet first, and both pickers report back through onActivityResult with request code 101.
     */
    private void photoDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                //create camera easy photos
                EasyPhotos.createCamera(QianShouActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);
            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                //create album easy photos
                EasyPhotos.createAlbum(QianShouActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /*图片上传*/
    private void upFile(File file) {
        // Single-file upload under the form field "image"; on code 1 the returned data is one
        // server path.
        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.upLoadFile(MyUrl.upFiles, this, params, "image", file, new onUploadFileListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功1" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                if (upFileBean.getCode() == 1) {
                    ImgBean imgBean = new ImgBean();
                    // pathUrl is fileBaseUrl plus the returned path, used for preview; path alone
                    // is what the sign-off submits.
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    imgBeanList1.add(imgBean);
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    ToastUtils.showShortToast(QianShouActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败1" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Uploads every file under the repeated form field "image[]". On code 1 the reply data is a
     * comma-separated list of server paths, which are added to imgBeanList1 after the photos
     * already there. Any other code shows the server message. The dialog closes on success and on
     * error.
     */
    private void upFiles(List<File> file) {
        dialog
                .setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "", new boolean[0]);
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, this, params, "image[]", file, new onUploadFileListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "上传图片成功2" + response.body());
                UpFileBean upFileBean = new Gson().fromJson(response.body(), UpFileBean.class);
                if (upFileBean.getCode() == 1) {
                    // Each comma-separated path becomes one ImgBean, e.g. "a.jpg,b.jpg" adds two
                    // photos in that order.
                    String[] s = upFileBean.getData().split(",");
                    for (int i = 0; i < s.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + s[i]);
                        imgBean.setPath(s[i]);
                        imgBeanList1.add(imgBean);
                    }
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    // A non-1 code adds nothing and shows the server's msg text as a toast.
                    ToastUtils.showShortToast(QianShouActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On a network error the dialog closes and the grid is left as it was.
                LogUtils.d("ssssss", "上传图片失败2" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
