package com.example.udaowuliu.activitys.mainpage;

import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.dialogs.CunGenPopup;
import com.example.udaowuliu.dialogs.PrintNumPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.Yundan;
import com.lxj.xpopup.XPopup;

import cpcl.PrinterHelper;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class JieDanXiangQingActivity extends AppCompatActivity {

    @BindView(R.id.et_jianshu)
    EditText etJianshu;

    zpBluetoothPrinter zpSDK;

    Yundan yundan;
    String xiaoPiao;
    String daYinType;
    String labelNumType;

    // 标签蓝牙地址
    String biaoQian;
    // 打印机是否打印回单  小票用
    String is_receipt = "2";
    // 方式(付款方式)1到付2现付3月结4回单付5扣款6提货现付
    String way_freight_type = "1";

    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();

    /*************************************************************************
     * 功能: 标签和小票打印
     * 参数: yundan对象
     * 返回值: 无
     *************************************************************************/
    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            EventBus.getDefault().post(new FreshMsg(""));
            finish();
            return;
        }
        switch (daYinType) {
            case "1":
                break;
            case "2":
                switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                    case "1":
                        bq(yundan);
                        break;
                    case "2":
                        xp(yundan);

                        break;

                }
        }
    }


    // 标签打印
    public void bq(Yundan yundan) {
        zpSDK = new zpBluetoothPrinter(this);
        if (TextUtils.isEmpty(biaoQian)) {
            Toast.makeText(this, "请先连接标签蓝牙打印机...", Toast.LENGTH_SHORT).show();
            return;
        }
        String yffs = "";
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

        switch (labelNumType) {
            case "1":
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int jianshuInt = Integer.parseInt(etJianshu.getText().toString());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!(PrinterHelper.IsOpened())) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        for (int i = 0; i < jianshuInt; i++) {

                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }
                    } else {


                        zpSDK.connect(biaoQian);

                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < jianshuInt; i++) {

                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "2":
                printNumDialog(yffs);
                break;
            case "3":
                int NumOut = Integer.parseInt(
                        // 每单限制打印张数最多
                        SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                int NumPrint = Integer.parseInt(
                        // 每单默认打印张数
                        SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));
                int nums;
                if (Integer.parseInt(etJianshu.getText().toString()) > NumOut) {
                    nums = NumPrint;
                } else {
                    nums = Integer.parseInt(etJianshu.getText().toString());
                }
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    if (!(PrinterHelper.IsOpened())) {
                        try {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Log.d("ssssss", "22222222");
                    HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                    }

                    for (int i = 0; i < nums; i++) {

                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                    }
                } else {
                    zpSDK.connect(biaoQian);

                    PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                    }
                    for (int i = 0; i < nums; i++) {

                        PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                    }
                }
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
                break;
        }


    }

    // 打印小票
    public void xp(Yundan yundan) {
        try {
            zpSDK = new zpBluetoothPrinter(this);


            String yffs = "";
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
            String hds;
            if (is_receipt.equals("1")) {
                hds = "有回单";
            } else {
                hds = "无回单";
            }
            if (TextUtils.isEmpty(biaoQian)) {
                ToastUtils.showShortToast(JieDanXiangQingActivity.this, "请连接小票打印机");
                return;
            }
            String finalYffs = yffs;
            String name = "";
            try {

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    if (!(PrinterHelper.IsOpened())) {
                        PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                    }
                    HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, name,guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();

                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }
                } else {
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, name,guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                        zpSDK.disconnect();
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();

                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印失败");
            Log.e("打印异常", e.toString());
        }
    }

    private void printNumDialog(String yffs) {
        PrintNumPopup printNumPopup = new PrintNumPopup(this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "请输入要打印的数量");
                    return;
                }
                if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, "打印的数量不能为0");
                    return;
                }
                printNumPopup.dismiss();
                try {

                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int nums = Integer.parseInt(printNumPopup.getNum());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!(PrinterHelper.IsOpened())) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        for (int i = 0; i < nums; i++) {

                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }
                    } else {


                        zpSDK.connect(biaoQian);

                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < nums; i++) {

                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void paintdialogH(Yundan yundan, String finalYffs, String hds) {

        CunGenPopup cunGenPopup = new CunGenPopup(this);
        new XPopup.Builder(this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(cunGenPopup).show();
        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                switch (type) {
                    case 1:
                        cunGenPopup.dismiss();
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();
                        break;
                    case 2:
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));

                            try {
                                PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                                if (!(PrinterHelper.IsOpened())) {
                                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);

                                }
                                Log.d("ssssss", "4444444");
                                HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds, "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                            Log.d("ssssss", "3333333");
                            cunGenPopup.dismiss();
                            PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                            zpSDK.disconnect();

                        }
                        EventBus.getDefault().post(new FreshMsg(""));
                        finish();
                        break;
                }


            }
        });
    }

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
}
