/*
 * Manages a paged contact list for the stored mec_id, searched by the text in etContent, with
 * dial, edit and delete actions on rows and an add button in the header. dataDT1s, page and search
 * are shared by every path. Refresh, each text change and each successful edit or delete reset
 * page to 1, clear the list and call getData(search), while load-more only raises page. getData
 * ignores responses whose condition no longer matches search, so older searches never merge into
 * newer results. editData and removeData reuse one loading dialog, shown before the request and
 * dismissed when it succeeds or fails.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.TongXunAdapter;
import com.example.udaowuliu.bean.TongXunLuBean;
import com.example.udaowuliu.bean.XinZengLianXiRenBean;
import com.example.udaowuliu.dialogs.LianXiRenPopup;
import com.example.udaowuliu.interfaces.OnItem;
import com.example.udaowuliu.interfaces.onNormalRequestListener;
import com.example.udaowuliu.utiles.LogUtils;
import com.example.udaowuliu.utiles.MyUrl;
import com.example.udaowuliu.utiles.OkGoUtils;
import com.example.udaowuliu.utiles.SharedPreferenceUtil;
import com.example.udaowuliu.utiles.SoftHideKeyBoardUtil;
import com.example.udaowuliu.utiles.ToastUtils;
import com.example.udaowuliu.utiles.UtilBox;
import com.example.udaowuliu.views.MyLinearLayoutManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class TongXunActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.views)
    View views;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout smartrefresh;


    int statusBarHeight;//状态头的高度

    List<TongXunLuBean.DataDTO.DataDT1> dataDT1s = new ArrayList<>();
    TongXunAdapter tongXunAdapter;

    int page = 1;
    /**
     * Current trimmed search text; it is sent as condition and compared against in getData's
     * success callback.
     */
    String search = "";

    /**
     * One loading dialog reused by editData and removeData; each call rebuilds its settings before
     * showing it.
     */
    ZLoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tong_xun);
        ButterKnife.bind(this);

        dialog = new ZLoadingDialog(this);

        SoftHideKeyBoardUtil.assistActivity(this);

        //获取状态栏高度
        statusBarHeight = UtilBox.getStatusBarHeight(this);
        if (statusBarHeight > 0) {
            LinearLayout.LayoutParams sp_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            sp_params.height = statusBarHeight;
            views.setLayoutParams(sp_params);
        }

        ImmersionBar.with(this).
                keyboardEnable(false)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.colorPrimary1)
                .init();

        tongXunAdapter = new TongXunAdapter(this, dataDT1s);
        recl.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recl.setAdapter(tongXunAdapter);
        // The type argument picks the action: 1 dial, 2 edit, 3 delete. position indexes dataDT1s,
        // which is the same list the adapter was given.
        tongXunAdapter.setOnItem(new OnItem() {
            @Override
            public void onitemclick(int position, int type) {

                switch (type) {
                    case 1: //拨打电话
                        // A row without a phone number only shows a toast; the dialer is not
                        // opened.
                        if (TextUtils.isEmpty(dataDT1s.get(position).getPhone())) {
                            ToastUtils.showShortToast(TongXunActivity.this, "当前用户没有电话号码");
                            return;
                        }

                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataDT1s.get(position).getPhone());
                        intent.setData(data);
                        startActivity(intent);

                        break;
                    case 2://修改联系人
                        // The popup is filled from the row; status and yykh are turned into
                        // strings by concatenation, while hetong is passed as returned.
                        LianXiRenPopup lianXiRenPopup=new LianXiRenPopup(TongXunActivity.this,"修改联系人",dataDT1s.get(position).getStatus()+"",dataDT1s.get(position).getName()+"",dataDT1s.get(position).getPhone()+"",dataDT1s.get(position).getAddress()+"", dataDT1s.get(position).getHetong(),dataDT1s.get(position).getYykh()+"");
                        // The popup stays open on outside touches so typed input is not lost, and
                        // it is 40 px narrower than the display.
                        new XPopup.Builder(TongXunActivity.this)
                                .dismissOnTouchOutside(false)
                                .autoOpenSoftInput(true)
                                .maxWidth(getWindowManager().getDefaultDisplay().getWidth()-40)
                                .asCustom(lianXiRenPopup).show();
                        lianXiRenPopup.setOnItem(new OnItem() {
                            @Override
                            public void onitemclick(int p, int type) {
                                // Name and phone are required before submitting; address, type,
                                // contract and card fields may be empty.
                                if (TextUtils.isEmpty(lianXiRenPopup.getXingming())){
                                    ToastUtils.showShortToast(TongXunActivity.this,"请填写联系人姓名");
                                    return;
                                }
                                if (TextUtils.isEmpty(lianXiRenPopup.getDianhua())){
                                    ToastUtils.showShortToast(TongXunActivity.this,"请填写联系人电话");
                                    return;
                                }

                                // The popup is closed before the fast-click check, so a rejected
                                // rapid repeat still closes it without sending a second request.
                                lianXiRenPopup.dismiss();
                                if (!UtilBox.isFastClick()) {
                                    // The row's id is passed, so editData includes it in the
                                    // request; id_card is copied from the row because the popup
                                    // does not supply one.
                                    editData(""+dataDT1s.get(position).getId(),lianXiRenPopup.getXingming(),lianXiRenPopup.getDianhua(),lianXiRenPopup.getDizhi(),lianXiRenPopup.getType(),""+dataDT1s.get(position).getId_card(),lianXiRenPopup.getHetong(),lianXiRenPopup.getKahao());
                                }
                            }
                        });

                        break;
                    case 3://删除
                        if (!UtilBox.isFastClick()) {
                            // Deletion sends only the row's id, with no confirmation step; the
                            // fast-click guard blocks rapid repeats.
                            removeData(""+dataDT1s.get(position).getId());
                        }

                        break;
                }
            }
        });

        smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The spinner stops after a fixed 500 ms, independent of the request.
                smartrefresh.finishRefresh(500);
                page = 1;
                dataDT1s.clear();
                tongXunAdapter.addData(dataDT1s);
                getData(search);
            }
        });
        smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised first; getData's onError lowers it again when the load fails.
                smartrefresh.finishLoadMore(200);
                page++;
                getData(search);
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit of the text refetches from page 1 without debouncing, so several
                // requests can be in flight at once; getData drops the stale ones.
                search = s.toString().trim();
                page = 1;
                dataDT1s.clear();
                tongXunAdapter.addData(dataDT1s);
                getData(search);
            }
        });

        getData(search);
    }

    @OnClick({R.id.iv_back, R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add://新增
                // A new contact starts with status "2" and empty fields.
                LianXiRenPopup lianXiRenPopup=new LianXiRenPopup(this,"新增联系人","2","","","","","");
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(true)
                        .maxWidth(getWindowManager().getDefaultDisplay().getWidth()-40)
                        .asCustom(lianXiRenPopup).show();
                lianXiRenPopup.setOnItem(new OnItem() {
                    @Override
                    public void onitemclick(int position, int type) {
                        if (TextUtils.isEmpty(lianXiRenPopup.getXingming())){
                            ToastUtils.showShortToast(TongXunActivity.this,"请填写联系人姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(lianXiRenPopup.getDianhua())){
                            ToastUtils.showShortToast(TongXunActivity.this,"请填写联系人电话");
                            return;
                        }

                        lianXiRenPopup.dismiss();
                        if (!UtilBox.isFastClick()) {
                            // An empty id makes editData leave out the id parameter, which
                            // separates adding from editing.
                            editData("",lianXiRenPopup.getXingming(),lianXiRenPopup.getDianhua(),lianXiRenPopup.getDizhi(),lianXiRenPopup.getType(),"",lianXiRenPopup.getHetong(),lianXiRenPopup.getKahao());
                        }

                    }
                });
                break;
        }
    }



    /**
     * condition is captured per request so the callback can tell whether the user has since typed
     * something else.
     */
    private void getData(String condition) {
        HttpParams params = new HttpParams();
        params.put("page", "" + page);
        params.put("num", "20");
        params.put("condition", condition);
        params.put("mec_id", SharedPreferenceUtil.getStringData("mec_id"));
        // status is sent empty, so the list is not narrowed by status.
        params.put("status", "");

        OkGoUtils.normalRequest(MyUrl.tongXunLu, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录成功" + response.body());
                // Stale responses are discarded; e.g. while typing "ab", a reply for "a" that
                // arrives after search became "ab" is ignored.
                if (!condition.equals(search)) {
                    return;
                }
                TongXunLuBean tongXinLuBean = new Gson().fromJson(response.body(), TongXunLuBean.class);
                if (tongXinLuBean.getCode() == 1) {
                    // Existing ids are gathered so overlapping pages add no duplicate rows; e.g.
                    // ids a,b plus response b,c appends only c.
                    List<String> stringList = new ArrayList<>();
                    for (int j = 0; j < dataDT1s.size(); j++) {
                        stringList.add(dataDT1s.get(j).getId());
                    }
                    for (int i = 0; i < tongXinLuBean.getData().getData().size(); i++) {
                        if (!stringList.contains(tongXinLuBean.getData().getData().get(i).getId())) {
                            dataDT1s.add(tongXinLuBean.getData().getData().get(i));
                        }

                    }


                    tongXunAdapter.addData(dataDT1s);
                }
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "获取通讯录失败" + response.body());
                // Failed loads undo the load-more increment but never take page below 1.
                if (page > 1) {
                    page--;
                }
            }
        });
    }
    /**
     * Adds or updates a contact depending on whether id is empty, then reloads the list from page
     * 1 for the current search on success.
     */
    private void editData(String id,String name, String phone,String address,String status,String id_card,String hetong,String yykh) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        // id is sent only for edits; when adding, the key is left out entirely.
        if (!TextUtils.isEmpty(id)){
            params.put("id",id);
        }
        params.put("name", name);
        params.put("phone", phone);
        params.put("address", address);
        params.put("status", status);
        params.put("id_card", id_card);
        params.put("hetong", hetong);
        params.put("yykh", yykh);

        // mec_g_id and mec_id are both filled from the same stored MyUrl.mec_id value.
        params.put("mec_g_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("mec_id", SharedPreferenceUtil.getStringData(MyUrl.mec_id));
        params.put("mec_name", SharedPreferenceUtil.getStringData(MyUrl.mec_name));

        OkGoUtils.normalRequest(MyUrl.editContact, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "新增编辑联系人成功" + response.body());
                XinZengLianXiRenBean xinZengLianXiRenBean = new Gson().fromJson(response.body(),XinZengLianXiRenBean.class);
                // On code 1 the list is rebuilt from page 1 so the changed contact shows up; the
                // server's message is shown in both branches.
                if (xinZengLianXiRenBean.getCode()==1){
                    ToastUtils.showShortToast(TongXunActivity.this, xinZengLianXiRenBean.getMsg());
                    page=1;
                    dataDT1s.clear();
                    tongXunAdapter.addData(dataDT1s);
                    getData(search);
                }else {
                    ToastUtils.showShortToast(TongXunActivity.this, xinZengLianXiRenBean.getMsg());
                }

                // The dialog is dismissed after either branch and also in onError, so it never
                // stays open after a response.
                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "新增编辑联系人失败" + response.body());
                dialog.dismiss();
            }
        });
    }
    /**
     * Deletes a contact by id behind the shared loading dialog and, on code 1, reloads from page 1
     * with the current search.
     */
    private void removeData(String id) {
        dialog.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)//设置类型
                .setLoadingColor(Color.parseColor("#9F5BFF"))//颜色
                .setHintText("正在提交数据...")
                .setCanceledOnTouchOutside(false)
                .setHintTextSize(16) // 设置字体大小
                .setHintTextColor(Color.parseColor("#9F5BFF"))  // 设置字体颜色
                .setDurationTime(0.5) // 设置动画时间百分比 - 0.5倍
                .setDialogBackgroundColor(Color.parseColor("#CC111111")) // 设置背景色
                .show();

        HttpParams params = new HttpParams();
        params.put("id",id);


        OkGoUtils.normalRequest(MyUrl.delcontact, this, params, new onNormalRequestListener() {
            @Override
            public void onUploadProgress(Progress progress) {

            }

            @Override
            public void onSuccess(Response<String> response) {

                LogUtils.d("ssssss", "删除联系人成功" + response.body());
                XinZengLianXiRenBean xinZengLianXiRenBean = new Gson().fromJson(response.body(),XinZengLianXiRenBean.class);
                // Fixed "成功" and "失败" toasts are shown here rather than the server's message used
                // in editData.
                if (xinZengLianXiRenBean.getCode()==1){
                    ToastUtils.showShortToast(TongXunActivity.this, "成功");
                    page=1;
                    dataDT1s.clear();
                    tongXunAdapter.addData(dataDT1s);
                    getData(search);
                }else {
                    ToastUtils.showShortToast(TongXunActivity.this, "失败");
                }

                dialog.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                LogUtils.d("ssssss", "新增编辑联系人失败" + response.body());
                dialog.dismiss();
            }
        });
    }
}
