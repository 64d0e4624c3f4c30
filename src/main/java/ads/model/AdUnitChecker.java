package ads.model;

/**
 * Tells full-screen formats from those shown inside a ViewGroup.
 */
public final class AdUnitChecker {
    private AdUnitChecker() {
    }

    /**
     * BANNER, NATIVE and any unknown code count as not full-screen.
     */
    public static boolean isFullscreen(int format) {
        return format == AdFormat.INTERSTITIAL || format == AdFormat.REWARDED
                || format == AdFormat.REWARDED_INTERSTITIAL || format == AdFormat.APP_OPEN;
    }
}
