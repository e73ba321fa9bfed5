/*
 * Binds the layout's views to the fields of a YinHangKaActivity, wires their click handlers, and
 * undoes both in unbind. The constructor finds each view by resource id, casts it to the field's
 * type and stores it on the target. For eight clickable views it also keeps its own reference and
 * installs a listener that forwards to the target's single onClick, which must tell them apart by
 * view id. unbind must run at most once; afterwards the target's view fields are null and those
 * eight views no longer hold listeners pointing back at the activity.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class YinHangKaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how a second unbind call is
   * detected.
   */
  private YinHangKaActivity target;

  /**
   * Clickable views are held here as well as on the target, so unbind can still reach them to
   * remove listeners after it has nulled the target's fields.
   */
  private View ivBackView;

  private View llAddZhifubaoView;

  private View tvZhifubaoShanchuView;

  private View tvZhifubaoBianjiView;

  private View llAddWeixinView;

  private View tvWeixinShanchuView;

  private View tvWeixinBianjiView;

  private View llAddYinhangkaView;

  /**
   * Uses the window's decor view as the search root, so every id must already exist in the
   * activity's content; call only after setContentView, or the required-view lookups fail.
   */
  public YinHangKaActivity_ViewBinding(YinHangKaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YinHangKaActivity_ViewBinding(YinHangKaActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent from
    // the layout, so a removed or renamed view fails here at bind time rather than later as a null
    // field.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // Lookup and cast are split so the plain View can be both stored for unbind and given a
    // listener; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, and every
    // listener in this constructor forwards to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views such as this title use findRequiredViewAsType, which looks up and casts
    // in one step and installs no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_zhifubao, "field 'llAddZhifubao' and method 'onClick'");
    target.llAddZhifubao = Utils.castView(view, R.id.ll_add_zhifubao, "field 'llAddZhifubao'", LinearLayout.class);
    llAddZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao_shanchu, "field 'tvZhifubaoShanchu' and method 'onClick'");
    target.tvZhifubaoShanchu = Utils.castView(view, R.id.tv_zhifubao_shanchu, "field 'tvZhifubaoShanchu'", TextView.class);
    tvZhifubaoShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhifubao_bianji, "field 'tvZhifubaoBianji' and method 'onClick'");
    target.tvZhifubaoBianji = Utils.castView(view, R.id.tv_zhifubao_bianji, "field 'tvZhifubaoBianji'", TextView.class);
    tvZhifubaoBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llZhifubao = Utils.findRequiredViewAsType(source, R.id.ll_zhifubao, "field 'llZhifubao'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_weixin, "field 'llAddWeixin' and method 'onClick'");
    target.llAddWeixin = Utils.castView(view, R.id.ll_add_weixin, "field 'llAddWeixin'", LinearLayout.class);
    llAddWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_shanchu, "field 'tvWeixinShanchu' and method 'onClick'");
    target.tvWeixinShanchu = Utils.castView(view, R.id.tv_weixin_shanchu, "field 'tvWeixinShanchu'", TextView.class);
    tvWeixinShanchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_weixin_bianji, "field 'tvWeixinBianji' and method 'onClick'");
    target.tvWeixinBianji = Utils.castView(view, R.id.tv_weixin_bianji, "field 'tvWeixinBianji'", TextView.class);
    tvWeixinBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llWeixin = Utils.findRequiredViewAsType(source, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
    // Only the RecyclerView itself is bound here; its adapter and layout manager are left to the
    // activity.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_yinhangka, "field 'llAddYinhangka' and method 'onClick'");
    target.llAddYinhangka = Utils.castView(view, R.id.ll_add_yinhangka, "field 'llAddYinhangka'", LinearLayout.class);
    llAddYinhangkaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZfbName = Utils.findRequiredViewAsType(source, R.id.tv_zfb_name, "field 'tvZfbName'", TextView.class);
    target.tvZfbPhone = Utils.findRequiredViewAsType(source, R.id.tv_zfb_phone, "field 'tvZfbPhone'", TextView.class);
    target.tvWxName = Utils.findRequiredViewAsType(source, R.id.tv_wx_name, "field 'tvWxName'", TextView.class);
    target.tvWxPhone = Utils.findRequiredViewAsType(source, R.id.tv_wx_phone, "field 'tvWxPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    YinHangKaActivity target = this.target;
    // The first call clears target, so a second call throws here instead of working on views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected; any later use of them from the
    // activity throws a NullPointerException.
    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.llAddZhifubao = null;
    target.tvZhifubaoShanchu = null;
    target.tvZhifubaoBianji = null;
    target.llZhifubao = null;
    target.llAddWeixin = null;
    target.tvWeixinShanchu = null;
    target.tvWeixinBianji = null;
    target.llWeixin = null;
    target.recl = null;
    target.llAddYinhangka = null;
    target.tvZfbName = null;
    target.tvZfbPhone = null;
    target.tvWxName = null;
    target.tvWxPhone = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped; otherwise a view outliving the activity would keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llAddZhifubaoView.setOnClickListener(null);
    llAddZhifubaoView = null;
    tvZhifubaoShanchuView.setOnClickListener(null);
    tvZhifubaoShanchuView = null;
    tvZhifubaoBianjiView.setOnClickListener(null);
    tvZhifubaoBianjiView = null;
    llAddWeixinView.setOnClickListener(null);
    llAddWeixinView = null;
    tvWeixinShanchuView.setOnClickListener(null);
    tvWeixinShanchuView = null;
    tvWeixinBianjiView.setOnClickListener(null);
    tvWeixinBianjiView = null;
    llAddYinhangkaView.setOnClickListener(null);
    llAddYinhangkaView = null;
  }
}
