/*
 * Both methods run a 300 ms alpha animation on the given view and start it at once.
 */
package com.example.udaowuliu.utiles;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 折叠 / 展开区块时的淡入淡出；显示与隐藏由调用处设置
 */
public class AnimationUtil {

    public static void visibleAnimator(View view) {
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(300).start();
    }

    public static void invisibleAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Restores full opacity at the end, so a view the caller has not hidden by then
                // snaps back to visible.
                view.setAlpha(1f);
            }
        });
        animator.start();
    }
}
