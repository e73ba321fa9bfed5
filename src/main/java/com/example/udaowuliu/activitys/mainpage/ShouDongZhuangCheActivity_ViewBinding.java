/*
 * Binds the manual-loading screen's views into its activity fields and wires every clickable view
 * to the activity's single click handler. The constructor looks up each required view under a root
 * view and either casts it directly into a field or also keeps the raw view so that a debounced
 * click listener can later be removed. unbind() reverses the work: it clears the activity's fields
 * and then detaches and drops each listener, so the activity's views are no longer reachable from
 * this object.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShouDongZhuangCheActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(); this also serves as the flag that stops unbind() from running twice.
   */
  private ShouDongZhuangCheActivity target;

  /**
   * These raw view fields exist only so unbind() can remove the listener it attached; views bound
   * without a click handler get no such field.
   */
  private View ivBackView;

  private View tvQuerenView;

  private View rlWangdianView;

  private View rlJigouView;

  private View rlZhongdaoJigouView;

  private View llXuanzeView;

  private View tvQuanbuZhuangcheView;

  private View tvKaishiShijianView;

  private View tvJieshuShijianView;

  public ShouDongZhuangCheActivity_ViewBinding(ShouDongZhuangCheActivity target) {
    // Uses the window's decor view as the lookup root, so the whole window is searched; the
    // activity must have set its content view first or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ShouDongZhuangCheActivity_ViewBinding(final ShouDongZhuangCheActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field in the message, when the id
    // is not in the layout, so a layout missing any of these ids fails at bind time rather than
    // with a later null pointer.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // Clickable views follow one pattern: find the view once, cast it into the typed field, keep
    // the uncast view for unbind(), then attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine clickable views go to the same target.onClick, so the activity must tell them
        // apart by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the
    // typed cast in one step and stores nothing extra here.
    target.recl = Utils.findRequiredViewAsType(source, R.id.recl, "field 'recl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWangdian = Utils.findRequiredViewAsType(source, R.id.iv_wangdian, "field 'ivWangdian'", ImageView.class);
    target.tvXuanzeWangdian = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_wangdian, "field 'tvXuanzeWangdian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wangdian, "field 'rlWangdian' and method 'onClick'");
    target.rlWangdian = Utils.castView(view, R.id.rl_wangdian, "field 'rlWangdian'", RelativeLayout.class);
    rlWangdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvXuanzeJigou = Utils.findRequiredViewAsType(source, R.id.tv_xuanze_jigou, "field 'tvXuanzeJigou'", TextView.class);
    target.ivJigou = Utils.findRequiredViewAsType(source, R.id.iv_jigou, "field 'ivJigou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jigou, "field 'rlJigou' and method 'onClick'");
    target.rlJigou = Utils.castView(view, R.id.rl_jigou, "field 'rlJigou'", RelativeLayout.class);
    rlJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZhongdaoJigou = Utils.findRequiredViewAsType(source, R.id.tv_zhongdao_jigou, "field 'tvZhongdaoJigou'", TextView.class);
    target.ivZhongdaoJigou = Utils.findRequiredViewAsType(source, R.id.iv_zhongdao_jigou, "field 'ivZhongdaoJigou'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zhongdao_jigou, "field 'rlZhongdaoJigou' and method 'onClick'");
    target.rlZhongdaoJigou = Utils.castView(view, R.id.rl_zhongdao_jigou, "field 'rlZhongdaoJigou'", RelativeLayout.class);
    rlZhongdaoJigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCheci = Utils.findRequiredViewAsType(source, R.id.et_checi, "field 'etCheci'", EditText.class);
    target.smartrefresh = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'smartrefresh'", SmartRefreshLayout.class);
    target.tvXuanze = Utils.findRequiredViewAsType(source, R.id.tv_xuanze, "field 'tvXuanze'", TextView.class);
    // iv1 and rl1 are bound as fields only and get no listener.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuanze, "field 'llXuanze' and method 'onClick'");
    target.llXuanze = Utils.castView(view, R.id.ll_xuanze, "field 'llXuanze'", LinearLayout.class);
    llXuanzeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_quanbu_zhuangche, "field 'tvQuanbuZhuangche' and method 'onClick'");
    target.tvQuanbuZhuangche = Utils.castView(view, R.id.tv_quanbu_zhuangche, "field 'tvQuanbuZhuangche'", TextView.class);
    tvQuanbuZhuangcheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two time text views are clickable like the others and share the same handler.
    view = Utils.findRequiredView(source, R.id.tv_kaishi_shijian, "field 'tvKaishiShijian' and method 'onClick'");
    target.tvKaishiShijian = Utils.castView(view, R.id.tv_kaishi_shijian, "field 'tvKaishiShijian'", TextView.class);
    tvKaishiShijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jieshu_shijian, "field 'tvJieshuShijian' and method 'onClick'");
    target.tvJieshuShijian = Utils.castView(view, R.id.tv_jieshu_shijian, "field 'tvJieshuShijian'", TextView.class);
    tvJieshuShijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouDongZhuangCheActivity target = this.target;
    // A second unbind() ends here with an exception, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown means a repeat call fails at the check above
    // instead of touching fields that are already null.
    this.target = null;

    // Nulls every bound field so the activity no longer holds these views once they are released.
    target.views = null;
    target.ivBack = null;
    target.recl = null;
    target.tvQueren = null;
    target.ivWangdian = null;
    target.tvXuanzeWangdian = null;
    target.rlWangdian = null;
    target.tvXuanzeJigou = null;
    target.ivJigou = null;
    target.rlJigou = null;
    target.tvZhongdaoJigou = null;
    target.ivZhongdaoJigou = null;
    target.rlZhongdaoJigou = null;
    target.etCheci = null;
    target.smartrefresh = null;
    target.tvXuanze = null;
    target.iv1 = null;
    target.llXuanze = null;
    target.rl1 = null;
    target.tvQuanbuZhuangche = null;
    target.tvKaishiShijian = null;
    target.tvJieshuShijian = null;

    // The anonymous listeners capture the activity; removing them before dropping the views breaks
    // that reference from the view tree.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    rlWangdianView.setOnClickListener(null);
    rlWangdianView = null;
    rlJigouView.setOnClickListener(null);
    rlJigouView = null;
    rlZhongdaoJigouView.setOnClickListener(null);
    rlZhongdaoJigouView = null;
    llXuanzeView.setOnClickListener(null);
    llXuanzeView = null;
    tvQuanbuZhuangcheView.setOnClickListener(null);
    tvQuanbuZhuangcheView = null;
    tvKaishiShijianView.setOnClickListener(null);
    tvKaishiShijianView = null;
    tvJieshuShijianView.setOnClickListener(null);
    tvJieshuShijianView = null;
  }
}
