/*
 * Collects a cargo insurance application, checks it and submits it to the server. Driver, phone
 * and plate fields are prefilled from the launching intent, and three fixed products are offered
 * in a two-column grid. There is also a fixed packaging list, a start-date picker, and linked
 * province and city pickers for departure and arrival that load from MyUrl.getBxdq. The chosen
 * product, packaging and place codes are held in fields that upData reads when it builds the
 * request. A successful submission posts a FreshMsg on EventBus and closes the screen.
 */
package com.example.udaowuliu.activitys.baoxian;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.activitys.mainpage.ShenMingXinXi1Activity;
import com.example.udaowuliu.adapter.BaoXianMainAdapter;
import com.example.udaowuliu.adapter.BaoZhuangPopupAdapter;
import com.example.udaowuliu.adapter.ShengPopupAdapter;
import com.example.udaowuliu.adapter.ShengPopupAdapter1;
import com.example.udaowuliu.bean.BaoXianDataBean;
import com.example.udaowuliu.bean.PackagingData;
import com.example.udaowuliu.bean.ShengShiBean;
import com.example.udaowuliu.bean.TouBaoChengGongBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.BaoZhuangPopup;
import com.example.udaowuliu.dialogs.City1Popup;
import com.example.udaowuliu.dialogs.CityPopup;
import com.example.udaowuliu.dialogs.ProvincePopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One screen holds two independent place selections, departure (Qi, bpro/bcity) and arrival (Dao,
 * epro/ecity), each with its own province list, city list and popup.
 */
