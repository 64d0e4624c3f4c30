/*
 * Merges an ordered chain of oids into one cache: each query asks the shared AdRegistry about the
 * oids in order and takes the first one that succeeds. The first call to show, findAdUnit or
 * showInViewGroup subscribes a single forwarding listener to every oid in the chain. That listener
 * rebroadcasts events under this cache's own oid. When one oid fails to load, the next oid in the
 * chain is shown with the activity saved by the last successful show. At the end of the chain, or
 * with no saved activity, the error is passed on.
 */
package ads.registry;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.Ad;
import ads.format.BannerAd;
import ads.model.AdUnit;

import app.ads.events.AdEventListener;

import java.util.List;

public final class OidChainAdCache extends BaseAdCache {
    private final List<String> oidChain;
    private final boolean fullscreen;
    /**
     * Set on the first attach so the forwarder is registered only once per oid; clear does not
     * reset it.
     */
    private boolean fetchStarted;

    /**
     * One shared instance, so every oid in the chain reports into the same forwarding code.
     */
    private final AdEventListener listener;

    public OidChainAdCache(String oid, List<String> oidChain, boolean fullscreen) {
        super(oid);
        this.oidChain = oidChain;
        this.fullscreen = fullscreen;

        this.listener = new AdEventListener() {
            @Override
            public void onAdLoadStarted(String oid) {
                OidChainAdCache.this.notifyLoadStarted();
            }

            @Override
            public void onAdLoaded(String oid) {
                OidChainAdCache.this.notifyLoaded();
            }

            @Override
            public void onAdFailedToShow(String oid, String errorMsg) {
                OidChainAdCache.this.notifyShowFailed(errorMsg);
            }

            @Override
            public void onRewardEarned(String oid) {
                OidChainAdCache.this.notifyRewarded();
            }

            @Override
            public void onAdLoadError(String errorOid, String errorMsg) {
                Activity activity = OidChainAdCache.this.getActivity();
                // Example with chain [a, b, c]: an error on b gives i = 1, which is below 2, so c
                // is shown; an error on c gives i = 2, so the failure is passed on. An oid outside
                // the chain gives i = -1 and shows a.
                int i = oidChain.indexOf(errorOid);

                // fall back to the next oid of the chain
                if (activity != null && i < oidChain.size() - 1) {
                    AdRegistry.INSTANCE.show(activity, oidChain.get(i + 1), null);
                } else {
                    OidChainAdCache.this.notifyLoadFailed(errorMsg);
                }
            }

            @Override
            public void onAdShowed(String oid) {
                OidChainAdCache.this.notifyShown();
            }

            @Override
            public void onAdClosed(String oid) {
                OidChainAdCache.this.notifyClosed();
            }
        };
    }

    private void attachListeners() {
        if (fetchStarted) return;
        fetchStarted = true;

        for (String oid : oidChain) {
            AdRegistry.INSTANCE.addListener(oid, listener);
        }
    }

    @Override
    public boolean show(Activity activity) {
        attachListeners();

        boolean res = false;
        for (String oid : oidChain) {
            // Stops at the first oid that shows; an empty chain leaves res false.
            res = AdRegistry.INSTANCE.show(activity, oid, null);

            if (res) break;
        }

        if (res) {
            // The activity is saved only after a successful show, and the load-error fallback
            // later reads it.
            setActivity(activity);
        }

        return res;
    }

    @Override
    public boolean isLoading(String scene) {
        // Without a cached ad any loading oid counts; with one, every oid must be loading.
        if (!hasCache(null)) {
            return oidChain.stream().anyMatch((oid) -> AdRegistry.INSTANCE.isLoading(oid, scene));
        }

        return oidChain.stream().allMatch((oid) -> AdRegistry.INSTANCE.isLoading(oid, scene));
    }

    @Override
    public AdUnit findAdUnit(Activity activity) {
        attachListeners();

        AdUnit adUnit = null;
        for (String oid : oidChain) {
            // The first oid that yields a unit wins; null if none does.
            adUnit = AdRegistry.INSTANCE.createAdUnit(activity, oid, null);
            if (adUnit != null) break;
        }

        return adUnit;
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public Ad getCachedAd() {
        Ad ad = null;

        for (String oid : oidChain) {
            // Uses the first oid in chain order that already holds an ad, not the most recent one.
            ad = AdRegistry.INSTANCE.getAd(oid);
            if (ad != null) break;
        }

        return ad;
    }

    @Override
    public boolean hasCache(String scene) {
        // True as soon as any oid in the chain is ready for the scene.
        return oidChain.stream().anyMatch((oid) -> AdRegistry.INSTANCE.isReady(oid, scene));
    }

    @Override
    public BannerAd showInViewGroup(ViewGroup viewGroup) {
        attachListeners();

        BannerAd ad = null;
        for (String oid : oidChain) {
            // As in show, later oids are tried only when an earlier one yields no banner.
            ad = AdRegistry.INSTANCE.createBanner(viewGroup, oid, null);
            if (ad != null) break;
        }

        return ad;
    }
}
