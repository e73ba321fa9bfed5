/*
 * Binds the views of a CheckWayBlillDatailActivity layout to that activity's fields and wires
 * three of them to its onClick, using ButterKnife's Utils lookups on a root view. Construction
 * must happen after the layout is set, because each required lookup throws if its id is missing or
 * the view has the wrong type. unbind reverses the binding: it clears the target's fields and
 * detaches the three click listeners, which this object keeps in its own fields. A binding can be
 * used only once, since after unbind the target is null and a second unbind throws.
 */
package com.example.udaowuliu.activitys.checkwaybill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.udaowuliu.R;
import com.example.udaowuliu.views.MapContainer;

public class CheckWayBlillDatailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind. unbind sets it to null and relies on that null to detect a repeated
   * call.
   */
  private CheckWayBlillDatailActivity target;

  /**
   * The three clickable views are kept here apart from the target's fields, so unbind can still
   * reach them after it has nulled the target's copies.
   */
  private View viewIvBack;

  private View viewLlDanhao;

  private View viewIvZhedie;

  /**
   * Uses the activity window's decor view as the root, so the lookups search the whole window.
   * Call only after setContentView.
   */
  public CheckWayBlillDatailActivity_ViewBinding(CheckWayBlillDatailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each description string names the field and, where one exists, the click method. It is used in
   * the error raised when a lookup or cast fails.
   */
  public CheckWayBlillDatailActivity_ViewBinding(CheckWayBlillDatailActivity target, View source) {
    this.target = target;

    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    View view;
    // For each clickable view the raw view is found once, cast for the target field, saved for
    // unbind, and given a listener. All three forward to the same target.onClick, which tells them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters rapid repeated clicks before passing the click on to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDanhao = Utils.findRequiredViewAsType(source, R.id.tv_danhao, "field 'tvDanhao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_danhao, "field 'llDanhao' and method 'onClick'");
    target.llDanhao = Utils.castView(view, R.id.ll_danhao, "field 'llDanhao'", LinearLayout.class);
    viewLlDanhao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhedie, "field 'ivZhedie' and method 'onClick'");
    target.ivZhedie = Utils.castView(view, R.id.iv_zhedie, "field 'ivZhedie'", ImageView.class);
    viewIvZhedie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShifa = Utils.findRequiredViewAsType(source, R.id.tv_shifa, "field 'tvShifa'", TextView.class);
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
    target.tvZhongdianzhan = Utils.findRequiredViewAsType(source, R.id.tv_zhongdianzhan, "field 'tvZhongdianzhan'", TextView.class);
    target.tvHuopin = Utils.findRequiredViewAsType(source, R.id.tv_huopin, "field 'tvHuopin'", TextView.class);
    target.tvShuliang = Utils.findRequiredViewAsType(source, R.id.tv_shuliang, "field 'tvShuliang'", TextView.class);
    target.tvYujiJine = Utils.findRequiredViewAsType(source, R.id.tv_yuji_jine, "field 'tvYujiJine'", TextView.class);
    target.tvHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
    target.tvQianshouShijian = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shijian, "field 'tvQianshouShijian'", TextView.class);
    target.llZhedie = Utils.findRequiredViewAsType(source, R.id.ll_zhedie, "field 'llZhedie'", LinearLayout.class);
    target.tvXingming = Utils.findRequiredViewAsType(source, R.id.tv_xingming, "field 'tvXingming'", TextView.class);
    target.tvQianshouShijian1 = Utils.findRequiredViewAsType(source, R.id.tv_qianshou_shijian1, "field 'tvQianshouShijian1'", TextView.class);
    target.llQianshou = Utils.findRequiredViewAsType(source, R.id.ll_qianshou, "field 'llQianshou'", LinearLayout.class);
    target.tvZhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zhuangtai, "field 'tvZhuangtai'", TextView.class);
    target.tvShouhuo = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    target.tvFahuo = Utils.findRequiredViewAsType(source, R.id.tv_fahuo, "field 'tvFahuo'", TextView.class);
    target.tvShouhuoName = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_name, "field 'tvShouhuoName'", TextView.class);
    target.tvFahuoName = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_name, "field 'tvFahuoName'", TextView.class);
    target.routeMap = Utils.findRequiredViewAsType(source, R.id.route_map, "field 'routeMap'", MapView.class);
    target.scrollViews = Utils.findRequiredViewAsType(source, R.id.scrollViews, "field 'scrollViews'", NestedScrollView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and clears this.target before the fields are nulled. A second
    // call then finds null and throws instead of touching released views.
    CheckWayBlillDatailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvDanhao = null;
    target.llDanhao = null;
    target.ivZhedie = null;
    target.tvShifa = null;
    target.tvZhongdian = null;
    target.tvZhongdianzhan = null;
    target.tvHuopin = null;
    target.tvShuliang = null;
    target.tvYujiJine = null;
    target.tvHuokuan = null;
    target.tvQianshouShijian = null;
    target.llZhedie = null;
    target.tvXingming = null;
    target.tvQianshouShijian1 = null;
    target.llQianshou = null;
    target.tvZhuangtai = null;
    target.tvShouhuo = null;
    target.recl = null;
    target.tvFahuo = null;
    target.tvShouhuoName = null;
    target.tvFahuoName = null;
    target.routeMap = null;
    target.scrollViews = null;
    target.mapContainer = null;

    // Listeners are removed through the saved views, because the target's fields pointing to them
    // are already null by this point.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlDanhao.setOnClickListener(null);
    viewLlDanhao = null;
    viewIvZhedie.setOnClickListener(null);
    viewIvZhedie = null;
  }
}
