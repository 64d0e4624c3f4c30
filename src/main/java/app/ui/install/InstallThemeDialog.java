/*
 * Shows a theme install prompt built from an arguments Bundle that Companion.showDialog fills with
 * text, optional image URLs, a source and a refer suffix. initViews reads the arguments, loads
 * both images through Glide with theme placeholders, wires the install button and shows a native
 * banner ad that onDestroyView releases. The install button opens a store link whose utm_source
 * depends on the refer suffix, then dismisses and logs button_click. show and close are logged on
 * resume and view destruction under "install_pop".
 */
package app.ui.install;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.ads.GeneralNativeBannerAds;
import app.lib.ads.handle.NativeAdHandle;
import app.analytics.Analytics;
import app.base.BaseBindingDialog;
import app.binding.InstallPromotionBinding;
import app.analytics.EventTracker.EventParams;
import app.memory.UrlOpener;
import app.stats.StatsBuilderFactory;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InstallThemeDialog extends BaseBindingDialog<InstallPromotionBinding> {
    public static final Companion companion = new Companion();

    /**
     * Null until setupAd runs; onDestroyView checks it before destroying the ad.
     */
    private NativeAdHandle adHandle;
    private String packageName;
    private String source;

    private static final String ARG_SOURCE = "source";

    @Override
    protected InstallPromotionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallPromotionBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle == null)
            return;

        readArguments(bundle);
        bindPromotion(bundle);
        setupAd();
    }

    private void setupAd() {
        adHandle = GeneralNativeBannerAds.INSTANCE.showBanner(getBinding().adLayout, requireActivity());

    }

    @Override
    protected void bindListeners() {

        // Closing only dismisses; this dialog has no listener to notify.
        getBinding().closeButton.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    private void readArguments(Bundle args) {
        // getString returns null for absent keys, and createStatsBuilder skips null values.
        packageName = args.getString("packageName");
        source = args.getString(ARG_SOURCE);
    }

    private void bindPromotion(Bundle args) {
        getBinding().nameText.setText(args.getString("name"));
        getBinding().descText.setText(args.getString("desc"));

        // Absent from the arguments when showDialog got a null URL; the placeholder covers the
        // image while it loads.
        String promotionUrl = args.getString("promotion_url");
        Glide.with(this)
                .load(promotionUrl)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .into(getBinding().promotionImage);

        String iconUrl = args.getString("icon_url");
        Glide.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.ic_theme_placeholder)
                .into(getBinding().iconImage);

        String packageName = args.getString("packageName");
        // A null or blank package leaves the install button without a click handler.
        if (packageName == null || StringsKt.isBlank(packageName))
            return;

        getBinding().installButton.setOnClickListener(v -> {
            Context context = requireContext();
            // refer_suffix is read from the captured args Bundle at click time and shapes
            // utm_source in the link.
            UrlOpener.open(context, companion.getStoreUrl(context, packageName, args.getString("refer_suffix")));

            dismissAllowingStateLoss();
            trackButtonClick();
        });
    }

    @Override
    public void onDestroyView() {

        if (adHandle != null)
            adHandle.destroy();

        super.onDestroyView();
        // Logged on every view destruction, so one showing can log button_click and then close.
        trackClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so show repeats when the user returns with the prompt still
        // open.
        trackShow();
    }

    private void trackShow() {
        Analytics.logEvent(this.getContext(), "install_pop", "show", createStatsBuilder());
    }

    private void trackClose() {
        Analytics.logEvent(this.getContext(), "install_pop", "close", createStatsBuilder());
    }

    private void trackButtonClick() {
        Analytics.logEvent(this.getContext(), "install_pop", "button_click",
                createStatsBuilder());
    }

    private EventParams createStatsBuilder() {
        EventParams statsBuilder = StatsBuilderFactory.create(requireContext());
        if (packageName != null) {
            statsBuilder.put("target", packageName);
        }
        if (source != null) {
            statsBuilder.put("source", source);
        }
        return statsBuilder;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * fragmentManager, packageName, name and desc must be non-null; the optional values are
         * put only when non-null, so readers get null for them.
         */
        public final void showDialog(
                FragmentManager fragmentManager, String packageName, String name, String desc, String promotionUrl,
                String iconUrl, String source, String referSuffix) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");

            Bundle args = new Bundle();
            args.putString("packageName", packageName);
            args.putString("name", name);
            args.putString("desc", desc);
            if (promotionUrl != null) {
                args.putString("promotion_url", promotionUrl);
            }
            if (iconUrl != null) {
                args.putString("icon_url", iconUrl);
            }
            if (source != null) {
                args.putString("source", source);
            }
            if (referSuffix != null) {
                args.putString("refer_suffix", referSuffix);
            }
            InstallThemeDialog dialog = new InstallThemeDialog();
            dialog.setArguments(args);
            dialog.display(fragmentManager, "install");
        }

        private String getStoreUrl(Context context, String packageName, String referSuffix) {
            // Example: suffix "home" gives utm_source%3Dtheme_recommend_home, while a null or
            // blank suffix gives theme_recommend; the referrer then decodes to
            // utm_source=theme_recommend_home&utm_medium=more&utm_content=<this app's package>.
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" +
                    "utm_source%3D" +
                    ((referSuffix == null || StringsKt.isBlank(referSuffix)) ? "theme_recommend" : "theme_recommend_" + referSuffix) +
                    "%26utm_medium%3Dmore%26utm_content%3D" +
                    context.getPackageName();
        }
    }
}
