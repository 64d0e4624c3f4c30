/*
 * Wraps the "apply_inter" placement: it shows its interstitial in an activity and asks AdManager
 * whether a ready ad exists for that activity.
 */
package app.ads;

import android.app.Activity;

import app.lib.ads.AdManager;

import kotlin.jvm.internal.Intrinsics;

public final class ApplyInterstitialAds {
    public static final ApplyInterstitialAds INSTANCE = new ApplyInterstitialAds();

    private ApplyInterstitialAds() {
    }

    public final void show(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.show$default(AdManager.instance, activity, "apply_inter", null, 4, null);
    }

    public final boolean isReady(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Ready means findReady returned a non-null result for this activity.
        return AdManager.findReady$default(AdManager.instance, activity, "apply_inter", null, 4, null) != null;
    }

    public final void checkAndShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        isReady(activity);
        show(activity);
    }
}
