/*
 * Shows the details of one insurance policy, identified by the order id passed in the intent, and
 * lets the user open the policy document. onCreate reads orderid and calls getBaoDan, which fills
 * the form and sets product_id and bx_type from the server reply. Tapping submit chains three
 * requests: baoDan fetches the policy for orderid and bx_type, zhuanHuan sends the returned data
 * to a conversion endpoint, and Web opens the decoded URL in an outside viewer. One ZLoadingDialog
 * is shared by all three requests; each request reconfigures and shows it, and its callbacks
 * dismiss it.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.BaoXianXiangQingBean;
import com.example.udaowuliu.bean.ChaKanBaoDanBean;
import com.example.udaowuliu.bean.PDFBean;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class BaoDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_baoxian)
    TextView tvBaoxian;
    @BindView(R.id.rl_baozhuang_fangshi)
    RelativeLayout rlBaozhuangFangshi;
    @BindView(R.id.tv_baozhuang_fangshi)
    TextView tvBaozhuangFangshi;
    @BindView(R.id.et_baoxianren)
    EditText etBaoxianren;
    @BindView(R.id.et_beibaoren_lianxiren)
    EditText etBeibaorenLianxiren;
    @BindView(R.id.et_beibaoren_dizhi)
    EditText etBeibaorenDizhi;
    @BindView(R.id.et_beibaoren_dianhua)
    EditText etBeibaorenDianhua;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.tv_qiyun)
    TextView tvQiyun;
    @BindView(R.id.tv_daoda)
    TextView tvDaoda;
    @BindView(R.id.rl_qiyun_sheng)
    RelativeLayout rlQiyunSheng;
    @BindView(R.id.rl_daoda_sheng)
    RelativeLayout rlDaodaSheng;
    @BindView(R.id.tv_qiyun_shijian)
    TextView tvQiyunShijian;
    @BindView(R.id.rl_qiyun_shijian)
    RelativeLayout rlQiyunShijian;
    @BindView(R.id.et_qiyun_xiaoshi)
    EditText etQiyunXiaoshi;
    @BindView(R.id.et_huowu_miaoshu)
    EditText etHuowuMiaoshu;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.et_baoxian_jine)
    EditText etBaoxianJine;
    @BindView(R.id.tv_shenming)
    TextView tvShenming;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    @BindView(R.id.ll_danhao)
    LinearLayout llDanhao;
    @BindView(R.id.tv_danhao)
    TextView tvDanhao;
    /**
     * Shared loading dialog. Each request rebuilds its settings before showing it, so the request
     * that ran last decides the hint text.
     */
    ZLoadingDialog dialog;
    String orderid = "";
    /**
     * Stays empty until a detail load returns code 1. The declaration and submit taps are ignored
     * while it is empty or null.
     */
    String product_id = "";
    /**
     * Type code sent with the policy request. It is set only when product_id is one of the three
     * handled values; otherwise it keeps its earlier value, which is null at first.
     */
    String bx_type;
    int statusBarHeight;
    /**
     * Display labels for packaging modes, parallel to ids: the label at index i belongs to the
     * code at ids[i]. Both arrays hold 33 entries, so an entry added to one needs its match added
     * to the other at the same position.
     */
    String[] name = {"散装(Bulk)", "托盘(Pallet)", "包、捆(Bale)B/S", "袋(Bag)Bgs", "麻袋(Gunny Bag)Bgs",
            "纸袋(Paper Bag)Bgs", "布袋(Sack) Sks", "人造革袋(Leatheroid Bag) Bgs", "各种木箱(Case)C/S", "纸箱(Carton)Ctns",
            "胶板箱(Plywood)C/S,/CS", "板条、亮格箱(Crate)Crts", "各种金属桶(Iron Drums) Drms, D/S", "塑料桶(Plastic Drums)", "鼓形木桶(Barrel) Brls",
            "大木桶(Hogshead) Hghds", "小木桶(Keg) Kgs", "纸板桶(Fibre Drum)", "捆扎(Bundle) Bdle", "卷筒等(Roll,Reel,Coil)",
            "篓筐(Basket) Bkts", "坛、\u750f(Jar)", "瓶(Bottle)", "钢瓶(Cylinder)", "罐(Can)",
            "锭(Ingot) Igts", "块(Pig)", "管(Pipe)", "条、棒(Bar)", "张(Sheet) Shts",
            "个、件(Piece) Pcs", "头、匹(Head) Hds", "裸装(Unpacked)"};
    /**
     * Packaging-mode codes compared with the reply's getPackagingMode to pick the label at the
     * same index in name.
     */
    String[] ids = {"G0", "H0", "a0", "b0", "b1",
            "b2", "b3", "b4", "c0", "c1",
            "c2", "c3", "d0", "d1", "d2",
            "d3", "d4", "d5", "e0", "e1",
            "e2", "e3", "e4", "e5", "e6",
            "f0", "f1", "f2", "f3", "f4",
            "f5", "f6", "f7"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_dan_xiang_qing);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        // The spacer view is resized to the status bar height so the content starts below the bar.
        // When the reported height is zero or less, the layout's own height is kept.
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Configures the bars with ImmersionBar: light status bar text, the colorPrimary1
        // navigation bar colour, and keyboard handling switched off.
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        // Without extras, orderid stays empty and the detail request is still sent, carrying an
        // empty id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderid = bundle.getString("orderid");
            tvDanhao.setText(orderid);
        }
        // Nothing else triggers the detail load, so a failed load leaves the form blank until the
        // activity is opened again.
        getBaoDan();
    }

    /**
     * Posts orderid to the detail endpoint and copies the reply into the form. On code 1 every
     * field is filled and product_id becomes available to the click handlers. On any other code
     * nothing is filled, but the dialog is still dismissed.
     */
    private void getBaoDan() {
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
        params.put("orderid", orderid);
        OkGoUtils.normalRequest(MyUrl.baoXianXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "保单详情成功" + response.body());
                BaoXianXiangQingBean baoXianXiangQingBean = new Gson().fromJson(response.body(), BaoXianXiangQingBean.class);
                if (baoXianXiangQingBean.getCode() == 1) {
                    product_id = baoXianXiangQingBean.getData().getProduct_id();
                    // Maps the product id to a label and a type code. For example, "351" shows the
                    // basic-cover label and sets bx_type to "jb". Any other id leaves both
                    // unchanged.
                    switch (product_id) {
                        case "350"://大件
                            tvBaoxian.setText("平安·大件险");
                            bx_type = "dj";
                            break;
                        case "351"://基本
                            bx_type = "jb";
                            tvBaoxian.setText("平安·基本险");
                            break;
                        case "352"://综合
                            bx_type = "zh";
                            tvBaoxian.setText("平安·综合险");
                            break;
                    }
                    // Linear search over the parallel arrays. For example, a reply mode of "c1"
                    // matches index 9 and shows name[9], the carton label. If no code matches, the
                    // label keeps its layout text.
                    for (int i = 0; i < ids.length; i++) {
                        if (baoXianXiangQingBean.getData().getPackagingMode().equals(ids[i])) {
                            tvBaozhuangFangshi.setText(name[i]);
                        }
                    }
                    etBaoxianren.setText(baoXianXiangQingBean.getData().getBeneficiary());
                    etBeibaorenLianxiren.setText(baoXianXiangQingBean.getData().getBelink());
                    etBeibaorenDizhi.setText(baoXianXiangQingBean.getData().getBeaddress());
                    etBeibaorenDianhua.setText(baoXianXiangQingBean.getData().getBephone());
                    etChepai.setText(baoXianXiangQingBean.getData().getLicensePlate());
                    tvQiyun.setText(baoXianXiangQingBean.getData().getFromPortDesc());
                    tvDaoda.setText(baoXianXiangQingBean.getData().getToPortDesc());
                    tvQiyunShijian.setText(baoXianXiangQingBean.getData().getCargoFromDate());
                    etQiyunXiaoshi.setText(baoXianXiangQingBean.getData().getCargoFromDateHr());
                    etHuowuMiaoshu.setText(baoXianXiangQingBean.getData().getCargoDesc());
                    etBaoxianJine.setText(baoXianXiangQingBean.getData().getAmountpa());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "保单详情失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_shenming, R.id.tv_tijiao, R.id.ll_danhao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shenming:
                // product_id is set only by a successful detail load, so taps made before the data
                // arrives are ignored.
                if (TextUtils.isEmpty(product_id)) {
                    return;
                }
                // Passes product_id as the only extra to ShenMingXinXi1Activity.
                Intent intent = new Intent(this, ShenMingXinXi1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", product_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_tijiao:
                if (TextUtils.isEmpty(product_id)) {
                    return;
                }
                // baoDan runs only when UtilBox.isFastClick returns false, so a double tap does
                // not start two policy requests.
                if (!UtilBox.isFastClick()) {
                    baoDan(orderid,bx_type);
                }
                break;
            case R.id.ll_danhao:
                // Copies orderid to the system clipboard and confirms with a toast.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //创建ClipData对象
                //第一个参数只是一个标记，随便传入。
                //第二个参数是要复制到剪贴板的文本。
                ClipData mClipData = ClipData.newPlainText("Name", orderid);
                //传递clipdata对象.
                clipboardManager.setPrimaryClip(mClipData);
                ToastUtils.showShortToast(this, "复制成功");
                break;
        }
    }

    /**
     * Requests the policy for an order from the insurance host. The reply's status decides the
     * outcome. Status "1" means data carries the policy content, which is passed to zhuanHuan. Any
     * other status means data holds a message, which is shown as a toast.
     */
    private void baoDan(String orderid,String type) {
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
        // The query is written into the URL by hand and params stays empty. Each value goes
        // through Uri.encode so spaces or ampersands cannot break the query. Example: orderid "A
        // 1" with type "jb" gives "...getdz?orderid=A%201&type=jb".
        String url="";
        url=MyUrl.insureHost+"InsurepaApi/getdz?orderid="+Uri.encode(orderid)+"&type="+Uri.encode(type);
        OkGoUtils.normalRequest3(url, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "查看保单成功" + response.body());
                // Any parse failure, or a reply without a status, ends up in the catch, which
                // closes the dialog and shows a generic failure toast.
                try {
                    ChaKanBaoDanBean chaKanBaoDanBean =  new Gson().fromJson(response.body(), ChaKanBaoDanBean.class);
                    if (chaKanBaoDanBean.getStatus().equals("1")){
                        // Dismissed before zhuanHuan, which shows the same dialog again with its
                        // own settings.
                        dialog.dismiss();
                        zhuanHuan(chaKanBaoDanBean.getData());
                    }else {
                        dialog.dismiss();
                        ToastUtils.showShortToast(BaoDanXiangQingActivity.this,chaKanBaoDanBean.getData());
                    }
                }catch (Exception E){
                    dialog.dismiss();
                    ToastUtils.showShortToast(BaoDanXiangQingActivity.this,"查看保单失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "查看保单失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the policy data as the "pdf" form field to the conversion endpoint. On code 1, the
     * returned URL is decoded with JSONEncodeUtil and opened through Web. Any other code shows a
     * conversion-failure toast.
     */
    private void zhuanHuan(String data) {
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
        params.put("pdf", data);
        OkGoUtils.normalRequest(MyUrl.base64Img, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "pdf成功" + response.body());
                try {
                    PDFBean pdfBean = new Gson().fromJson(response.body(), PDFBean.class);
                    if (pdfBean.getCode() == 1) {
                        String url = JSONEncodeUtil.getDecodeJSONStr(pdfBean.getData().getUrl());
                        // startActivity inside Web only queues the launch, so the dismiss on the
                        // following line still runs on this screen.
                        Web(url);
                    } else {
                        ToastUtils.showShortToast(BaoDanXiangQingActivity.this,"PDF转换失败");
                    }
                    dialog.dismiss();
                }catch (Exception E){
                    dialog.dismiss();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "pdf失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * Opens url with the system VIEW action, so whichever installed app handles the link's scheme
     * shows the document. If startActivity throws, for example because no app can handle the link,
     * a toast says the policy cannot be opened.
     */
    public void Web(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "无法打开保单");
        }
    }
}
