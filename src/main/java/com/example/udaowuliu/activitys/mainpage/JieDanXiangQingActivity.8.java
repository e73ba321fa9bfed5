package com.example.udaowuliu.activitys.mainpage;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.ReceiptPicAdapter1;
import com.example.udaowuliu.adapter.ShipmentNameAdapter;
import com.example.udaowuliu.adapter.ShippingMethodAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.JiGouXiangQingBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class JieDanXiangQingActivity extends AppCompatActivity {

    String id;
    String printTitle;
    String jianJie;
    String daoZhanDianHua;
    String daoZhanDiZhi;

    ZLoadingDialog dialog;

    @BindView(R.id.et_baojiafei)
    EditText etBaojiafei;
    @BindView(R.id.et_duanbo)
    EditText etDuanbo;
    @BindView(R.id.et_tihuo)
    EditText etTihuo;
    @BindView(R.id.et_xieche)
    EditText etXieche;
    @BindView(R.id.et_zhidanfei)
    EditText etZhidanfei;
    @BindView(R.id.et_zhongzhuanfei)
    EditText etZhongzhuanfei;

    @BindView(R.id.recl_shouhuo)
    RecyclerView reclShouhuo;
    ReceiptPicAdapter receiptPicAdapter1;
    List<ImgBean> imgBeanList2 = new ArrayList<>();
    @BindView(R.id.recl_huidan)
    RecyclerView reclHuidan;
    ReceiptPicAdapter1 receiptPicAdapter2;
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    int photoType = 1;//1 收货底单，2 回单
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();
    String way_freight_type="1";  //1到付，2现付，3月结，4回单付，5款扣，6提货现付
    @BindView(R.id.tv_huoming)
    EditText tvHuoming;
    String way_name = "";
    @BindView(R.id.tv_huowu_fangshi)
    EditText tvHuowuFangshi;
    String way_packing = "";
    @BindView(R.id.tv_yunfei_fangshi)
    TextView tvYunfeiFangshi;
    String kefu = "";
    String shiFaPhone = "";
    @BindView(R.id.iv_wenhao)
    ImageView ivWenhao;
    @BindView(R.id.ll_qita_xinxi)
    LinearLayout llQitaXinxi;
    @BindView(R.id.ll_qita)
    LinearLayout llQita;

    /**
     * 货物名
     */
    private void shipmentNameDialog() {
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 1) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.shipment_name_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_huoming = view1.findViewById(R.id.recl_huoming);

        bottomSheetDialog.setContentView(view1);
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
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 货物包装
     */
    private void cargoPackaging() {
        valueDTOS.clear();
        for (int i = 0; i < dataDTOS.size(); i++) {
            if (dataDTOS.get(i).getId() == 2) {
                valueDTOS.addAll(dataDTOS.get(i).getValue());
            }
        }

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.cargo_packing_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_baozhuang = view1.findViewById(R.id.recl_baozhuang);

        bottomSheetDialog.setContentView(view1);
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
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /***
     * 运费方式
     */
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
        View view1 = getLayoutInflater().inflate(R.layout.shipping_method_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        RecyclerView recl_yunfei_fangshi = view1.findViewById(R.id.recl_yunfei_fangshi);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        ShippingMethodAdapter shippingMethodAdapter = new ShippingMethodAdapter(this, strings);
        recl_yunfei_fangshi.setLayoutManager(new GridLayoutManager(this, 3));
        recl_yunfei_fangshi.setAdapter(shippingMethodAdapter);
        shippingMethodAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                tvYunfeiFangshi.setText(strings.get(position));
                way_freight_type=ids.get(position);
                if (way_freight_type.equals("1")){
                    etZhongzhuanfei.setEnabled(true);
                }else{
                    etZhongzhuanfei.setEnabled(false);
                    etZhongzhuanfei.setText("");
                }
                jiSuanAll();

                bottomSheetDialog.dismiss();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * 其它信息
     */
    private void otherMsgDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view1 = getLayoutInflater().inflate(R.layout.other_msg_dialog, null);
        ImageView iv_close = view1.findViewById(R.id.iv_close);
        TextView tv_queding = view1.findViewById(R.id.tv_queding);
        EditText et_tihuo = view1.findViewById(R.id.et_tihuo);
        EditText et_duanbo = view1.findViewById(R.id.et_duanbo);
        EditText et_zhidan = view1.findViewById(R.id.et_zhidan);
        EditText et_baojia = view1.findViewById(R.id.et_baojia);
        EditText et_xieche = view1.findViewById(R.id.et_xieche);
        et_zhidan.setText(etZhidanfei.getText());
        et_baojia.setText(etBaojiafei.getText());

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    /**
     * 收货底单
     */
    private void photos1() {
        receiptPicAdapter1 = new ReceiptPicAdapter(this, imgBeanList1);
        reclShouhuo.setLayoutManager(new GridLayoutManager(this, 3));
        reclShouhuo.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://选择照片
                        photoType = 1;
                        photoDialog();
                        break;
                    case 2://预览照片
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList1.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setIndex(position)//当前位置  // 设置从第几张开始看（索引从 0 开始）
                                .setContext(JieDanXiangQingActivity.this)//上下文
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)// 加载策略
                                .setEnableDragClose(true)  // 是否启用上拉/下拉关闭。默认不启用
                                .setEnableUpDragClose(true)  // 是否启用上拉关闭。默认不启用
                                .setShowDownButton(false) // 不显示下载按钮
                                .setShowIndicator(true)  // 设置是否显示索引，默认显示
                                .start();
                        break;
                    case 3://删除图片
                        imgBeanList1.remove(position);
                        receiptPicAdapter1.addData(imgBeanList1);
                        break;
                }
            }
        });
    }

    /**回单*/
    private void photos2() {
        receiptPicAdapter2 = new ReceiptPicAdapter1(this, imgBeanList2);
        reclHuidan.setLayoutManager(new GridLayoutManager(this, 3));
        reclHuidan.setAdapter(receiptPicAdapter2);
        receiptPicAdapter2.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                switch (type) {
                    case 1://选择照片
                        photoType = 2;
                        photoDialog();
                        break;
                    case 2://预览照片
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int i = 0; i < imgBeanList2.size(); i++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList2.get(i).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }
                        ImagePreview.getInstance()
                                .setIndex(position)//当前位置  // 设置从第几张开始看（索引从 0 开始）
                                .setContext(JieDanXiangQingActivity.this)//上下文
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)// 加载策略
                                .setEnableDragClose(true)  // 是否启用上拉/下拉关闭。默认不启用
                                .setEnableUpDragClose(true)  // 是否启用上拉关闭。默认不启用
                                .setShowDownButton(false) // 不显示下载按钮
                                .setShowIndicator(true)  // 设置是否显示索引，默认显示
                                .start();
                        break;
                    case 3://删除图片
                        imgBeanList2.remove(position);
                        receiptPicAdapter2.addData(imgBeanList2);
                        break;
                }
            }
        });
    }


    /**
     * 拍摄照片dialog
     */
    private void photoDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = view1.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = view1.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();

        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                EasyPhotos.createCamera(JieDanXiangQingActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);

            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();


                EasyPhotos.createAlbum(JieDanXiangQingActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);

            }
        });
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    //图片上传
    private void upFiles(List<File> fileList) {


        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("", "");

        OkGoUtils.upLoadFiles(MyUrl.upFiles1, this, params, "image[]", fileList, new onUploadFileListener() {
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
                    String[] s = upFileBean.getData().split(",");
                    for (int i = 0; i < s.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + s[i]);
                        imgBean.setPath(s[i]);
                        if(photoType==1){
                            imgBeanList1.add(imgBean);
                        }else{
                            imgBeanList2.add(imgBean);
                        }
                    }
                    if(photoType==1){
                        receiptPicAdapter1.addData(imgBeanList1);
                    }else{
                        receiptPicAdapter2.addData(imgBeanList2);
                    }
                } else {
                    ToastUtils.showShortToast(JieDanXiangQingActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "上传图片失败2" + response.body());
                dialog.dismiss();
            }

            @Override
            public void onFinish() {

            }
        });

    }

    private void jiGouXiangQing(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {
                    jianJie=""+jiGouXiangQingBean.getData().getMec_abbreviation();
                    printTitle=""+jiGouXiangQingBean.getData().getMec_print();
                    kefu=""+jiGouXiangQingBean.getData().getMec_phone();
                    shiFaPhone=""+jiGouXiangQingBean.getData().getMec_tel();
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }

    private void jiGouXiangQing1(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGoUtils.normalRequest(MyUrl.jiGouXiangQing, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情成功" + response.body());
                JiGouXiangQingBean jiGouXiangQingBean = new Gson().fromJson(response.body(), JiGouXiangQingBean.class);
                if (jiGouXiangQingBean.getCode() == 1) {

                    daoZhanDianHua=""+jiGouXiangQingBean.getData().getMec_tel();
                    daoZhanDiZhi=""+jiGouXiangQingBean.getData().getMec_detailed();
                    if(TextUtils.isEmpty(daoZhanDiZhi)){
                        ivWenhao.setVisibility(View.GONE);
                    }else{
                        ivWenhao.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取机构详情失败" + response.body());
            }
        });
    }


}
