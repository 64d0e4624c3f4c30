/*
 * Loads an AdMob interstitial when the inherited show(activity) runs. A loaded ad is wrapped in an
 * InterstitialAdWrapper with this oid and unit and reported as loaded; a failure goes out as the
 * unit's load error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.admob.interstitial.InterstitialAdWrapper;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdLoader extends AdMobUnit {

    public InterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        // The callback fires later, once for each load.
        InterstitialAd.load(activity, unitId, request, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                reportLoaded(new InterstitialAdWrapper(ad, getOid(), getAdUnit()));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error);
            }
        });
    }
}
