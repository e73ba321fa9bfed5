/*
 * Binds the views of a HuoYuanWeiJieDanFrg to the views with matching ids under the given source
 * view, and routes clicks on llContent and tvYuchengjie to the fragment's single onClick method.
 * unbind reverses this: it clears the fields and removes both listeners, and it may run only once.
 */
package com.example.udaowuliu.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HuoYuanWeiJieDanFrg_ViewBinding implements Unbinder {
  private HuoYuanWeiJieDanFrg target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners from the same
   * objects later.
   */
  private View viewLlContent;

  private View viewTvYuchengjie;

  public HuoYuanWeiJieDanFrg_ViewBinding(final HuoYuanWeiJieDanFrg target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    viewLlContent = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled. Both listeners call the same target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSaoma = Utils.findRequiredViewAsType(source, R.id.iv_saoma, "field 'ivSaoma'", ImageView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yuchengjie, "field 'tvYuchengjie' and method 'onClick'");
    target.tvYuchengjie = Utils.castView(view, R.id.tv_yuchengjie, "field 'tvYuchengjie'", TextView.class);
    viewTvYuchengjie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HuoYuanWeiJieDanFrg target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.llContent = null;
    target.ivSaoma = null;
    target.recl = null;
    target.smartrefresh = null;
    target.tvYuchengjie = null;
    target.rlBottom = null;

    // Removing the listeners drops the anonymous classes, each of which captures target.
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
    viewTvYuchengjie.setOnClickListener(null);
    viewTvYuchengjie = null;
  }
}
