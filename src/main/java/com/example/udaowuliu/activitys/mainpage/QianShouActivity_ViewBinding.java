/*
 * Binds the views of QianShouActivity's layout to the activity's fields and routes clicks on seven
 * of them to the activity's single onClick method. The constructor looks up each view by id and
 * stores it on the target, keeping a private reference to every view that gets a listener.
 * unbind() reverses this by clearing the target's fields and detaching those listeners, and it may
 * run only once per binding.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;

public class QianShouActivity_ViewBinding implements Unbinder {
  private QianShouActivity target;

  /**
   * Each of these private view fields exists only so that unbind() can remove the click listener
   * that the constructor attached; views without a listener are not kept here.
   */
  private View ivBackView;

  private View rbWeixinView;

  private View rbZhifubaoView;

  private View rbXianjinView;

  private View tvQuerenView;

  private View llCungenView;

  private View llKehuView;

  /**
   * Searches the activity's whole window decor view, so every id must be present somewhere in the
   * activity's content.
   */
  public QianShouActivity_ViewBinding(QianShouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order matters only in that each view is cast and stored before its listener is attached. A
   * missing id or a view of the wrong class makes the Utils lookup throw, so construction fails
   * rather than leaving a field null.
   */
  public QianShouActivity_ViewBinding(final QianShouActivity target, View source) {
    this.target = target;

    View view;
    // views is stored as a plain View with no cast or listener.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every listener forwards to the same target.onClick, so the activity must tell the sources
    // apart by the clicked view's id. The debouncing base class drops a further click that arrives
    // before the earlier one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etXingming = Utils.findRequiredViewAsType(source, R.id.et_xingming, "field 'etXingming'", EditText.class);
    target.etDianhua = Utils.findRequiredViewAsType(source, R.id.et_dianhua, "field 'etDianhua'", EditText.class);
    target.etShenfenzheng = Utils.findRequiredViewAsType(source, R.id.et_shenfenzheng, "field 'etShenfenzheng'", EditText.class);
    target.etYingshou = Utils.findRequiredViewAsType(source, R.id.et_yingshou, "field 'etYingshou'", EditText.class);
    target.etShishou = Utils.findRequiredViewAsType(source, R.id.et_shishou, "field 'etShishou'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_weixin, "field 'rbWeixin' and method 'onClick'");
    target.rbWeixin = Utils.castView(view, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    rbWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zhifubao, "field 'rbZhifubao' and method 'onClick'");
    target.rbZhifubao = Utils.castView(view, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    rbZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_xianjin, "field 'rbXianjin' and method 'onClick'");
    target.rbXianjin = Utils.castView(view, R.id.rb_xianjin, "field 'rbXianjin'", RadioButton.class);
    rbXianjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup gets no listener here; payment-method clicks are caught on the three
    // RadioButtons above instead.
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
    target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
    tvQuerenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two ImageViews are bound as fields only; taps on their rows are handled by the enclosing
    // LinearLayouts bound next.
    target.ivCungen = Utils.findRequiredViewAsType(source, R.id.iv_cungen, "field 'ivCungen'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_cungen, "field 'llCungen' and method 'onClick'");
    target.llCungen = Utils.castView(view, R.id.ll_cungen, "field 'llCungen'", LinearLayout.class);
    llCungenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivKehu = Utils.findRequiredViewAsType(source, R.id.iv_kehu, "field 'ivKehu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_kehu, "field 'llKehu' and method 'onClick'");
    target.llKehu = Utils.castView(view, R.id.ll_kehu, "field 'llKehu'", LinearLayout.class);
    llKehuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QianShouActivity target = this.target;
    // Clearing target first turns a second unbind() call into this exception instead of a repeated
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.views = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.etXingming = null;
    target.etDianhua = null;
    target.etShenfenzheng = null;
    target.etYingshou = null;
    target.etShishou = null;
    target.rbWeixin = null;
    target.rbZhifubao = null;
    target.rbXianjin = null;
    target.rg = null;
    target.reclHuidan = null;
    target.tvQueren = null;
    target.ivCungen = null;
    target.llCungen = null;
    target.ivKehu = null;
    target.llKehu = null;

    // Listeners hold the final target captured by the constructor, so they are set to null to keep
    // the views from reaching the activity after unbinding.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rbWeixinView.setOnClickListener(null);
    rbWeixinView = null;
    rbZhifubaoView.setOnClickListener(null);
    rbZhifubaoView = null;
    rbXianjinView.setOnClickListener(null);
    rbXianjinView = null;
    tvQuerenView.setOnClickListener(null);
    tvQuerenView = null;
    llCungenView.setOnClickListener(null);
    llCungenView = null;
    llKehuView.setOnClickListener(null);
    llKehuView = null;
  }
}
