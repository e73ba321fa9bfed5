/*
 * Connects XieCheActivity's annotated fields to views found under a root view, and routes clicks
 * on five of those views to the activity's onClick. The one-argument constructor uses the window's
 * decor view as the root. unbind nulls every field and removes every listener, and a second call
 * throws IllegalStateException.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.example.udaowuliu.views.HeightLimitRecyclerView;

public class XieCheActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private XieCheActivity target;

  /**
   * The five clickable views are kept here so unbind can still remove their listeners after the
   * target's fields are nulled.
   */
  private View ivBackView;
  private View rlWuliuView;
  private View rlWangdianView;
  private View tvXiecheView;
  private View llMainView;

  public XieCheActivity_ViewBinding(XieCheActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XieCheActivity_ViewBinding(final XieCheActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: the description string names the field and method in the failure
    // raised when the id is missing or has the wrong type.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // All five listeners forward the clicked view to target.onClick, which switches on the view's
    // id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", EditText.class);
    target.ivWuliu = Utils.findRequiredViewAsType(source, R.id.iv_wuliu, "field 'ivWuliu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wuliu, "field 'rlWuliu' and method 'onClick'");
    target.rlWuliu = Utils.castView(view, R.id.rl_wuliu, "field 'rlWuliu'", RelativeLayout.class);
    rlWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWangdian = Utils.findRequiredViewAsType(source, R.id.tv_wangdian, "field 'tvWangdian'", EditText.class);
    target.ivWangdian = Utils.findRequiredViewAsType(source, R.id.iv_wangdian, "field 'ivWangdian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wangdian, "field 'rlWangdian' and method 'onClick'");
    target.rlWangdian = Utils.castView(view, R.id.rl_wangdian, "field 'rlWangdian'", RelativeLayout.class);
    rlWangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xieche, "field 'tvXieche' and method 'onClick'");
    target.tvXieche = Utils.castView(view, R.id.tv_xieche, "field 'tvXieche'", TextView.class);
    tvXiecheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // Both popup lists are cast to HeightLimitRecyclerView, so the layout must use that type for
    // these ids.
    target.reclWuliuPopup = Utils.findRequiredViewAsType(source, R.id.recl_wuliu_popup, "field 'reclWuliuPopup'", HeightLimitRecyclerView.class);
    target.reclWangdianPopup = Utils.findRequiredViewAsType(source, R.id.recl_wangdian_popup, "field 'reclWangdianPopup'", HeightLimitRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XieCheActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so that a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvWuliu = null;
    target.ivWuliu = null;
    target.rlWuliu = null;
    target.tvWangdian = null;
    target.ivWangdian = null;
    target.rlWangdian = null;
    target.recl = null;
    target.tvXieche = null;
    target.rlBottom = null;
    target.reclWuliuPopup = null;
    target.reclWangdianPopup = null;
    target.llMain = null;

    // Listeners are removed so the views stop referring to listener objects that hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlWuliuView.setOnClickListener(null);
    rlWuliuView = null;
    rlWangdianView.setOnClickListener(null);
    rlWangdianView = null;
    tvXiecheView.setOnClickListener(null);
    tvXiecheView = null;
    llMainView.setOnClickListener(null);
    llMainView = null;
  }
}
