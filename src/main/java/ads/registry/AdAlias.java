/*
 * Gives a second oid to an existing cache. hasCache, isLoading, show, showInViewGroup and
 * findAdUnit all go straight to the target, while isFullscreen comes from the constructor. The
 * forwarder, registered on the target when the alias is built, turns each target event into the
 * matching notification to this alias's own listeners, dropping the target's oid. getCachedAd tags
 * a cached BannerAd with the alias's oid as its delegate before returning it.
 */
package ads.registry;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.Ad;
import ads.format.BannerAd;
import ads.model.AdUnit;
import app.ads.events.AdEventListener;

/**
 * Another oid for an existing cache: it loads and shows through the target and passes the
 * target's events on to its own listeners. A BannerAd it hands out renders with the alias's own
 * view options.
 */
public final class AdAlias extends BaseAdCache {
    private final AdCache target;
    private final boolean fullscreen;

    /**
     * Each alias of a target adds its own forwarder, so one target event reaches the listeners of
     * every alias.
     */
    private final AdEventListener forwarder = new AdEventListener() {
        @Override
        public void onAdLoadError(String oid, String errorMsg) {
            notifyLoadFailed(errorMsg);
        }

        @Override
        public void onAdShowed(String oid) {
            notifyShown();
        }

        @Override
        public void onAdLoadStarted(String oid) {
            notifyLoadStarted();
        }

        @Override
        public void onAdLoaded(String oid) {
            notifyLoaded();
        }

        @Override
        public void onAdFailedToShow(String oid, String errorMsg) {
            notifyShowFailed(errorMsg);
        }

        @Override
        public void onRewardEarned(String oid) {
            notifyRewarded();
        }

        @Override
        public void onAdClosed(String oid) {
            notifyClosed();
        }
    };

    public AdAlias(String oid, AdCache target, boolean fullscreen) {
        super(oid);
        this.target = target;
        this.fullscreen = fullscreen;
        // Registration happens here, so target events reach the alias from its creation on.
        target.addListener(forwarder);
    }

    @Override
    public boolean hasCache(String scene) {
        return target.hasCache(scene);
    }

    @Override
    public boolean isLoading(String scene) {
        return target.isLoading(scene);
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public Ad getCachedAd() {
        Ad ad = target.getCachedAd();
        // setDelegateOid does nothing in BannerAd itself; only subclasses that override it use the
        // alias's oid.
        if (ad instanceof BannerAd) {
            ((BannerAd) ad).setDelegateOid(getOid());
        }
        return ad;
    }

    @Override
    public BannerAd showInViewGroup(ViewGroup viewGroup) {
        // Called only for its side effect: the target's cached banner is tagged with this oid
        // before the target shows it.
        getCachedAd();
        return target.showInViewGroup(viewGroup);
    }

    @Override
    public boolean show(Activity activity) {
        return target.show(activity);
    }

    @Override
    public AdUnit findAdUnit(Activity activity) {
        return target.findAdUnit(activity);
    }
}
