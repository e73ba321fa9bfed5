/*
 * Looks up every widget that RecivingOrderActivity uses from its layout, assigns each one to the
 * matching field on the activity, and attaches a click listener to the clickable ones. All click
 * listeners forward to the single target.onClick(View), so the activity tells the clicks apart by
 * the view it receives. The constructor must run after the activity's content view is set, because
 * any id it cannot find makes the lookup throw. unbind() undoes everything: it nulls the
 * activity's widget fields and detaches every listener. It may be called only once per binding.
 */
package com.example.udaowuliu.activitys.mainpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.udaowuliu.R;
import com.example.udaowuliu.views.HeightLimitRecyclerView;

/**
 * Implements Unbinder, so the owner keeps the returned instance and calls unbind() when the views
 * are no longer needed. The binding holds two kinds of state: the activity it fills in, and a
 * private copy of every view that got a listener. The private copies are needed because unbind()
 * clears the activity's fields before it detaches the listeners.
 */
public class RecivingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null at the start of unbind(), and that null
   * is what makes a second unbind() call throw.
   */
  private RecivingOrderActivity target;

  /**
   * Raw reference to the view behind ivBack, kept only so unbind() can remove its listener. Every
   * other *View field below follows the same rule: one field per view that gets a
   * DebouncingOnClickListener in the constructor, and none for views that are only looked up.
   */
  private View ivBackView;

  private View tvSaveView;

  private View llZhongdianView;

  private View llJingyouView;

  private View rlHuomingView;

  private View rlBaozhuangView;

  private View rlYunfeiFangshiView;

  private View rlFuhuoFangshiView;

  private View llTianxieBeizhuView;

  private View ivBeizhuView;

  private View ivHuidanView;

  private View tvTongxun1View;

  private View tvTongxun2View;

  private View llQitaView;

  private View ivBaocunView;

  private View ivHuomingView;

  private View ivTvHuowuFangshiView;

  private View llMainView;

  private View rlMainView;

  private View ivDaodaView;

  private View llKaidanView;

  private View ivWenhaoView;

  private View llZitiView;

  private View llSonghuoView;

  private View llYujiYunfeiView;

  private View llYihuDuodanView;

  private View llYixingjianView;

  /**
   * Last of the listener-holding fields. Adding a new clickable widget means adding a field here,
   * wiring it in the constructor and clearing it in unbind(); without the field, unbind() leaves
   * the listener and its captured activity attached to the view.
   */
  private View llMianYunfeiView;

  /**
   * Convenience entry point that binds against the whole window of the activity.
   */
  public RecivingOrderActivity_ViewBinding(RecivingOrderActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout is
    // reachable. getDecorView() creates the window decor if needed, but the layout's own ids exist
    // only after the content view has been set; binding earlier makes the first required lookup
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does all lookups under source and writes them straight into the activity's fields, so those
   * fields must be reachable from this package and not private. target is final because each
   * anonymous listener below captures it.
   */
  public RecivingOrderActivity_ViewBinding(final RecivingOrderActivity target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable widget. It holds the uncast view long enough to
    // cast it for the activity's field and, separately, to store it in this class's own field.
    View view;
    // Looked up without a cast, so the layout may use any View subclass for this id.
    // findRequiredView throws IllegalStateException when the id is absent under source, and the
    // quoted description goes into that message.
    target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
    // The description names both the field and the method because this view feeds both. A missing
    // id here aborts the constructor, and the activity keeps only the fields and listeners
    // assigned before this point.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws IllegalStateException naming
    // "field 'ivBack'" when the layout declares a different class.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Stored before the listener is set, so unbind() always has the reference for every view that
    // got a listener.
    ivBackView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set. It clears
    // that flag on a click and posts its reset to the main thread, so a second tap arriving in
    // that short window, on this or any other bound view, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view itself, so the activity's onClick sees the same object as the
        // matching field and can branch on its id. For example, a tap here arrives with id
        // R.id.iv_back.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for widgets that
    // only need a field and no listener, so no raw copy is kept for them.
    target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongdian, "field 'llZhongdian' and method 'onClick'");
    target.llZhongdian = Utils.castView(view, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
    llZhongdianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
    target.reclShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_shouhuo, "field 'reclShouhuo'", RecyclerView.class);
    target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
    target.tvJingyou = Utils.findRequiredViewAsType(source, R.id.tv_jingyou, "field 'tvJingyou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_jingyou, "field 'llJingyou' and method 'onClick'");
    target.llJingyou = Utils.castView(view, R.id.ll_jingyou, "field 'llJingyou'", LinearLayout.class);
    llJingyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_huoming, "field 'rlHuoming' and method 'onClick'");
    target.rlHuoming = Utils.castView(view, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
    rlHuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Despite its tv prefix, this field is cast to EditText. The class given here must match both
    // the activity's field type and the widget in the layout; a TextView in the layout would fail
    // the cast check and throw.
    target.tvHuowuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_huowu_fangshi, "field 'tvHuowuFangshi'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_baozhuang, "field 'rlBaozhuang' and method 'onClick'");
    target.rlBaozhuang = Utils.castView(view, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
    rlBaozhuangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi' and method 'onClick'");
    target.rlYunfeiFangshi = Utils.castView(view, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
    rlYunfeiFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi' and method 'onClick'");
    target.rlFuhuoFangshi = Utils.castView(view, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
    rlFuhuoFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the lookups alternate between plain fields and clickable widgets. Their order
    // changes nothing at runtime except which missing id is reported first when the layout lacks
    // several.
    target.tvQitaXinxi = Utils.findRequiredViewAsType(source, R.id.tv_qita_xinxi, "field 'tvQitaXinxi'", TextView.class);
    target.rlQitaXinxi = Utils.findRequiredViewAsType(source, R.id.rl_qita_xinxi, "field 'rlQitaXinxi'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
    target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
    llTianxieBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
    target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
    ivBeizhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_huidan, "field 'ivHuidan' and method 'onClick'");
    target.ivHuidan = Utils.castView(view, R.id.iv_huidan, "field 'ivHuidan'", ImageView.class);
    ivHuidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHuidan = Utils.findRequiredViewAsType(source, R.id.et_huidan, "field 'etHuidan'", EditText.class);
    target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", EditText.class);
    target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", EditText.class);
    // tvTongxun1 and tvTongxun2 further down are TextViews that get listeners, so the activity's
    // onClick has to handle their ids as well as those of the layouts and images.
    view = Utils.findRequiredView(source, R.id.tv_tongxun1, "field 'tvTongxun1' and method 'onClick'");
    target.tvTongxun1 = Utils.castView(view, R.id.tv_tongxun1, "field 'tvTongxun1'", TextView.class);
    tvTongxun1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", EditText.class);
    target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tongxun2, "field 'tvTongxun2' and method 'onClick'");
    target.tvTongxun2 = Utils.castView(view, R.id.tv_tongxun2, "field 'tvTongxun2'", TextView.class);
    tvTongxun2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTihuo = Utils.findRequiredViewAsType(source, R.id.et_tihuo, "field 'etTihuo'", EditText.class);
    target.etDuanbo = Utils.findRequiredViewAsType(source, R.id.et_duanbo, "field 'etDuanbo'", EditText.class);
    target.llQitaXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qita_xinxi, "field 'llQitaXinxi'", LinearLayout.class);
    target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qita, "field 'llQita' and method 'onClick'");
    target.llQita = Utils.castView(view, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
    llQitaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
    target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
    target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_baocun, "field 'ivBaocun' and method 'onClick'");
    target.ivBaocun = Utils.castView(view, R.id.iv_baocun, "field 'ivBaocun'", ImageView.class);
    ivBaocunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
    target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
    target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
    target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
    target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
    target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
    target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
    target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
    target.etXieche = Utils.findRequiredViewAsType(source, R.id.et_xieche, "field 'etXieche'", EditText.class);
    // tvAllPrice gets a field but no listener. Any text shown in it is written by the activity,
    // not by this binding.
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_huoming, "field 'ivHuoming' and method 'onClick'");
    target.ivHuoming = Utils.castView(view, R.id.iv_huoming, "field 'ivHuoming'", ImageView.class);
    ivHuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tv_huowu_fangshi, "field 'ivTvHuowuFangshi' and method 'onClick'");
    target.ivTvHuowuFangshi = Utils.castView(view, R.id.iv_tv_huowu_fangshi, "field 'ivTvHuowuFangshi'", ImageView.class);
    ivTvHuowuFangshiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llFa = Utils.findRequiredViewAsType(source, R.id.ll_fa, "field 'llFa'", LinearLayout.class);
    target.llShou = Utils.findRequiredViewAsType(source, R.id.ll_shou, "field 'llShou'", LinearLayout.class);
    // Cast to HeightLimitRecyclerView instead of the plain RecyclerView used for reclShouhuo and
    // reclHuidan, so the layout must declare exactly that class for recl_fa and recl_shou.
    target.reclFa = Utils.findRequiredViewAsType(source, R.id.recl_fa, "field 'reclFa'", HeightLimitRecyclerView.class);
    target.reclShou = Utils.findRequiredViewAsType(source, R.id.recl_shou, "field 'reclShou'", HeightLimitRecyclerView.class);
    // llMain and rlMain both receive the same forwarding listener. onClick therefore has to expect
    // either id, and to tolerate ids it has no specific branch for.
    view = Utils.findRequiredView(source, R.id.ll_main, "field 'llMain' and method 'onClick'");
    target.llMain = Utils.castView(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
    llMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onClick'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    rlMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daoda, "field 'ivDaoda' and method 'onClick'");
    target.ivDaoda = Utils.castView(view, R.id.iv_daoda, "field 'ivDaoda'", ImageView.class);
    ivDaodaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCheci = Utils.findRequiredViewAsType(source, R.id.et_checi, "field 'etCheci'", EditText.class);
    target.etHuohao = Utils.findRequiredViewAsType(source, R.id.et_huohao, "field 'etHuohao'", EditText.class);
    target.etZhidanfei = Utils.findRequiredViewAsType(source, R.id.et_zhidanfei, "field 'etZhidanfei'", EditText.class);
    target.etBaojiafei = Utils.findRequiredViewAsType(source, R.id.et_baojiafei, "field 'etBaojiafei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_kaidan, "field 'llKaidan' and method 'onClick'");
    target.llKaidan = Utils.castView(view, R.id.ll_kaidan, "field 'llKaidan'", LinearLayout.class);
    llKaidanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onClick'");
    target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHetong = Utils.findRequiredViewAsType(source, R.id.et_hetong, "field 'etHetong'", EditText.class);
    target.etYinhangka = Utils.findRequiredViewAsType(source, R.id.et_yinhangka, "field 'etYinhangka'", EditText.class);
    // ivZiti is looked up but gets no listener. While it is not clickable, a tap on it falls
    // through to its clickable parent in the layout, which is where the llZiti listener below
    // would pick it up.
    target.ivZiti = Utils.findRequiredViewAsType(source, R.id.iv_ziti, "field 'ivZiti'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_ziti, "field 'llZiti' and method 'onClick'");
    target.llZiti = Utils.castView(view, R.id.ll_ziti, "field 'llZiti'", LinearLayout.class);
    llZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSonghuo = Utils.findRequiredViewAsType(source, R.id.iv_songhuo, "field 'ivSonghuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_songhuo, "field 'llSonghuo' and method 'onClick'");
    target.llSonghuo = Utils.castView(view, R.id.ll_songhuo, "field 'llSonghuo'", LinearLayout.class);
    llSonghuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etHetongShou = Utils.findRequiredViewAsType(source, R.id.et_hetong_shou, "field 'etHetongShou'", EditText.class);
    // The field is typed as androidx NestedScrollView, so the layout must use that class; a
    // platform ScrollView would fail the cast.
    target.llNest = Utils.findRequiredViewAsType(source, R.id.ll_nest, "field 'llNest'", NestedScrollView.class);
    target.etYinhangkaShou = Utils.findRequiredViewAsType(source, R.id.et_yinhangka_shou, "field 'etYinhangkaShou'", EditText.class);
    target.llCheci = Utils.findRequiredViewAsType(source, R.id.ll_checi, "field 'llCheci'", LinearLayout.class);
    // Stored as a plain View, like views at the top, so no type check is made for view_checi.
    target.viewCheci = Utils.findRequiredView(source, R.id.view_checi, "field 'viewCheci'");
    target.llHuohao = Utils.findRequiredViewAsType(source, R.id.ll_huohao, "field 'llHuohao'", LinearLayout.class);
    target.llFaHetong = Utils.findRequiredViewAsType(source, R.id.ll_fa_hetong, "field 'llFaHetong'", LinearLayout.class);
    target.llShouHetong = Utils.findRequiredViewAsType(source, R.id.ll_shou_hetong, "field 'llShouHetong'", LinearLayout.class);
    target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
    target.tvYujiYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yuji_yunfei, "field 'tvYujiYunfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_yuji_yunfei, "field 'llYujiYunfei' and method 'onClick'");
    target.llYujiYunfei = Utils.castView(view, R.id.ll_yuji_yunfei, "field 'llYujiYunfei'", LinearLayout.class);
    llYujiYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same split as ziti and songhuo: the image has a field only, and the enclosing row carries
    // the click listener.
    target.ivYihuDuodan = Utils.findRequiredViewAsType(source, R.id.iv_yihu_duodan, "field 'ivYihuDuodan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yihu_duodan, "field 'llYihuDuodan' and method 'onClick'");
    target.llYihuDuodan = Utils.castView(view, R.id.ll_yihu_duodan, "field 'llYihuDuodan'", LinearLayout.class);
    llYihuDuodanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivYixing = Utils.findRequiredViewAsType(source, R.id.iv_yixing, "field 'ivYixing'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yixingjian, "field 'llYixingjian' and method 'onClick'");
    target.llYixingjian = Utils.castView(view, R.id.ll_yixingjian, "field 'llYixingjian'", LinearLayout.class);
    llYixingjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSiji = Utils.findRequiredViewAsType(source, R.id.et_siji, "field 'etSiji'", EditText.class);
    target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", EditText.class);
    target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", EditText.class);
    // The last of the image-plus-row pairs. Only llMianYunfei is clickable, and ivMianYunfei is
    // left for the activity to update.
    target.ivMianYunfei = Utils.findRequiredViewAsType(source, R.id.iv_mian_yunfei, "field 'ivMianYunfei'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mian_yunfei, "field 'llMianYunfei' and method 'onClick'");
    target.llMianYunfei = Utils.castView(view, R.id.ll_mian_yunfei, "field 'llMianYunfei'", LinearLayout.class);
    llMianYunfeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Final lookup. Reaching the end of the constructor means every required id was found with the
    // expected class.
    target.tvYujiLirun = Utils.findRequiredViewAsType(source, R.id.tv_yuji_lirun, "field 'tvYujiLirun'", TextView.class);
  }

  /**
   * Single-use teardown. The first call clears everything, and later calls throw.
   */
  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target has been nulled.
    RecivingOrderActivity target = this.target;
    // Guards against a double unbind. A second call would otherwise dereference null view fields
    // further down and fail less clearly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a call that comes back in during teardown also sees the binding as already
    // cleared.
    this.target = null;

    // Clears the activity's references in the same set the constructor filled. After this, any
    // code in the activity that still reads these fields gets null and must check for it.
    target.views = null;
    target.ivBack = null;
    target.tvSave = null;
    target.tvZhongdian = null;
    target.llZhongdian = null;
    target.rlBeizhu = null;
    target.reclShouhuo = null;
    target.reclHuidan = null;
    target.tvJingyou = null;
    target.llJingyou = null;
    target.tvHuoming = null;
    target.rlHuoming = null;
    target.tvHuowuFangshi = null;
    target.rlBaozhuang = null;
    target.rlYunfeiFangshi = null;
    target.rlFuhuoFangshi = null;
    target.tvQitaXinxi = null;
    target.rlQitaXinxi = null;
    target.llTianxieBeizhu = null;
    target.etBeizhu = null;
    target.ivBeizhu = null;
    target.ivHuidan = null;
    target.etHuidan = null;
    target.etFahuoName = null;
    target.etFahuoPhone = null;
    target.tvTongxun1 = null;
    target.etShouhuoName = null;
    target.etShouhuoPhone = null;
    target.tvTongxun2 = null;
    target.etTihuo = null;
    target.etDuanbo = null;
    target.llQitaXinxi = null;
    target.tvYunfeiFangshi = null;
    target.llQita = null;
    target.llBeizhu = null;
    target.tvBeizhu = null;
    target.etYunfei = null;
    target.ivBaocun = null;
    target.rlBottom = null;
    target.etSonghuofei = null;
    target.etZhongzhuanfei = null;
    target.etDaishouHuokuan = null;
    target.etBaojia = null;
    target.etHuikou = null;
    target.etJianshu = null;
    target.etZhongliang = null;
    target.etTiji = null;
    target.etXieche = null;
    target.tvAllPrice = null;
    target.ll1 = null;
    target.ivHuoming = null;
    target.tv1 = null;
    target.ivTvHuowuFangshi = null;
    target.llFa = null;
    target.llShou = null;
    target.reclFa = null;
    target.reclShou = null;
    target.llMain = null;
    target.rlMain = null;
    target.ivDaoda = null;
    target.etCheci = null;
    target.etHuohao = null;
    target.etZhidanfei = null;
    target.etBaojiafei = null;
    target.llKaidan = null;
    target.ivWenhao = null;
    target.etHetong = null;
    target.etYinhangka = null;
    target.ivZiti = null;
    target.llZiti = null;
    target.ivSonghuo = null;
    target.llSonghuo = null;
    target.etHetongShou = null;
    target.llNest = null;
    target.etYinhangkaShou = null;
    target.llCheci = null;
    target.viewCheci = null;
    target.llHuohao = null;
    target.llFaHetong = null;
    target.llShouHetong = null;
    target.etWaizhuanfei = null;
    target.tvYujiYunfei = null;
    target.llYujiYunfei = null;
    target.ivYihuDuodan = null;
    target.llYihuDuodan = null;
    target.ivYixing = null;
    target.llYixingjian = null;
    target.etSiji = null;
    target.etChepai = null;
    target.etShouji = null;
    target.ivMianYunfei = null;
    target.llMianYunfei = null;
    // Last activity field. Every field assigned in the constructor must be cleared here too, or
    // the activity keeps that view alive after unbinding.
    target.tvYujiLirun = null;

    // Detaching the listener drops the anonymous class that captured target, so the view tree no
    // longer holds a path back to the activity.
    ivBackView.setOnClickListener(null);
    // Releases this binding's own reference once the listener is gone. The same detach-then-null
    // pair repeats for each clickable view.
    ivBackView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llZhongdianView.setOnClickListener(null);
    llZhongdianView = null;
    llJingyouView.setOnClickListener(null);
    llJingyouView = null;
    rlHuomingView.setOnClickListener(null);
    rlHuomingView = null;
    rlBaozhuangView.setOnClickListener(null);
    rlBaozhuangView = null;
    rlYunfeiFangshiView.setOnClickListener(null);
    rlYunfeiFangshiView = null;
    rlFuhuoFangshiView.setOnClickListener(null);
    rlFuhuoFangshiView = null;
    llTianxieBeizhuView.setOnClickListener(null);
    llTianxieBeizhuView = null;
    ivBeizhuView.setOnClickListener(null);
    ivBeizhuView = null;
    ivHuidanView.setOnClickListener(null);
    ivHuidanView = null;
    tvTongxun1View.setOnClickListener(null);
    tvTongxun1View = null;
    tvTongxun2View.setOnClickListener(null);
    tvTongxun2View = null;
    llQitaView.setOnClickListener(null);
    llQitaView = null;
    ivBaocunView.setOnClickListener(null);
    ivBaocunView = null;
    ivHuomingView.setOnClickListener(null);
    ivHuomingView = null;
    ivTvHuowuFangshiView.setOnClickListener(null);
    ivTvHuowuFangshiView = null;
    // The listener fields are cleared in the order they were declared. Each one was assigned in
    // the constructor, so none of them is null here after a completed bind.
    llMainView.setOnClickListener(null);
    llMainView = null;
    rlMainView.setOnClickListener(null);
    rlMainView = null;
    ivDaodaView.setOnClickListener(null);
    ivDaodaView = null;
    llKaidanView.setOnClickListener(null);
    llKaidanView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    llZitiView.setOnClickListener(null);
    llZitiView = null;
    llSonghuoView.setOnClickListener(null);
    llSonghuoView = null;
    llYujiYunfeiView.setOnClickListener(null);
    llYujiYunfeiView = null;
    llYihuDuodanView.setOnClickListener(null);
    llYihuDuodanView = null;
    llYixingjianView.setOnClickListener(null);
    llYixingjianView = null;
    llMianYunfeiView.setOnClickListener(null);
    // Last pair. After this the binding holds no views and no activity, and it cannot be reused.
    llMianYunfeiView = null;
  }
}
