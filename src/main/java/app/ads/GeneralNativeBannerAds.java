/*
 * Same flow as the general native ads, keyed by "general_native_banner". AdsInitializer aliases
 * that name to "general_native" and pairs it with the compact native style.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.lib.ads.AdManager;
import app.lib.ads.handle.NativeAdHandle;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralNativeBannerAds {
    public static final GeneralNativeBannerAds INSTANCE = new GeneralNativeBannerAds();

    private GeneralNativeBannerAds() {
    }

    public final NativeAdHandle showBanner(ViewGroup parent, Activity activity) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Handle first, then the show call on the banner key, the same order the full native ads
        // use.
        NativeAdHandle adHandle = AdManager.obtainNative$default(AdManager.instance, parent, "general_native_banner", null, 4, null);
        preload(activity);
        return adHandle;
    }

    public final void preload(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.show$default(AdManager.instance, activity, "general_native_banner", null, 4, null);
    }
}
