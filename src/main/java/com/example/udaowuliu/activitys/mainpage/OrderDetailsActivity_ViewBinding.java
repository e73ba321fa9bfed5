/*
 * Connects an order-details screen's layout to its activity: it looks up each required view by id,
 * checks its type, and stores it in a field of the activity. Six of those views also get a click
 * listener that passes every click to the activity's single onClick method. The binding keeps only
 * the target and those six clickable views, so that unbind can later null every activity field and
 * detach the listeners. A missing or wrongly typed view fails at bind time with an
 * IllegalStateException naming the field, not later with a null or cast error.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.udaowuliu.R;

/**
 * Binding object for one OrderDetailsActivity instance; it is single use, because unbind refuses a
 * second call once target has been cleared.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it is non-null from construction until unbind, and
     * unbind uses null here to detect that it already ran.
     */
    private OrderDetailsActivity target;

    /**
     * Holds the back-button view from the iv_back lookup, kept only so unbind can remove its click
     * listener.
     */
    private View view7f0801b9;

    /**
     * Holds the ll_tianxie_beizhu view so unbind can detach the listener set on it.
     */
    private View view7f08029d;

    /**
     * Holds the iv_beizhu view so unbind can detach its listener.
     */
    private View view7f0801be;

    /**
     * Holds the ll_guiji view so unbind can detach its listener.
     */
    private View view7f08025e;

    /**
     * Holds the ll_dianzidan view so unbind can detach its listener.
     */
    private View view7f08024d;

    /**
     * Holds the iv_wenhao view so unbind can detach its listener.
     */
    private View view7f080205;

    /**
     * Uses the window's decor view as the search root, so it must run after the activity's content
     * view is set; otherwise the first required lookup throws.
     */
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds every field in a fixed order; if any lookup throws, the fields assigned before it stay
     * set and no binding object is returned.
     */
    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field and a click listener.
        View view;
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        // The description string only goes into the exception message when the id is not found
        // under source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // The cast is checked separately so that a type mismatch gives its own message naming the
        // field.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view7f0801b9 = view;
        // The debouncing listener drops clicks that arrive again before the previous click has
        // been handled, which stops double taps from running the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six clickable views call this same method, so the activity must tell them
                // apart by the id of the view passed in.
                target.onClick(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the checked cast, and is used for views
        // that need only a field and no listener.
        target.tvJingyou = Utils.findRequiredViewAsType(source, R.id.tv_jingyou, "field 'tvJingyou'", TextView.class);
        target.llJingyou = Utils.findRequiredViewAsType(source, R.id.ll_jingyou, "field 'llJingyou'", LinearLayout.class);
        target.tvZhongdian = Utils.findRequiredViewAsType(source, R.id.tv_zhongdian, "field 'tvZhongdian'", TextView.class);
        target.llZhongdian = Utils.findRequiredViewAsType(source, R.id.ll_zhongdian, "field 'llZhongdian'", LinearLayout.class);
        // The check here is against TextView, so an EditText in the layout also passes, because
        // EditText extends TextView.
        target.etFahuoName = Utils.findRequiredViewAsType(source, R.id.et_fahuo_name, "field 'etFahuoName'", TextView.class);
        target.etFahuoPhone = Utils.findRequiredViewAsType(source, R.id.et_fahuo_phone, "field 'etFahuoPhone'", TextView.class);
        target.etShouhuoName = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_name, "field 'etShouhuoName'", TextView.class);
        target.etShouhuoPhone = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_phone, "field 'etShouhuoPhone'", TextView.class);
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        target.tvHuoming = Utils.findRequiredViewAsType(source, R.id.tv_huoming, "field 'tvHuoming'", TextView.class);
        target.rlHuoming = Utils.findRequiredViewAsType(source, R.id.rl_huoming, "field 'rlHuoming'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tvHuowuFangshi = Utils.findRequiredViewAsType(source, R.id.tv_huowu_fangshi, "field 'tvHuowuFangshi'", TextView.class);
        target.rlBaozhuang = Utils.findRequiredViewAsType(source, R.id.rl_baozhuang, "field 'rlBaozhuang'", RelativeLayout.class);
        // From here, views checked as EditText fail binding if the layout holds a plain TextView
        // under that id.
        target.etJianshu = Utils.findRequiredViewAsType(source, R.id.et_jianshu, "field 'etJianshu'", EditText.class);
        target.etZhongliang = Utils.findRequiredViewAsType(source, R.id.et_zhongliang, "field 'etZhongliang'", EditText.class);
        target.etTiji = Utils.findRequiredViewAsType(source, R.id.et_tiji, "field 'etTiji'", EditText.class);
        target.tvYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.tv_yunfei_fangshi, "field 'tvYunfeiFangshi'", TextView.class);
        target.rlYunfeiFangshi = Utils.findRequiredViewAsType(source, R.id.rl_yunfei_fangshi, "field 'rlYunfeiFangshi'", RelativeLayout.class);
        target.etYunfei = Utils.findRequiredViewAsType(source, R.id.et_yunfei, "field 'etYunfei'", TextView.class);
        target.tvFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.tv_fuhuo_fangshi, "field 'tvFuhuoFangshi'", TextView.class);
        target.rlFuhuoFangshi = Utils.findRequiredViewAsType(source, R.id.rl_fuhuo_fangshi, "field 'rlFuhuoFangshi'", RelativeLayout.class);
        target.etSonghuofei = Utils.findRequiredViewAsType(source, R.id.et_songhuofei, "field 'etSonghuofei'", EditText.class);
        target.etZhongzhuanfei = Utils.findRequiredViewAsType(source, R.id.et_zhongzhuanfei, "field 'etZhongzhuanfei'", EditText.class);
        target.etDaishouHuokuan = Utils.findRequiredViewAsType(source, R.id.et_daishou_huokuan, "field 'etDaishouHuokuan'", EditText.class);
        target.etBaojia = Utils.findRequiredViewAsType(source, R.id.et_baojia, "field 'etBaojia'", EditText.class);
        target.etHuikou = Utils.findRequiredViewAsType(source, R.id.et_huikou, "field 'etHuikou'", EditText.class);
        target.tvQitaXinxi = Utils.findRequiredViewAsType(source, R.id.tv_qita_xinxi, "field 'tvQitaXinxi'", TextView.class);
        target.llQita = Utils.findRequiredViewAsType(source, R.id.ll_qita, "field 'llQita'", LinearLayout.class);
        target.rlQitaXinxi = Utils.findRequiredViewAsType(source, R.id.rl_qita_xinxi, "field 'rlQitaXinxi'", RelativeLayout.class);
        target.etTihuo = Utils.findRequiredViewAsType(source, R.id.et_tihuo, "field 'etTihuo'", EditText.class);
        target.etDuanbo = Utils.findRequiredViewAsType(source, R.id.et_duanbo, "field 'etDuanbo'", EditText.class);
        target.etXieche = Utils.findRequiredViewAsType(source, R.id.et_xieche, "field 'etXieche'", EditText.class);
        target.llQitaXinxi = Utils.findRequiredViewAsType(source, R.id.ll_qita_xinxi, "field 'llQitaXinxi'", LinearLayout.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        // Second clickable view; it follows the same find, cast, store and listen steps as the
        // back button.
        view = Utils.findRequiredView(source, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu' and method 'onClick'");
        target.llTianxieBeizhu = Utils.castView(view, R.id.ll_tianxie_beizhu, "field 'llTianxieBeizhu'", LinearLayout.class);
        view7f08029d = view;
        // Same debounced forwarding as the back button, with the same shared onClick target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlBeizhu = Utils.findRequiredViewAsType(source, R.id.rl_beizhu, "field 'rlBeizhu'", RelativeLayout.class);
        target.etBeizhu = Utils.findRequiredViewAsType(source, R.id.et_beizhu, "field 'etBeizhu'", EditText.class);
        // Third clickable view, bound the same way.
        view = Utils.findRequiredView(source, R.id.iv_beizhu, "field 'ivBeizhu' and method 'onClick'");
        target.ivBeizhu = Utils.castView(view, R.id.iv_beizhu, "field 'ivBeizhu'", ImageView.class);
        view7f0801be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_beizhu, "field 'llBeizhu'", LinearLayout.class);
        target.ivHuidan = Utils.findRequiredViewAsType(source, R.id.iv_huidan, "field 'ivHuidan'", ImageView.class);
        target.etHuidan = Utils.findRequiredViewAsType(source, R.id.et_huidan, "field 'etHuidan'", EditText.class);
        // Both lists are only bound here as RecyclerView; no layout manager or adapter is set in
        // this binding.
        target.reclShouhuo = Utils.findRequiredViewAsType(source, R.id.recl_shouhuo, "field 'reclShouhuo'", RecyclerView.class);
        target.reclHuidan = Utils.findRequiredViewAsType(source, R.id.recl_huidan, "field 'reclHuidan'", RecyclerView.class);
        target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // Fourth clickable view.
        view = Utils.findRequiredView(source, R.id.ll_guiji, "field 'llGuiji' and method 'onClick'");
        target.llGuiji = Utils.castView(view, R.id.ll_guiji, "field 'llGuiji'", LinearLayout.class);
        view7f08025e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Fifth clickable view, placed straight after the fourth with no plain fields in between.
        view = Utils.findRequiredView(source, R.id.ll_dianzidan, "field 'llDianzidan' and method 'onClick'");
        target.llDianzidan = Utils.castView(view, R.id.ll_dianzidan, "field 'llDianzidan'", LinearLayout.class);
        view7f08024d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvKaidanren = Utils.findRequiredViewAsType(source, R.id.tv_kaidanren, "field 'tvKaidanren'", TextView.class);
        target.tvKaidanShijian = Utils.findRequiredViewAsType(source, R.id.tv_kaidan_shijian, "field 'tvKaidanShijian'", TextView.class);
        target.tvCheci = Utils.findRequiredViewAsType(source, R.id.tv_checi, "field 'tvCheci'", TextView.class);
        target.etZhidanfei = Utils.findRequiredViewAsType(source, R.id.et_zhidanfei, "field 'etZhidanfei'", EditText.class);
        target.etBaojiafei = Utils.findRequiredViewAsType(source, R.id.et_baojiafei, "field 'etBaojiafei'", EditText.class);
        target.tvFa = Utils.findRequiredViewAsType(source, R.id.tv_fa, "field 'tvFa'", TextView.class);
        // Checked as LottieAnimationView, which extends ImageView; a plain ImageView in the layout
        // fails this check.
        target.ivFaPhone = Utils.findRequiredViewAsType(source, R.id.iv_fa_phone, "field 'ivFaPhone'", LottieAnimationView.class);
        target.tvFahuoDizhi = Utils.findRequiredViewAsType(source, R.id.tv_fahuo_dizhi, "field 'tvFahuoDizhi'", TextView.class);
        // Another animation view; like the phone icons, it fails binding unless the layout holds a
        // LottieAnimationView.
        target.hamAnimaImg = Utils.findRequiredViewAsType(source, R.id.hamAnimaImg, "field 'hamAnimaImg'", LottieAnimationView.class);
        target.llFahuo = Utils.findRequiredViewAsType(source, R.id.ll_fahuo, "field 'llFahuo'", LinearLayout.class);
        target.rlFahuo = Utils.findRequiredViewAsType(source, R.id.rl_fahuo, "field 'rlFahuo'", RelativeLayout.class);
        target.ivShouPhone = Utils.findRequiredViewAsType(source, R.id.iv_shou_phone, "field 'ivShouPhone'", LottieAnimationView.class);
        target.etShouhuoDizhi = Utils.findRequiredViewAsType(source, R.id.et_shouhuo_dizhi, "field 'etShouhuoDizhi'", TextView.class);
        target.llShouhuo = Utils.findRequiredViewAsType(source, R.id.ll_shouhuo, "field 'llShouhuo'", LinearLayout.class);
        target.rlShouhuo = Utils.findRequiredViewAsType(source, R.id.rl_shouhuo, "field 'rlShouhuo'", RelativeLayout.class);
        // Sixth and last clickable view; after this, only plain fields are bound.
        view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'ivWenhao' and method 'onClick'");
        target.ivWenhao = Utils.castView(view, R.id.iv_wenhao, "field 'ivWenhao'", ImageView.class);
        view7f080205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvHetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
        target.tvYinhangka = Utils.findRequiredViewAsType(source, R.id.tv_yinhangka, "field 'tvYinhangka'", TextView.class);
        target.tvHetongShou = Utils.findRequiredViewAsType(source, R.id.tv_hetong_shou, "field 'tvHetongShou'", TextView.class);
        target.tvYinhangkaShou = Utils.findRequiredViewAsType(source, R.id.tv_yinhangka_shou, "field 'tvYinhangkaShou'", TextView.class);
        target.etWaizhuanfei = Utils.findRequiredViewAsType(source, R.id.et_waizhuanfei, "field 'etWaizhuanfei'", EditText.class);
        // Checked only as TextView, so whatever subclass the layout uses for this id is accepted.
        target.etSiji = Utils.findRequiredViewAsType(source, R.id.et_siji, "field 'etSiji'", TextView.class);
        target.etChepai = Utils.findRequiredViewAsType(source, R.id.et_chepai, "field 'etChepai'", TextView.class);
        target.etShouji = Utils.findRequiredViewAsType(source, R.id.et_shouji, "field 'etShouji'", TextView.class);
        target.etZhuandanfei = Utils.findRequiredViewAsType(source, R.id.et_zhuandanfei, "field 'etZhuandanfei'", EditText.class);
        target.ivYixing = Utils.findRequiredViewAsType(source, R.id.iv_yixing, "field 'ivYixing'", ImageView.class);
        target.llYixingjian = Utils.findRequiredViewAsType(source, R.id.ll_yixingjian, "field 'llYixingjian'", LinearLayout.class);
        target.ivMianYunfei = Utils.findRequiredViewAsType(source, R.id.iv_mian_yunfei, "field 'ivMianYunfei'", ImageView.class);
        target.llMianYunfei = Utils.findRequiredViewAsType(source, R.id.ll_mian_yunfei, "field 'llMianYunfei'", LinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvTuoyunXinxi = Utils.findRequiredViewAsType(source, R.id.tv_tuoyun_xinxi, "field 'tvTuoyunXinxi'", TextView.class);
        // Last lookup; reaching the end means every required view was found with the right type.
        target.tvLaiyuan = Utils.findRequiredViewAsType(source, R.id.tv_laiyuan, "field 'tvLaiyuan'", TextView.class);
    }

    /**
     * Releases the activity's views and listeners; it must be called no more than once per
     * binding.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first and the cleanup below still reaches
        // the activity.
        OrderDetailsActivity target = this.target;
        // A second call finds target already null and throws here instead of failing part way
        // through the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field cleanup, so the binding no longer refers to the activity even
        // while the rest of this method runs.
        this.target = null;

        // Nulling each field stops the activity from holding references to views of a layout it no
        // longer uses.
        target.views = null;
        target.ivBack = null;
        target.tvJingyou = null;
        target.llJingyou = null;
        target.tvZhongdian = null;
        target.llZhongdian = null;
        target.etFahuoName = null;
        target.etFahuoPhone = null;
        target.etShouhuoName = null;
        target.etShouhuoPhone = null;
        target.ll1 = null;
        target.tvHuoming = null;
        target.rlHuoming = null;
        target.tv1 = null;
        target.tvHuowuFangshi = null;
        target.rlBaozhuang = null;
        target.etJianshu = null;
        target.etZhongliang = null;
        target.etTiji = null;
        target.tvYunfeiFangshi = null;
        target.rlYunfeiFangshi = null;
        target.etYunfei = null;
        target.tvFuhuoFangshi = null;
        target.rlFuhuoFangshi = null;
        target.etSonghuofei = null;
        target.etZhongzhuanfei = null;
        target.etDaishouHuokuan = null;
        target.etBaojia = null;
        target.etHuikou = null;
        target.tvQitaXinxi = null;
        target.llQita = null;
        target.rlQitaXinxi = null;
        target.etTihuo = null;
        target.etDuanbo = null;
        target.etXieche = null;
        target.llQitaXinxi = null;
        target.tvBeizhu = null;
        target.llTianxieBeizhu = null;
        target.rlBeizhu = null;
        target.etBeizhu = null;
        target.ivBeizhu = null;
        target.llBeizhu = null;
        target.ivHuidan = null;
        target.etHuidan = null;
        target.reclShouhuo = null;
        target.reclHuidan = null;
        target.tvAllPrice = null;
        target.rlBottom = null;
        target.llGuiji = null;
        target.llDianzidan = null;
        target.tvKaidanren = null;
        target.tvKaidanShijian = null;
        target.tvCheci = null;
        target.etZhidanfei = null;
        target.etBaojiafei = null;
        target.tvFa = null;
        target.ivFaPhone = null;
        target.tvFahuoDizhi = null;
        target.hamAnimaImg = null;
        target.llFahuo = null;
        target.rlFahuo = null;
        target.ivShouPhone = null;
        target.etShouhuoDizhi = null;
        target.llShouhuo = null;
        target.rlShouhuo = null;
        target.ivWenhao = null;
        target.tvHetong = null;
        target.tvYinhangka = null;
        target.tvHetongShou = null;
        target.tvYinhangkaShou = null;
        target.etWaizhuanfei = null;
        target.etSiji = null;
        target.etChepai = null;
        target.etShouji = null;
        target.etZhuandanfei = null;
        target.ivYixing = null;
        target.llYixingjian = null;
        target.ivMianYunfei = null;
        target.llMianYunfei = null;
        target.llTop = null;
        target.tvTuoyunXinxi = null;
        target.tvLaiyuan = null;

        // Each anonymous listener captures the final target, so removing it keeps a surviving view
        // from holding on to the activity.
        view7f0801b9.setOnClickListener(null);
        // Drops the binding's own reference once the listener is gone; each of the six views
        // follows the same two steps.
        view7f0801b9 = null;
        view7f08029d.setOnClickListener(null);
        view7f08029d = null;
        view7f0801be.setOnClickListener(null);
        view7f0801be = null;
        view7f08025e.setOnClickListener(null);
        view7f08025e = null;
        view7f08024d.setOnClickListener(null);
        view7f08024d = null;
        // Last of the six listeners, detached in the same order in which the constructor attached
        // them.
        view7f080205.setOnClickListener(null);
        view7f080205 = null;
    }
}
