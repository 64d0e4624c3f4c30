/*
 * Holds one loaded AdMob rewarded or rewarded interstitial ad; the constructor that was used sets
 * one field and leaves the other null. show hangs an InterstitialCallback, built from the caller's
 * FullScreenAdCallback, on the SDK ad and shows it. Each reward the SDK grants goes to the unit
 * listener with this wrapper's oid and unit.
 */
package ads.admob.interstitial;

import android.app.Activity;

import ads.format.AdContext;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;
import app.ads.events.FullScreenAdCallback;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;

/**
 * Wraps a loaded rewarded or rewarded interstitial ad; the reward goes to the unit listener.
 */
public final class RewardedAdWrapper extends AdContext {

    /**
     * Null when built from a RewardedInterstitialAd; show picks this ad whenever it is non-null.
     */
    private final RewardedAd rewardedAd;
    private final RewardedInterstitialAd rewardedInterstitialAd;
    private final AdUnitListener adUnitListener;

    public RewardedAdWrapper(RewardedAd ad, String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(ad, oid, adUnit);
        this.rewardedAd = ad;
        this.rewardedInterstitialAd = null;
        this.adUnitListener = adUnitListener;
    }

    public RewardedAdWrapper(RewardedInterstitialAd ad, String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(ad, oid, adUnit);
        this.rewardedAd = null;
        this.rewardedInterstitialAd = ad;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public void show(Activity activity, FullScreenAdCallback fullScreenAdCallback) {
        // One callback object serves both ad kinds, so full-screen events reach the caller the
        // same way.
        InterstitialCallback callback = new InterstitialCallback(fullScreenAdCallback);
        // The reward item is ignored; only the oid and unit reach the listener.
        OnUserEarnedRewardListener reward = item -> adUnitListener.onRewardEarned(getOid(), getAdUnit());
        if (rewardedAd != null) {
            rewardedAd.setFullScreenContentCallback(callback);
            rewardedAd.show(activity, reward);
        } else {
            rewardedInterstitialAd.setFullScreenContentCallback(callback);
            rewardedInterstitialAd.show(activity, reward);
        }
    }
}
