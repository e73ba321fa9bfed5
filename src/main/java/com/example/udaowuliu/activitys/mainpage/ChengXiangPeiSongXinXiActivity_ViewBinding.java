/*
 * Connects the views of ChengXiangPeiSongXinXiActivity's layout to its fields and sends clicks on
 * six of them to the activity's onClick method, then undoes both in unbind. The two-argument
 * constructor looks up each view by id under the given root and stores it on the target. For the
 * clickable views it also keeps a private reference so the listener can be removed later. The
 * one-argument constructor uses the activity window's decor view as that root. unbind may run only
 * once, after binding, and it clears the target's fields before it detaches the listeners.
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

public class ChengXiangPeiSongXinXiActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, and that is how a second unbind
     * call is detected.
     */
    private ChengXiangPeiSongXinXiActivity target;

    /**
     * Private references to the six clickable views, kept so unbind can still reach them to detach
     * listeners after the target's fields have been nulled.
     */
    private View viewIvBack;
    private View viewEtXingming;
    private View viewIvPaisong;
    private View viewEtPhone;
    private View viewEtChepai;
    private View viewTvQueren;

    public ChengXiangPeiSongXinXiActivity_ViewBinding(ChengXiangPeiSongXinXiActivity target) {
        // Searches the whole window, so the activity's content view must already be set, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public ChengXiangPeiSongXinXiActivity_ViewBinding(final ChengXiangPeiSongXinXiActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, with the quoted description in
        // the message, so a layout missing any of these views fails at bind time instead of
        // leaving a null field.
        target.views = Utils.findRequiredView(source, R.id.views, "field 'views'");
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the found view against the expected class; etXingming, etPhone and
        // etChepai are bound as TextView, so the layout may hold a TextView or any subclass of it,
        // such as EditText, under those ids.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Clicks go through a debouncing listener, which drops rapid repeated taps before they
        // reach target.onClick; all six clickable views share that single handler, which has to
        // tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_xingming, "field 'etXingming' and method 'onClick'");
        target.etXingming = Utils.castView(view, R.id.et_xingming, "field 'etXingming'", TextView.class);
        viewEtXingming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_paisong, "field 'ivPaisong' and method 'onClick'");
        target.ivPaisong = Utils.castView(view, R.id.iv_paisong, "field 'ivPaisong'", ImageView.class);
        viewIvPaisong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone, "field 'etPhone' and method 'onClick'");
        target.etPhone = Utils.castView(view, R.id.et_phone, "field 'etPhone'", TextView.class);
        viewEtPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_chepai, "field 'etChepai' and method 'onClick'");
        target.etChepai = Utils.castView(view, R.id.et_chepai, "field 'etChepai'", TextView.class);
        viewEtChepai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in one step and need no stored
        // reference, since there is no listener to remove.
        target.etGuche = Utils.findRequiredViewAsType(source, R.id.et_guche, "field 'etGuche'", EditText.class);
        target.tvPiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_piaoshu, "field 'tvPiaoshu'", TextView.class);
        target.tvJianshu = Utils.findRequiredViewAsType(source, R.id.tv_jianshu, "field 'tvJianshu'", TextView.class);
        target.tvCangchu = Utils.findRequiredViewAsType(source, R.id.tv_cangchu, "field 'tvCangchu'", TextView.class);
        target.tvXiehuo = Utils.findRequiredViewAsType(source, R.id.tv_xiehuo, "field 'tvXiehuo'", TextView.class);
        target.tvShanglou = Utils.findRequiredViewAsType(source, R.id.tv_shanglou, "field 'tvShanglou'", TextView.class);
        target.tvPaisong = Utils.findRequiredViewAsType(source, R.id.tv_paisong, "field 'tvPaisong'", TextView.class);
        target.tvHuokuan = Utils.findRequiredViewAsType(source, R.id.tv_huokuan, "field 'tvHuokuan'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvYingjiao = Utils.findRequiredViewAsType(source, R.id.tv_yingjiao, "field 'tvYingjiao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'onClick'");
        target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
        viewTvQueren = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChengXiangPeiSongXinXiActivity target = this.target;
        // A second call fails here instead of dereferencing views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so that the guard above trips on any later call, even if a
        // step below throws.
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so the view tree is not
        // kept reachable through the activity.
        target.views = null;
        target.ivBack = null;
        target.etXingming = null;
        target.ivPaisong = null;
        target.etPhone = null;
        target.etChepai = null;
        target.etGuche = null;
        target.tvPiaoshu = null;
        target.tvJianshu = null;
        target.tvCangchu = null;
        target.tvXiehuo = null;
        target.tvShanglou = null;
        target.tvPaisong = null;
        target.tvHuokuan = null;
        target.tvYunfei = null;
        target.tvYingjiao = null;
        target.tvQueren = null;

        // Listeners are removed through the private references because the target's fields are
        // already null; each anonymous listener holds the target, so leaving it attached would
        // keep the activity reachable from its views.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewEtXingming.setOnClickListener(null);
        viewEtXingming = null;
        viewIvPaisong.setOnClickListener(null);
        viewIvPaisong = null;
        viewEtPhone.setOnClickListener(null);
        viewEtPhone = null;
        viewEtChepai.setOnClickListener(null);
        viewEtChepai = null;
        viewTvQueren.setOnClickListener(null);
        viewTvQueren = null;
    }
}
