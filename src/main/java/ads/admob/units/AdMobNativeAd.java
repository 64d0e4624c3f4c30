/*
 * Loads one AdMob native ad through an AdLoader when the inherited show(activity) runs, which
 * supplies the unit id and a fresh AdRequest. A loaded ad is wrapped in a NativeAdWrapper with
 * this oid and unit and reported as loaded. A failure is reported as the unit's load error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.admob.nativead.NativeAdOptions;
import ads.admob.nativead.NativeAdWrapper;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a native ad; its view options are looked up again when the ad is rendered.
 */
public final class AdMobNativeAd extends AdMobUnit {

    public AdMobNativeAd(String oid, AdUnit adUnit, AdUnitListener adUnitListener, NativeAdOptions options) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        // Each call builds a new AdLoader, so every load is its own request.
        new AdLoader.Builder(activity, unitId)
                .forNativeAd(ad -> reportLoaded(new NativeAdWrapper(ad, getOid(), getAdUnit())))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        reportLoadError(error);
                    }
                })
                .build()
                .loadAd(request);
    }
}
