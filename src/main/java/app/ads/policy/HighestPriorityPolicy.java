package app.ads.policy;

import ads.model.AdUnit;

import java.util.List;

/**
 * Accepts the loaded ad unit when every loading ad unit has a lower priority
 */
public final class HighestPriorityPolicy implements LoadPolicy {
    public static final HighestPriorityPolicy INSTANCE = new HighestPriorityPolicy();

    private HighestPriorityPolicy() {
    }

    @Override
    public boolean canLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        // Strictly greater: an equal priority among loading units blocks acceptance.
        return loadingAdUnits.isEmpty()
                || loadingAdUnits.stream().allMatch((it) -> loadedAdUnit.getPriority() > it.getPriority());
    }

    @Override
    public void reset() {
        // Stateless, so reset does nothing.
        LoadPolicy.Defaults.reset(this);
    }
}
