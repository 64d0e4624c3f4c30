/*
 * Loads an AdMob app open ad when the inherited show(activity) runs. A loaded ad is wrapped in an
 * AppOpenAdWrapper with this oid and unit and reported as loaded; a failure goes out as the unit's
 * load error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.admob.appopen.AppOpenAdWrapper;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdUnit extends AdMobUnit {

    public AppOpenAdUnit(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        // The result arrives later through this callback; load itself returns at once.
        AppOpenAd.load(activity, unitId, request, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                reportLoaded(new AppOpenAdWrapper(ad, getOid(), getAdUnit()));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error);
            }
        });
    }
}
