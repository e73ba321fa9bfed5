/*
 * Shows the server's lists of wx, zfb and yhk entries and lets the user add, edit, delete, or set
 * a yhk entry as default. getYinHangKa fetches the lists and refills all three, then shows for wx
 * and zfb either an add row or a panel with the first entry. Delete, set-default, and a child
 * screen that returns result 101 for request 100 each call getYinHangKa again, so the display
 * follows the server. Add and edit screens are started with a "type" extra that tells them which
 * case they serve. On destroy a FreshMsg is posted on EventBus.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.YinHangKaAdapter;
import com.example.udaowuliu.bean.SucessBean;
import com.example.udaowuliu.bean.YinHangKaListBean;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YinHangKaActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_zhifubao_shanchu)
    TextView tvZhifubaoShanchu;
    @BindView(R.id.tv_zhifubao_bianji)
    TextView tvZhifubaoBianji;
    @BindView(R.id.tv_weixin_shanchu)
    TextView tvWeixinShanchu;
    @BindView(R.id.tv_weixin_bianji)
    TextView tvWeixinBianji;
    @BindView(R.id.ll_add_yinhangka)
    LinearLayout llAddYinhangka;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.ll_add_weixin)
    LinearLayout llAddWeixin;
    @BindView(R.id.ll_add_zhifubao)
    LinearLayout llAddZhifubao;
    @BindView(R.id.tv_wx_name)
    TextView tvWxName;
    @BindView(R.id.tv_wx_phone)
    TextView tvWxPhone;
    @BindView(R.id.tv_zfb_name)
    TextView tvZfbName;
    @BindView(R.id.tv_zfb_phone)
    TextView tvZfbPhone;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;
    /**
     * Read only in onCreate to size the views spacer.
     */
    int statusBarHeight;
    YinHangKaAdapter yinHangKaAdapter;
    /**
     * getYinHangKa fills the three lists together. yhkDTOList is the same instance the adapter
     * holds, so the positions in onitemclick index into it.
     */
    List<YinHangKaListBean.DataDTO.WxDTO> wxDTOList = new ArrayList<>();
    List<YinHangKaListBean.DataDTO.ZfbDTO> zfbDTOList = new ArrayList<>();
    List<YinHangKaListBean.DataDTO.YhkDTO> yhkDTOList = new ArrayList<>();
    /**
     * Raw body of the last list response whose code was 1, passed as is to ZhiFuBaoAddActivity by
     * jumpAct; it stays null until a load succeeds.
     */
    String dataJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_hang_ka);
        ButterKnife.bind(this);
        statusBarHeight = UtilBox.getStatusBarHeight(YinHangKaActivity.this);
        // The spacer is resized only when a positive height comes back, for example 72 px gives a
        // full-width spacer 72 px tall; otherwise the layout's own height stands.
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }
        ImmersionBar.with(YinHangKaActivity.this)
                .keyboardEnable(false)
                .statusBarDarkFont(false, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        // The adapter is built on yhkDTOList itself, which getYinHangKa clears and refills in
        // place rather than replacing.
        yinHangKaAdapter = new YinHangKaAdapter(this, yhkDTOList);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(yinHangKaAdapter);

        yinHangKaAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {
                // Type codes from the adapter: 1 sets the entry as default, 2 deletes it, and 3
                // opens YinHangKaAddActivity with type "2" and the entry itself serialized. Any
                // other value does nothing.
                switch (type) {
                    case 1:
                        YinHangKaDefault(yhkDTOList.get(position).getId());
                        break;
                    case 2:
                        YinHangKaDelete(yhkDTOList.get(position).getId());
                        break;
                    case 3:
                        Intent intent = new Intent(YinHangKaActivity.this, YinHangKaAddActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "2");
                        bundle.putSerializable("data", yhkDTOList.get(position));
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 100);
                        break;
                }

            }
        });
        // The first load; results arrive later in the request callback.
        getYinHangKa();
    }

    @OnClick({R.id.iv_back, R.id.tv_zhifubao_shanchu, R.id.tv_zhifubao_bianji, R.id.tv_weixin_shanchu, R.id.tv_weixin_bianji,
            R.id.ll_add_yinhangka, R.id.ll_add_zhifubao, R.id.ll_add_weixin})
    public void onClick(View view) {
        // The zfb and wx delete buttons act on entry 0, the only one the panels show. The add rows
        // and bianji buttons map through jumpAct: the zhifubao add row sends "1", its bianji sends
        // "2", the weixin add row sends "3" and its bianji sends "4".
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_zhifubao_shanchu:
                YinHangKaDelete(zfbDTOList.get(0).getId());
                break;
            case R.id.tv_zhifubao_bianji:
                jumpAct("2");
                break;
            case R.id.tv_weixin_shanchu:
                YinHangKaDelete(wxDTOList.get(0).getId());
                break;
            case R.id.tv_weixin_bianji:
                jumpAct("4");
                break;
            case R.id.ll_add_yinhangka:
                // A new yhk entry uses YinHangKaAddActivity with type "1" and no data extra, while
                // editing from the adapter sends type "2" plus the entry.
                Intent intent = new Intent(this, YinHangKaAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_add_zhifubao:
                jumpAct("1");
                break;
            case R.id.ll_add_weixin:
                jumpAct("3");
                break;
        }
    }

    /**
     * Every zfb/wx case gets the whole last list response rather than one entry, and the type
     * tells the next screen which case it is in. All these screens share request code 100, so
     * onActivityResult treats them alike.
     */
    public void jumpAct(String type) {
        Intent intent = new Intent(YinHangKaActivity.this, ZhiFuBaoAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("data", dataJson);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    private void getYinHangKa() {
        HttpParams params = new HttpParams();
        params.put("", "");
        OkGoUtils.normalRequest(MyUrl.bank_lists, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取银行卡列表成功" + response.body());
                // A code of 1 counts as success, and any other code shows the server's msg as a
                // toast.
                YinHangKaListBean yinHangKaListBean = new Gson().fromJson(response.body(), YinHangKaListBean.class);
                if (yinHangKaListBean.getCode() == 1) {
                    // dataJson changes only on success, so a failed reload leaves jumpAct with the
                    // last good body.
                    dataJson = response.body();
                    // Clearing before addAll replaces the contents, so reloading after a delete or
                    // default change never doubles the entries.
                    wxDTOList.clear();
                    zfbDTOList.clear();
                    yhkDTOList.clear();
                    wxDTOList.addAll(yinHangKaListBean.getData().getWx());
                    zfbDTOList.addAll(yinHangKaListBean.getData().getZfb());
                    yhkDTOList.addAll(yinHangKaListBean.getData().getYhk());
                    // For wx and for zfb exactly one of the add row and the detail panel is
                    // visible. Only the first entry is shown, and the delete button acts on that
                    // one.
                    if (wxDTOList.size() > 0) {
                        llAddWeixin.setVisibility(View.GONE);
                        llWeixin.setVisibility(View.VISIBLE);
                        tvWxName.setText("" + UtilBox.chineseName(wxDTOList.get(0).getUsername()));
                        // The phone is passed through UtilBox.hidePhone and the name through
                        // UtilBox.chineseName before display.
                        tvWxPhone.setText(UtilBox.hidePhone("" + wxDTOList.get(0).getMobile()));
                    } else {
                        llAddWeixin.setVisibility(View.VISIBLE);
                        llWeixin.setVisibility(View.GONE);
                    }
                    if (zfbDTOList.size() > 0) {
                        llAddZhifubao.setVisibility(View.GONE);
                        llZhifubao.setVisibility(View.VISIBLE);
                        tvZfbName.setText(UtilBox.chineseName("" + zfbDTOList.get(0).getUsername()));
                        tvZfbPhone.setText(UtilBox.hidePhone("" + zfbDTOList.get(0).getMobile()));
                    } else {
                        llAddZhifubao.setVisibility(View.VISIBLE);
                        llZhifubao.setVisibility(View.GONE);
                    }
                    // The adapter is given the refilled list only after both panels are updated.
                    yinHangKaAdapter.addData(yhkDTOList);
                } else {
                    ToastUtils.showShortToast(YinHangKaActivity.this, yinHangKaListBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On a network failure a fixed toast is shown, and the lists and panels keep what
                // they last held.
                LogUtils.d("ssssss", "获取银行卡列表失败" + response.body());
                ToastUtils.showShortToast(YinHangKaActivity.this, "获取银行卡列表失败");
            }
        });
    }

    /**
     * Deletes an entry by id, used for yhk, zfb and wx entries alike. On code 1 it reloads every
     * list from the server instead of removing the entry locally.
     */
    private void YinHangKaDelete(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        OkGoUtils.normalRequest(MyUrl.bank_delete, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡删除成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    getYinHangKa();
                } else {
                    ToastUtils.showShortToast(YinHangKaActivity.this, sucessBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure here is only logged, with no toast and no reload.
                LogUtils.d("ssssss", "银行卡删除失败" + response.body());
            }
        });
    }

    /**
     * Sends the id with yhlx "1" and is reached only from adapter type 1. On code 1 it reloads, so
     * the list shows the server's new default.
     */
    private void YinHangKaDefault(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("yhlx", "1");
        OkGoUtils.normalRequest(MyUrl.setingDefault, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "银行卡默认成功" + response.body());
                SucessBean sucessBean = new Gson().fromJson(response.body(), SucessBean.class);
                if (sucessBean.getCode() == 1) {
                    getYinHangKa();
                } else {
                    ToastUtils.showShortToast(YinHangKaActivity.this, sucessBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "银行卡默认失败" + response.body());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 101 for request 100 triggers a reload; a cancelled or other result leaves
        // the lists as they are.
        if (requestCode == 100 && resultCode == 101) {
            getYinHangKa();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not anything changed, so subscribers elsewhere can
        // refresh.
        EventBus.getDefault().post(new FreshMsg(""));
    }
}
