/*
 * ButterKnife-style binder for PaiSongXinXiActivity. It copies each bound view from the layout
 * into the activity's fields by id and sends taps on the back arrow, courier picker and confirm
 * button to the activity's onClick. unbind later nulls those fields and detaches the listeners.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class PaiSongXinXiActivity_ViewBinding implements Unbinder {
  private PaiSongXinXiActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners after the activity
   * fields are cleared.
   */
  private View ivBackView;

  private View ivPaisongView;

  private View tvQuerenView;

  /**
   * Uses the window's decor view as the search root, so it must run after setContentView;
   * otherwise the ids are not found.
   */
  public PaiSongXinXiActivity_ViewBinding(PaiSongXinXiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaiSongXinXiActivity_ViewBinding(final PaiSongXinXiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, with a message naming the
    // field and method that needed it.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener collapses rapid repeated taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_paisong, "field 'ivPaisong' and method 'onClick'");
    target.ivPaisong = Utils.castView(view, R.id.iv_paisong, "field 'ivPaisong'", ImageView.class);
    ivPaisongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvCangchu = Utils.findRequiredViewAsType(source, R.id.tv_cangchu, "field 'tvCangchu'", TextView.class);
    target.tvXiehuo = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo, "field 'tvXiehuo'", TextView.class);
    target.tvShanglou = Utils.findRequiredViewAsType(source, R.id.tv_shanglou, "field 'tvShanglou'", TextView.class);
    target.tvPaisong = Utils.findRequiredViewAsType(source, R.id.tv_paisong, "field 'tvPaisong'", TextView.class);
    target.tvHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
    target.tvYingjiao = Utils.findRequiredViewAsType(source, R.id.tv_yingjiao, "field 'tvYingjiao'", TextView.class);
    // The confirm button is bound both as a field, which upData enables and disables, and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.etGuche = Utils.findRequiredViewAsType(source, R.id.et_guche, "field 'etGuche'", EditText.class);
    target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
  }

  /**
   * Clears every field this binder set and every listener it attached, in that order.
   */
  @Override
  public void unbind() {
    PaiSongXinXiActivity target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.ivPaisong = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvCangchu = null;
    target.tvXiehuo = null;
    target.tvShanglou = null;
    target.tvPaisong = null;
    target.tvHuokuan = null;
    target.tvYingjiao = null;
    target.tvQueren = null;
    target.etXingming = null;
    target.etPhone = null;
    target.etChepai = null;
    target.etGuche = null;
    target.tvYunfei = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivPaisongView.setOnClickListener(null);
    ivPaisongView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
  }
}
