/*
 * Loads an AdMob rewarded interstitial ad when the inherited show(activity) runs. On success it is
 * wrapped with this oid and unit and reported as loaded; a failure goes out as the unit's load
 * error.
 */
package ads.admob.units;

import android.app.Activity;

import ads.admob.interstitial.RewardedAdWrapper;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public final class RewardedInterstitialAdLoader extends AdMobUnit {

    public RewardedInterstitialAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
    }

    @Override
    protected void load(Activity activity, String unitId, AdRequest request) {
        RewardedInterstitialAd.load(activity, unitId, request, new RewardedInterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(RewardedInterstitialAd ad) {
                // Same wrapper class as rewarded ads; this constructor leaves the RewardedAd field
                // null, so the wrapper's show uses the interstitial ad.
                reportLoaded(new RewardedAdWrapper(ad, getOid(), getAdUnit(), listener));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                reportLoadError(error);
            }
        });
    }
}
