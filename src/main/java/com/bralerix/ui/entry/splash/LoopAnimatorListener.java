/*
 * Restarts the given AnimatorSet each time it ends, making the splash icon sequence loop until its
 * listeners are removed.
 */
package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

public final class LoopAnimatorListener extends AnimatorListenerAdapter {

    final AnimatorSet animatorSet;

    LoopAnimatorListener(AnimatorSet set) {
        animatorSet = set;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animatorSet.start();
    }
}
