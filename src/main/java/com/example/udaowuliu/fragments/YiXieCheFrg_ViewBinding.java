/*
 * Finds the six views in the inflated layout and assigns them to the fragment's fields when
 * constructed, and each lookup demands the view by id and type. unbind sets those fields back to
 * null and clears the stored target. A second unbind call throws, so each binding can be released
 * only once.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class YiXieCheFrg_ViewBinding implements Unbinder {
  private YiXieCheFrg target;

  public YiXieCheFrg_ViewBinding(YiXieCheFrg target, View source) {
    this.target = target;

    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", TextView.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
    target.llTongji = Utils.findRequiredViewAsType(source, R.id.ll_tongji, "field 'llTongji'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YiXieCheFrg target = this.target;
    // The null target marks a binding that has already been released, which turns a second unbind
    // into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recl = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvZhongliang = null;
    target.tvTiji = null;
    target.llTongji = null;
  }
}
