/*
 * Shows an anomaly record passed in the launching intent and, when its status is "3", lets the
 * user change the reason, reporting organization, amount, explanation and photos and resubmit the
 * record. onCreate fills the views from the record and sets editType from the status, then wires
 * the photo grid and starts two requests whose results fill the drop-down lists opened by
 * rl_shiyou and rl_jigou. Photos go from photoDialog through EasyPhotos with request code 101,
 * then onActivityResult compresses them and upFiles appends the returned server paths to
 * imgBeanList1. Confirming checks shiYouId and jiGouId, and upData posts the edit with the joined
 * image paths; on success it posts FreshMsg on EventBus and finishes.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.EditReceiptPicAdapter;
import com.example.udaowuliu.adapter.YiChangJiGouAdapter;
import com.example.udaowuliu.adapter.YiChangShiYouAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.ShangBaoJiGouBean;
import com.example.udaowuliu.bean.ShenBaoJiLuBean;
import com.example.udaowuliu.bean.UpFileBean;
import com.example.udaowuliu.bean.YiChangShenQingBean;
import com.example.udaowuliu.bean.ZiDianBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.interfaces.onUploadFileListener;
import com.example.udaowuliu.utiles.GlideEngine;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.HeightLimitRecyclerView;
import com.example.udaowuliu.views.MyLinearLayoutManager;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YiChangYuanYinActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shiyou)
    TextView tvShiyou;
    @BindView(R.id.iv_shiyou)
    ImageView ivShiyou;
    @BindView(R.id.rl_shiyou)
    RelativeLayout rlShiyou;
    @BindView(R.id.recl_shiyou)
    HeightLimitRecyclerView reclShiyou;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.tv_jigou)
    TextView tvJigou;
    @BindView(R.id.iv_jigou)
    ImageView ivJigou;
    @BindView(R.id.rl_jigou)
    RelativeLayout rlJigou;
    @BindView(R.id.recl_jigou)
    HeightLimitRecyclerView reclJigou;
    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.et_shuoming)
    EditText etShuoming;
    /**
     * Grid adapter for imgBeanList1; it is handed the whole list again after each add or delete so
     * the grid matches the list.
     */
    EditReceiptPicAdapter receiptPicAdapter1;
    /**
     * Images of the record in display order; path is the server-relative name that upData joins
     * into the submission, and pathUrl is MyUrl.fileBaseUrl plus that name, used for display and
     * preview.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    @BindView(R.id.recl_pic)
    RecyclerView reclPic;
    /**
     * Mode passed to the picture adapter and on each re-bind: 0 when the record is read-only, 1
     * when status "3" makes it editable; any other status leaves it at 0.
     */
    int editType = 0;
    @BindView(R.id.tv_koukuan_jigou)
    TextView tvKoukuanJigou;
    ZLoadingDialog dialog;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    /**
     * Record received through the intent extra "data"; its ids and values seed the form and the
     * fields of the edit request.
     */
    ShenBaoJiLuBean.DataDTO.DataDT1 dataDT1;
    String id;
    String way_id;
    String way_number;
    /**
     * Record status string from dataDT1; the switch in onCreate uses it to choose between
     * read-only and editable layouts.
     */
    String status;
    /**
     * Every dictionary group from the ziDian response; only the values of the group whose id is 3
     * are copied to valueDTOS.
     */
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    /**
     * Backing list of the reason drop-down; the adapter holds this same list, so it is filled in
     * place rather than replaced.
     */
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();
    /**
     * Backing list of the organization drop-down, filled in place by getJiGou.
     */
    List<ShangBaoJiGouBean.DataDTO> dataDTOList = new ArrayList<>();
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_shenhe_jine)
    EditText etShenheJine;
    @BindView(R.id.et_shenhe_shuoming)
    EditText etShenheShuoming;
    YiChangShiYouAdapter yiChangShiYouAdapter;
    YiChangJiGouAdapter yiChangJiGouAdapter;
    /**
     * Selected reason id; starts as the record's describe_id and is replaced when a reason row is
     * tapped. An empty value blocks submission.
     */
    String shiYouId;
    /**
     * Selected reporting organization id; starts as the record's check_mec_id and is replaced by a
     * row tap. An empty value blocks submission.
     */
    String jiGouId;
    /**
     * Measured status bar height, used to size the spacer view so content starts below the
     * immersive status bar.
     */
    int statusBarHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_chang_yuan_yin);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(YiChangYuanYinActivity.this);


        // Only a positive height resizes the spacer; with 0 it keeps the height from the layout.
        statusBarHeight = UtilBox.getStatusBarHeight(YiChangYuanYinActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        //设计沉浸状态栏的主题
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // Without extras, every field stays empty, editType stays 0 and the status switch is
        // skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataDT1 = (ShenBaoJiLuBean.DataDTO.DataDT1) bundle.getSerializable("data");
            id = dataDT1.getId();
            way_id = dataDT1.getWay_id();
            way_number = dataDT1.getWay_number();
            // Prefixing "" turns each getter result into text, so a null value shows as the word
            // null rather than throwing.
            tvShiyou.setText("" + dataDT1.getDescribe());
            shiYouId = dataDT1.getDescribe_id();
            tvJigou.setText("" + dataDT1.getCheck_mec_name());
            jiGouId = dataDT1.getCheck_mec_id();
            etJine.setText("" + dataDT1.getApply_money());
            etShuoming.setText("" + dataDT1.getApply_content());
            etShenheJine.setText("" + dataDT1.getCheck_money());
            etShenheShuoming.setText("" + dataDT1.getCheck_content());
            // The record's duty option name selects which organization name fills tvKoukuanJigou:
            // the checking one for the first label, the submitting one for the second, and blank
            // for any other value.
            if (dataDT1.getDuty_option_name().equals("审核机构")) {
                tvKoukuanJigou.setText("" + dataDT1.getCheck_mec_name());
            } else if (dataDT1.getDuty_option_name().equals("提交机构")) {
                tvKoukuanJigou.setText("" + dataDT1.getMec_name());
            } else {
                tvKoukuanJigou.setText("");
            }
            // Images arrive as one comma-separated string; for example "a.jpg,b.jpg" becomes two
            // ImgBeans with paths "a.jpg" and "b.jpg" and pathUrls fileBaseUrl+"a.jpg" and
            // fileBaseUrl+"b.jpg".
            if (dataDT1.getImages() != null && !TextUtils.isEmpty(dataDT1.getImages())) {
                String[] img1 = dataDT1.getImages().split(",");
                for (int i = 0; i < img1.length; i++) {
                    ImgBean imgBean = new ImgBean();
                    imgBean.setPath(img1[i]);
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + img1[i]);
                    imgBeanList1.add(imgBean);
                }
            }
            status = dataDT1.getStatus();

            // Statuses "1" and "2" set the same read-only state; "3" shows the confirm button and
            // arrows and enables both rows and the two apply fields. The check amount and check
            // explanation fields are not touched here.
            switch (status) {
                case "1":
                    tvQueren.setVisibility(View.GONE);
                    ivShiyou.setVisibility(View.GONE);
                    ivJigou.setVisibility(View.GONE);
                    rlShiyou.setEnabled(false);
                    rlJigou.setEnabled(false);
                    editType = 0;
                    etJine.setEnabled(false);
                    etShuoming.setEnabled(false);

                    break;
                case "2":
                    tvQueren.setVisibility(View.GONE);
                    ivShiyou.setVisibility(View.GONE);
                    ivJigou.setVisibility(View.GONE);
                    rlShiyou.setEnabled(false);
                    rlJigou.setEnabled(false);
                    editType = 0;
                    etJine.setEnabled(false);
                    etShuoming.setEnabled(false);

                    break;
                case "3":
                    tvQueren.setVisibility(View.VISIBLE);
                    ivShiyou.setVisibility(View.VISIBLE);
                    ivJigou.setVisibility(View.VISIBLE);
                    rlShiyou.setEnabled(true);
                    rlJigou.setEnabled(true);
                    editType = 1;
                    etJine.setEnabled(true);
                    etShuoming.setEnabled(true);
                    break;
            }

        }

        // Built after the status switch so the adapter receives the final editType.
        receiptPicAdapter1 = new EditReceiptPicAdapter(YiChangYuanYinActivity.this, imgBeanList1, editType);
        reclPic.setLayoutManager(new GridLayoutManager(YiChangYuanYinActivity.this, 3));
        reclPic.setAdapter(receiptPicAdapter1);
        //选择图片
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int from) {
                switch (from) {
                    case 1:
                        photoDialog();
                        break;
                    case 2:
                        // Preview list is rebuilt from every pathUrl after decoding with
                        // JSONEncodeUtil, so setIndex(i) lines up with the tapped grid position.
                        List<ImageInfo> imageInfoList = new ArrayList<>();

                        for (int t = 0; t < imgBeanList1.size(); t++) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(t).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(t).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }

                        ImagePreview
                                .getInstance()
                                .setIndex(i)
                                .setContext(YiChangYuanYinActivity.this)
                                .setImageInfoList(imageInfoList)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                .setEnableDragClose(true)
                                .setEnableUpDragClose(true)
                                .setShowDownButton(false)
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        // Removing shifts later images down one place; passing the list again
                        // refreshes the grid and its positions.
                        imgBeanList1.remove(i);
                        receiptPicAdapter1.addData(imgBeanList1, editType);
                        break;
                }

            }
        });
        // shiYou and jiGou create the two adapters before getData and getJiGou start, because the
        // response callbacks call addData on those adapters.
        shiYou();
        jiGou();
        getData();
        getJiGou();
    }

    /**
     * One handler covers the back button, the background, both selector rows and the confirm
     * button.
     */
    @OnClick({R.id.iv_back, R.id.rl_shiyou, R.id.rl_jigou, R.id.tv_queren, R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // A tap on the background closes both drop-down lists.
            case R.id.ll_main:
                reclShiyou.setVisibility(View.GONE);
                reclJigou.setVisibility(View.GONE);
                break;
            // Opening one list closes the other, so no more than one list is visible at a time.
            case R.id.rl_shiyou:
                reclShiyou.setVisibility(View.VISIBLE);
                reclJigou.setVisibility(View.GONE);
                break;
            case R.id.rl_jigou:
                reclShiyou.setVisibility(View.GONE);
                reclJigou.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_queren:
                reclShiyou.setVisibility(View.GONE);
                reclJigou.setVisibility(View.GONE);
                // Taps that UtilBox.isFastClick reports as too quick are ignored. Otherwise the
                // button is disabled before validation and re-enabled on each failure path, so a
                // new attempt is possible.
                if (!UtilBox.isFastClick()) {
                    tvQueren.setEnabled(false);
                    if (TextUtils.isEmpty(shiYouId)) {
                        ToastUtils.showShortToast(YiChangYuanYinActivity.this, "请选择异常事由");
                        tvQueren.setEnabled(true);
                        return;
                    }

                    if (TextUtils.isEmpty(jiGouId)) {
                        ToastUtils.showShortToast(YiChangYuanYinActivity.this, "请选择上报机构");
                        tvQueren.setEnabled(true);
                        return;
                    }

                    upData();
                }
                break;

        }
    }


    /**
     * Sets up the reason list over valueDTOS, hidden at first; getData fills it later.
     */
    private void shiYou() {
        reclShiyou.setVisibility(View.GONE);
        yiChangShiYouAdapter = new YiChangShiYouAdapter(YiChangYuanYinActivity.this, valueDTOS);
        reclShiyou.setLayoutManager(new MyLinearLayoutManager(YiChangYuanYinActivity.this, LinearLayoutManager.VERTICAL, false));
        reclShiyou.setAdapter(yiChangShiYouAdapter);
        yiChangShiYouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int from) {
                // Tapping a row shows its name and stores its id as text, then hides the list.
                tvShiyou.setText("" + valueDTOS.get(pos).getName());
                shiYouId = valueDTOS.get(pos).getId() + "";
                reclShiyou.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Sets up the organization list over dataDTOList, hidden at first; getJiGou fills it later.
     */
    private void jiGou() {
        reclJigou.setVisibility(View.GONE);
        yiChangJiGouAdapter = new YiChangJiGouAdapter(YiChangYuanYinActivity.this, dataDTOList);
        reclJigou.setLayoutManager(new MyLinearLayoutManager(YiChangYuanYinActivity.this, LinearLayoutManager.VERTICAL, false));
        reclJigou.setAdapter(yiChangJiGouAdapter);
        yiChangJiGouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int pos, int from) {
                // Tapping a row stores the organization id, shows its mec_name and hides the list.
                jiGouId = dataDTOList.get(pos).getId();
                tvJigou.setText(dataDTOList.get(pos).getMec_name());
                reclJigou.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows the loading dialog, then builds and posts the edit request; the dialog is closed in
     * every callback.
     */
    private void upData() {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))// 设置背景色
                .show();
        // Joins image paths with commas: paths "a", "b", "c" give "a,b,c"; one path gives just
        // that path; an empty list gives an empty string.
        StringBuilder images = new StringBuilder();
        for (int i = 0; i < imgBeanList1.size(); i++) {
            if (i == 0) {
                images = new StringBuilder(imgBeanList1.get(i).getPath());
            } else {
                images.append(",");
                images.append(imgBeanList1.get(i).getPath());
            }

        }


        // The record identifiers come from the intent. The reason and organization names are read
        // from the text views, which hold the record's values or the last row picked. The
        // submitting organization and user are read from SharedPreferenceUtil.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("way_id", way_id);
        params.put("way_number", way_number);
        params.put("describe_id",shiYouId);
        params.put("describe", tvShiyou.getText().toString());
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("check_mec_id", jiGouId);
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        params.put("check_mec_name", tvJigou.getText().toString());
        params.put("apply_money", etJine.getText().toString());
        params.put("apply_content", etShuoming.getText().toString());
        params.put("submitter_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("submitter", SharedPreferenceUtil.getStringData(MyUrl.username));
        params.put("images", images.toString());
        // Posts to MyUrl.waybillanomaly_edit; the response is parsed as YiChangShenQingBean.
        OkGoUtils.normalRequest(MyUrl.waybillanomaly_edit, YiChangYuanYinActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "异常申请成功" + response.body());
                YiChangShenQingBean yiChangShenQingBean = new Gson().fromJson(response.body(), YiChangShenQingBean.class);
                // Code 1 means success: the server message is shown, FreshMsg is posted so
                // subscribers can reload, and the screen closes. Any other code shows the message
                // and re-enables the confirm button.
                if (yiChangShenQingBean.getCode() == 1) {
                    ToastUtils.showShortToast(YiChangYuanYinActivity.this, yiChangShenQingBean.getMsg());
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                } else {
                    ToastUtils.showShortToast(YiChangYuanYinActivity.this, yiChangShenQingBean.getMsg());
                    tvQueren.setEnabled(true);
                }
                // Runs on both branches, so the loading dialog is closed whether or not the edit
                // was accepted.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "异常申请失败" + response.body());
                dialog.dismiss();
                tvQueren.setEnabled(true);
            }
        });

    }

    /**
     * Loads the dictionary from MyUrl.ziDian and copies the values of the group with id 3 into the
     * reason list.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.ziDian, YiChangYuanYinActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);
                if (ziDianBean.getCode() == 1) {
                    // Groups are appended to dataDTOS without clearing it, so the results of each
                    // response add up.
                    dataDTOS.addAll(ziDianBean.getData());
                    for (int i = 0; i < dataDTOS.size(); i++) {
                        // Each group is matched on its numeric id; only a match fills valueDTOS
                        // and refreshes the reason adapter.
                        if (dataDTOS.get(i).getId() == 3) {
                            valueDTOS.addAll(dataDTOS.get(i).getValue());
                            yiChangShiYouAdapter.addData(valueDTOS);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取字典信息失败" + response.body());

            }
        });
    }

    /**
     * Loads the reporting organizations from MyUrl.qiShiJiGou, sending the current mec_id as the
     * "total" parameter.
     */
    private void getJiGou() {
        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        OkGoUtils.normalRequest(MyUrl.qiShiJiGou, YiChangYuanYinActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取上报机构成功" + response.body());
                ShangBaoJiGouBean shangBaoJiGouBean = new Gson().fromJson(response.body(), ShangBaoJiGouBean.class);
                // Only code 1 adds the returned organizations and refreshes the adapter; failures
                // are logged and the list stays empty.
                if (shangBaoJiGouBean.getCode() == 1) {
                    dataDTOList.addAll(shangBaoJiGouBean.getData());
                    yiChangJiGouAdapter.addData(dataDTOList);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取上报机构失败" + response.body());
            }
        });

    }


    /**
     * Bottom sheet with camera, album and cancel options; each option dismisses the sheet first.
     */
    private void photoDialog() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(YiChangYuanYinActivity.this);
        View contentView = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao = (TextView) contentView.findViewById(R.id.tv_paizhao);
        TextView tv_xiangce = (TextView) contentView.findViewById(R.id.tv_xiangce);
        TextView tv_quxiao = (TextView) contentView.findViewById(R.id.tv_quxiao);

        bottomSheetDialog.setContentView(contentView);
        bottomSheetDialog.show();

        //拍照
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Camera capture starts with request code 101, the code onActivityResult expects.
                // The authority must match the FileProvider declared for the app, or the camera
                // cannot receive a file URI.
                EasyPhotos.createCamera(YiChangYuanYinActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);

            }
        });

        //从相册选择
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                // Album picking also uses request code 101 and allows up to 9 photos per pick,
                // with the puzzle and clean menus hidden.
                EasyPhotos.createAlbum(YiChangYuanYinActivity.this, false, false, GlideEngine.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
            }
        });


        //取消
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * Uploads one file under the field "image" to MyUrl.upFiles; on code 1 the returned data is
     * treated as one server path and appended to imgBeanList1.
     */
    private void upFile(File file) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))// 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.upLoadFile(MyUrl.upFiles, YiChangYuanYinActivity.this, params, "image", file, new onUploadFileListener() {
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
                    // pathUrl prefixes fileBaseUrl to the returned name, the same rule used for
                    // images loaded from the record.
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    imgBeanList1.add(imgBean);
                    receiptPicAdapter1.addData(imgBeanList1, editType);
                } else {
                    ToastUtils.showShortToast(YiChangYuanYinActivity.this, upFileBean.getMsg());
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
     * Uploads several files together under the field "image[]" to MyUrl.upFiles1; the loading
     * dialog stays up until a callback closes it.
     */
    private void upFiles(List<File> fileList) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)
                .setLoadingColor(Color.parseColor("#9F5BFF"))
                .setHintText("正在上传文件...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16)
                .setHintTextColor(Color.parseColor("#9F5BFF"))
                .setDurationTime(0.5)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"))// 设置背景色
                .show();
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.upLoadFiles(MyUrl.upFiles1, YiChangYuanYinActivity.this, params, "image[]", fileList, new onUploadFileListener() {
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
                // On code 1 the data is a comma-separated list of server paths; for example
                // "x.jpg,y.jpg" appends two ImgBeans after the existing images.
                if (upFileBean.getCode() == 1) {
                    String[] paths = upFileBean.getData().split(",");
                    for (int i = 0; i < paths.length; i++) {
                        ImgBean imgBean = new ImgBean();
                        imgBean.setPathUrl(MyUrl.fileBaseUrl + paths[i]);
                        imgBean.setPath(paths[i]);
                        imgBeanList1.add(imgBean);
                    }
                    // The grid is refreshed once after all new images are appended rather than
                    // once per image.
                    receiptPicAdapter1.addData(imgBeanList1, editType);
                } else {
                    ToastUtils.showShortToast(YiChangYuanYinActivity.this, upFileBean.getMsg());
                }
                dialog.dismiss();
            }

            // A failed upload closes the dialog; imgBeanList1 keeps its previous contents.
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

    //回调，获取拍照和压缩之后的图片
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    /**
     * Handles the result of the camera or album started from photoDialog; resultCode -1 is
     * Activity.RESULT_OK, and other results or request codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (-1 == resultCode && requestCode == 101) {
            //获取返回图片集合
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Cleared first so the list holds only the photos from this result, not earlier picks.
            selectedPhotoList.clear();
            selectedPhotoList.addAll(resultPhotos);

            List<File> fileList = new ArrayList<>();
            for (int i = 0; i < selectedPhotoList.size(); i++) {
                File file = new File(selectedPhotoList.get(i).path);
                // Each photo file is replaced by its compressed copy before upload.
                file = CompressHelper.getDefault(YiChangYuanYinActivity.this).compressToFile(file);
                fileList.add(file);
            }
            // All photos of one pick go up in a single request, so the server returns their paths
            // in one comma-separated string.
            upFiles(fileList);

        }

    }
}
