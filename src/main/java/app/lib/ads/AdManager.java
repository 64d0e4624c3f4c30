package app.lib.ads;

import android.app.Activity;
import android.view.ViewGroup;

import ads.config.AdLog;
import ads.format.BannerAd;
import ads.model.AdSettings;
import ads.model.AdUnit;
import ads.model.InitSettings;
import ads.registry.AdRegistry;
import ads.source.AdSource;
import ads.source.AdSourceRegistry;
import app.ads.events.AdEventListener;

import java.util.List;

/**
 * The one entry the app's ad wrappers call: sources, configuration and placements by oid.
 */
public final class AdManager {
    /**
     * Holds no state; every call goes on to the AdLog, AdRegistry or AdSourceRegistry singletons.
     */
    public static final AdManager instance = new AdManager();

    private AdManager() {
    }

    /**
     * Logging is set before the reload, so messages from reloading follow the new debug flag and
     * tag. A null tag keeps the previous one.
     */
    public final void configure(AdSettings settings, InitSettings initSettings) {
        AdLog.INSTANCE.setDebugEnabled(initSettings.getDebug());
        if (initSettings.getTag() != null) {
            AdLog.INSTANCE.setTag(initSettings.getTag());
        }
        AdRegistry.INSTANCE.reload(settings);
    }

    public final void registerProviders(List<? extends AdSource> providers) {
        AdSourceRegistry.INSTANCE.setSources(providers);
    }

    public final void addListener(String oid, AdEventListener listener) {
        AdRegistry.INSTANCE.addListener(oid, listener);
    }

    public final void removeListener(String oid, AdEventListener listener) {
        AdRegistry.INSTANCE.removeListener(oid, listener);
    }

    /** The cached ad of oid when it is shown in a ViewGroup, else null. */
    public final BannerAd getAdHandle(String oid) {
        return AdRegistry.INSTANCE.getBannerAd(oid);
    }

    public final boolean isReady(String oid, String scene) {
        return AdRegistry.INSTANCE.isReady(oid, scene);
    }

    /** Shows a cached full-screen ad, or starts loading. */
    public final boolean show(Activity activity, String oid, AdEventListener listener) {
        return AdRegistry.INSTANCE.show(activity, oid, listener);
    }

    /** The unit of the cached ad, or of the one that starts loading; null when none can. */
    public final AdUnit findReady(Activity activity, String oid, AdEventListener listener) {
        return AdRegistry.INSTANCE.createAdUnit(activity, oid, listener);
    }

    /** Shows the cached ad of oid in viewGroup. */
    public final BannerAd obtainNative(ViewGroup viewGroup, String oid, AdEventListener listener) {
        return AdRegistry.INSTANCE.createBanner(viewGroup, oid, listener);
    }

    // Default arguments, as Kotlin callers compile them: a set bit of mask puts null in place.

    public static boolean isReady$default(AdManager manager, String oid, String scene, int mask, Object marker) {
        // Only the last parameter has a default. scene is parameter 1, so its bit is 1 << 1 = 2;
        // mask 3 still nulls only scene.
        checkMarker(marker, "isReady");
        return manager.isReady(oid, (mask & 2) != 0 ? null : scene);
    }

    public static boolean show$default(AdManager manager, Activity activity, String oid, AdEventListener listener,
                                       int mask, Object marker) {
        checkMarker(marker, "show");
        // listener is parameter 2, bit 1 << 2 = 4; mask 4 and mask 6 both pass null.
        return manager.show(activity, oid, (mask & 4) != 0 ? null : listener);
    }

    public static AdUnit findReady$default(AdManager manager, Activity activity, String oid, AdEventListener listener,
                                           int mask, Object marker) {
        checkMarker(marker, "findReady");
        return manager.findReady(activity, oid, (mask & 4) != 0 ? null : listener);
    }

    public static BannerAd obtainNative$default(AdManager manager, ViewGroup viewGroup, String oid,
                                                AdEventListener listener, int mask, Object marker) {
        checkMarker(marker, "obtainNative");
        return manager.obtainNative(viewGroup, oid, (mask & 4) != 0 ? null : listener);
    }

    /**
     * A non-null marker means a super call, which these bridges refuse with
     * UnsupportedOperationException.
     */
    private static void checkMarker(Object marker, String function) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: " + function);
        }
    }
}
