package com.bralerix.ui.home.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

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

/**
 * Lists per-app keyboards; WhatsApp and Telegram can each be unlocked by watching a rewarded ad
 * when that app is not installed.
 */
public final class MoreKeyboardFragment extends BaseBindingFragment<MoreKeyboardBinding> implements View.OnClickListener, AdEventListener {
    /**
     * Set only when an ad is shown from an unlock tap, so a reward unlocks only the keyboard that
     * was tapped.
     */
    private boolean waUnlockPending = false;
    private boolean tgUnlockPending = false;
    
    private final void refreshAll() {
        updateWhatsAppVisibility();
        updateTelegramVisibility();
    }
    
    /**
     * Installed app shows the apply button; otherwise the unlock row and preview show, and the
     * icon reflects whether a rewarded ad is loaded.
     */
    private final void updateTelegramVisibility() {
        Context requireContext = requireContext();
        if (AppUnlockHelper.isTelegramInstalled(requireContext)) {
            View unlockTGLayout = getBinding().unlockTGLayout;
            unlockTGLayout.setVisibility(8);
            View applyTGTV = getBinding().applyTGTV;
            applyTGTV.setVisibility(0);
            View tgPreviewLayout = getBinding().tgPreviewLayout;
            tgPreviewLayout.setVisibility(8);
        } else {
            View unlockTGLayout2 = getBinding().unlockTGLayout;
            unlockTGLayout2.setVisibility(0);
            if (RewardedAdController.INSTANCE.isLoaded()) {
                View tgLockedIcon = getBinding().tgLockedIcon;
                tgLockedIcon.setVisibility(8);
                View tgUnlockedIcon = getBinding().tgUnlockedIcon;
                tgUnlockedIcon.setVisibility(0);
            } else {
                View tgLockedIcon2 = getBinding().tgLockedIcon;
                tgLockedIcon2.setVisibility(0);
                View tgUnlockedIcon2 = getBinding().tgUnlockedIcon;
                tgUnlockedIcon2.setVisibility(8);
            }
            View applyTGTV2 = getBinding().applyTGTV;
            applyTGTV2.setVisibility(8);
            View tgPreviewLayout2 = getBinding().tgPreviewLayout;
            tgPreviewLayout2.setVisibility(0);
        }
    }
    
    /**
     * Same rules as the Telegram row: the installed app shows the apply button, otherwise the
     * unlock row shows with the ad state icon.
     */
    private final void updateWhatsAppVisibility() {
        Context requireContext = requireContext();
        if (AppUnlockHelper.isWhatsAppInstalled(requireContext)) {
            View unlockWALayout = getBinding().unlockWALayout;
            unlockWALayout.setVisibility(8);
            View applyWATV = getBinding().applyWATV;
            applyWATV.setVisibility(0);
            View waPreviewLayout = getBinding().waPreviewLayout;
            waPreviewLayout.setVisibility(8);
        } else {
            View unlockWALayout2 = getBinding().unlockWALayout;
            unlockWALayout2.setVisibility(0);
            if (RewardedAdController.INSTANCE.isLoaded()) {
                View waLockedIcon = getBinding().waLockedIcon;
                waLockedIcon.setVisibility(8);
                View waUnlockedIcon = getBinding().waUnlockedIcon;
                waUnlockedIcon.setVisibility(0);
            } else {
                View waLockedIcon2 = getBinding().waLockedIcon;
                waLockedIcon2.setVisibility(0);
                View waUnlockedIcon2 = getBinding().waUnlockedIcon;
                waUnlockedIcon2.setVisibility(8);
            }
            View applyWATV2 = getBinding().applyWATV;
            applyWATV2.setVisibility(8);
            View waPreviewLayout2 = getBinding().waPreviewLayout;
            waPreviewLayout2.setVisibility(0);
        }
    }
    
    @java.lang.Override()
    public void onAdLoadError(String oid, String errorMsg) {
        AdEventListener.DefaultImpls.onAdLoadError(this, oid, errorMsg);
        // Ad callbacks can arrive after the fragment is detached, and refreshAll needs
        // requireContext and the binding.
        if (!isAdded()) {
            return;
        }
        refreshAll();
    }
    
    @java.lang.Override()
    public void onAdShowed(String oid) {
        AdEventListener.DefaultImpls.onAdShowed(this, oid);
    }
    
    @java.lang.Override()
    public void onAdLoadStarted(String oid) {
        AdEventListener.DefaultImpls.onAdLoadStarted(this, oid);
    }
    
    @java.lang.Override()
    public void onAdLoaded(String oid) {
        AdEventListener.DefaultImpls.onAdLoaded(this, oid);
        // A newly loaded ad switches the locked icons to unlocked.
        if (!isAdded()) {
            return;
        }
        refreshAll();
    }
    
    @java.lang.Override()
    public void onAdFailedToShow(String oid, String errorMsg) {
        AdEventListener.DefaultImpls.onAdFailedToShow(this, oid, errorMsg);
        // An ad that was never shown earns nothing, so its unlock is no longer pending.
        waUnlockPending = false;
        tgUnlockPending = false;
    }
    
