/*
 * Binds a YuDaoHuoFrg's layout views into its fields and wires click handling, then undoes both on
 * unbind. The constructor looks up each view by id in source and fails if one is missing or has
 * the wrong type. llContent and ivSaoma also get click listeners that forward to target.onClick.
 * unbind may run once: it nulls every field it set and detaches both listeners.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YuDaoHuoFrg_ViewBinding implements Unbinder {
  private YuDaoHuoFrg target;

  /**
   * Kept so unbind can detach this view's click listener after the fragment's field has been
   * nulled.
   */
  private View llContentView;

  /**
   * Same role as llContentView, for the ivSaoma view.
   */
  private View ivSaomaView;

  public YuDaoHuoFrg_ViewBinding(final YuDaoHuoFrg target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description string only feeds the error thrown when the id is absent. The raw View is
    // fetched first because both the typed field and the listener need it.
    View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener drops a click that arrives before its posted re-enable runs, so a
    // fast double tap calls onClick once. Both views share target.onClick, which receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_saoma, "field 'ivSaoma' and method 'onClick'");
    target.ivSaoma = Utils.castView(view, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    ivSaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvXianfu = Utils.findRequiredViewAsType(source, R.id.tv_xianfu, "field 'tvXianfu'", TextView.class);
    target.tvTifu = Utils.findRequiredViewAsType(source, R.id.tv_tifu, "field 'tvTifu'", TextView.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", TextView.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
    target.tvDaishou = Utils.findRequiredViewAsType(source, R.id.tv_daishou, "field 'tvDaishou'", TextView.class);
    target.tvHuishou = Utils.findRequiredViewAsType(source, R.id.tv_huishou, "field 'tvHuishou'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YuDaoHuoFrg target = this.target;
    // A second unbind call lands here and throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.smartrefresh = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvXianfu = null;
    target.tvTifu = null;
    target.tvZhongliang = null;
    target.tvTiji = null;
    target.tvDaishou = null;
    target.tvHuishou = null;
    target.llBottom = null;

    // The anonymous listeners capture target, so removing them stops these views from keeping the
    // fragment reachable.
    llContentView.setOnClickListener(null);
    llContentView = null;
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
  }
}
