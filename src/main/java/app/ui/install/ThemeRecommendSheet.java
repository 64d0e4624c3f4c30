/*
 * Shows a theme install prompt with a bottom sheet below it that lists recommended themes fetched
 * through ThemeApi. After the view is created, loadThemes sends the request; on success the result
 * is mapped, stored in themes and shown through a ThemeAdapter, and the sheet's peek height is set
 * once layout has happened. The sheet callback turns a hide back into collapse, and on full
 * expansion it dismisses the prompt and opens SimilarAppsActivity with the stored list. Arguments,
 * the install link and analytics follow the same pattern as InstallThemeDialog.
 */
package app.ui.install;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.ads.GeneralNativeBannerAds;
import app.analytics.Analytics;
import app.api.ThemeApi;
import app.base.BaseBindingDialog;
import app.binding.ThemeRecommendBinding;
import app.analytics.EventTracker.EventParams;
import app.memory.UrlOpener;
import app.request.ThemeRequests;
import app.stats.StatsBuilderFactory;
import app.ui.theme.ThemeAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.ListItem;
import com.bralerix.data.model.Theme;
import com.bralerix.data.model.ThemeHolder;
import com.bralerix.data.model.ThemeListData;
import com.bralerix.data.model.ThemeMapper;
import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.ui.similar.SimilarAppsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

import retrofit2.Response;

public final class ThemeRecommendSheet extends BaseBindingDialog<ThemeRecommendBinding> {
    public static final Companion companion = new Companion();

    /**
     * Last list loaded; null until a request succeeds, and handed to SimilarAppsActivity when the
     * sheet is fully expanded.
     */
    private List<? extends ListItem> themes;

    private String packageName;
    private String source;

    /**
     * Set once setupPeekHeight has run, so showThemes posts the setup only the first time; the
     * image listener can still recompute the height later.
     */
    private boolean sheetPeeked;

    private static final String ARG_SOURCE = "source";

    @Override
    protected ThemeRecommendBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ThemeRecommendBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The request starts after the base view setup on every view creation, and its answer can
        // arrive after the view is gone, which the isAdded checks guard against.
        loadThemes();
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // With no arguments nothing is bound and no banner ad is requested, but the theme request
        // from onViewCreated still runs.
        if (bundle == null)
            return;

