package ads.registry;

import android.app.Activity;
import android.view.ViewGroup;

import ads.format.Ad;
import ads.format.AdContext;
import ads.format.BannerAd;
import ads.model.AdUnit;
import ads.render.AdRenderer;
import ads.source.AdSourceRegistry;
import app.ads.events.AdUnitListener;
import app.ads.policy.LoadPolicy;
import app.ads.policy.TimeoutLoadPolicy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Loads the units of one group at a time, in priority order, and keeps up to count loaded ads. The
 * LoadPolicy decides when a loaded ad is taken while others of its group still load; when every
 * unit of a group fails, the next group loads, and after the last one the load error is reported.
 */
public final class AdPlacement extends BaseAdCache {
    private final List<List<AdUnit>> groups;
    private final boolean autoLoad;
    /**
     * count limits only the cache. count 0 or less means load never starts.
     */
    private final int count;
    private final LoadPolicy policy;
    private final boolean fullscreen;
    private final boolean preload;

    private final ArrayList<Ad> cache = new ArrayList<>();
    /** Units of the current group still loading. */
    private final ArrayList<AdUnit> loading = new ArrayList<>();
    /** Loaded ads the policy holds back until the units above them end. */
    private final ArrayList<Ad> held = new ArrayList<>();
    /** The group being loaded, -1 while idle. */
    private int group = -1;

    /**
     * Every callback first passes the event to the AdUnitListenerKt function of the same name,
     * then updates this placement's state.
     */
    private final AdUnitListener unitListener = new AdUnitListener() {
        @Override
        public void onAdLoadStarted(String oid, AdUnit adUnit) {
            AdUnitListenerKt.onAdLoadStarted(this, oid, adUnit);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            AdUnitListenerKt.onAdLoaded(this, ad);
            // A result for a unit no longer in loading is ignored and the ad dropped. This covers
            // a second result for the same unit and results after clear.
            if (!loading.remove(ad.getAdUnit())) return;
            // Held rather than cached so settle can order it by priority against the rest of the
            // group.
            held.add(ad);
            settle();
        }

        @Override
        public void onAdShowed(String oid, AdUnit adUnit) {
            AdUnitListenerKt.onAdShowed(this, oid, adUnit);
            notifyShown();
        }

        @Override
        public void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
            AdUnitListenerKt.onAdFailedToShow(this, oid, adUnit, errorMsg);
            // a unit that can't be shown while it loads has failed to load
            if (loading.contains(adUnit)) {
                onAdLoadError(oid, adUnit, errorMsg);
            } else {
                notifyShowFailed(errorMsg);
            }
        }

        @Override
        public void onAdClosed(String oid, AdUnit adUnit) {
            AdUnitListenerKt.onAdClosed(this, oid, adUnit);
            notifyClosed();
            // Refills with the last activity set. load does nothing while a group loads or the
            // cache is full.
            if (autoLoad) load(getActivity());
        }

