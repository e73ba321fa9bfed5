/*
 * A fragment that inflates its layout, binds its views through ButterKnife and fills the recl list
 * with a ChangTuAdapter laid out by MyLinearLayoutManager. Binding happens in onCreateView and is
 * released in onDestroyView. The bound fields are therefore usable only between those two calls.
 */
package com.example.udaowuliu.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.udaowuliu.R;
import com.example.udaowuliu.adapter.ChangTuAdapter;
import com.example.udaowuliu.views.MyLinearLayoutManager;

public class ChangTuFrg extends Fragment {
    @BindView(R.id.tv_chechang)
    TextView tvChechang;
    @BindView(R.id.iv_chechang)
    ImageView ivChechang;
    @BindView(R.id.ll_chechang)
    LinearLayout llChechang;
    @BindView(R.id.tv_chexing)
    TextView tvChexing;
    @BindView(R.id.iv_chexing)
    ImageView ivChexing;
    @BindView(R.id.ll_chexing)
    LinearLayout llChexing;
    @BindView(R.id.tv_zhuang)
    TextView tvZhuang;
    @BindView(R.id.recl)
    RecyclerView recl;
    @BindView(R.id.tv_xie)
    TextView tvXie;
    @BindView(R.id.iv_yongche_shijian)
    ImageView ivYongcheShijian;
    @BindView(R.id.iv_genche_renshu)
    ImageView ivGencheRenshu;
    @BindView(R.id.iv_huowu_ziliao)
    ImageView ivHuowuZiliao;
    @BindView(R.id.iv_dingdan_beizhu)
    ImageView ivDingdanBeizhu;
    @BindView(R.id.iv_zhifu_fangshi)
    ImageView ivZhifuFangshi;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    Unbinder unbinder;

    ChangTuAdapter changTuAdapter;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because the parent is null, the layout params declared on the XML root are not applied
        // against the container.
        View v = inflater.inflate(R.layout.changtu_frg, null);
        unbinder = ButterKnife.bind(this, v);
        // A new adapter is made each time the view is created, so nothing from an earlier adapter
        // instance carries over when the view is recreated.
        changTuAdapter=new ChangTuAdapter(getContext());
        recl.setLayoutManager(new MyLinearLayoutManager(getContext()));
        recl.setAdapter(changTuAdapter);
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields that bind set. A second unbind call throws, so each bind must be
        // paired with exactly one unbind.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
