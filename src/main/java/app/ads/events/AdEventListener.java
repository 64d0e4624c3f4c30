/*
 * Declares the per-ad callbacks for an ad's load and show lifecycle, each keyed by an oid string;
 * the two error callbacks also carry a message. The nested DefaultImpls gives every callback an
 * empty static body that takes the listener as its first argument, so an implementation can
 * delegate to it for a no-op.
 */
package app.ads.events;

public interface AdEventListener {

    void onAdLoadError(String oid, String errorMsg);

    void onAdShowed(String oid);

    void onAdLoadStarted(String oid);

    void onAdLoaded(String oid);

    void onAdFailedToShow(String oid, String errorMsg);

    void onRewardEarned(String oid);

    void onAdClosed(String oid);

    final class DefaultImpls {
        public static void onRewardEarned(AdEventListener adEventListener, String oid) {
        }

        public static void onAdFailedToShow(AdEventListener adEventListener, String oid, String errorMsg) {
        }

        public static void onAdLoadError(AdEventListener adEventListener, String oid, String errorMsg) {
        }

        public static void onAdShowed(AdEventListener adEventListener, String oid) {
        }

        public static void onAdClosed(AdEventListener adEventListener, String oid) {
        }

        public static void onAdLoadStarted(AdEventListener adEventListener, String oid) {
        }

        public static void onAdLoaded(AdEventListener adEventListener, String oid) {
        }
    }
}
