/*
 * Splash screen that animates a progress bar and icons while it waits for an app-open ad, then
 * routes to the push screen or the guide. Online, it listens for the ad and either finishes at
 * once if the ad is ready or asks for one and waits up to 7 s; offline, it ticks faster and times
 * out after 3 s. finishLoading shows the ad, and navigation follows from the ad closing, failing
 * to show, or the timeout. All timed work goes through one main-thread handler, so cancelCallbacks
 * clears it in a single call.
 */
package com.bralerix.ui.entry.splash;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.ads.events.AdEventListener;
import app.ads.AppOpenAds;
import app.binding.FragmentSplashBinding;
import app.ui.base.BindingFragment;
import app.analytics.Analytics;
import base.core.utils.NetworkUtils;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;

import kotlin.text.StringsKt;

public final class SplashFragment extends BindingFragment<FragmentSplashBinding> {

    /**
     * finishOnPause starts true, so leaving the splash before loading finishes closes the
     * activity.
     */
    public SplashFragment() {
        progressRunnable = () -> {
            incrementProgress();
        };
        timeoutRunnable = () -> {
            navigate(false);
        };
        finishOnPause = true;
        // Only onAdLoaded, onAdFailedToShow and onAdClosed drive the splash; the other events only
        // run the interface's default handling.
        adListener = new AdEventListener() {
            @Override
            public void onAdLoadError(String oid, String error) {
                AdEventListener.DefaultImpls.onAdLoadError(this, oid, error);
            }

            @Override
            public void onAdShowed(String oid) {
                AdEventListener.DefaultImpls.onAdShowed(this, oid);
            }

            @Override
            public void onAdLoadStarted(String oid) {
                AdEventListener.DefaultImpls.onAdLoadStarted(this, oid);
            }

            @Override
            public void onAdLoaded(String oid) {
                onAdReady(SplashFragment.this);
            }

            @Override
            public void onAdFailedToShow(String oid, String error) {
                AdEventListener.DefaultImpls.onAdFailedToShow(this, oid, error);
                // An ad that fails to show never closes, so the splash moves on here.
                navigateFromAd(SplashFragment.this, false);
            }

            @Override
            public void onRewardEarned(String oid) {
                AdEventListener.DefaultImpls.onRewardEarned(this, oid);
            }

            @Override
            public void onAdClosed(String oid) {
                // A closed ad navigates with a deferred finish.
                navigateFromAd(SplashFragment.this, true);
            }
        };
    }

    @Override
    protected void initData() {
        // Baseline for the 1-second minimum display in finishWhenReady.
        startTime = SystemClock.uptimeMillis();
        boolean hasConnection = NetworkUtils.isConnected(requireContext().getApplicationContext());
        if (hasConnection) {
            // 100 ticks at 70 ms take 7000 ms, matching the timeout, so the bar fills just as it
            // fires; offline, 100 × 30 ms gives 3000 ms.
            progressDelay = 70L;
            timeout = 7000L;

            // wait for the app-open ad
            AppOpenAds appOpen = AppOpenAds.INSTANCE;
            appOpen.addAdListener(adListener);
            // With an ad already ready, no timeout is scheduled and the splash finishes as soon as
            // the minimum time allows.
            if (appOpen.isReady()) {
                scheduleProgress();

                // finish only when ready
                finishWhenReady();
                return;
            }

            // When no ad is ready, canShow is called with the activity, and the splash then waits
            // for onAdLoaded or the timeout below.
            appOpen.canShow(requireActivity());
        } else {
            progressDelay = 30L;
            timeout = 3000L;

            Toast.makeText(requireContext().getApplicationContext(), R.string.out_of_network,
                    Toast.LENGTH_SHORT).show();
        }

        // Reached when offline or when the ad was not ready.
        scheduleProgress();
        scheduleTimeout();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Animations start here, after the binding's views exist.
        startIconAnimations();
    }

    @Override
    protected FragmentSplashBinding createBinding(
            LayoutInflater inflater, ViewGroup container) {
        return FragmentSplashBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Analytics.logEvent(getContext(), "splash_normal", "show");
    }

    @Override
    public void onDestroyView() {
        // The ad singleton outlives this view, so the listener is removed to keep later ad events
        // out of this fragment.
        AppOpenAds.INSTANCE.removeAdListener(adListener);

        cancelAnimation();
        // Clears pending progress ticks, the timeout, a delayed finish and any icon fade
        // reversals.
        cancelCallbacks();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // finishLoading clears this flag before the ad is shown, so from then on a pause no longer
        // finishes the activity.
        if (finishOnPause) {
            requireActivity().finish();
        }
    }

    private long startTime;
    private final AdEventListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long progressDelay;
    private long timeout;
    private Runnable progressRunnable;
    private Runnable timeoutRunnable;
    private Animator animator;

    private boolean finishOnPause;
    private int progress;

