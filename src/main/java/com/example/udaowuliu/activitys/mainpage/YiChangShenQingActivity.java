/*
 * Lets the user file an exception report for one waybill. onCreate reads the waybill id and number
 * from the intent extras, sets up two dropdown-style lists and a photo grid, then sends two
 * requests: one fills the reason list from a dictionary endpoint, the other fills the list of
 * reporting organizations. Choosing a row in either list stores its id in shiYouId or jiGouId, and
 * tv_queren requires both before upData posts the form. Photos taken or picked come back through
 * onActivityResult, are compressed and uploaded by upFile, and each returned server path is
 * appended to imgBeanList1, which upData joins into the images field. A response code of 1 posts a
 * FreshMsg on EventBus and closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ReceiptPicAdapter;
import com.example.udaowuliu.adapter.YiChangJiGouAdapter;
import com.example.udaowuliu.adapter.YiChangShiYouAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.ShangBaoJiGouBean;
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

public class YiChangShenQingActivity extends AppCompatActivity {


    /**
     * Three-column grid of uploaded evidence photos. Its adapter reports taps through flags 1, 2
     * and 3, which photos1 handles as add, preview and delete.
     */
    @BindView(R.id.recl_pic)
    RecyclerView reclPic;


    /**
     * Photos already uploaded, in display order. Each entry holds the bare server path sent on
     * submit and the full URL used for preview. The grid adapter, upFile, photos1 and upData all
     * read or change this same list.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();

    ReceiptPicAdapter receiptPicAdapter1;


    @BindView(R.id.et_shuoming)
    EditText etShuoming;

    @BindView(R.id.tv_shiyou)
    TextView tvShiyou;
    /**
     * Hidden list of reasons. Tapping rl_shiyou shows it, and it hides again on a selection, on a
     * tap of ll_main or on submit. The onClick branches always hide the other list, so at most one
     * of the two lists is open at a time.
     */
    @BindView(R.id.recl_shiyou)
    HeightLimitRecyclerView reclShiyou;
    @BindView(R.id.tv_jigou)
    TextView tvJigou;
    @BindView(R.id.recl_jigou)
    HeightLimitRecyclerView reclJigou;

    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.et_jine)
    EditText etJine;

    @BindView(R.id.rl_jigou)
    RelativeLayout rlJigou;
    @BindView(R.id.rl_shiyou)
    RelativeLayout rlShiyou;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    YiChangShiYouAdapter yiChangShiYouAdapter;

    YiChangJiGouAdapter yiChangJiGouAdapter;

    /**
     * Waybill id and number from the launching intent's extras. Both stay null when no extras were
     * passed, and they are sent as way_id and way_number.
     */
    String id;
    String way_number;

    /**
     * Ids of the chosen reason and organization. They stay null until a list row is tapped, and
     * submit stops with a toast while either one is empty.
     */
    String shiYouId;
    String jiGouId;

    /**
     * Full dictionary response. Only the entry with id 3 feeds valueDTOS, the list the reason
     * adapter was built over.
     */
    List<ZiDianBean.DataDTO> dataDTOS = new ArrayList<>();
    List<ZiDianBean.DataDTO.ValueDTO> valueDTOS = new ArrayList<>();
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_main)
    LinearLayout llMain;

    int statusBarHeight;
    ZLoadingDialog dialog;
    /**
     * Organizations from getJiGou. The organization adapter holds this list, and row indexes from
     * its clicks are looked up here.
     */
    List<ShangBaoJiGouBean.DataDTO> dataDTOList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_chang_shen_qing);
        ButterKnife.bind(this);
        dialog = new ZLoadingDialog(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Sizes the placeholder view to the status bar height so the content starts below the bar.
        // A height of zero or less leaves the layout's own size in place.
        statusBarHeight = UtilBox.getStatusBarHeight(YiChangShenQingActivity.this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(YiChangShenQingActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            way_number = bundle.getString("way_number");
        }
        // The adapters must be created before getData and getJiGou run, because the success
        // callbacks of those requests call addData on them.
        shiYou();
        jiGou();
        photos1();
        getData();
        getJiGou();
    }

    @OnClick({R.id.iv_back, R.id.tv_queren, R.id.rl_jigou, R.id.rl_shiyou, R.id.ll_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;


            // Tapping the page background closes whichever dropdown list is open.
            case R.id.ll_main:

                reclShiyou.setVisibility(View.GONE);
                reclJigou.setVisibility(View.GONE);

                break;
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

                // isFastClick guards against double taps. The button is disabled here and enabled
                // again on each early return, on a response code other than 1 and on a request
                // error. Only a successful submit leaves it disabled, and the screen then closes.
                if (!UtilBox.isFastClick()) {
                    tvQueren.setEnabled(false);
                    if (TextUtils.isEmpty(shiYouId)) {
                        ToastUtils.showShortToast(YiChangShenQingActivity.this, "请选择异常事由");
                        tvQueren.setEnabled(true);
                        return;
                    }
                    if (TextUtils.isEmpty(jiGouId)) {
                        ToastUtils.showShortToast(YiChangShenQingActivity.this, "请选择上报机构");
                        tvQueren.setEnabled(true);
                        return;
                    }


                    // The amount and description fields are not checked and are sent as typed,
                    // even when empty.
                    upData();

                }
                break;
        }
    }

    private void shiYou() {
        reclShiyou.setVisibility(View.GONE);
        // The adapter is built over valueDTOS itself, so the click handler below can index that
        // list with the adapter's position.
        yiChangShiYouAdapter = new YiChangShiYouAdapter(YiChangShenQingActivity.this, valueDTOS);
        reclShiyou.setLayoutManager(new MyLinearLayoutManager(YiChangShenQingActivity.this, MyLinearLayoutManager.VERTICAL, false));
        reclShiyou.setAdapter(yiChangShiYouAdapter);
        yiChangShiYouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int flag) {
                // Row index i is used directly on valueDTOS, so the adapter must show that same
                // list in the same order. The id is turned into a string by concatenation.
                tvShiyou.setText(valueDTOS.get(i).getName() + "");
                shiYouId = valueDTOS.get(i).getId() + "";
                reclShiyou.setVisibility(View.GONE);

            }
        });

    }

    private void jiGou() {
        reclJigou.setVisibility(View.GONE);
        yiChangJiGouAdapter = new YiChangJiGouAdapter(YiChangShenQingActivity.this, dataDTOList);
        reclJigou.setLayoutManager(new MyLinearLayoutManager(YiChangShenQingActivity.this, MyLinearLayoutManager.VERTICAL, false));
        reclJigou.setAdapter(yiChangJiGouAdapter);
        yiChangJiGouAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int flag) {
                // Index i is looked up in dataDTOList, the same list handed to the organization
                // adapter. The displayed mec_name is also what upData sends as check_mec_name.
                jiGouId = dataDTOList.get(i).getId();
                tvJigou.setText(dataDTOList.get(i).getMec_name());
                reclJigou.setVisibility(View.GONE);

            }
        });
    }

    private void upData() {
        // Shows a blocking loading dialog, builds the form from the chosen ids, the label texts,
        // the input fields and stored user data, and posts it to waybillanomaly_edit.
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小 dp
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();
        // Joins the server paths with commas, so paths a, b and c become "a,b,c". With no photos
        // the builder stays empty and an empty string is sent.
        StringBuilder images = new StringBuilder();
        for (int j = 0; j < imgBeanList1.size(); j++) {
            if (j == 0) {
                images = new StringBuilder(imgBeanList1.get(j).getPath());
            } else {
                images.append(",").append(imgBeanList1.get(j).getPath());
            }
        }
        HttpParams params = new HttpParams();
        params.put("way_id", id);
        params.put("way_number", way_number);
        params.put("describe_id", shiYouId);
        params.put("describe", tvShiyou.getText().toString());
        // The submitting organization and user come from values kept in shared preferences. The
        // checking organization is the one picked in this screen.
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("check_mec_id", jiGouId);
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name));
        params.put("check_mec_name", tvJigou.getText().toString());
        params.put("apply_money", etJine.getText().toString());
        params.put("apply_content", etShuoming.getText().toString());
        params.put("submitter_id", SharedPreferenceUtil.getStringData(MyUrl.userId));
        params.put("submitter", SharedPreferenceUtil.getStringData(MyUrl.username));
        params.put("images", images.toString());


        OkGoUtils.normalRequest(MyUrl.waybillanomaly_edit, YiChangShenQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "异常申请成功" + response.body());

                // Only code 1 counts as success. The server message is shown in both branches.
                YiChangShenQingBean yiChangShenQingBean = new Gson().fromJson(response.body(), YiChangShenQingBean.class);
                if (yiChangShenQingBean.getCode() == 1) {

                    ToastUtils.showShortToast(YiChangShenQingActivity.this, yiChangShenQingBean.getMsg());
                    // FreshMsg tells EventBus subscribers to reload before this screen closes.
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();

                } else {
                    ToastUtils.showShortToast(YiChangShenQingActivity.this, yiChangShenQingBean.getMsg());
                    tvQueren.setEnabled(true);

                }


                // The dialog is dismissed after either branch. On error the onError callback
                // dismisses it instead.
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
     * Loads the dictionary once at start-up and fills the reason list from it. A failure is only
     * logged, which leaves the reason list empty, and submit cannot pass its reason check until a
     * reason is chosen.
     */
    private void getData() {
        HttpParams params = new HttpParams();
        params.put("", "");

        OkGoUtils.normalRequest(MyUrl.ziDian, YiChangShenQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                ZiDianBean ziDianBean = new Gson().fromJson(response.body(), ZiDianBean.class);
                if (ziDianBean.getCode() == 1) {
                    dataDTOS.addAll(ziDianBean.getData());
                    // Scans every dictionary entry. Each entry with id 3 appends its values to
                    // valueDTOS and passes the list to the adapter.
                    for (int j = 0; j < dataDTOS.size(); j++) {
                        if (dataDTOS.get(j).getId() == 3) {
                            valueDTOS.addAll(dataDTOS.get(j).getValue());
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
     * Loads the organizations a report can go to. The user's stored mec_id is sent as the total
     * parameter, and a failure is only logged.
     */
    private void getJiGou() {


        HttpParams params = new HttpParams();
        params.put("total", SharedPreferenceUtil.getStringData(MyUrl.mec_id));


        OkGoUtils.normalRequest(MyUrl.qiShiJiGou, YiChangShenQingActivity.this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取上报机构成功" + response.body());
                ShangBaoJiGouBean shangBaoJiGouBean = new Gson().fromJson(response.body(), ShangBaoJiGouBean.class);
                if (shangBaoJiGouBean.getCode() == 1) {

                    dataDTOList.addAll(shangBaoJiGouBean.getData());
                    // The adapter gets the whole list after the response's entries are appended to
                    // it.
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
     * Wires the photo grid. Flag 1 opens the camera or album chooser, flag 2 previews the photos
     * and flag 3 deletes one, with i as the tapped position.
     */
    private void photos1() {

        receiptPicAdapter1 = new ReceiptPicAdapter(YiChangShenQingActivity.this, imgBeanList1);
        reclPic.setLayoutManager(new GridLayoutManager(YiChangShenQingActivity.this, 3));
        reclPic.setAdapter(receiptPicAdapter1);
        receiptPicAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int i, int flag) {
                switch (flag) {
                    case 1:
                        photoDialog();

                        break;
                    case 2:
                        // Preview entries are built from every photo, not only the tapped one.
                        // setIndex(i) then opens at the tapped photo, and the user can swipe
                        // through the rest.
                        List<ImageInfo> imageInfoList = new ArrayList<>();
                        for (int j = 0; j < imgBeanList1.size(); j++) {
                            ImageInfo imageInfo = new ImageInfo();


                            // The stored URL passes through JSONEncodeUtil.getDecodeJSONStr first.
                            // The same string serves as both origin and thumbnail, and AlwaysThumb
                            // loads it.
                            imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(j).getPathUrl()));
                            imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(j).getPathUrl()));
                            imageInfoList.add(imageInfo);
                        }

                        ImagePreview
                                .getInstance()
                                .setContext(YiChangShenQingActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(i)
                                .setImageInfoList(imageInfoList)
                                // 加载策略
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                                // 是否可以下拉关闭
                                .setEnableDragClose(true)
                                // 是否可以上拉关闭
                                .setEnableUpDragClose(true)
                                // 不显示下载原图按钮
                                .setShowDownButton(false)
                                // 显示索引指示器
                                .setShowIndicator(true)
                                .start();
                        break;
                    case 3:
                        // Removal changes only the local list and makes no request. The path is
                        // simply left out of the next submit, and addData redraws the grid with
                        // the shorter list.
                        imgBeanList1.remove(i);
                        receiptPicAdapter1.addData(imgBeanList1);

                        break;
                }


            }
        });


    }

    /**
     * Photos returned by the last camera or album result. The list is cleared on each new result,
     * so earlier selections are not uploaded again.
     */
    private ArrayList<Photo> selectedPhotoList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (RESULT_OK == resultCode) {   //相册的回调
            switch (requestCode) {

                // photoDialog starts both the camera and the album with request code 101, so both
                // land here and read the same result key.
                case 101:
                    //从intent中取出返回来的数据
                    ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                    selectedPhotoList.clear();
                    selectedPhotoList.addAll(resultPhotos);

                    List<File> fileList = new ArrayList<>();
                    for (int i = 0; i < selectedPhotoList.size(); i++) {
                        File file = new File(selectedPhotoList.get(i).path);

                        // Each photo is compressed with CompressHelper's default settings before
                        // upload, and the compressed file takes the place of the original
                        // reference.
                        file = CompressHelper.getDefault(YiChangShenQingActivity.this).compressToFile(file);
                        fileList.add(file);
                    }
                    // Starts one upload for each compressed file. Each successful upload appends
                    // one entry to imgBeanList1.
                    for (int i = 0; i < fileList.size(); i++) {
                        upFile(fileList.get(i));
                    }


                    break;


            }


        }
    }


    /**
     * Shows a bottom sheet with camera, album and cancel choices. Each choice dismisses the sheet
     * first.
     */
    private void photoDialog() {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        final View view1 = getLayoutInflater().inflate(R.layout.photo_dialog, null);
        TextView tv_paizhao, tv_xiangce, tv_quxiao;
        tv_paizhao = view1.findViewById(R.id.tv_paizhao);

        tv_xiangce = view1.findViewById(R.id.tv_xiangce);
        tv_quxiao = view1.findViewById(R.id.tv_quxiao);
        bottomSheetDialog.setContentView(view1);
        bottomSheetDialog.show();
        tv_paizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();


                // Camera capture goes through the app's file provider authority, and its result
                // arrives in onActivityResult under request code 101.
                EasyPhotos.createCamera(YiChangShenQingActivity.this, false)
                        .setFileProviderAuthority("com.example.udaowuliu.fileProvider")
                        .start(101);

            }
        });
        tv_xiangce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();
                // The album allows up to nine photos in one pick, with the puzzle and clean menus
                // turned off.
                EasyPhotos.createAlbum(YiChangShenQingActivity.this, false, false, GlideEngine.getInstance())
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

    /**
     * Uploads one file to upFiles and records the returned path.
     */
    private void upFile(File file) {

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

        // The file is sent under the field name image, with a placeholder params map.
        OkGoUtils.upLoadFile(MyUrl.upFiles, YiChangShenQingActivity.this, params, "image", file, new onUploadFileListener() {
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
                    // The server returns a relative path in data. The preview URL adds
                    // MyUrl.fileBaseUrl in front of it, while upData submits the bare path.
                    imgBean.setPathUrl(MyUrl.fileBaseUrl + upFileBean.getData());
                    imgBean.setPath(upFileBean.getData());
                    imgBeanList1.add(imgBean);
                    receiptPicAdapter1.addData(imgBeanList1);
                } else {
                    ToastUtils.showShortToast(YiChangShenQingActivity.this, upFileBean.getMsg());
                }

                dialog.dismiss();

            }

            // On error nothing is added to imgBeanList1, so that photo is not part of the report.
            // Only the log records the failure.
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


}
