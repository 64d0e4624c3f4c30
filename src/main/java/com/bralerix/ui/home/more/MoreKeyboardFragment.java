/*
 * Lists keyboards for two targets, wa and tg, plus an all option, and lets a target whose unlock
 * view is showing be unlocked by watching a rewarded ad. Each apply or preview view opens
 * DetailActivity with index 0 for wa, 1 for tg and 2 for all. The fragment registers with the
 * shared RewardedAdController in setupClickListeners and unregisters in onDestroyView. In between,
 * ad callbacks redraw the views, and two pending flags record which target an ad was shown for, so
 * onRewardEarned unlocks the target that was tapped. onResume syncs unlock state through
 * AppUnlockHelper and then redraws.
 */
package com.bralerix.ui.home.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.events.AdEventListener;
import app.ads.RewardedAdController;
import app.binding.MoreKeyboardBinding;
import app.stats.StatsBuilderFactory;
import app.analytics.EventTracker.EventParams;
import core.app.ui.base.BaseBindingFragment;
import app.analytics.Analytics;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.ui.detail.AppUnlockHelper;
import com.bralerix.ui.detail.DetailActivity;

public final class MoreKeyboardFragment extends BaseBindingFragment<MoreKeyboardBinding> implements View.OnClickListener, AdEventListener {
    /**
     * Set just before showAd from the wa unlock view and cleared when the ad closes or fails to
     * show; onRewardEarned reads it to decide whether to unlock wa.
     */
    private boolean waUnlockPending = false;
    /**
     * Same role as waUnlockPending, for the tg target.
     */
    private boolean tgUnlockPending = false;
    
    /**
     * Redraws both targets together, since both depend on the same loaded ad; called after load
     * results, rewards and resume.
     */
    private final void refreshAll() {
        updateWhatsAppVisibility();
        updateTelegramVisibility();
    }
    
