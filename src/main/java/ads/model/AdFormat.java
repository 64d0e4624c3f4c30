/*
 * Holds the int format codes an AdUnit carries and turns a code into a readable name. No code 5 is
 * defined, and describe returns "unknown" for any code not listed, such as 5 or -1.
 */
package ads.model;

/**
 * The format codes of an AdUnit.
 */
public final class AdFormat {
    /**
     * A single shared instance for calling describe; the constructor is private.
     */
    public static final AdFormat INSTANCE = new AdFormat();

    public static final int INTERSTITIAL = 0;
    public static final int REWARDED = 1;
    public static final int BANNER = 2;
    public static final int REWARDED_INTERSTITIAL = 3;
    public static final int NATIVE = 4;
    public static final int APP_OPEN = 6;

    private AdFormat() {
    }

    public final String describe(int format) {
        switch (format) {
            case INTERSTITIAL:
                return "interstitial";
            case REWARDED:
                return "rewarded";
            case BANNER:
                return "banner";
            case REWARDED_INTERSTITIAL:
                return "rewarded interstitial";
            case NATIVE:
                return "native";
            case APP_OPEN:
                return "app open";
            default:
                return "unknown";
        }
    }
}
