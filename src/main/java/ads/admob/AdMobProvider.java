/*
 * Exposes AdMob through the AdSource contract for six fixed ad formats (banner, interstitial,
 * rewarded, rewarded interstitial, native and app open). The constructor copies the per-oid native
 * options into the static registry in NativeAdOptions, so that registry must be filled before
 * loadAd looks up native options. loadAd picks one loader object per format from the unit's type,
 * and unknown types become an UnsupportedFormatAd. createRenderer first checks the type against
 * SUPPORTED_TYPES through the Companion.
 */
package ads.admob;

import ads.admob.loaders.NativeAdLoader;
import ads.admob.nativead.NativeAdOptions;
import ads.admob.units.AdMobNativeAd;
import ads.admob.units.AppOpenAdUnit;
import ads.admob.units.BannerAdLoader;
import ads.admob.units.InterstitialAdLoader;
import ads.admob.units.RewardedAdLoader;
import ads.admob.units.RewardedInterstitialAdLoader;
import app.ads.events.AdUnitListener;
import ads.model.AdFormat;
import ads.model.AdUnit;
import ads.render.AdRenderer;
import app.ads.show.ShowableAd;
import app.ads.show.UnsupportedFormatAd;
import ads.source.AdSource;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * AdSource implementation for Google AdMob.
 */
public final class AdMobProvider implements AdSource {

    /** Ad unit types this provider can handle. */
    private static final List<Integer> SUPPORTED_TYPES = CollectionsKt.listOf(new Integer[]{AdFormat.BANNER,
            AdFormat.INTERSTITIAL, AdFormat.REWARDED, AdFormat.REWARDED_INTERSTITIAL, AdFormat.NATIVE, AdFormat.APP_OPEN});

    private final String providerName = "AdMob";

    public AdMobProvider(AdMobOptions adMobOptions) {
        // A null adMobOptions stores null in the shared registry, so every later options lookup by
        // oid returns null. Each new provider replaces whatever map an earlier one registered.
        NativeAdOptions.Companion.setOptions(adMobOptions == null ? null : adMobOptions.getOptions());
    }

    public static final List getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    /** {@inheritDoc} */
    @Override
    public String getName() {
        return providerName;
    }

    /**
     * Returns the platform-specific {@link AdRenderer} for the given slot,
     * or {@code null} if this provider does not support the requested type.
     */
    @Override
    public AdRenderer createRenderer(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {

        // isSupported delegates to checkSupported, which boxes the int and calls contains on
        // SUPPORTED_TYPES. For example, AdFormat.NATIVE passes and yields a NativeAdLoader, while
        // a type outside the list yields null.
        if (!Companion.isSupported(Companion, adUnit.getType())) {
            return null;
        }

        return new NativeAdLoader(oid, adUnit, adUnitListener);
    }

    @Override
    public ShowableAd loadAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {

        switch (adUnit.getType()) {

            case AdFormat.BANNER:
                return new BannerAdLoader(oid, adUnit, adUnitListener);

            case AdFormat.INTERSTITIAL:
                return new InterstitialAdLoader(oid, adUnit, adUnitListener);

            case AdFormat.REWARDED:
                return new RewardedAdLoader(oid, adUnit, adUnitListener);

            case AdFormat.REWARDED_INTERSTITIAL:
                return new RewardedInterstitialAdLoader(oid, adUnit, adUnitListener);

            case AdFormat.NATIVE:
                // The lookup returns null when no options were registered or the oid has no entry,
                // and that null is passed into AdMobNativeAd as is.
                NativeAdOptions nativeAdOptions = NativeAdOptions.Companion.getOptions(oid);
                return new AdMobNativeAd(oid, adUnit, adUnitListener, nativeAdOptions);

            case AdFormat.APP_OPEN:
                return new AppOpenAdUnit(oid, adUnit, adUnitListener);

            // Unlike createRenderer, which returns null, an unknown type here still yields a
            // ShowableAd that carries the provider name "AdMob".
            default:
                return new UnsupportedFormatAd(this.getName(), oid, adUnit, adUnitListener);
        }
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public static final boolean isSupported(Companion companion, int adType) {
            return companion.checkSupported(adType);
        }

        private final boolean checkSupported(int adType) {
            return AdMobProvider.getSupportedTypes().contains(adType);
        }

        /**
         * The marker argument is ignored and construction forwards to the private constructor. The
         * single shared instance above is built this way.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
