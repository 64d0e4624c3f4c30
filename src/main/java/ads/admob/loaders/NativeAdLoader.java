/*
 * Shows the ads of one unit and turns display events into unit listener calls carrying this
 * loader's oid and unit. Full-screen ads get a FullScreenAdCallback that forwards shown, closed
 * and failed-to-show events. Banners render into the given ViewGroup and are reported as shown at
 * once.
 */
package ads.admob.loaders;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.AdContext;
import ads.format.BannerAd;
import ads.model.AdUnit;
import ads.render.AdRenderer;
import app.ads.events.AdUnitListener;
import app.ads.events.FullScreenAdCallback;

/**
 * Shows AdMob ads of one unit: full-screen ones over the activity, the others inside a ViewGroup,
 * reporting shown, closed, failed to the unit listener.
 */
public final class NativeAdLoader implements AdRenderer {
    private final String oid;
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;

    public NativeAdLoader(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public boolean show(Activity activity, AdContext context) {
        context.show(activity, new FullScreenAdCallback() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdShowed() {
                adUnitListener.onAdShowed(oid, adUnit);
            }

            @Override
            public void onAdClosed() {
                adUnitListener.onAdClosed(oid, adUnit);
            }

            @Override
            public void onAdFailedToShow(String errorMsg) {
                adUnitListener.onAdFailedToShow(oid, adUnit, errorMsg);
            }
        });
        // Returns true as soon as show is handed off; whether the ad appeared arrives later
        // through onAdShowed or onAdFailedToShow.
        return true;
    }

    @Override
    public BannerAd bindBanner(ViewGroup viewGroup, BannerAd banner) {
        banner.show(viewGroup);
        // Reported right after rendering, with no SDK event behind it.
        adUnitListener.onAdShowed(oid, adUnit);
        return banner;
    }
}
