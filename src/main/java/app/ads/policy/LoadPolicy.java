package app.ads.policy;

import ads.model.AdUnit;

import java.util.List;

/**
 * Decides whether a freshly loaded ad unit may be used while others are still loading.
 */
public interface LoadPolicy {
    /**
     * Checks the just loaded ad unit against the ones still loading.
     *
     * @param loadedAdUnit   just loaded ad unit
     * @param loadingAdUnits currently loading ad units
     * @return true if the loaded ad unit is accepted
     */
    boolean canLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits);

    void reset();

    final class Defaults {
        /**
         * Shared empty reset for policies without state.
         */
        public static void reset(LoadPolicy policy) {
            // noop
        }
    }
}