        @Override
        public void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
            AdUnitListenerKt.onAdLoadError(this, oid, adUnit, errorMsg);
            // Errors for units not in loading are ignored, as are duplicate reports for the same
            // unit.
            if (!loading.remove(adUnit)) return;
            // The next group starts only when nothing is left of this one: nothing loading, held
            // or cached. Otherwise settle may now release ads that waited on the failed unit.
            if (loading.isEmpty() && held.isEmpty() && cache.isEmpty()) {
                // Example: with 3 groups, a failed group 1 starts group 2. A failed group 2
                // reports the message of its last failing unit.
                if (group + 1 < groups.size()) {
                    loadGroup(group + 1);
                } else {
                    // Idle before reporting, so a listener that calls load from the failure
                    // callback is not turned away by group != -1.
                    group = -1;
                    notifyLoadFailed(errorMsg);
                }
            } else {
                settle();
            }
        }

        @Override
        public void onRewardEarned(String oid, AdUnit adUnit) {
            AdUnitListenerKt.onRewardEarned(this, oid, adUnit);
            notifyRewarded();
        }
    };

    public AdPlacement(String oid, List<List<AdUnit>> groups, boolean autoLoad, int count, LoadPolicy policy,
                       boolean fullscreen, boolean preload) {
        super(oid);
        this.groups = groups;
        this.autoLoad = autoLoad;
        this.count = count;
        this.policy = policy;
        this.fullscreen = fullscreen;
        this.preload = preload;
        // Only a TimeoutLoadPolicy gets this action. When it fires, settle runs again so held ads
        // the policy now lets through are taken.
        if (policy instanceof TimeoutLoadPolicy) {
            ((TimeoutLoadPolicy) policy).setTimeoutAction(() -> {
                settle();
                // The action is a Kotlin function returning Unit.
                return Unit.INSTANCE;
            });
        }
    }

    /** Takes each held ad the policy lets through, highest priority first, while there is room. */
    private void settle() {
        // b minus a sorts highest first. Example: priorities 1, 5, 3 become 5, 3, 1.
        held.sort((a, b) -> b.getAdUnit().getPriority() - a.getAdUnit().getPriority());
        // Stops at the first ad the policy refuses, so lower ones behind it wait too.
        while (!held.isEmpty() && policy.canLoad(held.get(0).getAdUnit(), loading)) {
            Ad ad = held.remove(0);
            // Ads beyond count leave held and are dropped, not kept for later.
            if (cache.size() < count) {
                cache.add(ad);
                notifyLoaded();
            }
        }
        // The round ends once nothing loads and nothing is held. While units still load, the group
        // stays current and load is refused.
        if (loading.isEmpty() && held.isEmpty()) group = -1;
    }

    private void load(Activity activity) {
        // Ignored with no activity, while a group is loading, or with count ads cached.
        if (activity == null || group != -1 || cache.size() >= count) return;
        setActivity(activity);
        // Each round resets the policy and always starts at the first group.
        policy.reset();
        // The placement's load-started goes out once per round, before the starts of the single
        // units.
        notifyLoadStarted();
        loadGroup(0);
    }

    private void loadGroup(int index) {
        // group and loading are filled before any unit starts. A result or error reported during
        // the loop then finds its unit in loading.
        group = index;
        List<AdUnit> units = groups.get(index);
        loading.addAll(units);
        for (AdUnit unit : units) {
            unitListener.onAdLoadStarted(getOid(), unit);
            // Every unit of the group starts at once. For AdMob units, show(activity) starts the
            // load.
            AdSourceRegistry.INSTANCE.loadAd(getOid(), unit, unitListener).show(getActivity());
        }
    }

    @Override
    public boolean hasCache(String scene) {
        // scene is not used; any cached ad counts.
        return !cache.isEmpty();
    }

    @Override
    public boolean isLoading(String scene) {
        // True only while units of the current group load; held ads don't count.
        return !loading.isEmpty();
    }

    @Override
    public boolean isFullscreen() {
        return fullscreen;
    }

    @Override
    public Ad getCachedAd() {
        // The oldest cached ad. It stays in the cache until a show removes it.
        return cache.isEmpty() ? null : cache.get(0);
    }

    /**
     * Shows a cached full-screen ad; otherwise, and always for ads shown in a ViewGroup, loads.
     */
    @Override
    public boolean show(Activity activity) {
        if (fullscreen) {
            AdContext ad = getFullscreenAd();
            if (ad != null) {
                setActivity(activity);
                // The ad leaves the cache before it is shown. It does not come back if no renderer
                // is found or showing fails.
                cache.remove(ad);
                AdRenderer shower = createShower(getOid(), ad.getAdUnit(), unitListener);
                // A null renderer counts as not shown.
                boolean shown = shower != null && shower.show(activity, ad);
                // With preload on, the next round starts right after the show, unless a group is
                // loading or the cache is still full.
                if (preload) load(activity);
                return shown;
            }
        }
        load(activity);
        return false;
    }

    @Override
    public BannerAd showInViewGroup(ViewGroup viewGroup) {
        BannerAd ad = getEmbeddedAd();
        if (ad == null) return null;
        cache.remove(ad);
        AdRenderer shower = createShower(getOid(), ad.getAdUnit(), unitListener);
        // Preload uses the activity of the last show or load; with none set, load does nothing.
        if (preload) load(getActivity());
        // The ad is already out of the cache, so with a null renderer it is lost and null is
        // returned.
        return shower == null ? null : shower.bindBanner(viewGroup, ad);
    }

    /**
     * The unit of the cached ad; else loading starts and the first unit being loaded is returned,
     * or null when none can load.
     */
    @Override
    public AdUnit findAdUnit(Activity activity) {
        Ad ad = getCachedAd();
        if (ad != null) return ad.getAdUnit();
        load(activity);
        // The earliest still-loading unit of the current group in configured order, not
        // necessarily the highest priority. Null when every unit has already failed.
        return loading.isEmpty() ? null : loading.get(0);
    }

    @Override
    public void clear() {
        // Loads already started are not cancelled. Their later results find no unit in loading and
        // are ignored.
        super.clear();
        cache.clear();
        loading.clear();
        held.clear();
        group = -1;
    }
}
