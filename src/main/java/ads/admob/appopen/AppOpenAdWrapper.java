/*
 * Holds a loaded AppOpenAd and hands it, with oid and unit, to AdContext. show attaches an
 * AppOpenCallback that relays full-screen events to the caller's FullScreenAdCallback, then shows
 * the ad on the activity.
 */
package ads.admob.appopen;

import android.app.Activity;

import ads.format.AdContext;
import app.ads.events.FullScreenAdCallback;
import ads.model.AdUnit;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Wraps a loaded {@link AppOpenAd} as a {@link AdContext}.
 * Show only from an Activity.
 */
public final class AppOpenAdWrapper extends AdContext {

    private final AppOpenAd appOpenAd;

    public AppOpenAdWrapper(AppOpenAd appOpenAd, String oid, AdUnit adUnit) {
        super(appOpenAd, oid, adUnit);
        this.appOpenAd = appOpenAd;
    }

    @Override
    public void show(Activity activity, final FullScreenAdCallback fullScreenAdCallback) {

        // The callback is installed before show so that the show, failure and dismissal events
        // reach the caller.
        this.appOpenAd.setFullScreenContentCallback(new AppOpenCallback(fullScreenAdCallback));

        this.appOpenAd.show(activity);
    }
}