    @java.lang.Override()
    public void onRewardEarned(String oid) {
        AdEventListener.DefaultImpls.onRewardEarned(this, oid);
        // Unlocking needs a context, so a reward that arrives while the fragment is detached is
        // not applied.
        if (!isAdded()) {
            return;
        }
        // Unlock whichever keyboard the ad was started for
        if (waUnlockPending) {
            Context context = requireContext();
            AppUnlockHelper.unlockWhatsApp(context);
        }
        if (tgUnlockPending) {
            Context context = requireContext();
            AppUnlockHelper.unlockTelegram(context);
        }
        refreshAll();
    }
    
    @java.lang.Override()
    public void onAdClosed(String oid) {
        AdEventListener.DefaultImpls.onAdClosed(this, oid);
        // Both flags are cleared when any ad closes, so a later reward not started from an unlock
        // tap unlocks nothing.
        waUnlockPending = false;
        tgUnlockPending = false;
    }
    
    @java.lang.Override()
    protected void setupClickListeners() {
        getBinding().previewWAIV.setOnClickListener(this);
        getBinding().previewTGIV.setOnClickListener(this);
        getBinding().previewAllIV.setOnClickListener(this);
        getBinding().applyWATV.setOnClickListener(this);
        getBinding().applyTGTV.setOnClickListener(this);
        getBinding().applyAllTV.setOnClickListener(this);
        getBinding().unlockWALayout.setOnClickListener(this);
        getBinding().unlockTGLayout.setOnClickListener(this);
        // Registered here and removed in onDestroyView, so the singleton controller holds this
        // fragment only while its view exists.
        RewardedAdController.INSTANCE.addAdListener(this);
    }
    
    @java.lang.Override()
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.applyAllTV:
                {
                    // The number passed to open selects the target: 0 for WhatsApp, 1 for Telegram
                    // and 2 for all, as the target tags below show.
                    DetailActivity.Companion.open(this, 2);
                    Context context = requireContext();
                    EventParams builder = StatsBuilderFactory.create(context);
                    builder.put("target", "all");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click", builder);
                    break;
                }
            case R.id.applyTGTV:
                {
                    DetailActivity.Companion.open(this, 1);
                    Context context = requireContext();
                    EventParams builder = StatsBuilderFactory.create(context);
                    builder.put("target", "tg");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "apply_click", builder);
                    break;
                }
            case R.id.applyWATV:
                {
                    DetailActivity.Companion.open(this, 0);
                    Context context = requireContext();
                    EventParams builder = StatsBuilderFactory.create(context);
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
                    RewardedAdController controller = RewardedAdController.INSTANCE;
                    // The flag is set before showAd so that a reward callback can already see it.
                    if (controller.isReadyToShow()) {
                        tgUnlockPending = true;
                        FragmentActivity activity = requireActivity();
                        controller.showAd(activity);
                    } else {
                        // No ad is ready yet, so the tap only starts loading one; onAdLoaded later
                        // refreshes the rows.
                        FragmentActivity activity = requireActivity();
                        controller.loadAd(activity);
                        updateTelegramVisibility();
                    }
                    Context context = requireContext();
                    EventParams builder = StatsBuilderFactory.create(context);
                    builder.put("target", "tg");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click", builder);
                    break;
                }
            case R.id.unlockWALayout:
                {
                    RewardedAdController controller = RewardedAdController.INSTANCE;
                    if (controller.isReadyToShow()) {
                        waUnlockPending = true;
                        FragmentActivity activity = requireActivity();
                        controller.showAd(activity);
                    } else {
                        FragmentActivity activity = requireActivity();
                        controller.loadAd(activity);
                        updateWhatsAppVisibility();
                    }
                    Context context = requireContext();
                    EventParams builder = StatsBuilderFactory.create(context);
                    builder.put("target", "wa");
                    Analytics.logEvent(getContext(), "more_keyboard_page", "unlock_click", builder);
                    break;
                }
            default:
                break;
        }
    }
    
    @java.lang.Override()
    public void onDestroyView() {
        // Removed before super so that no callback reaches a destroyed binding.
        RewardedAdController.INSTANCE.removeAdListener(this);
        super.onDestroyView();
    }
    
    @java.lang.Override()
    public void onResume() {
        super.onResume();
        // Unlock state is synced on every resume, since an app may have been installed or removed
        // while the user was away.
        FragmentActivity activity = requireActivity();
        AppUnlockHelper.syncUnlockState(activity);
        refreshAll();
    }
    
    @java.lang.Override()
    protected ViewGroup getAdContainer() {
        return getBinding().adContainer;
    }
    
    @java.lang.Override()
    protected MoreKeyboardBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return MoreKeyboardBinding.inflate(inflater, container, false);
    }
    
    public MoreKeyboardFragment() {
        super();
    }
}
