/*
 * Wraps another AdEventListener so that the wrapper stays registered on an AdCache only for part
 * of an ad's life. Every callback first forwards the event to the delegate and only then, where
 * the scene's rule calls for it, unregisters the wrapper. The delegate therefore also receives the
 * event that ends the registration. Companion.attach builds the wrapper and adds it to the scene.
 */
package app.ads.events;

import ads.registry.AdCache;

// Removes itself from the scene after a load error or a load, after a show or failed show
// for non-fullscreen scenes, and after the ad is closed for fullscreen scenes.
public final class SceneAdEventListener implements AdEventListener {
    public static final Companion Companion = new Companion();
    private final AdCache scene;
    private final AdEventListener delegate;

    public SceneAdEventListener(AdCache adScene, AdEventListener delegate) {
        this.scene = adScene;
        this.delegate = delegate;
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        delegate.onAdLoadError(oid, errorMsg);
        scene.removeListener(this);
    }

    @Override
    public void onAdShowed(String oid) {
        delegate.onAdShowed(oid);

        // Example: on a scene whose isFullscreen() is false, onAdShowed removes the wrapper here.
        // On a fullscreen scene the wrapper stays registered until onAdClosed.
        if (!scene.isFullscreen()) {
            scene.removeListener(this);
        }
    }

    @Override
    public void onAdLoadStarted(String oid) {
        // Load start and reward events never unregister, so the wrapper remains in place for the
        // load result or the close that follows.
        delegate.onAdLoadStarted(oid);
    }

    @Override
    public void onAdLoaded(String oid) {
        delegate.onAdLoaded(oid);
        scene.removeListener(this);
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        delegate.onAdFailedToShow(oid, errorMsg);

        if (!scene.isFullscreen()) {
            scene.removeListener(this);
        }
    }

    @Override
    public void onRewardEarned(String oid) {
        delegate.onRewardEarned(oid);
    }

    @Override
    public void onAdClosed(String oid) {
        delegate.onAdClosed(oid);
        if (scene.isFullscreen()) {
            scene.removeListener(this);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void attach(AdCache adScene, AdEventListener delegate) {
            adScene.addListener(new SceneAdEventListener(adScene, delegate));
        }
    }
}
