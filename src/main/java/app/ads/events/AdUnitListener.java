/*
 * Declares callbacks for the same ad lifecycle as AdEventListener, but each also passes the AdUnit
 * next to the oid, except onAdLoaded, which receives the loaded Ad itself. AdUnitListenerKt holds
 * a static logging body for each callback that an implementation can delegate to. Each body takes
 * the listener as its first argument and writes one line to the Android log, only while AdLog's
 * debug flag is on.
 */
package app.ads.events;

import android.util.Log;

import ads.format.Ad;
import ads.model.AdUnit;
import ads.config.AdLog;

public interface AdUnitListener {

    void onAdLoadStarted(String oid, AdUnit adUnit);

    void onAdLoaded(Ad ad);

    void onAdShowed(String oid, AdUnit adUnit);

    void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg);

    void onAdClosed(String oid, AdUnit adUnit);

    void onAdLoadError(String oid, AdUnit adUnit, String errorMsg);

    void onRewardEarned(String oid, AdUnit adUnit);

    /**
     * The log level follows the event: load start, load, show and close log at debug, the two
     * failures at warning, and rewards at info. Every line starts with the oid and the event name,
     * then the unit and, for failures, the error message.
     */
    final class AdUnitListenerKt {
        public static void onAdClosed(AdUnitListener adUnitListener, String oid, AdUnit adUnit) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.d(adLog.getTag(), oid + " onAdClosed " + adUnit);
            }
        }

        public static void onAdFailedToShow(AdUnitListener adUnitListener, String oid, AdUnit adUnit, String errorMsg) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.w(adLog.getTag(), oid + " onAdFailedToShow " + adUnit + " " + errorMsg);
            }
        }

        public static void onAdLoadError(AdUnitListener adUnitListener, String oid, AdUnit adUnit, String errorMsg) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.w(adLog.getTag(), oid + " onAdLoadError " + adUnit + " " + errorMsg);
            }
        }

        public static void onAdLoadStarted(AdUnitListener adUnitListener, String oid, AdUnit adUnit) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.d(adLog.getTag(), oid + " onAdLoadStarted " + adUnit);
            }
        }

        /**
         * No oid or unit is passed here, so both are read from the Ad. This keeps the line in the
         * same oid, event, unit layout as the other methods.
         */
        public static void onAdLoaded(AdUnitListener adUnitListener, Ad ad) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.d(adLog.getTag(), ad.getOid() + " onAdLoaded " + ad.getAdUnit());
            }
        }

        public static void onAdShowed(AdUnitListener adUnitListener, String oid, AdUnit adUnit) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.d(adLog.getTag(), oid + " onAdShowed " + adUnit);
            }
        }

        public static void onRewardEarned(AdUnitListener adUnitListener, String oid, AdUnit adUnit) {
            AdLog adLog = AdLog.INSTANCE;
            if (adLog.getDebugEnabled()) {
                Log.i(adLog.getTag(), oid + " onRewardEarned " + adUnit);
            }
        }
    }
}
