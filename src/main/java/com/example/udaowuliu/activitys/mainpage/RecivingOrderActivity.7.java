package com.example.udaowuliu.activitys.mainpage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.CargoPackingAdapter;
import com.example.udaowuliu.adapter.NetworkNewAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.ShipmentNameAdapter;
import com.example.udaowuliu.adapter.ShippingMethodAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.NetWorkBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.ArrayList;
import java.util.List;

public class RecivingOrderActivity extends AppCompatActivity {

    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    @BindView(R.id.tv_zhongdian)
    EditText tvZhongdian;
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;

    List<ImgBean> imgBeanList1 = new ArrayList<>();
    ReceiptPicAdapter receiptPicAdapter1;

    int photoType = 1;
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();

    @BindView(R.id.et_songhuofei)
    EditText etSonghuofei;
    @BindView(R.id.tv_jingyou)
    TextView tvJingyou;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;

    String way_network_id = "";//子网id
    String way_unload_id = "";//路由id
    String way_delivery_type = "2";//送货方式
    String way_freight_type = "1";//运费方式
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.et_zhongliang)
    EditText etZhongliang;
    @BindView(R.id.et_tiji)
    EditText etTiji;

    String way_name = "";
    String way_packing = "";
    @BindView(R.id.ll_qita)
    LinearLayout llQita;
    String snshf = "0";

    String pswdgscs;

    List<NetWorkBean.DataDTO.DataDT1> networkList = new ArrayList<>();

    private void wangDianNewDialog(List<NetWorkBean.DataDTO.DataDT1> networkList) {
        List<NetWorkBean.DataDTO.DataDT1> networkList1 = new ArrayList<>();
        networkList1.addAll(networkList);
        List<NetWorkBean.DataDTO.DataDT1> networkList2 = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        List<String> stringList1 = new ArrayList<>();
        for (int i = 0; i < networkList1.size(); i++) {
            String name = networkList1.get(i).getNet_name() + "";
            String[] names = name.split("-");
            String s = names[names.length - 1];
            //最后那个是网点名称
            stringList.add(s);
        }
        //收集网点名称重复的网点
        for (int i = 0; i < stringList.size(); i++) {
            for (int j = stringList.size() - 1; j > i; j--) {
                if (stringList.get(j).equals(stringList.get(i))) {
                    networkList2.add(networkList1.get(j));
                }
            }
        }

        for (int i = 0; i < networkList2.size(); i++) {
            String name = networkList2.get(i).getNet_name() + "";
            String[] names = name.split("-");
            String s = names[names.length - 1];
            //最后那个是网点名称
            stringList1.add(s);
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.network_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_mudidi = view.findViewById(R.id.recl_mudidi);
        EditText et_search = view.findViewById(R.id.et_search);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        NetworkNewAdapter networkNewAdapter = new NetworkNewAdapter(this, networkList1, stringList1);
        recl_mudidi.setLayoutManager(new GridLayoutManager(this, 4));
        recl_mudidi.setAdapter(networkNewAdapter);
        networkNewAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                int zl1 = 0, zl2 = 0, zl = 0;

                if (!TextUtils.isEmpty(etZhongliang.getText())) {
                    zl1 = Integer.parseInt(etZhongliang.getText().toString());
                }
                if (!TextUtils.isEmpty(etTiji.getText())) {
                    zl2 = (int) (Double.parseDouble(etTiji.getText().toString()) * 250);
                }

                if (zl1 > zl2) {
                    zl = zl1;
                } else {
                    zl = zl2;
                }
                if (zl > 0) {
                    if (zl < 300) {
                        snshf = networkList1.get(position).getSnshf() + "";
                    } else if (zl >= 300 && zl < 500) {
                        snshf = networkList1.get(position).getPrice1() + "";
                    } else if (zl >= 500 && zl < 1000) {
                        snshf = networkList1.get(position).getPrice2() + "";
                    } else if (zl >= 1000 && zl < 2000) {
                        snshf = networkList1.get(position).getPrice3() + "";
                    } else if (zl >= 2000 && zl < 3000) {
                        snshf = networkList1.get(position).getPrice4() + "";
                    } else if (zl >= 3000 && zl < 5000) {
                        snshf = networkList1.get(position).getPrice5() + "";
                    } else {
                        snshf = networkList1.get(position).getPrice6() + "";
                    }
                } else {
                    snshf = networkList1.get(position).getSnshf() + "";
                }

                way_network_id = networkList1.get(position).getId() + "";

                String name = networkList1.get(position).getNet_name() + "";
                String[] names = name.split("-");
                if (networkList.get(position).getNet_type().equals("1")) {
                    pswdgscs = tvJingyou.getText().toString();
                } else if (names.length == 2) {
                    pswdgscs = names[0];
                } else {
                    pswdgscs = tvJingyou.getText().toString();
                }
                String s = names[names.length - 1];

                tvZhongdian.setText(s);

                if (way_delivery_type.equals("1")) {
                    etSonghuofei.setText(UtilBox.removeZero(snshf));
                }
                getLuYou(way_unload_id);

                bottomSheetDialog.dismiss();
            }
        });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                networkList1.clear();
                for (int i = 0; i < networkList.size(); i++) {
                    if (networkList.get(i).getNet_name().contains(et_search.getText().toString())) {
                        networkList1.add(networkList.get(i));
                    }
                }
                networkNewAdapter.addData(networkList1);
                recl_mudidi.setAdapter(networkNewAdapter);
            }
        });
    }

    private void shipmentNameDialog() {
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 1) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = view.findViewById(R.id.recl_huoming);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        ShipmentNameAdapter shipmentNameAdapter = new ShipmentNameAdapter(this, valueDTOS);
        recl_huoming.setLayoutManager(new GridLayoutManager(this, 3));
        recl_huoming.setAdapter(shipmentNameAdapter);
        shipmentNameAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_name = valueDTOS.get(position).getName();
                tvHuoming.setText(valueDTOS.get(position).getName());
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

    private void cargoPackaging() {
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 2) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = view.findViewById(R.id.recl_baozhuang);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        CargoPackingAdapter cargoPackingAdapter = new CargoPackingAdapter(this, valueDTOS);
        recl_baozhuang.setLayoutManager(new GridLayoutManager(this, 3));
        recl_baozhuang.setAdapter(cargoPackingAdapter);
        cargoPackingAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                way_packing = valueDTOS.get(position).getName();
                tvHuowuFangshi.setText(valueDTOS.get(position).getName());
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

    private void ShippingMethodDialog() {
        List<String> strings = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        strings.add("到付");
        ids.add("1");
        strings.add("现付");
        ids.add("2");
        strings.add("月结");
        ids.add("3");
        strings.add("回单付");
        ids.add("4");
        strings.add("款扣");
        ids.add("5");
        strings.add("提货现付");
        ids.add("6");

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view.findViewById(R.id.recl_yunfei_fangshi);

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                way_freight_type = ids.get(position);

                if (way_freight_type.equals("1")) {
                    etZhongzhuanfei.setEnabled(true);
                } else {
                    etZhongzhuanfei.setEnabled(false);
                    etZhongzhuanfei.setText("");
                }
                jiSuanAll();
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

    private void otherMsgDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

        View view = getLayoutInflater().inflate(R.layout.other_msg_dialog, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_queding = view.findViewById(R.id.tv_queding);
        EditText et_tihuo = view.findViewById(R.id.et_tihuo);
        EditText et_duanbo = view.findViewById(R.id.et_duanbo);
        EditText et_zhidan = view.findViewById(R.id.et_zhidan);
        EditText et_baojia = view.findViewById(R.id.et_baojia);
        EditText et_xieche = view.findViewById(R.id.et_xieche);

        et_zhidan.setText(etZhidanfei.getText());
        et_baojia.setText(etBaojiafei.getText());

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etTihuo.setText(et_tihuo.getText().toString().trim());
                etDuanbo.setText(et_duanbo.getText().toString().trim());
                etXieche.setText(et_xieche.getText().toString().trim());
                etZhidanfei.setText(et_zhidan.getText().toString().trim());
                etBaojiafei.setText(et_baojia.getText().toString().trim());
                bottomSheetDialog.dismiss();

                llQitaXinxi.setVisibility(View.VISIBLE);
                llQita.setVisibility(View.GONE);
            }
        });
    }

    private void photos1() {
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1:
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2:
                        //编写要预览的图片地址
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        //启动预览界面
                        ImagePreview
                                .getInstance()
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                //设置上下文
                                .setContext(RecivingOrderActivity.this)

                                //设置图片的地址的集合
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)

                                //是否开启下拉关闭功能
                                .setEnableDragClose(true)
                                //是否开启上拉关闭功能
                                .setEnableUpDragClose(true)
                                //设置为false就隐藏"保存"按钮
                                .setShowDownButton(false)
                                //显示指示器
                                .setShowIndicator(true)
                                //开启预览
                                .start();
                        break;
                    case 3:
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

}
