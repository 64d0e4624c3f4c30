/*
 * Implements AdEventListener as a stateless singleton that only writes each event to the Android
 * log under AdLog's tag, and only while AdLog's debug flag is on. Each line is the oid and the
 * event name, followed by the error message for the two failure events.
 */
package app.ads.events;

import android.util.Log;

import ads.config.AdLog;

public final class LoggingAdEventListener implements AdEventListener {
    /**
     * The private constructor makes this the only instance.
     */
    public static final LoggingAdEventListener INSTANCE = new LoggingAdEventListener();

    private LoggingAdEventListener() {
    }

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        // The flag is read again on every call, so a change to it takes effect from the next event
        // onward.
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.w(adLog.getTag(), oid + " onAdLoadError " + errorMsg);
        }
    }

    @Override
    public void onAdShowed(String oid) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.d(adLog.getTag(), oid + " onAdShowed");
        }
    }

    @Override
    public void onAdLoadStarted(String oid) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            // Load start and load log at verbose, below the debug level used for show and close.
            // Failures log as warnings and rewards as info.
            Log.v(adLog.getTag(), oid + " onAdLoadStarted");
        }
    }

    @Override
    public void onAdLoaded(String oid) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.v(adLog.getTag(), oid + " onAdLoaded");
        }
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.w(adLog.getTag(), oid + " onAdFailedToShow " + errorMsg);
        }
    }

    @Override
    public void onRewardEarned(String oid) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.i(adLog.getTag(), oid + " onRewardEarned");
        }
    }

    @Override
    public void onAdClosed(String oid) {
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.d(adLog.getTag(), oid + " onAdClosed");
        }
    }
}
