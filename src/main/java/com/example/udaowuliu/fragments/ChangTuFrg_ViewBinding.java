/*
 * Fills ChangTuFrg's annotated view fields from a root view and clears them again, acting as the
 * Unbinder that ButterKnife.bind hands to the fragment. The constructor looks up each field by id
 * and type. unbind nulls all the fields and forgets the fragment, so it can run only once.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class ChangTuFrg_ViewBinding implements Unbinder {
  /**
   * Holds a value from construction until unbind. unbind treats null here as a sign of a repeated
   * call.
   */
  private ChangTuFrg target;

  @UiThread
  public ChangTuFrg_ViewBinding(ChangTuFrg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from source or the view has another type. A layout change that drops or retypes one of these
    // ids therefore fails at bind time rather than later.
    target.tvChechang = Utils.findRequiredViewAsType(source, R.id.tv_chechang, "field 'tvChechang'", TextView.class);
    target.ivChechang = Utils.findRequiredViewAsType(source, R.id.iv_chechang, "field 'ivChechang'", ImageView.class);
    target.llChechang = Utils.findRequiredViewAsType(source, R.id.ll_chechang, "field 'llChechang'", LinearLayout.class);
    target.tvChexing = Utils.findRequiredViewAsType(source, R.id.tv_chexing, "field 'tvChexing'", TextView.class);
    target.ivChexing = Utils.findRequiredViewAsType(source, R.id.iv_chexing, "field 'ivChexing'", ImageView.class);
    target.llChexing = Utils.findRequiredViewAsType(source, R.id.ll_chexing, "field 'llChexing'", LinearLayout.class);
    target.tvZhuang = Utils.findRequiredViewAsType(source, R.id.tv_zhuang, "field 'tvZhuang'", TextView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.tvXie = Utils.findRequiredViewAsType(source, R.id.tv_xie, "field 'tvXie'", TextView.class);
    target.ivYongcheShijian = Utils.findRequiredViewAsType(source, R.id.iv_yongche_shijian, "field 'ivYongcheShijian'", ImageView.class);
    target.ivGencheRenshu = Utils.findRequiredViewAsType(source, R.id.iv_genche_renshu, "field 'ivGencheRenshu'", ImageView.class);
    target.ivHuowuZiliao = Utils.findRequiredViewAsType(source, R.id.iv_huowu_ziliao, "field 'ivHuowuZiliao'", ImageView.class);
    target.ivDingdanBeizhu = Utils.findRequiredViewAsType(source, R.id.iv_dingdan_beizhu, "field 'ivDingdanBeizhu'", ImageView.class);
    target.ivZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.iv_zhifu_fangshi, "field 'ivZhifuFangshi'", ImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangTuFrg target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree once its view is
    // destroyed.
    target.tvChechang = null;
    target.ivChechang = null;
    target.llChechang = null;
    target.tvChexing = null;
    target.ivChexing = null;
    target.llChexing = null;
    target.tvZhuang = null;
    target.recl = null;
    target.tvXie = null;
    target.ivYongcheShijian = null;
    target.ivGencheRenshu = null;
    target.ivHuowuZiliao = null;
    target.ivDingdanBeizhu = null;
    target.ivZhifuFangshi = null;
    target.iv1 = null;
    target.llBottom = null;
  }
}
