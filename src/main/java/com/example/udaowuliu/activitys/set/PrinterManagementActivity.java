/*
 * Lets the user choose Bluetooth printers and print options, and stores them through
 * SharedPreferenceUtil as "1"/"2" style strings. onCreate reads each stored value into an int
 * field and checks the matching radio button. Each radio click only updates its field, and nothing
 * is written until the save icon passes validation; then every setting is saved and the activity
 * finishes. Printer choice is handed to PrinterActivity: a row click records which slot is being
 * filled, and onActivityResult copies the returned name and address into that slot. Separate mode
 * (label plus receipt printer) and merged mode (one printer) each keep their own name and address
 * fields, so toggling modes does not lose a pick.
 */
package com.example.udaowuliu.activitys.set;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.utiles.bluetooth.BtUtil;
import com.example.udaowuliu.utiles.bluetooth.PrinterActivity;
import com.gyf.barlibrary.ImmersionBar;

public class PrinterManagementActivity extends AppCompatActivity {
    @BindView(R.id.views)
    View views;
    /**
     * Measured once in onCreate by UtilBox and used only to size the spacer view.
     */
    int statusBarHeight;

//-------------- 界面初始状态 ---------------------

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_biaoqian)
    TextView tvBiaoqian;
    @BindView(R.id.tv_xiaopiao)
    TextView tvXiaopiao;
    @BindView(R.id.iv_baocun)
    ImageView ivBaocun;

    /**
     * rb1 and rb2 set paperType 1 and 2; that choice is saved only in merged mode.
     */
    @BindView(R.id.rb1)
    RadioButton rb1;//60
    @BindView(R.id.rb2)
    RadioButton rb2;//75

    /**
     * These three buttons set labelType 1, 2 and 3; only 3 shows the custom count inputs below.
     */
    @BindView(R.id.rb_suijian)
    RadioButton rbSuijian;
    @BindView(R.id.rb_dayinshi)
    RadioButton rbDayinshi;
    @BindView(R.id.rb_zidingyi)
    RadioButton rbZidingyi;
    /**
     * Custom count inputs, read only when labelType is 3 at save time; both must be non-empty and
     * parse to an integer of at least 1.
     */
    @BindView(R.id.et_chaoguo)
    EditText etChaoguo;
    @BindView(R.id.et_dayin)
    EditText etDayin;

    @BindView(R.id.rb_xianshi)
    RadioButton rbXianshi;
    @BindView(R.id.rb_buxianshi)
    RadioButton rbBuxianshi;

    @BindView(R.id.rb_cungen_fou)
    RadioButton rbCungenFou;
    @BindView(R.id.rb_cungen_shi)
    RadioButton rbCungenShi;

    @BindView(R.id.rb_phone_xian)
    RadioButton rbPhoneXian;
    @BindView(R.id.rb_phone_cang)
    RadioButton rbPhoneCang;

    @BindView(R.id.rb_piliang_fou)
    RadioButton rbPiliangFou;
    @BindView(R.id.rb_piliang_shi)
    RadioButton rbPiliangShi;

    @BindView(R.id.rb_ruku_budayin)
    RadioButton rbRukuBudayin;
    @BindView(R.id.rb_ruku_dayin)
    RadioButton rbRukuDayin;

    @BindView(R.id.rb_huoqian_all)
    RadioButton rbHuoqianAll;
    @BindView(R.id.rb_huoqian_check)
    RadioButton rbHuoqianCheck;

    @BindView(R.id.rb_kehu_tiaoma_shi)
    RadioButton rbKehuTiaomaShi;
    @BindView(R.id.rb_kehu_tiaoma_fou)
    RadioButton rbKehuTiaomaFou;

    @BindView(R.id.rb_dianzi_xianshi)
    RadioButton rbDianziXianshi;
    @BindView(R.id.rb_dianzi_yincang)
    RadioButton rbDianziYincang;

    @BindView(R.id.rb_biaoqian_cungen_shi)
    RadioButton rbBiaoqianCungenShi;
    @BindView(R.id.rb_biaoqian_cungen_fou)
    RadioButton rbBiaoqianCungenFou;

    /**
     * Mode buttons; clicking either also rewrites the printer heading and which rows are visible,
     * not just the type field.
     */
    @BindView(R.id.rt_fenkai)
    RadioButton rtFenkai;
    @BindView(R.id.rt_hebing)
    RadioButton rtHebing;


    /**
     * Tapping llBiaoqian or llXiaopiao opens PrinterActivity for the label or the receipt slot.
     */
    @BindView(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    @BindView(R.id.ll_cungen)
    LinearLayout llCungen;
    @BindView(R.id.ll_dianhua)
    LinearLayout llDianhua;
    @BindView(R.id.ll_kehu_tiaoma)
    LinearLayout llKehuTiaoma;
    @BindView(R.id.ll_paper_type)
    LinearLayout llPaperType;
    @BindView(R.id.ll_xiaopiao)
    LinearLayout llXiaopiao;
    @BindView(R.id.ll_zidingyi)
    LinearLayout llZidingyi;

    @BindView(R.id.tv_biaoqian_name)
    TextView tvBiaoqianName;
    @BindView(R.id.rg)
    RadioGroup rg;


//-------------- 界面初始状态 ---------------------

    private BluetoothAdapter bluetoothAdapter;
    //type 1 ： 分开的   2：一体的
    int type = 2;
    //2 : 小票  1： 标签
    int printerType = 1;
    //3：自定义
    int labelType = 1;

    int paperType = 1;//1 : 60  2:75
    /**
     * Label printer for separate mode (type 1). It is kept apart from the merged pair, so toggling
     * modes keeps both picks until save.
     */
    String labelName = "";
    String labelAddress = "";

    /**
     * Receipt printer for separate mode; merged mode clears it on load and writes empty receipt
     * keys on save.
     */
    String smallPrinterName = "";
    String smallPrinterAddress = "";
    /**
     * Single printer for merged mode (type 2). It is stored under the same biaoQian keys that the
     * label printer uses in separate mode.
     */
    String labelName_merge = "";
    String labelAddress_merge = "";

    //运费  1：显示   2：不显示
    int yuFeiType;
    //存根联  1：无   2：有
    int cunGenType;
    //电话   1：显示   2：不显示
    int phoneType;
    //签收栏   1：有批量   2：没有
    int qianShouType;
    //入库标签    1：不打印   2：打印
    int ruKuType;
    //货签    1:全部   2:勾选
    int huoQianBuDa;
    //客户条码   1: 不打  2：打
    int keHuTiaoMa;
    //打印电子单号合计：   1：打印   2：不打印
    int dianZiDan;
    //标签运费存根金额： 1：不打印   2：打印
    int biaoQianCunGen;

    /**
     * Merged-mode defaults are applied first, then each switch on a stored value overrides them,
     * setting both the radio button and the field that save reads later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_management);
        // Must follow setContentView, because the @BindView fields are looked up in the inflated
        // layout and stay null before it.
        ButterKnife.bind(this);
        //修改状态栏占位置，防止沉到状态栏上面去
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A zero or negative height leaves the spacer at its layout size.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();
        //创建BluetoothAdapter 对象
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //如果 本地蓝牙没有开启，则开启
        if (!BtUtil.isOpen(bluetoothAdapter)) {
            //我们通过startActivityForResult()方法发起的Intent将会在onActivityResult()回调方法中获取用户的选择，比如用户单击了Yes 开启，
            //那么将会收到RESULT_OK 已经打开 ，RESULT_CANCELED 放弃打开 这一结果信息
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // onActivityResult below matches only request code 101, so its own code does nothing
            // with the reply to this 1010 request.
            startActivityForResult(intent, 1010);
        }

        //显示radioType对应的界面
        type = 2;
        // These merged-mode defaults stay in effect when the stored mode is unrecognised, because
        // the default branch below does not touch the mode buttons.
        tvBiaoqianName.setText("打印机");
        rtHebing.setChecked(true);
        llPaperType.setVisibility(View.VISIBLE);

        //把原本打印机的名字赋值
        labelName_merge = SharedPreferenceUtil.getStringData(MyUrl.biaoQianName);

        // Shows the stored printer name before the mode is known; the branches below replace or
        // hide it.
        tvBiaoqian.setText(labelName_merge);
        tvXiaopiao.setText("");
        llXiaopiao.setVisibility(View.INVISIBLE);

        // Stored "1" restores separate mode with both slots and "2" restores merged mode; any
        // other value keeps merged mode with both name views hidden.
        switch (SharedPreferenceUtil.getStringData(MyUrl.printerType)) {
            case "1":
                type = 1;
                tvBiaoqianName.setText("标签打印机");
                rtFenkai.setChecked(true);
                llXiaopiao.setVisibility(View.VISIBLE);
                llPaperType.setVisibility(View.INVISIBLE);

                // Only the separate slots are loaded here and labelAddress_merge stays empty, so
                // switching to merged mode and saving is rejected until a printer is picked for
                // it.
                labelName = SharedPreferenceUtil.getStringData(MyUrl.biaoQianName);
                labelAddress = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);
                smallPrinterName = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoName);
                smallPrinterAddress = SharedPreferenceUtil.getStringData(MyUrl.xiaoPiaoAddress);

                tvBiaoqian.setText(labelName);
                tvXiaopiao.setText(smallPrinterName);
                break;
            case "2":
                type = 2;
                // The heading reports a connection only from whether an address is stored, not
                // from any Bluetooth check.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress))) {
                    tvBiaoqianName.setText("打印机");
                } else {
                    tvBiaoqianName.setText("打印机(已连接)");
                }

                rtHebing.setChecked(true);
                llPaperType.setVisibility(View.VISIBLE);

                labelName_merge = SharedPreferenceUtil.getStringData(MyUrl.biaoQianName);
                labelAddress_merge = SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress);

                // The receipt slot is cleared, so switching to separate mode later starts with no
                // receipt printer.
                smallPrinterName = "";
                smallPrinterAddress= "";

                tvBiaoqian.setText(labelName_merge);
                tvXiaopiao.setText("");
                llXiaopiao.setVisibility(View.INVISIBLE);

                // An empty name hides the text view instead of leaving a blank line.
                if (TextUtils.isEmpty(labelName_merge)){
                    tvBiaoqian.setVisibility(View.GONE);
                }else{
                    tvBiaoqian.setVisibility(View.VISIBLE);
                }

                break;
            default:
                //两者都不是的话也是合并的
                tvBiaoqianName.setText("打印机");

                // Both name views are cleared and hidden, while labelName_merge keeps the value
                // read above and type stays 2.
                tvBiaoqian.setText("");
                tvXiaopiao.setText("");
                tvBiaoqian.setVisibility(View.GONE);
                tvXiaopiao.setVisibility(View.GONE);

                llPaperType.setVisibility(View.VISIBLE);
                break;
        }

        // Value "3" also refills the custom inputs from labelNumOut and labelNumPrint; any value
        // other than "2" or "3" falls back to mode 1.
        switch (SharedPreferenceUtil.getStringData(MyUrl.labelNumType)) {
            case "1":
                labelType = 1;
                rbSuijian.setChecked(true);
                llZidingyi.setVisibility(View.GONE);
                break;
            case "2":
                labelType = 2;
                rbDayinshi.setChecked(true);
                llZidingyi.setVisibility(View.GONE);
                break;
            case "3"://自定义
                labelType = 3;
                rbZidingyi.setChecked(true);
                llZidingyi.setVisibility(View.VISIBLE);
                etChaoguo.setText(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                etDayin.setText(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                break;
            default:
                labelType = 1;
                rbSuijian.setChecked(true);
                llZidingyi.setVisibility(View.GONE);
                break;
        }

        // There is no default branch: an unknown value leaves paperType at its initial 1, and this
        // code checks neither paper button.
        switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
            case "1":
                paperType = 1;
                rb1.setChecked(true);
                break;
            case "2":
                paperType = 2;
                rb2.setChecked(true);
                break;
        }

        // Each two-way setting below follows one rule: only a stored "2" selects option 2, and any
        // other value selects option 1, so the field and its radio button start in agreement.
        switch (SharedPreferenceUtil.getStringData(MyUrl.yunFeiType)) {
            case "2":
                rbBuxianshi.setChecked(true);
                yuFeiType = 2;
                break;
            default:
                rbXianshi.setChecked(true);
                yuFeiType = 1;
                break;
        }

        switch (SharedPreferenceUtil.getStringData(MyUrl.cunGenType)) {
            case "2":
                rbCungenShi.setChecked(true);
                cunGenType = 2;
                break;
            default:
                rbCungenFou.setChecked(true);
                cunGenType = 1;
                break;
        }

        switch (SharedPreferenceUtil.getStringData(MyUrl.printerPhoneType)) {
            case "2":
                rbPhoneCang.setChecked(true);
                phoneType = 2;
                break;
            default:
                rbPhoneXian.setChecked(true);
                phoneType = 1;
                break;
        }

        // "2" checks rbPiliangFou and the default checks rbPiliangShi, matching onClick, where Fou
        // sets 2 and Shi sets 1.
        switch (SharedPreferenceUtil.getStringData(MyUrl.printerQianShou)) {
            case "2":
                rbPiliangFou.setChecked(true);
                qianShouType = 2;
                break;
            default:
                rbPiliangShi.setChecked(true);
                qianShouType = 1;
                break;
        }

        switch (SharedPreferenceUtil.getStringData(MyUrl.printerRuKu)) {
            case "2":
                rbRukuDayin.setChecked(true);
                ruKuType = 2;
                break;
            default:
                rbRukuBudayin.setChecked(true);
                ruKuType = 1;
                break;
        }

        switch (SharedPreferenceUtil.getStringData(MyUrl.printerHuoQian)) {
            case "2":
                rbHuoqianCheck.setChecked(true);
                huoQianBuDa = 2;
                break;
            default:
                rbHuoqianAll.setChecked(true);
                huoQianBuDa = 1;
                break;
        }

        // Here "2" maps to rbKehuTiaomaShi, so Shi is value 2 and Fou is the default 1.
        switch (SharedPreferenceUtil.getStringData(MyUrl.keHuTiaoMa)) {
            case "2":
                rbKehuTiaomaShi.setChecked(true);
                keHuTiaoMa = 2;
                break;
            default:
                rbKehuTiaomaFou.setChecked(true);
                keHuTiaoMa = 1;
                break;
        }

        switch (SharedPreferenceUtil.getStringData(MyUrl.dianZiDanHeJi)) {
            case "2":
                rbDianziYincang.setChecked(true);
                dianZiDan = 2;
                break;
            default:
                rbDianziXianshi.setChecked(true);
                dianZiDan = 1;
                break;
        }

        // biaoQianCunGen 2 is the Shi button; any other stored value selects Fou.
        switch (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen)) {
            case "2":
                rbBiaoqianCungenShi.setChecked(true);
                biaoQianCunGen = 2;
                break;
            default:
                rbBiaoqianCungenFou.setChecked(true);
                biaoQianCunGen = 1;
                break;
        }

    }


    /**
     * A single handler serves the back arrow, the save icon, the two printer rows and every radio
     * button. Radio clicks only change in-memory fields, so leaving through the back arrow
     * discards all changes.
     */
    @OnClick({R.id.iv_back,R.id.rt_fenkai, R.id.rt_hebing, R.id.rb_huoqian_all, R.id.rb_huoqian_check, R.id.rb_kehu_tiaoma_shi,
            R.id.rb_kehu_tiaoma_fou, R.id.rb_dianzi_xianshi, R.id.rb_dianzi_yincang, R.id.rb_biaoqian_cungen_shi, R.id.rb_biaoqian_cungen_fou,
             R.id.ll_biaoqian, R.id.ll_xiaopiao, R.id.iv_baocun, R.id.rb_dayinshi, R.id.rb_suijian, R.id.rb_zidingyi, R.id.rb1, R.id.rb2,
             R.id.rb_xianshi, R.id.rb_buxianshi, R.id.rb_cungen_fou, R.id.rb_cungen_shi, R.id.rb_phone_xian, R.id.rb_phone_cang, R.id.rb_piliang_fou,
             R.id.rb_piliang_shi, R.id.rb_ruku_budayin, R.id.rb_ruku_dayin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            // printerType is set before launching because onActivityResult reads this field, not
            // the launch bundle, to decide which slot the returned device fills.
            case R.id.ll_biaoqian:
                printerType = 1;
                jumpAct(type,1);
                break;
            case R.id.ll_xiaopiao:
                printerType = 2;
                jumpAct(type,2);
                break;
            // Save runs in three stages: check the custom counts, check the printer choices for
            // the current mode, then write every setting and finish. Any failed check shows a
            // toast and returns with nothing written.
            case R.id.iv_baocun:
                if (labelType == 3){
                    if (TextUtils.isEmpty(etChaoguo.getText())){
                        ToastUtils.showShortToast(this,"自定义数量中超过数量不能为空");
                        return;
                    }
                    // Example: an input of "0" parses to 0, fails this test, and the save stops
                    // here.
                    if (Integer.parseInt(etChaoguo.getText().toString().trim())<1){
                        ToastUtils.showShortToast(this,"自定义数量中超过数量不能小于1");
                        return;
                    }
                    if (TextUtils.isEmpty(etDayin.getText())){
                        ToastUtils.showShortToast(this,"自定义数量中打印数量不能为空");
                        return;
                    }
                    if (Integer.parseInt(etDayin.getText().toString().trim())<1){
                        ToastUtils.showShortToast(this,"自定义数量中打印数量不能小于1");
                        return;
                    }
                }



                // Separate mode needs two distinct printers, so the same address picked for both
                // slots is rejected; merged mode needs only labelAddress_merge.
                if (type == 1) {
                    if (TextUtils.isEmpty(labelAddress)) {
                        ToastUtils.showShortToast(this, "请选择标签打印机");
                        return;
                    }
                    if (TextUtils.isEmpty(smallPrinterAddress)) {
                        ToastUtils.showShortToast(this, "请选择小票打印机");
                        return;
                    }
                    if (labelAddress.equals(smallPrinterAddress)) {
                        ToastUtils.showShortToast(this, "标签打印机地址和小票打印机地址不能一致");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(labelAddress_merge)) {
                        ToastUtils.showShortToast(this, "请选择标签打印机");
                        return;
                    }
                }

                // Both modes write the chosen printer under the biaoQian keys: the label printer
                // in separate mode, the single printer in merged mode.
                if (type == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.printerType, "1");
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianName, labelName);
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianAddress, labelAddress);
                    SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoName, smallPrinterName);
                    SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoAddress, smallPrinterAddress);
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.printerType, "2");
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianName, labelName_merge);
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianAddress, labelAddress_merge);
                    SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoName, "");
                    SharedPreferenceUtil.SaveData(MyUrl.xiaoPiaoAddress, "");
                    // Only merged mode also hands the device to PrintUtil as its default and saves
                    // the paper size, so separate mode leaves the stored paperType unchanged.
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), labelAddress_merge);
                    PrintUtil.setDefaultBluetoothDeviceName(getApplicationContext(), labelName_merge);
                    if (paperType == 1) {
                        SharedPreferenceUtil.SaveData(MyUrl.paperType, "1");
                    } else {
                        SharedPreferenceUtil.SaveData(MyUrl.paperType, "2");
                    }
                }

                // Custom counts are kept only for mode 3; other modes overwrite earlier counts
                // with empty strings.
                SharedPreferenceUtil.SaveData(MyUrl.labelNumType, labelType);
                if (labelType == 3) {
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumOut, etChaoguo.getText().toString().trim());
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumPrint, etDayin.getText().toString().trim());
                }else{
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumOut, "");
                    SharedPreferenceUtil.SaveData(MyUrl.labelNumPrint, "");
                }

                // Each flag is written back as "1" or "2". The fields only ever hold 1 or 2, so
                // the else branches and the reversed tests further down give the same result.
                if (yuFeiType == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.yunFeiType, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.yunFeiType, "2");
                }

                if (cunGenType == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.cunGenType, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.cunGenType, "2");
                }

                if (phoneType == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.printerPhoneType, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.printerPhoneType, "2");
                }

                if (qianShouType == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.printerQianShou, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.printerQianShou, "2");
                }

                if (ruKuType == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.printerRuKu, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.printerRuKu, "2");
                }

                if (huoQianBuDa == 1) {
                    SharedPreferenceUtil.SaveData(MyUrl.printerHuoQian, "1");
                } else {
                    SharedPreferenceUtil.SaveData(MyUrl.printerHuoQian, "2");
                }

                if (keHuTiaoMa == 2){
                    SharedPreferenceUtil.SaveData(MyUrl.keHuTiaoMa, "2");
                }else{
                    SharedPreferenceUtil.SaveData(MyUrl.keHuTiaoMa, "1");
                }

                if (dianZiDan == 2){
                    SharedPreferenceUtil.SaveData(MyUrl.dianZiDanHeJi, "2");
                }else{
                    SharedPreferenceUtil.SaveData(MyUrl.dianZiDanHeJi, "1");
                }

                if (biaoQianCunGen == 2){
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianCunGen, "2");
                }else{
                    SharedPreferenceUtil.SaveData(MyUrl.biaoQianCunGen, "1");
                }

                // Reached only when every check above passed and all settings were written.
                finish();
                break;
            // Switching count modes only toggles the custom inputs; their text is kept and read
            // only if mode 3 is saved.
            case R.id.rb_suijian:
                labelType = 1;
                llZidingyi.setVisibility(View.GONE);
                break;
            case R.id.rb_dayinshi:
                labelType = 2;
                llZidingyi.setVisibility(View.GONE);
                break;
            case R.id.rb_zidingyi:
                labelType = 3;
                llZidingyi.setVisibility(View.VISIBLE);
                break;
            case R.id.rb1:
                paperType = 1;
                break;
            case R.id.rb2:
                paperType = 2;
                break;
            case R.id.rb_xianshi:
                yuFeiType = 1;
                break;
            case R.id.rb_buxianshi:
                yuFeiType = 2;
                break;
            case R.id.rb_cungen_fou:
                cunGenType = 1;
                break;
            case R.id.rb_cungen_shi:
                cunGenType = 2;
                break;
            case R.id.rb_phone_xian:
                phoneType = 1;
                break;
            case R.id.rb_phone_cang:
                phoneType = 2;
                break;
            case R.id.rb_piliang_fou:
                qianShouType = 2;
                break;
            case R.id.rb_piliang_shi:
                qianShouType = 1;
                break;
            case R.id.rb_ruku_budayin:
                ruKuType = 1;
                break;
            case R.id.rb_ruku_dayin:
                ruKuType = 2;
                break;
            // Switching to separate mode changes only the view and type; both slots keep their
            // values, and each name view is hidden while its name is empty.
            case R.id.rt_fenkai:
                type = 1;
                tvBiaoqianName.setText("标签打印机");
                llXiaopiao.setVisibility(View.VISIBLE);
                llPaperType.setVisibility(View.INVISIBLE);
                tvBiaoqian.setText(labelName);
                tvXiaopiao.setText(smallPrinterName);
                if (TextUtils.isEmpty(labelName)) {
                    tvBiaoqian.setVisibility(View.GONE);
                } else {
                    tvBiaoqian.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(smallPrinterName)){
                    tvXiaopiao.setVisibility(View.GONE);
                }else{
                    tvXiaopiao.setVisibility(View.VISIBLE);
                }
                break;
            // The heading again follows the stored address, so a printer picked in this session
            // but not yet saved does not change it.
            case R.id.rt_hebing:
                type = 2;
                if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress))) {
                    tvBiaoqianName.setText("打印机");
                } else {
                    tvBiaoqianName.setText("打印机(已连接)");
                }
                llXiaopiao.setVisibility(View.INVISIBLE);
                llPaperType.setVisibility(View.VISIBLE);
                tvBiaoqian.setText(labelName_merge);
                tvXiaopiao.setText("");
                if (TextUtils.isEmpty(labelName_merge)) {
                    tvBiaoqian.setVisibility(View.GONE);
                } else {
                    tvBiaoqian.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_kehu_tiaoma_shi:
                keHuTiaoMa = 2;
                break;
            case R.id.rb_kehu_tiaoma_fou:
                keHuTiaoMa = 1;
                break;
            case R.id.rb_huoqian_all:
                huoQianBuDa = 1;
                break;
            case R.id.rb_huoqian_check:
                huoQianBuDa = 2;
                break;
            case R.id.rb_dianzi_xianshi:
                dianZiDan = 1;
                break;
            case R.id.rb_dianzi_yincang:
                dianZiDan = 2;
                break;
            case R.id.rb_biaoqian_cungen_shi:
                biaoQianCunGen = 2;
                break;
            case R.id.rb_biaoqian_cungen_fou:
                biaoQianCunGen = 1;
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same name; PrinterActivity gets the mode and slot in
     * the bundle, while this activity later relies on its own fields.
     */
    private void jumpAct(int type,int printerType) {
        Intent intent = new Intent(this,PrinterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putInt("printerType",printerType);
        intent.putExtras(bundle);
        startActivityForResult(intent,101);
    }

    /**
     * Acts only on request 101 with result code 102. The name and address extras go into the slot
     * chosen by the type and printerType fields, and nothing is stored until save.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == 102){
            switch (type){
                // Separate mode: printerType, set by the row click, picks the label or receipt
                // slot.
                case 1:
                    if (printerType == 1){
                        labelName = data.getExtras().getString("name");
                        labelAddress = data.getExtras().getString("address");
                        // A name that arrives as the text "null" is shown as "未知设备" instead.
                        if (labelName.equals("null")) {
                            labelName = "未知设备";
                        }
                        tvBiaoqian.setText(labelName);
                        tvBiaoqian.setVisibility(View.VISIBLE);
                    }else{
                        smallPrinterName = data.getExtras().getString("name");
                        smallPrinterAddress = data.getExtras().getString("address");
                        if (smallPrinterName.equals("null")) {
                            smallPrinterName = "未知设备";
                        }
                        tvXiaopiao.setText(smallPrinterName);
                        tvXiaopiao.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // Merged mode ignores printerType; the pick always fills the single merged
                    // slot.
                    labelName_merge = data.getExtras().getString("name");
                    labelAddress_merge = data.getExtras().getString("address");
                    if (labelName_merge.equals("null")) {
                        labelName_merge = "未知设备";
                    }
                    tvBiaoqian.setText(labelName_merge);
                    tvBiaoqian.setVisibility(View.VISIBLE);
                    // Reflects the saved address, not the device just picked, so with nothing
                    // saved yet the heading stays "打印机".
                    if (TextUtils.isEmpty(SharedPreferenceUtil.getStringData(MyUrl.biaoQianAddress))) {
                        tvBiaoqianName.setText("打印机");
                    } else {
                        tvBiaoqianName.setText("打印机(已连接)");
                    }
                    break;
            }
        }
    }
}
