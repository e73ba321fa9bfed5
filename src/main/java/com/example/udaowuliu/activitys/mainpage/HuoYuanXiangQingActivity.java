/*
 * Shows the detail of one goods-source record. onCreate reads an "id" extra and passes it to
 * getData, which posts it to the detail endpoint through OkGoUtils. On success the JSON reply is
 * parsed into a HuoYuanXiangQingBean, a blank waybill is put at the head of its yd list, and the
 * whole bean goes to HuoYuanXiangQingNewAdapter on a vertical list. The adapter reports taps back
 * through OnItem with a type code, and the activity dials, copies, opens waybill details or
 * toggles the z flag according to that code. A failed request, or any exception while handling the
 * reply, shows a toast, posts a FreshMsg on the EventBus and closes the screen.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.HuoYuanXiangQingNewAdapter;
import com.example.udaowuliu.bean.HuoYuanXiangQingBean;
import com.example.udaowuliu.busmsg.FreshMsg;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

public class HuoYuanXiangQingActivity extends AppCompatActivity {
    /**
     * Height in pixels read from UtilBox, used only to size the spacer view at the top.
     */
    int statusBarHeight;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recl)
    RecyclerView recl;
    HuoYuanXiangQingBean huoYuanXiangQingBean;
    HuoYuanXiangQingNewAdapter huoYuanXiangQingNewAdapter;
    /**
     * Starts as an empty string and is replaced by the "id" extra. When the intent has no extras,
     * no request is made and the list stays empty.
     */
    String id="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huo_yuan_xiang_qing);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        // A positive height makes the spacer exactly as tall as the status bar at full width. Zero
        // or a negative value leaves the height set in the layout file.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        // Keeps light status bar text (dark font off) and colours the navigation bar. The keyboard
        // option of ImmersionBar is turned off.
        ImmersionBar.with(this).keyboardEnable(false).statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1).init();
        Bundle bundle = getIntent().getExtras();
        // The fetch is started only when extras exist.
        if (bundle != null) {
            id = bundle.getString("id");
            getData(id);
        }
    }

    /**
     * The back icon is the only bound click target, and it closes the activity.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void getData(String id) {
        HttpParams params=new HttpParams();
        // The record is requested by a single "id" parameter. The reply comes back asynchronously
        // through the listener below, and upload progress is ignored.
        params.put("id",id,new boolean[0]);
        OkGoUtils.normalRequest(MyUrl.fbhyjlxq, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss","货源详情成功"+response.body());
                try {
                    // Only code 1 builds the list. Any other code does nothing, so the screen
                    // stays open with no content.
                    huoYuanXiangQingBean= new Gson().fromJson(response.body(),HuoYuanXiangQingBean.class);
                    if (huoYuanXiangQingBean.getCode()==1) {
                        // insert an empty first entry ahead of the waybills
                        HuoYuanXiangQingBean.DataDTO.YdDTO ydDTO = new HuoYuanXiangQingBean.DataDTO.YdDTO();
                        // Positions reported by the adapter are read directly as indexes into this
                        // list. The placeholder at index 0 therefore shifts every real waybill to
                        // index 1 onward, and the index 0 entry has no waybill data of its own.
                        huoYuanXiangQingBean.getData().getYd().add(0, ydDTO);
                        huoYuanXiangQingNewAdapter = new HuoYuanXiangQingNewAdapter(HuoYuanXiangQingActivity.this, huoYuanXiangQingBean);
                        // The layout manager and adapter are created on each successful reply.
                        recl.setLayoutManager(new MyLinearLayoutManager(HuoYuanXiangQingActivity.this,RecyclerView.VERTICAL, false));
                        recl.setAdapter(huoYuanXiangQingNewAdapter);
                        huoYuanXiangQingNewAdapter.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int postion, int type) {
                                // Type codes: 1 dials the wlcsjh number, 2 copies the waybill
                                // number at the tapped position, 3 opens that waybill's details, 4
                                // copies tra_number, and 5 toggles z. Other codes are ignored.
                                switch (type){
                                    case 1:
                                        // TextUtils.isEmpty is true for both null and "", so
                                        // either case shows a toast instead of opening the dialer.
                                        if (TextUtils.isEmpty(huoYuanXiangQingBean.getData().getWlcsjh())){
                                            ToastUtils.showShortToast(HuoYuanXiangQingActivity.this,"当前用户没有电话号码");
                                        }else {
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in. It does not place the call.
                                            Intent intent = new Intent("android.intent.action.DIAL");
                                            Uri data = Uri.parse("tel:" + huoYuanXiangQingBean.getData().getWlcsjh());
                                            intent.setData(data);
                                            startActivity(intent);
                                        }
                                        break;
                                    case 2:
                                        ClipboardManager clipboardManager= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        // Appending "" turns the waybill number into a string
                                        // whatever its type before it goes on the clipboard.
                                        ClipData mClipData = ClipData.newPlainText("Name", huoYuanXiangQingBean.getData().getYd().get(postion).getWay_number() + "");
                                        clipboardManager.setPrimaryClip(mClipData);
                                        ToastUtils.showShortToast(HuoYuanXiangQingActivity.this, "复制成功");
                                        break;
                                    case 3:
                                        Intent intent=new Intent(HuoYuanXiangQingActivity.this,OrderDetailsActivity.class);
                                        Bundle bundle=new Bundle();
                                        // OrderDetailsActivity gets the waybill number plus a
                                        // "huoyuan" flag of "1".
                                        bundle.putString("way_number",huoYuanXiangQingBean.getData().getYd().get(postion).getWay_number()+"");
                                        bundle.putString("huoyuan","1");
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                        break;
                                    case 4:
                                        ClipboardManager clipboardManager2= (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                        ClipData mClipData2 = ClipData.newPlainText("Name", huoYuanXiangQingBean.getData().getTra_number() + "");
                                        clipboardManager2.setPrimaryClip(mClipData2);
                                        ToastUtils.showShortToast(HuoYuanXiangQingActivity.this, "复制成功");
                                        break;
                                    case 5:
                                        // Flips z as follows: 0 becomes 1, and any other value
                                        // becomes 0. For example, 1 becomes 0 and 2 also becomes
                                        // 0.
                                        if(huoYuanXiangQingBean.getData().getZ()==0){
                                            huoYuanXiangQingBean.getData().setZ(1);
                                        }else {
                                            huoYuanXiangQingBean.getData().setZ(0);
                                        }
                                        // The same bean is passed back so the adapter redraws with
                                        // the new z value.
                                        huoYuanXiangQingNewAdapter.addData(huoYuanXiangQingBean);
                                        break;
                                }

                            }
                        });
                    }

                }catch (Exception e){
                    // Any exception from parsing or building the list lands here, such as a body
                    // that is not JSON or a reply without data. It is treated as a missing record:
                    // a long toast, then a FreshMsg so listeners can refresh, then the screen
                    // closes.
                    ToastUtils.showLongToast(HuoYuanXiangQingActivity.this,"货源不存在");
                    EventBus.getDefault().post(new FreshMsg(""));
                    finish();
                }

            }

            @Override
            public void onError(Response<String> response) {
                // A request error takes the same path as a bad reply: toast, FreshMsg, finish.
                LogUtils.d("ssssss","货源详情失败"+response.body());
                ToastUtils.showLongToast(HuoYuanXiangQingActivity.this,"货源不存在");
                EventBus.getDefault().post(new FreshMsg(""));
                finish();
            }
        });
    }

}
