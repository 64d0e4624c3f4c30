/*
 * Shows a dialog that promotes installing a keyboard app, filled from an arguments Bundle that the
 * Companion builds. Companion.showDialog picks the name and icon resources by comparing the
 * current plugin package with KeyboardConstants.MAIN_PACKAGE. showInstallDialog then packs those
 * values with the description, image ids and source into arguments and displays the dialog.
 * initViews reads the arguments, binds text and Glide images, wires the install button to a store
 * link and shows a native banner ad that onDestroyView releases. Analytics events under
 * "install_pop" carry the target package and source, and a static DismissListener runs on back or
 * close and is then cleared.
 */
package app.ui.install;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.ads.GeneralNativeBannerAds;
import app.lib.ads.handle.NativeAdHandle;
import app.analytics.Analytics;
import app.base.BaseBindingDialog;
import app.binding.InstallPromotionBinding;
import app.analytics.EventTracker.EventParams;
import app.keyboard.KeyboardConstants;
import app.memory.UrlOpener;
import app.stats.StatsBuilderFactory;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.plugin.manager.PluginManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.net.URLEncoder;

public final class InstallPromotionDialog extends BaseBindingDialog<InstallPromotionBinding> {
    /**
     * The Companion constructor is private, so this is its only instance.
     */
    public static final Companion companion = new Companion();

    /**
     * Null until setupAd runs, which is why onDestroyView checks it before destroying the ad.
     */
    private NativeAdHandle adHandle;
    /**
     * Both values come from arguments and may be null; createStatsBuilder adds them to analytics
     * params only when set.
     */
    private String packageName;
    private String source;
    private static final String ARG_SOURCE = "source";

    /**
     * Static, so one listener is shared by all instances and outlives any dialog; it is nulled
     * after each call and on view destruction, so each set listener fires at most once.
     */
    private static DismissListener dismissListener;

