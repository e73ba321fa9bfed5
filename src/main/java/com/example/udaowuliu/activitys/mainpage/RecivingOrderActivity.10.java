package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.example.udaowuliu.R;
import com.example.udaowuliu.bean.GuangGaoBean;
import com.example.udaowuliu.bean.WayBillNumberBean;
import com.example.udaowuliu.dialogs.CunGenPopup;
import com.example.udaowuliu.dialogs.PrintNumPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.HPRTPrinter;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.PintOrderXp;
import com.example.udaowuliu.utiles.PrintUtil;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.Yundan;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import cpcl.PrinterHelper;
import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

public class RecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.et_jianshu)
    EditText etJianshu;

    String labelNumType,  labelNumOut, labelNumPrint;
    String daYinType;//打印纸张类型
    String biaoQian;//标签机
    String xiaoPiao;//小票机

    zpBluetoothPrinter zpSDK;
    String way_numbe = "", is_receipt = "2";
    String way_freight_type = "1";


    int yiHuDuoDan;//多单模式
    List<GuangGaoBean.DataDTO> guangGaoList = new ArrayList<>();


    private void getWayBillNumber() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("", "");
        OkGoUtils.normalRequest(MyUrl.getWayBillNumber, this, httpParams, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取运单号成功" + response.body());
                WayBillNumberBean wayBillNumberBean = new Gson().fromJson(response.body(), WayBillNumberBean.class);
                if (wayBillNumberBean.getCode() == 1) {
                    way_numbe = wayBillNumberBean.getData().getWay_number();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取运单号失败" + response.body());
            }
        });
    }



    Yundan yundan;

    private void printorder(Yundan yundan) {
        Log.d("ssssss", "biaoQian" + biaoQian);
        Log.d("ssssss", "xiaoPiao" + xiaoPiao);
        if (TextUtils.isEmpty(biaoQian) && TextUtils.isEmpty(xiaoPiao)) {
            if (yiHuDuoDan == 0) {
                startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                finish();
            } else {
                duoDan();
            }
        } else {
            switch (daYinType) {
                case "1"://小票
                    break;
                case "2"://纸张
                    switch (SharedPreferenceUtil.getStringData(MyUrl.paperType)) {
                        case "1"://标签纸
                            bq(yundan);
                            break;
                        case "2"://热敏纸
                            xp(yundan);
                            break;
                    }
                    break;
            }

        }
    }


    public void xp(Yundan yundan) {
        try {
            String yffs = "";
            switch (way_freight_type) {
                case "1"://到付
                    yffs = "到付";
                    break;
                case "2"://现付
                    yffs = "现付";
                    break;
                case "3"://月结
                    yffs = "月结";
                    break;
                case "4"://回单付
                    yffs = "回单付";
                    break;
                case "5"://扣款
                    yffs = "款扣";
                    break;
                case "6"://提货现付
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
                return;
            }

            String finalYffs = yffs;
            String daofu = "";
            try {
                //标签机的类型
                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {

                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);

                    if (!PrinterHelper.IsOpened()) {
                        PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                    }
                    HPRTPrinter.getInstance().keHuR(yundan, finalYffs, hds, daofu, guangGaoList);

                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds,  "");
                        if (yiHuDuoDan == 0) {
                            finish();
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                        } else {
                            duoDan();
                        }
                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }
                } else {
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuXp(zpSDK, yundan, finalYffs, hds, daofu, guangGaoList);
                    if (SharedPreferenceUtil.getStringData(MyUrl.cunGenType).equals("2")) {
                        PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                        zpSDK.disconnect();
                        if (yiHuDuoDan == 0) {
                            finish();
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                        } else {
                            duoDan();
                        }
                    } else {
                        paintdialogH(yundan, finalYffs, hds);
                    }

                }
            } catch (Exception e) {
                handler.sendEmptyMessage(123);
            }
        } catch (Exception e) {
            handler.sendEmptyMessage(123);
            Log.e("打印异常", e.toString());
        }

    }


    //打印运单标签
    public void bq(Yundan yundan) {
        if (TextUtils.isEmpty(biaoQian)) {
            return;
        }
        String yffs = "";
        switch (way_freight_type) {
            case "1"://到付
                yffs = "到付";
                break;
            case "2"://现付
                yffs = "现付";
                break;
            case "3"://月结
                yffs = "月结";
                break;
            case "4"://回单付
                yffs = "回单付";
                break;
            case "5"://扣款
                yffs = "款扣";
                break;
            case "6"://提货现付
                yffs = "提货现付";
                break;
        }

        switch (labelNumType) {
            case "1":
                try {
                    PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                    int num = Integer.parseInt(etJianshu.getText().toString());
                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                        if (!PrinterHelper.IsOpened()) {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        }
                        HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                        }
                        for (int i = 0; i < num; i++) {
                            HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                        }

                    } else {
                        zpSDK.connect(biaoQian);
                        PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);
                        if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                            PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                        }
                        for (int i = 0; i < num; i++) {
                            PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                        }
                    }

                    if (yiHuDuoDan == 0) {
                        finish();
                        startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                    } else {
                        duoDan();
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(123);
                }

                break;
            case "2":
                printNumDialog(yffs);
                break;
            case "3":
                int num, pageNum, printNum;//超出件数上限时改用设定的打印张数
                pageNum = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumOut));
                printNum = Integer.parseInt(SharedPreferenceUtil.getStringData(MyUrl.labelNumPrint));

                if (Integer.parseInt(etJianshu.getText().toString()) > pageNum) {
                    num = printNum;
                } else {
                    num = Integer.parseInt(etJianshu.getText().toString());
                }

                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                    if (!PrinterHelper.IsOpened()) {
                        try {
                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    HPRTPrinter.getInstance().keHuQ(yundan, yffs);


                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                    }
                    for (int i = 0; i < num; i++) {
                        HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                    }

                } else {
                    zpSDK.connect(biaoQian);
                    PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);

                    if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                        PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                    }
                    for (int i = 0; i < num; i++) {
                        PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                    }
                }

                if (yiHuDuoDan == 0) {
                    finish();
                    startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                } else {
                    duoDan();
                }
                break;
        }
    }

    /*
     * 打印标签弹框
     * */
    private void printNumDialog(String yffs) {
        PrintNumPopup printNumPopup = new PrintNumPopup(RecivingOrderActivity.this);
        new XPopup.Builder(RecivingOrderActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(printNumPopup).show();
        printNumPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                if (TextUtils.isEmpty(printNumPopup.getNum())) {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, "请输入要打印的数量");
                    return;
                } else if (Integer.parseInt(printNumPopup.getNum()) == 0) {
                    ToastUtils.showShortToast(RecivingOrderActivity.this, "打印的数量不能为0");
                    return;
                }

                printNumPopup.dismiss();
                //实际打印
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                            int num = Integer.parseInt(printNumPopup.getNum());
                            if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                                if (!PrinterHelper.IsOpened()) {
                                    PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                                }
                                HPRTPrinter.getInstance().keHuQ(yundan, yffs);
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                                    HPRTPrinter.getInstance().CunGenQ(yundan, yffs, "");
                                }
                                for (int i = 0; i < num; i++) {
                                    HPRTPrinter.getInstance().huoQianQ(yundan, i + 1);
                                }
                            } else {
                                zpSDK.connect(biaoQian);
                                PintOrderXp.getInstance().PintKehuBq(zpSDK, yundan, yffs);
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianCunGen).equals("2")) {
                                    PintOrderXp.getInstance().PintCunGenBq(zpSDK, yundan, yffs, "");
                                }
                                for (int i = 0; i < num; i++) {
                                    PintOrderXp.getInstance().PintOrderBq(zpSDK, yundan, i + 1);
                                }
                            }

                            if (yiHuDuoDan == 0) {
                                finish();
                                startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                            } else {
                                duoDan();
                            }

                        } catch (Exception e) {
                            handler.sendEmptyMessage(123);
                        }
                    }
                }.start();
            }
        });
    }

    private void paintdialogH(Yundan yundan, String finalYffs, String hds) {
        CunGenPopup cunGenPopup = new CunGenPopup(RecivingOrderActivity.this);
        new XPopup.Builder(RecivingOrderActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(cunGenPopup).show();

        cunGenPopup.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://取消
                        cunGenPopup.dismiss();
                        if (yiHuDuoDan == 0) {
                            startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                            finish();
                        } else {
                            duoDan();
                        }
                        break;
                    case 2://打印

                        //实际打印
                        new Thread() {
                            @Override
                            public void run() {
                                if (SharedPreferenceUtil.getStringData(MyUrl.biaoQianName).startsWith("HM")) {
                                    Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                                    try {
                                        PrintUtil.setDefaultBluetoothDeviceAddress(getApplicationContext(), biaoQian);
                                        if (!PrinterHelper.IsOpened()) {
                                            PrinterHelper.portOpenBT(getApplicationContext(), biaoQian);
                                        }
                                        Log.d("ssssss", "4444444");
                                        HPRTPrinter.getInstance().cunGenR(yundan, finalYffs, hds,  "");
                                    } catch (Exception e) {
                                        handler.sendEmptyMessage(123);
                                    }
                                } else {
                                    Log.d("ssssss", SharedPreferenceUtil.getStringData(MyUrl.biaoQianName));
                                    Log.d("ssssss", "3333333");
                                    cunGenPopup.dismiss();
                                    PintOrderXp.getInstance().PintCungenXp(zpSDK, yundan, finalYffs, hds, "");
                                    zpSDK.disconnect();
                                }
                                if (yiHuDuoDan == 0) {
                                    finish();
                                    startActivity(new Intent(RecivingOrderActivity.this, RecivingOrderActivity.class));
                                } else {
                                    duoDan();
                                }
                            }
                        }.start();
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
