/*
 * Holds a loaded InterstitialAd and passes it, with oid and unit, to AdContext. show registers an
 * InterstitialCallback that relays full-screen events to the caller's FullScreenAdCallback, then
 * shows the ad on the given activity.
 */
package ads.admob.interstitial;

import android.app.Activity;

import ads.format.AdContext;
import app.ads.events.FullScreenAdCallback;
import ads.model.AdUnit;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Wraps a loaded {@link InterstitialAd} as a {@link AdContext}.
 */
public final class InterstitialAdWrapper extends AdContext {

    private final InterstitialAd interstitialAd;

    public InterstitialAdWrapper(InterstitialAd interstitialAd, String oid, AdUnit adUnit) {
        super(interstitialAd, oid, adUnit);
        this.interstitialAd = interstitialAd;
    }

    @Override
    public void show(Activity activity, final FullScreenAdCallback fullScreenAdCallback) {

        // The callback is set before show so that show, failure and dismissal events are all
        // relayed.
        this.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(fullScreenAdCallback));

        this.interstitialAd.show(activity);
    }
}