    @Override
    protected InstallPromotionBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return InstallPromotionBinding.inflate(inflater, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Intrinsics.checkNotNullExpressionValue(dialog, "super.onCreateDialog(savedInstanceState)");
        // Back is consumed so the listener runs before dismissal; returning false for other keys
        // leaves them to the dialog's default handling.
        dialog.setOnKeyListener((d,keyCode,event) ->{

            if(keyCode==KeyEvent.KEYCODE_BACK){
                if(dismissListener!=null)dismissListener.onDismiss();
                dismissListener=null;
                // Allowing state loss avoids the exception a plain dismiss throws once the host
                // has already saved its state.
                dismissAllowingStateLoss();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        // With no arguments the views keep their layout contents and no banner ad is requested.
        if (bundle == null){
            return;
        }
        readArguments(bundle);
        bindPromotion(bundle);
        setupAd();
    }

    private void setupAd() {
        adHandle = GeneralNativeBannerAds.INSTANCE.showBanner(getBinding().adLayout, requireActivity());

    }

    @Override
    protected void bindListeners() {

        getBinding().closeButton.setOnClickListener(v -> {
            if(dismissListener!=null)dismissListener.onDismiss();
            dismissListener=null;
            dismissAllowingStateLoss();

        });
    }

    private void readArguments(Bundle args) {
        packageName = args.getString("packageName",null);
        source = args.getString(ARG_SOURCE,null);
    }

    private void bindPromotion(Bundle args) {
        getBinding().nameText.setText(args.getString("name"));
        getBinding().descText.setText(args.getString("desc"));

        // showInstallDialog leaves a null id out of the Bundle, and getInt then yields 0 for the
        // missing key; the placeholder shows until the load completes.
        int promotionId = args.getInt("promotion_id");
        Glide.with(this).load(promotionId)
                .placeholder(R.drawable.promotion_keyboard_placeholder)
                .into(getBinding().promotionImage);

        int iconId = args.getInt("icon_id");
        Glide.with(this).load(iconId).into(getBinding().iconImage);

        // This effectively final local is what the click lambda captures; a null or blank value
        // such as "  " leaves the install button without a click handler.
        String packageName = args.getString("packageName");
        if (packageName == null || StringsKt.isBlank(packageName)) return;

        getBinding().installButton.setOnClickListener(v -> {
            Context context = requireContext();
            // Example: for package "a.b" the link starts with
            // details?id=a.b&referrer=utm_source%3Demojitheme.
            UrlOpener.open(context, companion.getStoreUrl(context, packageName));

            dismissAllowingStateLoss();
            trackButtonClick();
        });
    }

    @Override
    public void onDestroyView() {
        if (adHandle != null) adHandle.destroy();
        super.onDestroyView();
        // Clears the static reference however the dialog closes, including through the install
        // button, which does not call the listener.
        dismissListener=null;
        // Logged on every view destruction, so a single showing can log button_click followed by
        // close.
        trackClose();
    }

    @Override
    public void onResume() {
        super.onResume();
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
    public interface DismissListener {
        void onDismiss();
    }
    public static final class Companion {

        private Companion() {
        }

        public final void showDialog(Context context, FragmentManager fragmentManager, String source) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            String cPackageName = PluginManager.getCurrentPackageName(context.getApplicationContext());
            // A package equal to MAIN_PACKAGE selects the emoji_keyboard name and ic_emoji_pro
            // icon; any other value, null included since areEqual accepts null, selects the other
            // pair.
            int kbNameId = Intrinsics.areEqual(KeyboardConstants.MAIN_PACKAGE, cPackageName) ?
                    R.string.emoji_keyboard : R.string.kika_keyboard;
            int kbIconId = Intrinsics.areEqual(KeyboardConstants.MAIN_PACKAGE, cPackageName) ?
                    R.drawable.ic_emoji_pro : R.drawable.ic_kika_keyboard;
            // A null package name only fails here, after both resources were already chosen.
            Intrinsics.checkNotNullExpressionValue(cPackageName,"packageName");
            String name = context.getString(kbNameId);
            Intrinsics.checkNotNullExpressionValue(name,"context.getString(kbName)");
            String desc = context.getString(R.string.install_keyboard_desc);
            Intrinsics.checkNotNullExpressionValue(desc,"context.getString(R.string.install_keyboard_desc)");
            // The promotion image is always the preview screenshot resource; source may be null
            // and is then left out of the arguments.
            showInstallDialog(fragmentManager, cPackageName, name, desc, Integer.valueOf(R.drawable.keyboard_preview_screenshot), Integer.valueOf(kbIconId), source);
        }

        /**
         * Delegates to the static setter, so the listener applies to the next back or close press
         * on any instance.
         */
        public final void setDismissListener(DismissListener listener) {
            InstallPromotionDialog.setDismissListener(listener);
        }

        public final void showInstallDialog(

                FragmentManager fragmentManager, String packageName, String name, String desc, Integer promotionId, Integer iconId,
                String source) {
            Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
            Intrinsics.checkNotNullParameter(packageName, "packageName");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(desc, "desc");
            Bundle args = new Bundle();
            args.putString("packageName", packageName);
            args.putString("name", name);
            args.putString("desc", desc);
            if (promotionId != null) {
                args.putInt("promotion_id", promotionId);
            }
            if (iconId != null) {
                args.putInt("icon_id", iconId);
            }
            if (source != null) {
                args.putString("source", source);
            }
            InstallPromotionDialog dialog = new InstallPromotionDialog();
            dialog.setArguments(args);
            dialog.display(fragmentManager, "install");
        }

        private final String getStoreUrl(Context context, String packageName) {
            // Builds a store details link whose referrer value is itself encoded: %3D is "=" and
            // %26 is "&", so it decodes to utm_source=emojitheme&utm_medium=<app
            // name>&utm_campaign=theme&utm_term=&utm_content=<this app's package>&.
            String appName = context.getString(com.common.R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName,"context.getString(com.common.R.string.app_name)");
            String pname = context.getPackageName();
            // Starts as the raw name so a failed encode still yields a value; UTF-8 encoding turns
            // "My App" into "My+App".
            String encodeAppName = appName;
            try {
               encodeAppName = URLEncoder.encode(appName, "UTF-8");
            }catch (Exception e){}
            return "https://play.google.com/store/apps/details?id=" + packageName + "&referrer=utm_source%3D" +
                    "emojitheme%26utm_medium%3D" + encodeAppName + "%26utm_campaign%3Dtheme%26utm_term%3D%26utm_content%3D"
                    +pname+"%26";
        }

    }

    public static void setDismissListener(DismissListener listener) {
        dismissListener = listener;
    }

}
