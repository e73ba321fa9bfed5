/*
 * Fills DaoHuoFrg's view fields from a root view, routes taps on five of them to the fragment's
 * onClick, and undoes both in unbind. Each clickable view is found with findRequiredView, cast
 * with castView, kept in a private field and given a DebouncingOnClickListener. The other views
 * are only looked up by type. unbind first nulls the fragment's fields, then removes each stored
 * listener, and can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DaoHuoFrg_ViewBinding implements Unbinder {
  private DaoHuoFrg target;

  /**
   * These views are kept so unbind can detach their listeners, since the target's own fields are
   * already null by that point.
   */
  private View llContentView;
  private View ivSaomaView;
  private View tvBudaBiaoqianView;
  private View tvBudaYundanView;
  private View tvBudaCungenView;

  @UiThread
  public DaoHuoFrg_ViewBinding(final DaoHuoFrg target, View source) {
    // target is final so the anonymous listeners can capture it. They hold this constructor
    // argument rather than this.target, so only removing the listeners in unbind makes the views
    // let go of the fragment.
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The description string names both the field and the method, and it appears in the exception
    // thrown when ll_content is missing.
    View view = Utils.findRequiredView(source, R.id.ll_content, "field 'llContent' and method 'onClick'");
    target.llContent = Utils.castView(view, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    llContentView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables after the previous
    // one. A quick double tap therefore normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share onClick, which must tell them apart by the view it receives, for
        // example by its id.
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
    // From here through ll_bottom the views only receive field assignments, and none of them gets
    // a listener.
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
    view = Utils.findRequiredView(source, R.id.tv_buda_biaoqian, "field 'tvBudaBiaoqian' and method 'onClick'");
    target.tvBudaBiaoqian = Utils.castView(view, R.id.tv_buda_biaoqian, "field 'tvBudaBiaoqian'", TextView.class);
    tvBudaBiaoqianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buda_yundan, "field 'tvBudaYundan' and method 'onClick'");
    target.tvBudaYundan = Utils.castView(view, R.id.tv_buda_yundan, "field 'tvBudaYundan'", TextView.class);
    tvBudaYundanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buda_cungen, "field 'tvBudaCungen' and method 'onClick'");
    target.tvBudaCungen = Utils.castView(view, R.id.tv_buda_cungen, "field 'tvBudaCungen'", TextView.class);
    tvBudaCungenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last two views are field-only as well. A layout without ll_dayin or ll_bottom_main
    // still fails the bind, even though nothing here listens to them.
    target.llDayin = Utils.findRequiredViewAsType(source, R.id.ll_dayin, "field 'llDayin'", LinearLayout.class);
    target.llBottomMain = Utils.findRequiredViewAsType(source, R.id.ll_bottom_main, "field 'llBottomMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaoHuoFrg target = this.target;
    // Throws on a second call, before anything is cleared.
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
    target.tvBudaBiaoqian = null;
    target.tvBudaYundan = null;
    target.tvBudaCungen = null;
    target.llDayin = null;
    target.llBottomMain = null;

    // Listeners are detached after the fields are nulled. This still works because the clickable
    // views stay reachable through the private fields, which is why they were kept.
    llContentView.setOnClickListener(null);
    llContentView = null;
    ivSaomaView.setOnClickListener(null);
    ivSaomaView = null;
    tvBudaBiaoqianView.setOnClickListener(null);
    tvBudaBiaoqianView = null;
    tvBudaYundanView.setOnClickListener(null);
    tvBudaYundanView = null;
    tvBudaCungenView.setOnClickListener(null);
    tvBudaCungenView = null;
  }
}
