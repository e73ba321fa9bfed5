/*
 * Binds the views of an activity's layout to the activity's fields and click handler, and later
 * undoes that binding. The constructor finds each view by resource id under a root view, casts it
 * to the field's type and stores it on the target activity. Three of the views also get a click
 * listener that forwards to the target's onClick. unbind may run only once after construction: it
 * nulls every field the constructor set and removes the three listeners through the saved view
 * references.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class XiuGaiHuoYuanActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null here to detect a second call.
   */
  private XiuGaiHuoYuanActivity target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners even after the
   * target's own fields have been nulled.
   */
  private View ivBackView;

  private View tvShangmenView;

  private View tvQuerenView;

  /**
   * Uses the activity window's decor view as the search root, so any view in the activity's
   * content can be found.
   */
  @UiThread
  public XiuGaiHuoYuanActivity_ViewBinding(XiuGaiHuoYuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XiuGaiHuoYuanActivity_ViewBinding(final XiuGaiHuoYuanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, so a layout missing any of these
    // ids fails at bind time rather than later on a null field.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops clicks that arrive in quick succession. All three clickable
    // views forward to the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShifa = Utils.findRequiredViewAsType(source, R.id.et_shifa, "field 'etShifa'", EditText.class);
    target.etDaoda = Utils.findRequiredViewAsType(source, R.id.et_daoda, "field 'etDaoda'", EditText.class);
    target.etWuliu = Utils.findRequiredViewAsType(source, R.id.et_wuliu, "field 'etWuliu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_shangmen, "field 'tvShangmen' and method 'onClick'");
    target.tvShangmen = Utils.castView(view, R.id.tv_shangmen, "field 'tvShangmen'", TextView.class);
    tvShangmenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhifuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_zhifu_fangshi, "field 'tvZhifuFangshi'", TextView.class);
    target.tvFabuLeixing = Utils.findRequiredViewAsType(source, R.id.tv_fabu_leixing, "field 'tvFabuLeixing'", TextView.class);
    target.tvFenbo = Utils.findRequiredViewAsType(source, R.id.tv_fenbo, "field 'tvFenbo'", TextView.class);
    target.tvFenboZhongxin = Utils.findRequiredViewAsType(source, R.id.tv_fenbo_zhongxin, "field 'tvFenboZhongxin'", TextView.class);
    target.tvFenbofei = Utils.findRequiredViewAsType(source, R.id.tv_fenbofei, "field 'tvFenbofei'", TextView.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    // tvPiaoshu through tvZhongliang are cast to EditText despite their prefix, so the layout
    // views with these ids must be EditText instances or castView throws.
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", EditText.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", EditText.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", EditText.class);
    target.tvZhongliang = Utils.findRequiredViewAsType(source, R.id.tv_zhongliang, "field 'tvZhongliang'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDaofuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_daofu_yunfei, "field 'tvDaofuYunfei'", TextView.class);
    target.tvXianfuYunfei = Utils.findRequiredViewAsType(source, R.id.tv_xianfu_yunfei, "field 'tvXianfuYunfei'", TextView.class);
    // These et-prefixed fields are checked only as TextView, which EditText extends, so either
    // kind of view in the layout passes.
    target.etHuokuan = Utils.findRequiredViewAsType(source, R.id.et_huokuan, "field 'etHuokuan'", TextView.class);
    target.tvZhidingWuliu = Utils.findRequiredViewAsType(source, R.id.tv_zhiding_wuliu, "field 'tvZhidingWuliu'", TextView.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", TextView.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", TextView.class);
    target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is cleared on the first call;
   * CallSuper obliges any overriding subclass to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    XiuGaiHuoYuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.etShifa = null;
    target.etDaoda = null;
    target.etWuliu = null;
    target.tvShangmen = null;
    target.tvZhifuFangshi = null;
    target.tvFabuLeixing = null;
    target.tvFenbo = null;
    target.tvFenboZhongxin = null;
    target.tvFenbofei = null;
    target.etYunfei = null;
    target.etBeizhu = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvTiji = null;
    target.tvZhongliang = null;
    target.tvQueren = null;
    target.tvDaofuYunfei = null;
    target.tvXianfuYunfei = null;
    target.etHuokuan = null;
    target.tvZhidingWuliu = null;
    target.etSonghuofei = null;
    target.etWaizhuanfei = null;
    target.etZhuandanfei = null;

    // Removing the listeners drops their references to the activity, so the views no longer keep
    // it reachable through the click handlers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvShangmenView.setOnClickListener(null);
    tvShangmenView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
