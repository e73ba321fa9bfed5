/*
 * Binds YingYeJieSuanFrg's view fields to views found by id in the given root and forwards clicks
 * on ll_content and tv_queren to target.onClick. unbind() may run only once: it nulls the target's
 * view fields, detaches both listeners, and throws IllegalStateException if called again.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class YingYeJieSuanFrg_ViewBinding implements Unbinder {
  private YingYeJieSuanFrg target;

  /**
   * Kept so that unbind can detach the listener after the target's own field has been nulled.
   */
  private View llContentView;

  private View tvQuerenView;

  @UiThread
  public YingYeJieSuanFrg_ViewBinding(final YingYeJieSuanFrg target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws if the id is absent; the description string is used in that error
    // message.
    View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding the click to
    // target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvDanshu = Utils.findRequiredViewAsType(source, R.id.tv_danshu, "field 'tvDanshu'", TextView.class);
    target.tvShouruHeji = Utils.findRequiredViewAsType(source, R.id.tv_shouru_heji, "field 'tvShouruHeji'", TextView.class);
    target.tvZhichuHeji = Utils.findRequiredViewAsType(source, R.id.tv_zhichu_heji, "field 'tvZhichuHeji'", TextView.class);
    target.tvLirun = Utils.findRequiredViewAsType(source, R.id.tv_lirun, "field 'tvLirun'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingYeJieSuanFrg target = this.target;
    // A null target means unbind already ran, so this field also serves as the bound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.rlContent = null;
    target.recl = null;
    target.smartrefresh = null;
    target.tvDanshu = null;
    target.tvShouruHeji = null;
    target.tvZhichuHeji = null;
    target.tvLirun = null;
    target.tvQueren = null;

    // Listeners are removed through the stored views because target.llContent and target.tvQueren
    // were nulled above.
    llContentView.setOnClickListener(null);
    llContentView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