public class BaoXianMainActivity extends AppCompatActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate, so none of them may be touched
     * before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.tv_shenming)
    TextView tvShenming;
    @BindView(R.id.recl_chanpin)
    RecyclerView reclChanpin;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.et_baoxianren)
    EditText etBaoxianren;
    @BindView(R.id.et_beibaoren_lianxiren)
    EditText etBeibaorenLianxiren;
    @BindView(R.id.et_beibaoren_dizhi)
    EditText etBeibaorenDizhi;
    @BindView(R.id.et_beibaoren_dianhua)
    EditText etBeibaorenDianhua;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.et_chepai)
    EditText etChepai;
    @BindView(R.id.iv_3)
    ImageView iv3;
    @BindView(R.id.tv_qiyun_sheng)
    TextView tvQiyunSheng;
    @BindView(R.id.rl_qiyun_sheng)
    RelativeLayout rlQiyunSheng;
    @BindView(R.id.tv_qiyun_shi)
    TextView tvQiyunShi;
    @BindView(R.id.rl_qiyun_shi)
    RelativeLayout rlQiyunShi;
    @BindView(R.id.tv_daoda_sheng)
    TextView tvDaodaSheng;
    @BindView(R.id.rl_daoda_sheng)
    RelativeLayout rlDaodaSheng;
    @BindView(R.id.tv_daoda_shi)
    TextView tvDaodaShi;
    @BindView(R.id.rl_daoda_shi)
    RelativeLayout rlDaodaShi;
    @BindView(R.id.tv_qiyun_shijian)
    TextView tvQiyunShijian;
    @BindView(R.id.rl_qiyun_shijian)
    RelativeLayout rlQiyunShijian;
    @BindView(R.id.et_qiyun_xiaoshi)
    EditText etQiyunXiaoshi;
    @BindView(R.id.iv_4)
    ImageView iv4;
    @BindView(R.id.tv_baozhuang_fangshi)
    TextView tvBaozhuangFangshi;
    @BindView(R.id.rl_baozhuang_fangshi)
    RelativeLayout rlBaozhuangFangshi;
    @BindView(R.id.iv_5)
    ImageView iv5;
    @BindView(R.id.et_huowu_miaoshu)
    EditText etHuowuMiaoshu;
    @BindView(R.id.iv_7)
    ImageView iv7;
    @BindView(R.id.et_baoxian_jine)
    EditText etBaoxianJine;
    @BindView(R.id.tv_tijiao)
    TextView tvTijiao;
    /**
     * Spacer at the top of the layout; onCreate sets its height to the status bar height so the
     * content starts below the bar.
     */
    @BindView(R.id.views)
    View views;

    /**
     * One loading dialog is shared by every request. Each request configures it again and shows
     * it, and each of its callbacks dismisses it.
     */
    ZLoadingDialog dialog;
    /**
     * Built again by Times each time the start-date row is tapped, so the picker's earliest date
     * is the current moment.
     */
    TimePickerView pvTime;

    int statusBarHeight;

    /**
     * Product grid adapter; its item clicks update product_id, product_name and the minimum-amount
     * hint.
     */
    BaoXianMainAdapter baoXianMainAdapter;
    /**
     * Filled by initData with three products in a fixed order; the positions 0 to 2 in the
     * item-click switch refer to this order.
     */
    List<BaoXianDataBean> baoXianDataBeanList = new ArrayList<>();
    /**
     * Packaging entries built by initPack from the name and ids arrays, in the same order.
     */
    List<PackagingData> baoZhuangList = new ArrayList<>();
    /**
     * Departure and arrival province lists receive the same server data but are kept apart, so
     * each picker has its own list object.
     */
    List<ShengShiBean.DataDTO> shengBeanListQi = new ArrayList<>();
    List<ShengShiBean.DataDTO> shengBeanListDao = new ArrayList<>();
    /**
     * City lists for the chosen departure and arrival province. The city lookups clear and refill
     * them, and the city pickers return early while they are empty.
     */
    List<ShengShiBean.DataDTO> shiBeanListQi = new ArrayList<>();
    List<ShengShiBean.DataDTO> shiBeanListDao = new ArrayList<>();

    /**
     * Shared by both province pickers; each picker builds a fresh instance before showing it, so
     * the adapter and click handler match the list being picked from.
     */
    ProvincePopup provincePopup;
    BaoZhuangPopup baoZhuangPopup;
    CityPopup cityPopup;
    City1Popup city1Popup;

    /**
     * Transport number from the intent extras, sent unchanged as tra_number; it stays null when
     * the activity is started without extras.
     */
    String tra_number;
    String product_id, product_name;
    /**
     * Server codes of the chosen places. bpro and epro are set when a province is picked. bcity
     * and ecity are first set to the first city returned, then replaced by any city the user
     * picks, and become "" when a lookup finds no cities or fails.
     */
    String bpro, bcity, epro, ecity;
    /**
     * Code of the chosen packaging entry, taken from ids; initPack sets it to the first entry
     * before the user can submit.
     */
    String packagingMode;


    /**
     * Parallel to ids: initPack pairs name[i] with ids[i], so both arrays must keep the same
     * length (33 each) and order. For example, index 1 pairs "托盘(Pallet)" with "H0".
     */
    String[] name = {"散装(Bulk)", "托盘(Pallet)", "包、捆(Bale)B/S", "袋(Bag)Bgs", "麻袋(Gunny Bag)Bgs", "纸袋(Paper Bag)Bgs", "布袋(Sack) Sks", "人造革袋(Leatheroid Bag) Bgs", "各种木箱(Case)C/S", "纸箱(Carton)Ctns"
            , "胶板箱(Plywood)C/S,/CS", "板条、亮格箱(Crate)Crts", "各种金属桶(Iron Drums) Drms, D/S", "塑料桶(Plastic Drums)", "鼓形木桶(Barrel) Brls", "大木桶(Hogshead) Hghds", "小木桶(Keg) Kgs", "纸板桶(Fibre Drum)"
            , "捆扎(Bundle) Bdle", "卷筒等(Roll,Reel,Coil)", "篓筐(Basket) Bkts", "坛、瓮(Jar)", "瓶(Bottle)", "钢瓶(Cylinder)", "罐(Can)", "锭(Ingot) Igts", "块(Pig)", "管(Pipe)", "条、棒(Bar)", "张(Sheet) Shts"
            , "个、件(Piece) Pcs", "头、匹(Head) Hds", "裸装(Unpacked)"};
    /**
     * Codes sent as packagingMode; initPack reads ids[i] for every index of name, so this array
     * must never be shorter than name.
     */
    String[] ids = {"G0", "H0", "a0", "b0", "b1", "b2", "b3", "b4", "c0", "c1", "c2", "c3", "d0", "d1", "d2", "d3", "d4", "d5", "e0", "e1", "e2", "e3", "e4", "e5", "e6", "f0"
            , "f1", "f2", "f3", "f4", "f5", "f6", "f7"};


    /**
     * Sets up the bound views, the status bar spacer and the prefilled fields, then the product
     * grid and defaults, and starts the province load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bao_xian_main);
        // Must run before any view field is used below, because the fields are null until
        // ButterKnife binds them.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        dialog = new ZLoadingDialog(this);

        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A height of 0 means it could not be measured; in that case the spacer keeps its layout
        // height.
        if (statusBarHeight > 0) {
            //如果大于零，说明获取到了
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Extras are optional. When present they prefill the plate, the insured person and the
        // phone, and supply tra_number for the submission.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            etChepai.setText(bundle.getString("chepai"));
            etBaoxianren.setText(bundle.getString("siji"));
            etBeibaorenDianhua.setText(bundle.getString("dianhua"));
            tra_number = bundle.getString("tra_number");
        }

        // The adapter is created before initData fills the product list; the list is filled before
        // the default selection below reads it.
        baoXianMainAdapter = new BaoXianMainAdapter(this, baoXianDataBeanList);
        reclChanpin.setLayoutManager(new GridLayoutManager(this, 2));
        reclChanpin.setAdapter(baoXianMainAdapter);

        // A product tap marks that position, stores its id and name for upData and the declaration
        // screen, and shows the minimum insured amount for that position.
        baoXianMainAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                baoXianMainAdapter.addData(baoXianDataBeanList, position);
                product_id = baoXianDataBeanList.get(position).getId();
                product_name = baoXianDataBeanList.get(position).getName();

                switch (position) {
                    case 0:
                        tvTishi.setText("最小保额：￥1,0000元");
                        break;
                    case 1:
                        tvTishi.setText("最小保额：￥1,000元");
                        break;
                    case 2:
                        tvTishi.setText("最小保额：￥1,0000元");
                        break;
                }
            }
        });

        // Must come before the default selection, because get(0) needs the product list to be
        // filled. It also builds baoZhuangPopup, which the packaging row click uses.
        initData();

        // Marks the first product as the default, so product_id and product_name are set even if
        // the user never taps the grid.
        baoXianMainAdapter.addData(baoXianDataBeanList, 0);
        product_id = baoXianDataBeanList.get(0).getId();
        product_name = baoXianDataBeanList.get(0).getName();

        // Uses the same yyyy-MM-dd pattern as getTimes, so cargoFromDate has one format whether or
        // not the picker is used.
        String s = UtilBox.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd");
        tvQiyunShijian.setText(s);

        // Asynchronous; until the response fills the province lists, taps on the province rows
        // return without opening a popup.
        getSheng();
    }

    /**
     * Routes the taps on the back button, the declaration link, the picker rows and submit.
     */
    @OnClick({R.id.iv_back, R.id.tv_shenming, R.id.rl_qiyun_sheng, R.id.rl_qiyun_shi, R.id.rl_daoda_sheng,
            R.id.rl_daoda_shi, R.id.rl_baozhuang_fangshi, R.id.rl_qiyun_shijian, R.id.tv_tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shenming:
                // Opens the declaration screen for the currently selected product id.
                Intent intent = new Intent(this, ShenMingXinXi1Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("product_id", product_id);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.rl_baozhuang_fangshi:
                // Reuses the packaging popup built once in initData.
                baoZhuangPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(rlBaozhuangFangshi);
                break;
            case R.id.rl_qiyun_shi:
                // City lists are filled only after a province has been chosen and its lookup
                // succeeded, so the city picker stays closed until then.
                if (shiBeanListQi.size() == 0) {
                    return;
                }
                // Builds the popup again with the current city list before showing it.
                shiQiPopup();
                cityPopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(rlQiyunShi);
                break;
            case R.id.rl_daoda_sheng:
                if (shengBeanListDao.size() == 0) {
                    return;
                }
                shengDaoPopup();
                provincePopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(rlDaodaSheng);
                break;
            case R.id.rl_daoda_shi:
                if (shiBeanListDao.size() == 0) {
                    return;
                }
                shiDaoPopup();
                city1Popup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(rlDaodaShi);
                break;
            case R.id.rl_qiyun_shijian:
                // Builds the picker first, because pvTime is null until Times has run once.
                Times();
                //时间选择器
                pvTime.show(view);
                break;
            case R.id.rl_qiyun_sheng:
                // Empty until getSheng has succeeded.
                if (shengBeanListQi.size() == 0) {
                    return;
                }
                shengQiPopup();
                provincePopup.setPopupGravity(Gravity.BOTTOM).showPopupWindow(rlQiyunSheng);
                break;
            // Checks run in a fixed order, and the first empty field stops the check with its own
            // toast. The contact person field (etBeibaorenLianxiren) is not among them.
            case R.id.tv_tijiao:
                if (TextUtils.isEmpty(etBaoxianren.getText().toString())) {
                    ToastUtils.showShortToast(this, "请填写被保险人");
                } else {
                    if (TextUtils.isEmpty(etBeibaorenDizhi.getText().toString())) {
                        ToastUtils.showShortToast(this, "请填写被保人联系地址");
                    } else {
                        if (TextUtils.isEmpty(etBeibaorenDianhua.getText().toString())) {
                            ToastUtils.showShortToast(this, "请填写被保人联系电话");
                        } else {
                            if (TextUtils.isEmpty(etChepai.getText().toString())) {
                                ToastUtils.showShortToast(this, "请填写车牌号");
                            } else {
                                if (TextUtils.isEmpty(tvQiyunSheng.getText().toString())) {
                                    ToastUtils.showShortToast(this, "请选择起运地省份");
                                } else {
                                    if (TextUtils.isEmpty(tvQiyunShi.getText().toString())) {
                                        ToastUtils.showShortToast(this, "请选择起运地市");
                                    } else {
                                        if (TextUtils.isEmpty(tvDaodaSheng.getText().toString())) {
                                            ToastUtils.showShortToast(this, "请选择到达地省份");
                                        } else {
                                            if (TextUtils.isEmpty(tvDaodaShi.getText().toString())) {
                                                ToastUtils.showShortToast(this, "请选择到达地市");
                                            } else {
                                                if (TextUtils.isEmpty(etQiyunXiaoshi.getText().toString())) {
                                                    ToastUtils.showShortToast(this, "请填写起运小时");
                                                } else {
                                                    // The hour text is parsed as an integer and compared
                                                    // to 24: "24" passes and "25" is rejected.
                                                    if (Integer.parseInt(etQiyunXiaoshi.getText().toString()) > 24) {
                                                        ToastUtils.showShortToast(this, "起运小时不能大于24");
                                                    } else {
                                                        if (TextUtils.isEmpty(etHuowuMiaoshu.getText().toString())) {
                                                            ToastUtils.showShortToast(this, "请填写货物的描述及数量");
                                                        } else {
                                                            if (TextUtils.isEmpty(etBaoxianJine.getText().toString())) {
                                                                ToastUtils.showShortToast(this, "请输入保险金额");
                                                            } else {
                                                                //已满足提交条件，数据提交后台
                                                                if (!UtilBox.isFastClick()) {
                                                                    // Runs only when UtilBox.isFastClick returns false.
                                                                    upData();
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
        }
    }

    //时间
    private void Times() {
        /*** 时间选择器*/

        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Builds the date-only picker. Both the initial selection and the lower bound are the
        // current time, and selecting a date writes it to the start-date row through getTimes.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Upper bound of the range; Calendar months are zero-based, so the middle argument counts
        // from 0.
        endDate.set(2038, 1, 1);

        // The builder shows only the year, month and day columns, as set by the boolean array in
        // setType.
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvQiyunShijian.setText(getTimes(date));

            }

        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(21)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .build();
    }

    /**
     * Formats with a new SimpleDateFormat on each call, using the same pattern as the default date
     * set in onCreate.
     */
    private String getTimes(Date date) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(date);
    }


    /**
     * 数据
     */
    private void initData() {
        // Three fixed products. Their names fill the grid, and their ids are sent as product_id.
        // The first one added is the default selection.
        BaoXianDataBean bxd2 = new BaoXianDataBean();
        bxd2.setName("平安·综合险");
        bxd2.setId("352");
        baoXianDataBeanList.add(bxd2);

        BaoXianDataBean bxd1 = new BaoXianDataBean();
        bxd1.setName("平安·基本险");
        bxd1.setId("351");
        baoXianDataBeanList.add(bxd1);

        BaoXianDataBean bxd = new BaoXianDataBean();
        bxd.setName("平安·大件险");
        bxd.setId("350");
        baoXianDataBeanList.add(bxd);

        // initPack must run before baoZhuang, so the packaging list is filled when the popup's
        // adapter is created.
        initPack();
        baoZhuang();
    }

    /**
     * Builds baoZhuangList by pairing name[i] with ids[i], then selects entry 0 so that the text
     * and packagingMode have values from the start.
     */
    private void initPack() {
        for (int i = 0; i < name.length; i++) {
            PackagingData packagingData = new PackagingData();
            packagingData.setName(name[i]);
            packagingData.setId(ids[i]);
            baoZhuangList.add(packagingData);
        }
        tvBaozhuangFangshi.setText(baoZhuangList.get(0).getName());
        packagingMode = baoZhuangList.get(0).getId();
    }

    /**
     * 包装方式
     */
    private void baoZhuang() {
        // Builds the packaging popup once. It finds the RecyclerView by id inside the popup, lists
        // baoZhuangList, and on a tap stores the entry's name and code and closes.
        baoZhuangPopup = new BaoZhuangPopup(this);
        baoZhuangPopup.setBackground(0);
        HeightLimitRecyclerView recl = (HeightLimitRecyclerView) baoZhuangPopup.findViewById(R.id.recl);
        BaoZhuangPopupAdapter baoZhuangPopupAdapter = new BaoZhuangPopupAdapter(this, baoZhuangList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(baoZhuangPopupAdapter);

        baoZhuangPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvBaozhuangFangshi.setText(baoZhuangList.get(position).getName());
                packagingMode = baoZhuangList.get(position).getId();
                baoZhuangPopup.dismiss();
            }
        });
    }

    /**
     * 获取省份
     */
    private void getSheng() {
        // Shows the shared dialog; both callbacks below dismiss it.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        // Sends an empty code to MyUrl.getBxdq to get the province level. The city lookups send a
        // province code to the same URL.
        HttpParams params = new HttpParams();
        params.put("code", "");
        OkGoUtils.normalRequest(MyUrl.getBxdq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取省份成功" + response.body());
                // A response code of 1 means success. Both province lists get the same data, and
                // because this runs once from onCreate, addAll does not create duplicates.
                ShengShiBean shengBean = new Gson().fromJson(response.body(), ShengShiBean.class);
                if (shengBean.getCode() == 1) {
                    shengBeanListQi.addAll(shengBean.getData());
                    shengBeanListDao.addAll(shengBean.getData());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the province lists stay empty, so the province rows stay inert for
                // the rest of this screen.
                LogUtils.d("ssssss", "获取省份失败" + response.body());
                dialog.dismiss();
            }
        });
    }

    /**
     * 省起运
     */
    private void shengQiPopup() {
        // A picked departure province sets its name and bpro, then getShiQi loads its cities and
        // fills in the first one.
        provincePopup = new ProvincePopup(this);
        provincePopup.setBackground(0);
        HeightLimitRecyclerView recl = (HeightLimitRecyclerView) provincePopup.findViewById(R.id.recl);
        ShengPopupAdapter shengPopupAdapter = new ShengPopupAdapter(this, shengBeanListQi);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(shengPopupAdapter);

        shengPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvQiyunSheng.setText(shengBeanListQi.get(position).getPro());
                bpro = shengBeanListQi.get(position).getCode();

                // Starts the city lookup; its callback overwrites bcity and the departure city
                // text.
                getShiQi(bpro);

                provincePopup.dismiss();
            }
        });
    }

    /**
     * 省到达
     */
    private void shengDaoPopup() {
        // Arrival counterpart of shengQiPopup. It writes epro and the arrival province text, then
        // loads cities through getShiDao.
        provincePopup = new ProvincePopup(this);
        provincePopup.setBackground(0);
        HeightLimitRecyclerView recl = (HeightLimitRecyclerView) provincePopup.findViewById(R.id.recl);
        ShengPopupAdapter shengPopupAdapter = new ShengPopupAdapter(this, shengBeanListDao);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(shengPopupAdapter);

        shengPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvDaodaSheng.setText(shengBeanListDao.get(position).getPro());
                epro = shengBeanListDao.get(position).getCode();

                getShiDao(epro);
                provincePopup.dismiss();
            }
        });
    }

    /**
     * 市起运
     */
    private void shiQiPopup() {
        // The departure city picker lists shiBeanListQi by area; a tap replaces the city chosen
        // automatically with the user's pick.
        cityPopup = new CityPopup(this);
        cityPopup.setBackground(0);
        HeightLimitRecyclerView recl = (HeightLimitRecyclerView) cityPopup.findViewById(R.id.recl);
        ShengPopupAdapter1 shengPopupAdapter = new ShengPopupAdapter1(this, shiBeanListQi);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(shengPopupAdapter);

        shengPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvQiyunShi.setText(shiBeanListQi.get(position).getArea());
                bcity = shiBeanListQi.get(position).getCode();
                cityPopup.dismiss();
            }
        });
    }

    /**
     * 市到达
     */
    private void shiDaoPopup() {
        // Arrival city picker, with its own popup instance and shiBeanListDao; a tap sets the
        // arrival city text and ecity.
        city1Popup = new City1Popup(this);
        city1Popup.setBackground(0);
        HeightLimitRecyclerView recl = (HeightLimitRecyclerView) city1Popup.findViewById(R.id.recl);
        ShengPopupAdapter1 shengPopupAdapter = new ShengPopupAdapter1(this, shiBeanListDao);
        recl.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recl.setAdapter(shengPopupAdapter);

        shengPopupAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvDaodaShi.setText(shiBeanListDao.get(position).getArea());
                ecity = shiBeanListDao.get(position).getCode();
                city1Popup.dismiss();
            }
        });
    }

    /**
     * 获取起运市
     *
     * @param code
     */
    private void getShiQi(String code) {
        // Loads the cities of the departure province given by code and selects the first one by
        // default.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        HttpParams params = new HttpParams();
        params.put("code", code);
        OkGoUtils.normalRequest(MyUrl.getBxdq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取市成功" + response.body());
                ShengShiBean shengBean = new Gson().fromJson(response.body(), ShengShiBean.class);
                // The list is cleared before filling so the previous province's cities are
                // replaced, not appended. A code other than 1 leaves the earlier list and
                // selection unchanged.
                if (shengBean.getCode() == 1) {
                    shiBeanListQi.clear();
                    shiBeanListQi.addAll(shengBean.getData());
                    // The first city is chosen automatically, with its displayed name trimmed.
                    // With no cities, the text is emptied so the "起运地市" check blocks submission.
                    if (shiBeanListQi.size() > 0) {
                        tvQiyunShi.setText(shiBeanListQi.get(0).getArea().trim());
                        bcity = shiBeanListQi.get(0).getCode();
                    } else {
                        tvQiyunShi.setText("");
                        bcity = "";
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取市失败" + response.body());
                // On failure the list, the text and bcity are all reset, so a city from an earlier
                // province cannot be submitted with the new province.
                shiBeanListQi.clear();
                tvQiyunShi.setText("");
                bcity = "";
                dialog.dismiss();
            }
        });

    }

    /**
     * 获取到达市
     *
     * @param code
     */
    private void getShiDao(String code) {
        // Arrival counterpart of getShiQi: it replaces shiBeanListDao, selects its first city into
        // tvDaodaShi and ecity, and resets all three on an empty result or a failure.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在获取数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        HttpParams params = new HttpParams();
        params.put("code", code);
        OkGoUtils.normalRequest(MyUrl.getBxdq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取市成功" + response.body());
                ShengShiBean shengBean = new Gson().fromJson(response.body(), ShengShiBean.class);
                if (shengBean.getCode() == 1) {
                    shiBeanListDao.clear();
                    shiBeanListDao.addAll(shengBean.getData());
                    if (shiBeanListDao.size() > 0) {
                        tvDaodaShi.setText(shiBeanListDao.get(0).getArea().trim());
                        ecity = shiBeanListDao.get(0).getCode();
                    } else {
                        tvDaodaShi.setText("");
                        ecity = "";
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取市失败" + response.body());
                shiBeanListDao.clear();
                tvDaodaShi.setText("");
                ecity = "";
                dialog.dismiss();
            }
        });

    }

    /**
     * 数据提交后台！
     */
    private void upData() {
        // Same dialog settings as the lookups, with a submitting hint.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))
                .show();

        // Every value comes from the current view text or a stored field. The port descriptions
        // join the province text and the city text with no separator, and type is always "1".
        HttpParams params = new HttpParams();
        params.put("tra_number", tra_number);
        params.put("type", "1");
        params.put("product_name", product_name);
        params.put("product_id", product_id);
//        被保险人信息
        params.put("beneficiary", etBaoxianren.getText().toString());
//        被保人联系人
        params.put("belink", etBeibaorenLianxiren.getText().toString());
//        被保险人联系地址
        params.put("beaddress", etBeibaorenDizhi.getText().toString());
//        被保险人联系电话
        params.put("bephone", etBeibaorenDianhua.getText().toString());
//        车牌号码
        params.put("licensePlate", etChepai.getText().toString());
//        起运地
        params.put("fromPortDesc", tvQiyunSheng.getText().toString() + tvQiyunShi.getText().toString());
//        起运省编号
        params.put("bpro", bpro);
//        起运地市编号
        params.put("bcity", bcity);
//        目的地
        params.put("toPortDesc", tvDaodaSheng.getText().toString() + tvDaodaShi.getText().toString());
//        目的省编号
        params.put("epro", epro);
//        目的地市编号
        params.put("ecity", ecity);
//        起运日期
        params.put("cargoFromDate", tvQiyunShijian.getText().toString());
//        起运小时
        params.put("cargoFromDateHr", etQiyunXiaoshi.getText().toString());
//        包装方式 code
        params.put("packagingMode", packagingMode);
//        货物描述及数量
        params.put("cargoDesc", etHuowuMiaoshu.getText().toString());
//        保险金额
        params.put("amountpa", etBaoxianJine.getText().toString());

        // Posts the parameters to MyUrl.baoXian.
        OkGoUtils.normalRequest(MyUrl.baoXian, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "提交保险成功" + response.body());
                TouBaoChengGongBean touBaoChengGongBean = new Gson().fromJson(response.body(), TouBaoChengGongBean.class);
                // Code 1 is success: an empty FreshMsg is posted so subscribers can refresh, then
                // the screen closes. Any other code shows a failure toast and keeps the form for
                // another try.
                if (touBaoChengGongBean.getCode() == 1) {
                    EventBus.getDefault().post(new FreshMsg(""));
                    ToastUtils.showShortToast(BaoXianMainActivity.this, "投保成功");
                    finish();
                } else {
                    ToastUtils.showShortToast(BaoXianMainActivity.this, "投保失败");
                }
                // Dismissed on both branches, including after finish() has been called.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "提交保险失败" + response.body());
                // A network or server error shows the same failure toast as a rejected code and
                // leaves the form filled.
                ToastUtils.showShortToast(BaoXianMainActivity.this, "投保失败");
                dialog.dismiss();
            }
        });
    }
}
