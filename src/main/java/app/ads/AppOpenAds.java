/*
 * Thin front for the "app_open" placement. It checks readiness, shows the ad, and adds or removes
 * event listeners, each time passing that fixed placement name to the shared AdManager instance.
 */
package app.ads;

import android.app.Activity;

import app.lib.ads.AdManager;
import app.ads.events.AdEventListener;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAds {
    public static final AppOpenAds INSTANCE = new AppOpenAds();

    private AppOpenAds() {
    }

    public final boolean isReady() {
        AdManager adManager = AdManager.instance;
        return AdManager.isReady$default(adManager, "app_open", null, 2, null);
    }

    public final void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.show$default(AdManager.instance, activity, "app_open", null, 4, null);
    }

    public final void addAdListener(AdEventListener adListener) {
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        AdManager.instance.addListener("app_open", adListener);
    }

    public final void removeAdListener(AdEventListener adListener) {
        Intrinsics.checkNotNullParameter(adListener, "adListener");
        AdManager.instance.removeListener("app_open", adListener);
    }

    /**
     * Unlike isReady, this asks AdManager to find a ready ad for the given activity, and returns
     * true only when the lookup returns something other than null.
     */
    public final boolean canShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return AdManager.findReady$default(AdManager.instance, activity, "app_open", null, 4, null) != null;
    }
}
