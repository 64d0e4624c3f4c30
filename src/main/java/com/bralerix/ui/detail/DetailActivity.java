/*
 * Shows a pager of the three targets and keeps the current page in target, which drives the lock
 * check, apply and the reward. refresh shows either the unlock row or the apply row by lock state,
 * and shows the spinner while a requested rewarded ad is still loading. Unlock shows a ready
 * rewarded ad, or loads one and sets unlockPending so the load callback shows it; the reward then
 * stores the unlock. Apply either installs and shows the redeem dialog at once, or goes to
 * check-out and shows the dialog only on an OK result for REQUEST_CHECK_OUT.
 */
package com.bralerix.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ads.ApplyInterstitialAds;
import app.ads.GeneralNativeBannerAds;
import app.ads.RewardedAdController;
import app.ads.events.AdEventListener;
import app.binding.DetailActivityBinding;
import app.binding.DetailItemBinding;
import app.clicks.ViewClickExtensionsKt;
import app.lib.ads.handle.NativeAdHandle;
import app.ui.theme.RedeemDialog;
import base.app.main.utils.AdUtils;
import base.theme.apply.ThemeManager;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.plugin.manager.ThemeInstallFlow;

/**
 * The keyboard of one target: 0 WhatsApp, 1 Telegram, 2 all apps. Apply installs the theme for
 * it, through the check-out step for a check-out theme; a messenger not yet unlocked shows the
 * unlock row, which plays a rewarded ad.
 */
public final class DetailActivity extends AppCompatActivity implements AdEventListener {
    public static final Companion Companion = new Companion();

    /**
     * onActivityResult shows the redeem dialog only for this request code combined with RESULT_OK.
     */
    public static final int REQUEST_CHECK_OUT = 102;
    /**
     * Titles in page order. Their count sets the page count, and each index is also the target
     * value that isLocked and apply test.
     */
    private static final int[] TITLES = {R.string.whatsapp, R.string.telegram, R.string.all_apps};

    private DetailActivityBinding binding;
    private NativeAdHandle adHandle;
    /**
     * Current page, 0 to 2. It is read at the moment of apply, refresh and reward, so a page swipe
     * changes which messenger they act on.
     */
    private int target;
    /**
     * True from an unlock tap that had to load an ad until that load ends. It makes onAdLoaded
     * show the ad and keeps the spinner visible.
     */
    private boolean unlockPending;

    public static final class Companion {
        private Companion() {
        }

        public final void open(Fragment fragment, int target) {
            Intent intent = new Intent(fragment.requireContext(), DetailActivity.class);
            intent.putExtra("target", target);
            fragment.startActivity(intent);
        }

        /** Default arguments: bit 1 of mask opens target 0. */
        public static void open$default(Companion companion, Fragment fragment, int target, int mask, Object marker) {
            // Only the bit with value 2 is tested: masks 2 and 3 open page 0, while masks 0 and 1
            // pass target through.
            companion.open(fragment, (mask & 2) != 0 ? 0 : target);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Defaults to 0 (WhatsApp) when the extra is absent. Callers pass 0 to 2, matching the
        // three pages.
        target = getIntent().getIntExtra("target", 0);
        binding.viewPager.setAdapter(new TargetPagerAdapter());
        // The page is set before the listener is added, so the first page fires no onPageSelected;
        // the refresh at the end of onCreate covers it.
        binding.viewPager.setCurrentItem(target);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                target = position;
                refresh();
            }
        });
        binding.backImage.setOnClickListener(v -> finish());
        ViewClickExtensionsKt.setOnDebouncedClickListener(binding.applyText, v -> apply());
        ViewClickExtensionsKt.setOnDebouncedClickListener(binding.unlockLayout, v -> unlock());
        // Removed in onDestroy, so reward and load callbacks reach this page only while it exists.
        RewardedAdController.INSTANCE.addAdListener(this);
        adHandle = GeneralNativeBannerAds.INSTANCE.showBanner(binding.adContainer, this);
        // loads the interstitial that the check-out step shows
        if (!AdUtils.isAdFree(this)) ApplyInterstitialAds.INSTANCE.isReady(this);
        refresh();
    }

    @Override
    protected void onDestroy() {
        RewardedAdController.INSTANCE.removeAdListener(this);
        // Guarded in case showBanner gave no handle.
        if (adHandle != null) adHandle.destroy();
        super.onDestroy();
    }

    private boolean isLocked() {
        // Only the two messenger pages can be locked, so target 2 always gives false. For example,
        // target 1 with no stored Telegram unlock gives true.
        return (target == 0 && !AppUnlockHelper.isWhatsAppInstalled(this))
                || (target == 1 && !AppUnlockHelper.isTelegramInstalled(this));
    }

    private void refresh() {
        boolean locked = isLocked();
        // The unlock row and the apply row exclude each other: exactly one of them is visible.
        binding.unlockLayout.setVisibility(locked ? View.VISIBLE : View.GONE);
        binding.ctaLayout.setVisibility(locked ? View.GONE : View.VISIBLE);
        binding.loadingProgress.setVisibility(unlockPending ? View.VISIBLE : View.GONE);
    }

    private void apply() {
        // The flags pick the messenger: target 0 gives (true, false), 1 gives (false, true) and 2
        // gives (false, false).
        ThemeInstallFlow flow = new ThemeInstallFlow(this, target == 0, target == 1);
        // For config type 4 the redeem dialog waits for the check-out result in onActivityResult.
        // Any other type installs here and shows it at once.
        if (ThemeManager.getInstance().getThemeConfig(this).getType() == 4) {
            flow.openCheckOut();
        } else {
            flow.startInstall();
            onApplied();
        }
    }

    private void onApplied() {
        new RedeemDialog().show(getSupportFragmentManager(), "redeem");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_OUT && resultCode == RESULT_OK) {
            onApplied();
        }
    }

    private void unlock() {
        RewardedAdController controller = RewardedAdController.INSTANCE;
        if (controller.isReadyToShow()) {
            controller.showAd(this);
        } else {
            // No ad is ready yet, so the request is remembered for onAdLoaded, and the refresh
            // below shows the spinner.
            unlockPending = true;
            controller.loadAd(this);
        }
        refresh();
    }

    @Override
    public void onAdLoaded(String oid) {
        // The controller is a shared instance, so loads not started by unlock here are ignored.
        // The flag is cleared before showing, so one load shows one ad.
        if (unlockPending) {
            unlockPending = false;
            RewardedAdController.INSTANCE.showAd(this);
            refresh();
        }
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        // Clears the request so the spinner hides and the unlock row can be tapped again.
        unlockPending = false;
        refresh();
    }

    @Override
    public void onRewardEarned(String oid) {
        // Unlocks whichever page is current when the reward arrives; on page 2 nothing is stored.
        // The stored flag then hides the unlock row on refresh.
        if (target == 0) AppUnlockHelper.unlockWhatsApp(this);
        if (target == 1) AppUnlockHelper.unlockTelegram(this);
        refresh();
    }

    @Override
    public void onAdShowed(String oid) {
    }

    @Override
    public void onAdLoadStarted(String oid) {
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
    }

    @Override
    public void onAdClosed(String oid) {
    }

    /** One page a target: its keyboard preview and name. */
    private final class TargetPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One page for each title, so three.
            return TITLES.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attach set to true because instantiateItem must add its view to the
            // container itself. The returned root is the key that isViewFromObject and destroyItem
            // use.
            DetailItemBinding item = DetailItemBinding.inflate(getLayoutInflater(), container, true);
            item.titleText.setText(TITLES[position]);
            return item.getRoot();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the root view added in instantiateItem, so it can be removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
