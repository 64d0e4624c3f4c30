/*
 * Animator listener that cross-fades an icon's TransitionDrawable in step with its slide. For a
 * slide starting at 0f, the appearing move in SplashFragment, the transition starts at once.
 * Otherwise it reverses after a delay posted on the fragment's handler.
 */
package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

public final class IconAnimationListener extends AnimatorListenerAdapter {

    final float startValue;

    final ImageView view;

    final SplashFragment fragment;

    IconAnimationListener(float value, ImageView v, SplashFragment splashFragment) {
        startValue = value;
        view = v;
        fragment = splashFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // startValue tells the two moves apart: appear animators start at 0f and disappear
        // animators start at the hidden offset.
        if (startValue == 0f) {
            Drawable drawable = view.getDrawable();
            if (drawable instanceof TransitionDrawable) {
                ((TransitionDrawable) drawable).startTransition(100);
            }
        } else {
            // 233 ms delay plus the 100 ms reversal ends at 333 ms, the slide's duration, so the
            // fade finishes as the icon lands; posting on the fragment's handler lets its
            // cancelCallbacks drop pending reversals.
            SplashFragment.handlerOf(fragment).postDelayed(() -> {
                Drawable drawable = view.getDrawable();
                if (drawable instanceof TransitionDrawable) {
                    ((TransitionDrawable) drawable).reverseTransition(100);
                }
            }, 233);
        }
    }
}
