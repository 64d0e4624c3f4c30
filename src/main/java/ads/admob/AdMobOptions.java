package ads.admob;

import ads.admob.nativead.NativeAdOptions;

import java.util.Map;

/**
 * Holds the native ad option objects, keyed by oid.
 */
public final class AdMobOptions {

    /**
     * Map of adMobNativeAdOptions
     */
    private final Map<String, NativeAdOptions> options;

    public AdMobOptions(Map<String, ? extends NativeAdOptions> adMobNativeAdOptions) {
        // The map is kept as given, not copied, so later changes to it are seen by the registry.
        this.options = (Map<String, NativeAdOptions>) adMobNativeAdOptions;
    }

    public final Map<String, NativeAdOptions> getOptions() {
        return options;
    }
}
