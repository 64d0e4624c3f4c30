/*
 * Wraps a ShowableAd: show is passed to the wrapped ad, and the call's duration is logged when
 * AdLog debug is on. The oid and ad unit are read once from the wrapped ad at construction.
 */
package app.ads.timing;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

import ads.config.AdLog;
import ads.model.AdUnit;

import app.ads.show.ShowableAd;

public final class TimedAdLoader implements ShowableAd {
    private final ShowableAd adLoader;
    private final String oid;
    private final AdUnit adUnit;

    public TimedAdLoader(ShowableAd adLoader) {
        this.adLoader = adLoader;

        oid = adLoader.getOid();
        adUnit = adLoader.getAdUnit();
    }

    @Override
    public String getOid() {
        return oid;
    }

    @Override
    public void show(Activity activity) {
        // Only the time spent inside the synchronous show call is measured; any work the wrapped
        // ad finishes later is not counted.
        long t = SystemClock.uptimeMillis();
        adLoader.show(activity);
        AdLog adLog = AdLog.INSTANCE;
        if (adLog.getDebugEnabled()) {
            Log.i(adLog.getTag(), getOid() + " " + getAdUnit() + " load elapsed: " + (SystemClock.uptimeMillis() - t));
        }
    }

    @Override
    public AdUnit getAdUnit() {
        return adUnit;
    }
}
