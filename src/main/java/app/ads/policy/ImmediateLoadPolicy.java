/*
 * Load policy that never holds a loaded ad unit back: canLoad returns true whatever is still
 * loading, and reset does nothing.
 */
package app.ads.policy;

import ads.model.AdUnit;

import java.util.List;

/**
 * Accepts every loaded ad unit right away
 */
public final class ImmediateLoadPolicy implements LoadPolicy {
    public static final ImmediateLoadPolicy INSTANCE = new ImmediateLoadPolicy();

    private ImmediateLoadPolicy() {
    }

    @Override
    public void reset() {
        LoadPolicy.Defaults.reset(this);
    }

    @Override
    public boolean canLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        return true;
    }
}