    /**
     * When AppUnlockHelper.isTelegramInstalled returns true, the apply text replaces the unlock
     * and preview views. Otherwise the unlock view is shown, and its icon shows whether
     * RewardedAdController already holds a loaded ad; the unlocked icon means an ad can play now.
     */
    private final void updateTelegramVisibility() {
        if (AppUnlockHelper.isTelegramInstalled(requireContext())) {
            getBinding().unlockTGLayout.setVisibility(View.GONE);
            getBinding().applyTGTV.setVisibility(View.VISIBLE);
            getBinding().tgPreviewLayout.setVisibility(View.GONE);
        } else {
            getBinding().unlockTGLayout.setVisibility(View.VISIBLE);
            if (RewardedAdController.INSTANCE.isLoaded()) {
                getBinding().tgLockedIcon.setVisibility(View.GONE);
                getBinding().tgUnlockedIcon.setVisibility(View.VISIBLE);
            } else {
                getBinding().tgLockedIcon.setVisibility(View.VISIBLE);
                getBinding().tgUnlockedIcon.setVisibility(View.GONE);
            }
            getBinding().applyTGTV.setVisibility(View.GONE);
            getBinding().tgPreviewLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Mirrors updateTelegramVisibility for the wa views, using isWhatsAppInstalled.
     */
    private final void updateWhatsAppVisibility() {
        if (AppUnlockHelper.isWhatsAppInstalled(requireContext())) {
            getBinding().unlockWALayout.setVisibility(View.GONE);
            getBinding().applyWATV.setVisibility(View.VISIBLE);
            getBinding().waPreviewLayout.setVisibility(View.GONE);
        } else {
            getBinding().unlockWALayout.setVisibility(View.VISIBLE);
            if (RewardedAdController.INSTANCE.isLoaded()) {
                getBinding().waLockedIcon.setVisibility(View.GONE);
                getBinding().waUnlockedIcon.setVisibility(View.VISIBLE);
            } else {
                getBinding().waLockedIcon.setVisibility(View.VISIBLE);
                getBinding().waUnlockedIcon.setVisibility(View.GONE);
            }
            getBinding().applyWATV.setVisibility(View.GONE);
            getBinding().waPreviewLayout.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        AdEventListener.DefaultImpls.onAdLoadError(this, oid, errorMsg);
        // Ad callbacks come from the shared controller and can arrive while the fragment is
        // detached, where requireContext would throw IllegalStateException, so the redraw is
        // skipped then.
        if (!isAdded()) {
            return;
        }
        refreshAll();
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
        AdEventListener.DefaultImpls.onAdLoaded(this, oid);
        if (!isAdded()) {
            return;
        }
        // A newly loaded ad turns the locked icon into the unlocked one for each target that is
        // still locked.
        refreshAll();
    }
    
    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        AdEventListener.DefaultImpls.onAdFailedToShow(this, oid, errorMsg);
        // An ad that was never shown earns nothing, so its unlock is no longer pending.
        waUnlockPending = false;
        tgUnlockPending = false;
    }
    
    @Override
    public void onRewardEarned(String oid) {
        AdEventListener.DefaultImpls.onRewardEarned(this, oid);
        // Checked before requireContext; if the fragment has been detached, the reward unlocks
        // nothing here.
        if (!isAdded()) {
            return;
        }
        // Unlock whichever keyboard the ad was started for
        if (waUnlockPending) {
            AppUnlockHelper.unlockWhatsApp(requireContext());
        }
        if (tgUnlockPending) {
            AppUnlockHelper.unlockTelegram(requireContext());
        }
        // Redraws so the views read the state the unlock calls just changed.
        refreshAll();
    }
    
    @Override
    public void onAdClosed(String oid) {
        AdEventListener.DefaultImpls.onAdClosed(this, oid);
        // The flags are cleared on close, so a reward counts only if onRewardEarned arrives before
        // onAdClosed.
        waUnlockPending = false;
        tgUnlockPending = false;
    }
    
    @Override
    protected void setupClickListeners() {
        getBinding().previewWAIV.setOnClickListener(this);
        getBinding().previewTGIV.setOnClickListener(this);
        getBinding().previewAllIV.setOnClickListener(this);
        getBinding().applyWATV.setOnClickListener(this);
        getBinding().applyTGTV.setOnClickListener(this);
        getBinding().applyAllTV.setOnClickListener(this);
        getBinding().unlockWALayout.setOnClickListener(this);
        getBinding().unlockTGLayout.setOnClickListener(this);
        // Registers with the singleton controller, paired with removeAdListener in onDestroyView
        // so that callbacks stop once the view is gone.
        RewardedAdController.INSTANCE.addAdListener(this);
    }
    
    @Override
    public void onClick(View v) {
        // Dispatches on view id. Apply views also log apply_click with their target, preview views
        // open the same screens without logging, and any other id falls to default and is ignored.
        switch (v.getId()) {
            case R.id.applyAllTV:
                {
                    DetailActivity.Companion.open(this, 2);
                    EventParams builder = StatsBuilderFactory.create(requireContext());
                    builder.put("target", "all");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click", builder);
                    break;
                }
            case R.id.applyTGTV:
                {
                    DetailActivity.Companion.open(this, 1);
                    EventParams builder = StatsBuilderFactory.create(requireContext());
                    builder.put("target", "tg");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click", builder);
                    break;
                }
            case R.id.applyWATV:
                {
                    DetailActivity.Companion.open(this, 0);
                    EventParams builder = StatsBuilderFactory.create(requireContext());
                    builder.put("target", "wa");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click", builder);
                    break;
                }
            case R.id.previewAllIV:
                DetailActivity.Companion.open(this, 2);
                break;
            case R.id.previewTGIV:
                DetailActivity.Companion.open(this, 1);
                break;
            case R.id.previewWAIV:
                DetailActivity.Companion.open(this, 0);
                break;
            case R.id.unlockTGLayout:
                {
                    // If an ad is ready, the pending flag is set before showAd so the reward
                    // callback sees it. Otherwise a load is started and the tg views are redrawn;
                    // nothing shows the ad later, so the user must tap again once it loads.
                    // unlock_click is logged either way.
                    RewardedAdController controller = RewardedAdController.INSTANCE;
                    if (controller.isReadyToShow()) {
                        tgUnlockPending = true;
                        controller.showAd(requireActivity());
                    } else {
                        controller.loadAd(requireActivity());
                        updateTelegramVisibility();
                    }
                    EventParams builder = StatsBuilderFactory.create(requireContext());
                    builder.put("target", "tg");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click", builder);
                    break;
                }
            case R.id.unlockWALayout:
                {
                    // Same flow as the tg case, setting waUnlockPending instead.
                    RewardedAdController controller = RewardedAdController.INSTANCE;
                    if (controller.isReadyToShow()) {
                        waUnlockPending = true;
                        controller.showAd(requireActivity());
                    } else {
                        controller.loadAd(requireActivity());
                        updateWhatsAppVisibility();
                    }
                    EventParams builder = StatsBuilderFactory.create(requireContext());
                    builder.put("target", "wa");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click", builder);
                    break;
                }
            default:
                break;
        }
    }
    
    @Override
    public void onDestroyView() {
        // Unregisters first, before the base class tears down the view.
        RewardedAdController.INSTANCE.removeAdListener(this);
        super.onDestroyView();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Unlock state is synced before refreshAll, so views redrawn on return from another screen
        // reflect it.
        AppUnlockHelper.syncUnlockState(requireActivity());
        refreshAll();
    }
    
    @Override
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }
    
    @Override
    protected MoreKeyboardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MoreKeyboardBinding.inflate(inflater, container, false);
    }
    
    public MoreKeyboardFragment() {
        super();
    }
}
