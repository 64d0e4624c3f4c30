/*
 * Records ad callbacks, in the order they arrive, as strings in a public list that a test can
 * compare whole. Load starts are not recorded.
 */
package support;

import app.ads.events.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/** Writes down the ad events it hears, as "event oid". */
public final class AdEvents implements AdEventListener {
    public final List<String> events = new ArrayList<>();

    @Override
    public void onAdLoadError(String oid, String errorMsg) {
        events.add("loadError " + oid);
    }

    @Override
    public void onAdShowed(String oid) {
        events.add("showed " + oid);
    }

    @Override
    public void onAdLoadStarted(String oid) {
    }

    @Override
    public void onAdLoaded(String oid) {
        events.add("loaded " + oid);
    }

    @Override
    public void onAdFailedToShow(String oid, String errorMsg) {
        // Only this entry carries the error message, so a test can tell show failures apart.
        events.add("failedToShow " + oid + " " + errorMsg);
    }

    @Override
    public void onRewardEarned(String oid) {
        events.add("reward " + oid);
    }

    @Override
    public void onAdClosed(String oid) {
        events.add("closed " + oid);
    }
}
