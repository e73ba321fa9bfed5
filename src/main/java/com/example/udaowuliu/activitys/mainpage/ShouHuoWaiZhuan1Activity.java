/*
 * Shows a list of waybill entries passed in through the intent extra "data", lets the user copy an
 * entry's waybill number or open its details, and on confirm forwards only the flagged entries to
 * ShouHuoWaiZhuan2Activity. The list object is shared with the adapter, and the confirm handler
 * reads each element's getB() flag from it. The activity subscribes to EventBus in onCreate,
 * closes itself whenever a FreshMsg arrives, and unsubscribes in onDestroy.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ShouHuoWaiZhuan1Adapter;
import com.example.udaowuliu.bean.ShouHuoWaiZhuanBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.gyf.barlibrary.ImmersionBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHuoWaiZhuan1Activity extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.views)
    View views;

    ShouHuoWaiZhuan1Adapter shouHuoWaiZhuan1Adapter;
    //状态栏高度
    int statusBarHeight;
    /**
     * Starts empty so the adapter still gets a list when no extras are passed; otherwise it is
     * replaced by the list taken from the intent.
     */
    List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List1 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shou_huo_wai_zhuan1);
        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Registering the same subscriber twice makes EventBus throw, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(ShouHuoWaiZhuan1Activity.this)) {
            EventBus.getDefault().register(this);
        }
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // The spacer keeps its layout height unless a positive status bar height is measured; the
        // LinearLayout params assume its parent is a LinearLayout.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2F).//影响状态栏字体的颜色值
                navigationBarColor(R.color.colorPrimary1).
                init();
        Bundle bundle = getIntent().getExtras();//取出安置的数据
        if (bundle != null) {
            dataDT1List1 = (List<ShouHuoWaiZhuanBean.DataDTO.DataDT1>) bundle.getSerializable("data");
        }
        // The adapter receives the same list instance the click handler later filters, so both
        // work on the same elements.
        shouHuoWaiZhuan1Adapter = new ShouHuoWaiZhuan1Adapter(ShouHuoWaiZhuan1Activity.this, dataDT1List1);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(shouHuoWaiZhuan1Adapter);
        shouHuoWaiZhuan1Adapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int idx, int tag) {
                // Tag 1 copies the waybill number to the clipboard; tag 2 opens the detail screen
                // for that waybill; any other tag does nothing.
                switch (tag) {
                    case 1:
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData mClipData = ClipData.newPlainText("Name", dataDT1List1.get(idx).getWay_number() + "");
                        // 将ClipData内容放到系统剪贴板里。
                        clipboardManager.setPrimaryClip(mClipData);
                        ToastUtils.showShortToast(ShouHuoWaiZhuan1Activity.this, "复制成功");
                        break;
                    case 2:
                        Intent intent = new Intent(ShouHuoWaiZhuan1Activity.this, OrderDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail screen gets only the waybill number, as a string under
                        // "way_number".
                        bundle.putString("way_number", dataDT1List1.get(idx).getWay_number() + "");
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_queren})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_queren:
                // Builds a new list of selected entries; for example, flags 1, 0, 1 on three
                // entries forward the first and third.
                List<ShouHuoWaiZhuanBean.DataDTO.DataDT1> dataDT1List = new ArrayList<>();
                for (int i = 0; i < dataDT1List1.size(); i++) {
                    if (dataDT1List1.get(i).getB() == 1) {
                        dataDT1List.add(dataDT1List1.get(i));
                    }
                }
                // With nothing selected the user gets a prompt and stays on this screen.
                if (dataDT1List.size() == 0) {
                    ToastUtils.showShortToast(ShouHuoWaiZhuan1Activity.this, "请选择运单");
                    return;
                }
                Intent intent = new Intent(ShouHuoWaiZhuan1Activity.this, ShouHuoWaiZhuan2Activity.class);//意图对象：动作 + 数据
                Bundle bundle = new Bundle();
                // The cast is needed for putSerializable and works because the list built above is
                // an ArrayList.
                bundle.putSerializable("data", (Serializable) dataDT1List);
                intent.putExtras(bundle);//Intent 设置数据。
                startActivity(intent);//携带数据跳转
                break;
        }
    }

    /**
     * Delivered on the main thread; any FreshMsg closes this screen, whichever screen posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(FreshMsg messageEvent) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);//反注册EventBus
    }
}
