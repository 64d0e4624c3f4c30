/*
 * Serves native ads from the "general_native" placement. It obtains a handle bound to a parent
 * view, returns the placement's ad handle on request, and issues AdManager's show call for the
 * placement in an activity.
 */
package app.ads;

import android.app.Activity;
import android.view.ViewGroup;

import app.lib.ads.AdManager;
import ads.format.BannerAd;
import app.lib.ads.handle.NativeAdHandle;

import kotlin.jvm.internal.Intrinsics;

public final class GeneralNativeAds {
    public static final GeneralNativeAds INSTANCE = new GeneralNativeAds();

    private GeneralNativeAds() {
    }

    public final NativeAdHandle showAd(ViewGroup parent, Activity activity) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The handle is obtained first and the show call on the same placement follows, so the
        // caller receives the handle from before that call.
        NativeAdHandle adHandle = AdManager.obtainNative$default(AdManager.instance, parent, "general_native", null, 4, null);
        preload(activity);
        return adHandle;
    }

    public final BannerAd obtainAd() {
        return AdManager.instance.getAdHandle("general_native");
    }

    public final void preload(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.show$default(AdManager.instance, activity, "general_native", null, 4, null);
    }
}
