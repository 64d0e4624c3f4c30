/*
 * Provides the shared machinery for ad caches: an id, and a list of weakly held event listeners
 * that starts with the logging listener. Subclasses call the notify methods to broadcast load,
 * show, close and reward events under this cache's oid, and each broadcast first prunes listeners
 * that have been garbage-collected. After a load failure or a close, overridable hooks run once
 * all listeners are notified. getEmbeddedAd and getFullscreenAd take the ad from getCachedAd and
 * check its type, reporting a show failure to listeners and returning null when it is missing or
 * of the wrong kind.
 */
package ads.registry;

import android.app.Activity;

import ads.format.Ad;
import ads.format.AdContext;
import ads.format.BannerAd;
import ads.render.AdRenderer;
import ads.source.AdSourceRegistry;
import ads.model.AdUnit;

import app.ads.events.AdEventListener;
import app.ads.events.AdUnitListener;
import app.ads.events.LoggingAdEventListener;

import kotlin.collections.CollectionsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Base class for {@link AdCache}s.
 * <p>
 * Keeps weak references to all {@link AdEventListener}s and allows clearing dead references
 */
public abstract class BaseAdCache implements AdCache {
    private final String oid;
    /**
     * Listeners are held weakly, so registering here does not keep them alive; their cleared
     * entries are removed lazily at the next notify.
     */
    private final ArrayList<WeakReference<AdEventListener>> listeners;

    /**
     * Stays null until setActivity, and clear sets it back to null; getActivity then returns null.
     */
    private WeakReference<Activity> activityRef;

    public BaseAdCache(String oid) {
        this.oid = oid;

        listeners = new ArrayList<>();

        // Being first in the list, the logging listener receives each event before any listener
        // added later, until clear removes it.
        addListener(LoggingAdEventListener.INSTANCE);
    }

    protected void afterLoadFailed() {
    }

    protected void afterClosed() {
    }

    /**
     * Prunes the shared list in place, then copies the live referents into a new list, so a
     * callback that adds or removes listeners does not disturb the loop over the copy; the null
     * check covers a referent collected between the two steps.
     */
    private List<AdEventListener> liveListeners(ArrayList<WeakReference<AdEventListener>> listeners) {
        CollectionsKt.removeAll(listeners, ClearedRefFilter.INSTANCE);

        List<AdEventListener> listenerList = new ArrayList<>();

        Iterator<WeakReference<AdEventListener>> it = listeners.iterator();
        while (it.hasNext()) {
            WeakReference<AdEventListener> weakRef = it.next();
            AdEventListener listener = weakRef.get();
            if (listener == null) continue;
            listenerList.add(listener);
        }

        return listenerList;
    }

    protected final void notifyLoaded() {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdLoaded(getOid());
        }
    }

    protected final void notifyShowFailed(String errorMsg) {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdFailedToShow(getOid(), errorMsg);
        }
    }

    protected final void notifyLoadFailed(String errorMsg) {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdLoadError(getOid(), errorMsg);
        }

        // The hook runs only after every listener has seen the error; the default does nothing.
        afterLoadFailed();
    }

    protected final void notifyShown() {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdShowed(getOid());
        }
    }

    protected final void notifyClosed() {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdClosed(getOid());
        }

        // Same order as for load failure: listeners first, then the hook.
        afterClosed();
    }

    protected final void notifyRewarded() {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onRewardEarned(getOid());
        }
    }

    protected final void notifyLoadStarted() {
        Iterator<AdEventListener> it = liveListeners(listeners).iterator();

        while (it.hasNext()) {
            it.next().onAdLoadStarted(getOid());
        }
    }

    @Override
    public String getOid() {
        return oid;
    }

    @Override
    public void clear() {
        // This also drops the logging listener added in the constructor, so events go nowhere
        // until a listener is added again.
        listeners.clear();
        activityRef = null;
    }

    @Override
    public final void addListener(AdEventListener listener) {
        // A listener equal to a live referent is skipped, so the same listener is never notified
        // twice; the check is linear in the list size.
        if (listeners.stream().allMatch((it) -> !Objects.equals(it.get(), listener))) {
            listeners.add(new WeakReference<>(listener));
        }
    }

    @Override
    public final void removeListener(AdEventListener listener) {
        // Removes every entry whose referent equals the argument; passing null would also match
        // all cleared entries.
        CollectionsKt.removeAll(listeners, new ListenerMatcher(listener));
    }

    protected final Activity getActivity() {
        WeakReference<Activity> activityRef = this.activityRef;
        return activityRef == null ? null : activityRef.get();
    }

    protected final void setActivity(Activity activity) {
        // Replaces any earlier activity; the previous reference is simply dropped.
        this.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns null, after reporting a show failure to listeners, when the registry has no renderer
     * for this unit, so callers must check the result.
     */
    protected final AdRenderer createShower(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        AdRenderer shower = AdSourceRegistry.INSTANCE.createRenderer(oid, adUnit, adUnitListener);
        if (shower == null) {
            notifyShowFailed("AdShower not available");
        }

        return shower;
    }

    private Ad getCacheOrFail() {
        Ad ad = getCachedAd();
        if (ad == null) notifyShowFailed("no cache");
        return ad;
    }

    protected final BannerAd getEmbeddedAd() {
        Ad ad = getCacheOrFail();
        if (ad == null) return null;

        // The message depends on isFullscreen, telling a fullscreen cache apart from a
        // non-fullscreen cache whose ad is not a BannerAd.
        if (!(ad instanceof BannerAd)) {
            notifyShowFailed(
                    isFullscreen()
                            ? "fullscreen ads cannot be shown in a viewGroup" :
                            "non-fullscreen ads should be wrapped in EmbeddedAd"
            );
            return null;
        }

        return (BannerAd) ad;
    }

    protected final AdContext getFullscreenAd() {
        Ad ad = getCacheOrFail();
        if (ad == null) return null;

        // Any cached ad that is not an AdContext is refused here, with a show failure sent to
        // listeners.
        if (!(ad instanceof AdContext)) {
            notifyShowFailed("non-fullscreen ads cannot be shown as fullscreen");
            return null;
        }

        return (AdContext) ad;
    }
}
