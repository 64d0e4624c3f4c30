/*
 * Sets up the AdMob-backed ad system behind a static flag. It starts the Mobile Ads SDK and may
 * mark the device as a test device. It then registers with AdManager a provider that can inflate
 * the two native layouts. Last, it gives AdManager the full table of placements, their ad-unit
 * sources, name aliases and one placement group. init is the only entry point, and the private
 * steps run in the order init calls them. The other classes in this package reach AdManager by the
 * placement names defined here, such as "app_open", "apply_inter" and "general_native".
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.ikeyboard.theme.masked.battle.ninja.R;

import app.lib.ads.AdManager;
import ads.admob.AdMobOptions;
import ads.admob.AdMobProvider;
import ads.model.AdFormat;
import ads.model.AdSettings;
import ads.model.InitSettings;
import ads.model.PlacementSettings;
import ads.model.SourceSettings;
import app.system.info.DeviceInfo;
import app.system.info.PackageChecker;
import app.theme.util.hash.HashUtils;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdsInitializer {
    /**
     * Static, so it guards the whole process-wide setup rather than one instance; it turns true
     * only at the end of init.
     */
    private static boolean initialized;
    public static final AdsInitializer INSTANCE = new AdsInitializer();

    private AdsInitializer() {
    }

    /**
     * Steps run in a fixed order: SDK start, then provider registration, then configuration, so
     * the provider is registered before the settings that name its placements arrive. The flag is
     * set only after all three return, so if one throws, the next call runs the whole sequence
     * again.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (initialized) {
            return;
        }
        initSdk(context);
        registerViewFactories();
        configureAds(context);
        initialized = true;
    }

    private final void initSdk(Context context) {
        MobileAds.initialize(context);
        // Test-device setup follows the SDK start call. It only changes the request configuration,
        // and it leaves it alone when the inspector app is absent or the Android ID is empty.
        setupTestDevices(context);
    }

    private final void registerViewFactories() {
        // AdManager receives a one-element list holding the single AdMob provider built below.
        AdManager.instance.registerProviders(CollectionsKt.listOf(buildViewFactories()));
    }

    private final void configureAds(Context context) {
        AdManager.instance.configure(buildAdConfig(context), new InitSettings(true, null, 2, null));
    }

    /**
     * Keys in the options map are placement names: "general_native" gets the full layout style and
     * "general_native_banner" gets the compact one. The map is wrapped in AdMobOptions and then in
     * the provider.
     */
    private final AdMobProvider buildViewFactories() {
        Map options = new ArrayMap();
        options.put("general_native", new NativeAdStyleFull());
        options.put("general_native_banner", new NativeAdStyleCompact());
        return new AdMobProvider(new AdMobOptions(options));
    }

    /**
     * Builds every placement from seventeen AdMob sources. Each source reads its ad-unit id from a
     * string resource through the Context and carries an integer that counts down within its list,
     * e.g. 3, 2, 1 for app_open and 5 down to 1 for apply_inter.
     */
    private final AdSettings buildAdConfig(Context context) {
        SourceSettings appOpenAdmobHigh = new SourceSettings(AdFormat.APP_OPEN, context.getString(R.string.admob_interstitial_ad_back_page), 3, "AdMob", null, 16, null);
        SourceSettings appOpenAdmobMedium = new SourceSettings(AdFormat.APP_OPEN, context.getString(R.string.admob_interstitial_ad_back_page_1), 2, "AdMob", null, 16, null);
        SourceSettings appOpenAdmobLow = new SourceSettings(AdFormat.APP_OPEN, context.getString(R.string.admob_interstitial_ad_back_page_2), 1, "AdMob", null, 16, null);
        SourceSettings splashHighAdmobHigh = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.a4g_splash_high), 5, "AdMob", null, 16, null);
        SourceSettings splashHighAdmobLow = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.banner_ad_unit_id_1), 4, "AdMob", null, 16, null);
        SourceSettings splashLowAdmobHigh = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.a4g_splash_medium), 3, "AdMob", null, 16, null);
        SourceSettings splashLowAdmobMedium = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.banner_ad_unit_id_2), 2, "AdMob", null, 16, null);
        SourceSettings splashLowAdmobLow = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.banner_ad_unit_id), 1, "AdMob", null, 16, null);
        SourceSettings applyHighAdmobHigh = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.a4g_apply_high), 5, "AdMob", null, 16, null);
        SourceSettings applyHighAdmobLow = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.admob_native_id_theme_apply_1), 4, "AdMob", null, 16, null);
        SourceSettings applyLowAdmobHigh = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.a4g_apply_medium), 3, "AdMob", null, 16, null);
        SourceSettings applyLowAdmobMedium = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.admob_native_id_theme_apply_2), 2, "AdMob", null, 16, null);
        SourceSettings applyLowAdmobLow = new SourceSettings(AdFormat.INTERSTITIAL, context.getString(R.string.admob_native_id_theme_apply), 1, "AdMob", null, 16, null);
        SourceSettings rewardAdmobHigh = new SourceSettings(AdFormat.REWARDED, context.getString(R.string.admob_unlock_reward_all), 1, "AdMob", null, 16, null);
        SourceSettings nativeHighAdmobHigh = new SourceSettings(AdFormat.NATIVE, context.getString(R.string.admob_native_page_banner_high), 3, "AdMob", null, 16, null);
        SourceSettings nativeLowAdmobMedium = new SourceSettings(AdFormat.NATIVE, context.getString(R.string.admob_native_page_banner_medium), 2, "AdMob", null, 16, null);
        SourceSettings nativeLowAdmobLow = new SourceSettings(AdFormat.NATIVE, context.getString(R.string.admob_native_page_banner_all), 1, "AdMob", null, 16, null);
        // Sources are grouped by placement, and every list keeps its sources in descending order
        // of their integer.
        List appOpenSources = CollectionsKt.listOf(appOpenAdmobHigh, appOpenAdmobMedium, appOpenAdmobLow);
        // splash_high_inter takes four sources (5, 4, 3, 2), including the two variables named
        // splashLow...; splash_low_inter is left with splashLowAdmobLow alone.
        List splashHighSources = CollectionsKt.listOf(splashHighAdmobHigh, splashHighAdmobLow, splashLowAdmobHigh, splashLowAdmobMedium);
        List splashLowSources = CollectionsKt.listOf(splashLowAdmobLow);
        List applySources = CollectionsKt.listOf(applyHighAdmobHigh, applyHighAdmobLow, applyLowAdmobHigh, applyLowAdmobMedium, applyLowAdmobLow);
        List nativeSources = CollectionsKt.listOf(nativeHighAdmobHigh, nativeLowAdmobMedium, nativeLowAdmobLow);
        List rewardedSources = CollectionsKt.listOf(rewardAdmobHigh);
        // Each placement wraps its source list in another one-element list. app_open is the only
        // placement given extra values, 2 and 4000L; the other five pass null in those positions.
        List placements = CollectionsKt.listOf(new PlacementSettings("app_open", CollectionsKt.listOf(appOpenSources), null, null, null, 2, 4000L, null, 152, null), new PlacementSettings("splash_high_inter", CollectionsKt.listOf(splashHighSources), null, null, null, null, null, null, 252, null), new PlacementSettings("splash_low_inter", CollectionsKt.listOf(splashLowSources), null, null, null, null, null, null, 252, null), new PlacementSettings("apply_inter", CollectionsKt.listOf(applySources), null, null, null, null, null, null, 252, null), new PlacementSettings("general_native", CollectionsKt.listOf(nativeSources), null, null, null, null, null, null, 252, null), new PlacementSettings("general_rewarded", CollectionsKt.listOf(rewardedSources), null, null, null, null, null, null, 252, null));
        // No placement of its own is defined for "general_native_banner"; this alias points that
        // name at "general_native", while the provider above still keys a compact style by the
        // banner name.
        Map aliases = MapsKt.mapOf(TuplesKt.to("general_native_banner", "general_native"));
        // Groups the two splash placements under the single name "splash_inter".
        Map policies = MapsKt.mapOf(TuplesKt.to("splash_inter", CollectionsKt.listOf("splash_high_inter", "splash_low_inter")));
        return new AdSettings(placements, aliases, policies);
    }

    // Registers this device as an AdMob test device when the given inspector app is installed.
    private final void setupTestDevices(Context context) {
        if (!PackageChecker.isInstalled(context, "com.example.topactivity")) {
            return;
        }
        try {
            String androidId = DeviceInfo.getAndroidId(context);
            // Without an Android ID no test-device id can be formed, so the request configuration
            // is left untouched.
            if (TextUtils.isEmpty(androidId)) {
                return;
            }
            String md5 = HashUtils.md5(androidId);
            Intrinsics.checkNotNullExpressionValue(md5, "md5(androidId)");
            // Locale.ROOT keeps the uppercasing independent of the device language; the resulting
            // hex string becomes the only entry in the test-device list.
            String simpleHash = md5.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(simpleHash, "this as java.lang.String).toUpperCase(Locale.ROOT)");
            ArrayList list = new ArrayList();
            list.add(simpleHash);
            MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(list).build());
        } catch (Exception e) {
        }
    }
}
