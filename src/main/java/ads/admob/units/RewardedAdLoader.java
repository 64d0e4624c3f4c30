/*
 * Loads an AdMob rewarded ad when the inherited show(activity) runs. On success the ad is wrapped
 * with this oid and unit and reported as loaded; a failure goes out as the unit's load error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.admob.interstitial.RewardedAdWrapper;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedAdLoader extends AdMobUnit {

    public RewardedAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        RewardedAd.load(activity, unitId, request, new RewardedAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The unit listener goes into the wrapper too, so rewards earned while the ad
                // shows reach it.
                reportLoaded(new RewardedAdWrapper(ad, getOid(), getAdUnit(), listener));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error);
            }
        });
    }
}
