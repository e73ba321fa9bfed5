/*
 * Read-only view of an existing application: it takes an id from the launching Intent, fetches
 * that record's details and shows the stored reason plus a three-column grid of its images. The
 * image field arrives as one comma-separated string, and each path becomes an ImgBean holding the
 * raw path and a display URL prefixed with fileBaseUrl. Tapping any image opens a full-screen
 * preview starting at that image. The adapter and click handler are set up before the request, so
 * the grid is ready when data arrives.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.PicAdapter;
import com.example.udaowuliu.bean.ImgBean;
import com.example.udaowuliu.bean.ZhiLiuYuanYinBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.JSONEncodeUtil;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class ZhiLiuYuanYinActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recl_pic)
    RecyclerView reclPic;
    int statusBarHeight;
    /**
     * Filled only by the detail response; the preview reads the same list, so the tapped position
     * lines up with its index.
     */
    List<ImgBean> imgBeanList1 = new ArrayList<>();
    /**
     * Record id from the launching Intent; it is sent as the only request parameter.
     */
    String id = "";
    PicAdapter picAdapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhi_liu_yuan_yin);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1).init();
        picAdapter1 = new PicAdapter(this, imgBeanList1);
        reclPic.setLayoutManager(new GridLayoutManager(this, 3));
        reclPic.setAdapter(picAdapter1);
        // Every tap previews, whatever type the adapter reports; the list is rebuilt on each tap
        // from the current images.
        picAdapter1.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                List<ImageInfo> imageInfoList = new ArrayList<>();
                for (int i = 0; i < imgBeanList1.size(); i++) {
                    ImageInfo imageInfo = new ImageInfo();  // 网络图片
                    // Origin and thumbnail use the same decoded pathUrl.
                    imageInfo.setOriginUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                    imageInfo.setThumbnailUrl(JSONEncodeUtil.getDecodeJSONStr(imgBeanList1.get(i).getPathUrl()));
                    imageInfoList.add(imageInfo);
                }
                ImagePreview
                        .getInstance()
                        // 上下文，必须是activity，不需要担心内存泄漏，本框架已经处理好；
                        .setContext(ZhiLiuYuanYinActivity.this)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(position)
                        .setImageInfoList(imageInfoList)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysThumb)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .setShowDownButton(false)
                        .setShowIndicator(true)
                        .start();  // 启动
            }
        });

        // Without extras no request is made and the screen stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    private void getData(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id, new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.leave_detail, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "滞留库存记录详情成功" + response.body());
                ZhiLiuYuanYinBean zhiLiuYuanYinBean = new Gson().fromJson(response.body(), ZhiLiuYuanYinBean.class);
                // A code other than 1 leaves the screen empty and shows nothing.
                if (zhiLiuYuanYinBean.getCode() == 1) {
                    // The reason sits in the second nested data object of the response.
                    etContent.setText(zhiLiuYuanYinBean.getData().getData().getReason() + "");
                    // A null or empty image string leaves the grid empty; otherwise e.g.
                    // "a.jpg,b.jpg" becomes two images in that order.
                    if (zhiLiuYuanYinBean.getData().getData().getImage() != null &&
                            !TextUtils.isEmpty(zhiLiuYuanYinBean.getData().getData().getImage())) {
                        String[] img2 = zhiLiuYuanYinBean.getData().getData().getImage().split(",");
                        for (int i = 0; i < img2.length; i++) {
                            ImgBean imgBean = new ImgBean();
                            imgBean.setPath(img2[i]);
                            imgBean.setPathUrl(MyUrl.fileBaseUrl + img2[i]);
                            imgBeanList1.add(imgBean);
                        }
                        // The grid is refreshed once after all paths are added.
                        picAdapter1.addData(imgBeanList1);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged; the screen stays as it is.
                LogUtils.d("ssssss", "滞留库存记录详情失败" + response.body());
            }
        });
    }
}
