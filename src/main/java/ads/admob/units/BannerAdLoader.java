/*
 * Loads a standard-size AdMob banner into a new AdView on each load. When it loads, the view is
 * wrapped in an AdBanner with this oid and unit and reported as loaded. A failure is reported as
 * the unit's load error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.banner.AdBanner;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdLoader extends AdMobUnit {

    public BannerAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        // A new view per call, so a later load never reuses an earlier view.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(unitId);
        // The listener is set before loadAd so the load result is not missed.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The captured adView is the same view that just loaded, now handed on.
                reportLoaded(new AdBanner(adView, getOid(), getAdUnit()));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error);
            }
        });
        adView.loadAd(request);
    }
}
