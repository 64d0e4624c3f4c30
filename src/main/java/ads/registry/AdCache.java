package ads.registry;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.Ad;
import ads.format.BannerAd;
import ads.model.AdUnit;

import app.ads.events.AdEventListener;

/**
 * A cache of ads for one oid that can show them fullscreen or in a ViewGroup and reports events to
 * listeners.
 */
public interface AdCache {

    String getOid();

    /**
     * @return whether an ad is retrievable
     */
    boolean hasCache(String scene);

    void addListener(AdEventListener listener);

    void removeListener(AdEventListener listener);

    /**
     * Shows an ad in the provided viewGroup
     */
    BannerAd showInViewGroup(ViewGroup viewGroup);

    boolean show(Activity activity);

    Ad getCachedAd();

    AdUnit findAdUnit(Activity activity);

    boolean isFullscreen();

    /**
     * @return true if ad unit is currently loading
     */
    boolean isLoading(String scene);

    void clear();

    final class Defaults {
        /**
         * Bit 0 of mask means the argument was omitted and is passed as null; a non-null marker
         * throws.
         */
        public static boolean hasCache(AdCache cache, String scene, int mask, Object marker) {
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: hasCache");
            if ((mask & 0x1) != 0)
                scene = null;
            return cache.hasCache(scene);
        }

        /**
         * Same default-argument rule as hasCache: bit 0 replaces scene with null.
         */
        public static boolean isLoading(AdCache cache, String scene, int mask, Object marker) {
            if (marker != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isLoading");
            if ((mask & 0x1) != 0)
                scene = null;
            return cache.isLoading(scene);
        }
    }
}
