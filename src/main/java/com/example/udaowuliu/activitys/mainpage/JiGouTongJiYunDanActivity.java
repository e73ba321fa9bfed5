/*
 * Shows a vertical list of waybill rows taken from a serializable bean passed in the launching
 * Intent under the key "data", and reacts to two kinds of row taps reported by the adapter.
 * onCreate first sizes a spacer view to the status bar height and sets up the immersive bars, then
 * reads the extras. The list field is replaced by the bean's nested list, so the adapter and the
 * click callback index the same list by position. Tap type 1 copies the row's waybill number to
 * the clipboard, type 2 opens OrderDetailsActivity with that number, and the back icon finishes
 * the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.TongJiYunDanAdapter;
import com.example.udaowuliu.bean.JiGouTongJiBean;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class JiGouTongJiYunDanActivity extends AppCompatActivity {

    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;

    int statusBarHeight;
    JiGouTongJiBean.DataDTO dataDTO;
    /**
     * Starts empty and is replaced in onCreate by the bean's list; without extras no adapter is
     * created and this list is never shown.
     */
    List<JiGouTongJiBean.DataDTO.MecInfoDTO.YdDTO> ydDTOList = new ArrayList<>();
    TongJiYunDanAdapter tongJiYunDanAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_gou_tong_ji_yun_dan);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(JiGouTongJiYunDanActivity.this);
        // The spacer is resized only when a positive height is reported; otherwise it keeps the
        // height from the layout.
        if (statusBarHeight > 0) {
            // 动态修改布局高度
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataDTO = (JiGouTongJiBean.DataDTO) bundle.getSerializable("data");
            // Requires the "data" extra to hold a DataDTO whose mec info and yd list are set; the
            // list is used as is, not copied.
            ydDTOList = dataDTO.getMec_info().getYd();

            tongJiYunDanAdapter = new TongJiYunDanAdapter(this, ydDTOList);
            recl.setLayoutManager(new MyLinearLayoutManager(JiGouTongJiYunDanActivity.this, RecyclerView.VERTICAL, false));
            recl.setAdapter(tongJiYunDanAdapter);
            tongJiYunDanAdapter.setOnItem(new OnItem() {
                @Override
                public void onitemclick(int position, int type) {
                    // Type codes come from the adapter's callback, and position indexes ydDTOList,
                    // the same list the adapter was given.
                    if (type == 1) {//复制
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // Prefixing with "" turns the waybill number into text; a null number
                        // becomes the text "null".
                        ClipData mClipData = ClipData.newPlainText("Name", "" + ydDTOList.get(position).getWay_number());
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(JiGouTongJiYunDanActivity.this, "复制成功");
                    } else if (type == 2) {//详情
                        Intent intent = new Intent(JiGouTongJiYunDanActivity.this, OrderDetailsActivity.class);
                        // This local bundle shadows the outer one and only carries the waybill
                        // number to the detail screen.
                        Bundle bundle = new Bundle();
                        bundle.putString("way_number", "" + ydDTOList.get(position).getWay_number());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
