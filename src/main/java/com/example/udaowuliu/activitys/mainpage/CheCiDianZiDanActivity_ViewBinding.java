/*
 * Connects the views of CheCiDianZiDanActivity's layout to its fields and routes two of them to
 * its click handler, then undoes all of it on demand. The constructor looks up each view by
 * resource id under a source view and casts it to the field's type. It also wires clicks on ivBack
 * and tvBaocun to the target's onClick. It keeps the target and those two clickable views so that
 * unbind can later null every field and detach both listeners. unbind must come after construction
 * and may run only once.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class CheCiDianZiDanActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs. A null here marks the bindings as already cleared.
   */
  private CheCiDianZiDanActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still remove this view's listener after that
   * field has been nulled.
   */
  private View ivBackView;

  private View tvBaocunView;

  public CheCiDianZiDanActivity_ViewBinding(CheCiDianZiDanActivity target) {
    // When only an activity is given, lookups start from its window's decor view, which contains
    // the whole content tree.
    this(target, target.getWindow().getDecorView());
  }

  public CheCiDianZiDanActivity_ViewBinding(final CheCiDianZiDanActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws an exception naming the quoted field when the id is absent
    // under source. A layout that lacks any of these views therefore stops construction here.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops further clicks on any such listener until the main
    // thread has run its next queued task. Rapid double taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back and save both go to the same onClick, which must tell them apart by the clicked
        // view's id.
        target.onClick(p0);
      }
    });
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_baocun, "field 'tvBaocun' and method 'onClick'");
    target.tvBaocun = Utils.castView(view, R.id.tv_baocun, "field 'tvBaocun'", TextView.class);
    tvBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollViews = Utils.findRequiredViewAsType(source, R.id.scrollViews, "field 'scrollViews'", HorizontalScrollView.class);
    target.tvPici = Utils.findRequiredViewAsType(source, R.id.tv_pici, "field 'tvPici'", TextView.class);
    target.tvLuxian = Utils.findRequiredViewAsType(source, R.id.tv_luxian, "field 'tvLuxian'", TextView.class);
    target.tvFacheRiqi = Utils.findRequiredViewAsType(source, R.id.tv_fache_riqi, "field 'tvFacheRiqi'", TextView.class);
    target.tvSiji = Utils.findRequiredViewAsType(source, R.id.tv_siji, "field 'tvSiji'", TextView.class);
    target.tvDianhua = Utils.findRequiredViewAsType(source, R.id.tv_dianhua, "field 'tvDianhua'", TextView.class);
    target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
    target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
    target.tvZaizhong = Utils.findRequiredViewAsType(source, R.id.tv_zaizhong, "field 'tvZaizhong'", TextView.class);
    target.tvTiji = Utils.findRequiredViewAsType(source, R.id.tv_tiji, "field 'tvTiji'", TextView.class);
    target.tvXianfuGuchefei = Utils.findRequiredViewAsType(source, R.id.tv_xianfu_guchefei, "field 'tvXianfuGuchefei'", TextView.class);
    target.tvDaofuGuchefei = Utils.findRequiredViewAsType(source, R.id.tv_daofu_guchefei, "field 'tvDaofuGuchefei'", TextView.class);
    target.tvXianfu = Utils.findRequiredViewAsType(source, R.id.tv_xianfu, "field 'tvXianfu'", TextView.class);
    target.tvDaofu = Utils.findRequiredViewAsType(source, R.id.tv_daofu, "field 'tvDaofu'", TextView.class);
    target.tvZhonngzhuan = Utils.findRequiredViewAsType(source, R.id.tv_zhonngzhuan, "field 'tvZhonngzhuan'", TextView.class);
    target.tvSonghuofei = Utils.findRequiredViewAsType(source, R.id.tv_songhuofei, "field 'tvSonghuofei'", TextView.class);
    target.tvTihuofei = Utils.findRequiredViewAsType(source, R.id.tv_tihuofei, "field 'tvTihuofei'", TextView.class);
    target.tvHuikoufei = Utils.findRequiredViewAsType(source, R.id.tv_huikoufei, "field 'tvHuikoufei'", TextView.class);
    target.tvDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_daishou_huokuan, "field 'tvDaishouHuokuan'", TextView.class);
    target.tvPrintTitle = Utils.findRequiredViewAsType(source, R.id.tv_print_title, "field 'tvPrintTitle'", TextView.class);
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    CheCiDianZiDanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the check above
    // instead of touching the activity again.
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.recl = null;
    target.tvBaocun = null;
    target.scrollViews = null;
    target.tvPici = null;
    target.tvLuxian = null;
    target.tvFacheRiqi = null;
    target.tvSiji = null;
    target.tvDianhua = null;
    target.tvPiaoshu = null;
    target.tvJianshu = null;
    target.tvZaizhong = null;
    target.tvTiji = null;
    target.tvXianfuGuchefei = null;
    target.tvDaofuGuchefei = null;
    target.tvXianfu = null;
    target.tvDaofu = null;
    target.tvZhonngzhuan = null;
    target.tvSonghuofei = null;
    target.tvTihuofei = null;
    target.tvHuikoufei = null;
    target.tvDaishouHuokuan = null;
    target.tvPrintTitle = null;
    target.llNest = null;

    // Listeners are removed through the kept views because target.ivBack and target.tvBaocun are
    // already null at this point.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBaocunView.setOnClickListener(null);
    tvBaocunView = null;
  }
}
