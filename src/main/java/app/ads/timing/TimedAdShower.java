/*
 * Decorates an AdRenderer so that show and bindBanner pass straight to it and return its result
 * unchanged. With AdLog debug enabled, each call's elapsed milliseconds are logged together with
 * the ad.
 */
package app.ads.timing;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import ads.config.AdLog;
import ads.format.AdContext;
import ads.format.BannerAd;

import ads.render.AdRenderer;

public final class TimedAdShower implements AdRenderer {
    private final AdRenderer adShower;

    public TimedAdShower(AdRenderer adShower) {
        this.adShower = adShower;
    }

    @Override
    public boolean show(Activity activity, AdContext ad) {
        long t = SystemClock.uptimeMillis();
        boolean res = adShower.show(activity, ad);
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.i(adLog.getTag(), ad + " show elapsed: " + (SystemClock.uptimeMillis() - t));
        }
        return res;
    }

    @Override
    public BannerAd bindBanner(ViewGroup viewGroup, BannerAd ad) {
        long t = SystemClock.uptimeMillis();
        BannerAd res = adShower.bindBanner(viewGroup, ad);
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            // Uses the same show-elapsed label as show, so banner binds and fullscreen shows
            // appear alike in the log.
            Log.i(adLog.getTag(), ad + " show elapsed: " + (SystemClock.uptimeMillis() - t));
        }
        return res;
    }
}