    /**
     * Called when the ad is ready. If 400 ms have passed since startTime, loading finishes after a
     * further 600 ms; the isAdded check skips that work if the fragment has gone by then.
     */
    private void finishWhenReady() {
        // remove the timeout callback
        handler.removeCallbacks(timeoutRunnable);

        // show splash for at least 1 seconds
        final long passed = SystemClock.uptimeMillis() - startTime;
        if (passed >= 1000L) {
            finishLoading();
        } else {
            handler.postDelayed(() -> {
                if (!isAdded()) {
                    return;
                }

                finishLoading();
            }, 1000L - passed);
        }
    }

    private void scheduleTimeout() {
        // Removing first keeps only one pending timeout when this is called again.
        handler.removeCallbacks(timeoutRunnable);
        handler.postDelayed(timeoutRunnable, timeout);
    }

    private void scheduleProgress() {
        // Each tick reschedules itself here, so only one tick is ever pending.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, progressDelay);
    }

    private void cancelCallbacks() {
        // A null token removes every callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void tryShowAppOpen() {
        AppOpenAds.INSTANCE.show(requireActivity());
    }

    @SuppressLint("SetTextI18n")
    private void incrementProgress() {
        // Ticking stops at 100 because no further tick is scheduled.
        if (progress >= 100) {
            return;
        }

        progress += 1;
        getBinding().progressBar.setProgress(progress);

        scheduleProgress();
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.end();
        }
    }

    /**
     * Static accessors let the ad listener and IconAnimationListener reach private state.
     */
    public static Handler handlerOf(SplashFragment fragment) {
        return fragment.handler;
    }

    public static void navigateFromAd(SplashFragment fragment, boolean value) {
        fragment.navigate(value);
    }

    public static void onAdReady(SplashFragment fragment) {
        fragment.finishWhenReady();
    }

    private void finishLoading() {
        // Order matters: the pause flag is cleared and the timers are cancelled before the ad
        // shows, so neither a pause nor the timeout ends the splash early.
        finishOnPause = false;

        progress = 100;
        getBinding().progressBar.setProgress(100);
        getBinding().loadingLayout.setVisibility(View.GONE);
        cancelAnimation();
        cancelCallbacks();
        // Navigation happens later, when the ad's onAdClosed or onAdFailedToShow arrives.
        tryShowAppOpen();
    }

    /**
     * A non-blank data extra opens PushActivity with it; a missing, null or blank one opens
     * GuideActivity. finish is false for the timeout and for a failed show.
     */
    private void navigate(boolean finish) {
        FragmentActivity activity = requireActivity();
        Intent intent = activity.getIntent();
        final String data = intent == null ? null : intent.getStringExtra("data");
        if (data == null || StringsKt.isBlank(data)) {
            startActivity(new Intent(getContext(), GuideActivity.class));
        } else {
            // display push
            PushActivity.Companion.start(activity, data);
        }
        // after an ad closes, finish on the next main-thread message
        if (finish) {
            handler.post(() -> {
                activity.finish();
            });
        } else {
            activity.finish();
        }
    }

    @Deprecated
    private static final float HIDDEN_OFFSET = -34 * Resources.getSystem().getDisplayMetrics().density;

    /**
     * Each icon rises at its delay and returns 333 ms later: the keyboard at 0, the wallpaper at
     * 333, the SNS icon at 666 and the more icon at 999. The set ends at 1332 + 333 = 1665 ms, and
     * LoopAnimatorListener then restarts it.
     */
    private void startIconAnimations() {
        ObjectAnimator iconAppear = createIconAnimator(getBinding().keyboardIV, 0f, HIDDEN_OFFSET, 0);
        ObjectAnimator iconDisappear = createIconAnimator(getBinding().keyboardIV, HIDDEN_OFFSET, 0f, 333);
        ObjectAnimator wallpaperAppear = createIconAnimator(getBinding().wallpaperIV, 0f, HIDDEN_OFFSET, 333);
        ObjectAnimator wallpaperDisappear = createIconAnimator(getBinding().wallpaperIV, HIDDEN_OFFSET, 0f, 666);
        ObjectAnimator snsAppear = createIconAnimator(getBinding().snsIV, 0f, HIDDEN_OFFSET, 666);
        ObjectAnimator snsDisappear = createIconAnimator(getBinding().snsIV, HIDDEN_OFFSET, 0f, 999);
        ObjectAnimator moreAppear = createIconAnimator(getBinding().moreIV, 0f, HIDDEN_OFFSET, 999);
        ObjectAnimator moreDisappear = createIconAnimator(getBinding().moreIV, HIDDEN_OFFSET, 0f, 1332);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                iconAppear, iconDisappear,
                wallpaperAppear, wallpaperDisappear,
                snsAppear, snsDisappear,
                moreAppear, moreDisappear);
        animatorSet.addListener(new LoopAnimatorListener(animatorSet));
        animatorSet.start();
        animator = animatorSet;
    }

    /**
     * Every move lasts 333 ms, and fromValue is passed to IconAnimationListener so it can tell
     * appear moves from disappear moves.
     */
    private ObjectAnimator createIconAnimator(ImageView view, float fromValue, float toValue, long delay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", fromValue, toValue);
        animator.setDuration(333);
        animator.setStartDelay(delay);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new IconAnimationListener(fromValue, view, this));
        return animator;
    }
}
