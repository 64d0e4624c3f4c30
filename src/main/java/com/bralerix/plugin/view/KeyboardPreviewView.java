/*
 * Makes the preview pulse by fading its alpha between 1 and 0.7 until stopped. One animator is
 * built on the first start and reused after that.
 */
package com.bralerix.plugin.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The keyboard preview of the home tab; it breathes while the tab is shown.
 */
public final class KeyboardPreviewView extends AppCompatImageView {
    private ObjectAnimator animator;

    public KeyboardPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.7f);
            animator.setDuration(800);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            // REVERSE with INFINITE repeats makes one 800 ms pass run 1 to 0.7 and the next 0.7 to
            // 1, so a full pulse takes 1.6 s.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        // Cancel leaves alpha mid-fade, for example at 0.85, so it is reset to 1. This also runs
        // if start was never called.
        setAlpha(1f);
    }
}