        readArguments(bundle);
        bindPromotion(bundle);
        setupAd();
    }

    private void setupAd() {
        GeneralNativeBannerAds.INSTANCE.showBanner(getBinding().adLayout, requireActivity());
    }

    @Override
    protected void bindListeners() {

        getBinding().closeButton.setOnClickListener(v -> dismissAllowingStateLoss());

        // The callback watches the bottomLayout sheet for the whole life of the view.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");

                // State changes after detachment are ignored, since the expanded branch needs an
                // attached fragment for requireContext and startActivity.
                if (!isAdded()) return;

                switch (newState) {
                    // the sheet can't be swiped away, it snaps back to its peek height
                    case BottomSheetBehavior.STATE_HIDDEN:
                        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        break;
                    // fully expanded sheet opens the full list of similar themes
                    case BottomSheetBehavior.STATE_EXPANDED:
                        dismissAllowingStateLoss();
                        // The list is handed over through a static setter on the activity's
                        // companion rather than the Intent, and is stored before the activity
                        // starts.
                        SimilarAppsActivity.companion.setItems(themes);

                        Intent intent = new Intent(requireContext(), SimilarAppsActivity.class);
                        // NO_ANIMATION suppresses the activity transition, so the full list
                        // replaces the sheet without an animation.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        break;
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            }
        });
    }

    private void loadThemes() {
        ThemeApi.requestThemes("4cmbfeaEap", new ThemeRequests.ResponseCallback<ResultData<ThemeListData>>() {
            @Override
            public void onSuccess(Response<ResultData<ThemeListData>> response, ResultData<ThemeListData> data) {
                // The body, its data and the theme list may each be null; any null ends the
                // callback with no change to the list shown.
                List<ThemeHolder> themes = null;
                if (data != null) {
                    ThemeListData resDataBean = data.getData();
                    if (resDataBean != null) {
                        List<Theme> resThemes = resDataBean.getThemes();
                        if (resThemes != null) {
                            // ThemeMapper turns the Theme list into ThemeHolder items that the
                            // adapter can show.
                            themes = ThemeMapper.map(resThemes);
                        }
                    }
                }
                if (themes == null) return;

                // Stored before display so that the expansion callback can pass the same list to
                // SimilarAppsActivity.
                ThemeRecommendSheet.this.themes = themes;
                showThemes(themes);
            }
        });
    }


    private void showThemes(List<? extends ListItem> themes) {
        // Skips display when the answer arrives after the fragment is detached.
        if (!isAdded()) return;

        // once the sheet is laid out: the answer can come before its first layout
        if (!sheetPeeked)
            getBinding().themeList.post(this::setupPeekHeight);

        // Each successful answer replaces the adapter, and the list is made visible only here.
        ThemeAdapter adapter = new ThemeAdapter(themes, null);
        getBinding().themeList.setAdapter(adapter);
        getBinding().themeList.setVisibility(View.VISIBLE);
    }

    private void setupPeekHeight(){
        if (!isAdded()) return;

        // the sheet peeks out below the promotion content
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(getBinding().bottomLayout);
        // The margin is read in pixels, to match the view heights it is subtracted from.
        int verticalMargin = getResources().getDimensionPixelSize(R.dimen.theme_install_promotion_margin);
        // Example: a root height of 1920, a topLayout bottom of 1200 and a margin of 48 give a
        // peek height of 1920 - 1200 - 48 = 672 pixels.
        behavior.setPeekHeight(getBinding().getRoot().getHeight() - getBinding().topLayout.getBottom() - verticalMargin);

        // Recorded so that later theme answers do not post another setup.
        sheetPeeked = true;
    }

    private void readArguments(Bundle args) {
        packageName = args.getString("packageName");
        source = args.getString(ARG_SOURCE);
    }

    private void bindPromotion(Bundle args) {
        getBinding().nameText.setText(args.getString("name"));
        getBinding().descText.setText(args.getString("desc"));

        String promotionUrl = args.getString("promotion_url");
        Glide.with(this)
                .load(promotionUrl)
                .placeholder(R.drawable.promotion_theme_placeholder)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide run its own failure handling for
                        // promotionImage.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide still put the drawable into promotionImage,
                        // and the loaded image can move where topLayout ends.
                        if (!isAdded()) return false;

                        // The recompute only runs once themes are shown, meaning an adapter
                        // exists; before that, showThemes does the first setup.
                        if (getBinding().themeList.getAdapter() != null) {
                            getBinding().themeList.post(() -> {
                                setupPeekHeight();
                            });
                        }

                        return false;
                    }
                })
                .into(getBinding().promotionImage);

        String iconUrl = args.getString("icon_url");
        Glide.with(this)
                .load(iconUrl)
                .placeholder(R.drawable.ic_theme_placeholder)
                .into(getBinding().iconImage);

        String packageName = args.getString("packageName");
        if (packageName == null || StringsKt.isBlank(packageName))
            return;

        getBinding().installButton.setOnClickListener(v -> {
            Context context = requireContext();
            // Builds the same kind of link as InstallThemeDialog, with refer_suffix read from the
            // captured args at click time.
            UrlOpener.open(context, companion.getStoreUrl(context, packageName, args.getString("refer_suffix")));

            dismissAllowingStateLoss();
            trackButtonClick();
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Logged on every view destruction, including when the expanded sheet dismisses the prompt
        // to open the full list.
        trackClose();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so show repeats when the user comes back from
        // SimilarAppsActivity to a still-open sheet.
        trackShow();
    }

    private void trackShow() {
        Analytics.logEvent(this.getContext(), "install_pop", "show", createStatsBuilder());
    }

    private void trackClose() {
        Analytics.logEvent(this.getContext(), "install_pop", "close", createStatsBuilder());
    }

    private void trackButtonClick() {
        Analytics.logEvent(this.getContext(), "install_pop", "button_click", createStatsBuilder());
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
         * fragmentManager, packageName, name and desc must be non-null; the other values are put
         * only when non-null.
         */
        public void showDialog(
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

            ThemeRecommendSheet sheet = new ThemeRecommendSheet();
            sheet.setArguments(args);
            // Uses the same "install" tag as the two install dialogs in this package.
            sheet.display(fragmentManager, "install");
        }

        private String getStoreUrl(Context context, String packageName, String referSuffix) {
            // Example: suffix "popup" gives utm_source%3Dtheme_recommend_popup, and a null or
            // blank suffix gives plain theme_recommend; utm_content carries this app's package
            // name.
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" +
                    "utm_source%3D" +
                    ((referSuffix == null || StringsKt.isBlank(referSuffix)) ? "theme_recommend" : "theme_recommend_" + referSuffix) +
                    "%26utm_medium%3Dmore%26utm_content%3D" +
                    context.getPackageName();
        }
    }
}
