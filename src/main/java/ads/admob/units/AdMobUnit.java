package ads.admob.units;

import android.app.Activity;

import ads.model.AdUnit;
import app.ads.events.AdUnitListener;
import app.ads.show.BaseShowableAd;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * One unit of the AdMob source: show(activity) loads it through the SDK and reports the wrapped
 * ad, or the load error, to the unit listener.
 */
abstract class AdMobUnit extends BaseShowableAd {
    protected final AdUnitListener listener;

    AdMobUnit(String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        super(oid, adUnit, adUnitListener);
        this.listener = adUnitListener;
    }

    /**
     * Final: for these units show only starts a load with a new default AdRequest. The ad is shown
     * later through its wrapper.
     */
    @Override
    public final void show(Activity activity) {
        load(activity, getAdUnit().getUnitId(), new AdRequest.Builder().build());
    }

    protected abstract void load(Activity activity, String unitId, AdRequest request);

    /**
     * Only the message is passed on; the rest of the LoadAdError is dropped.
     */
    protected final void reportLoadError(LoadAdError error) {
        listener.onAdLoadError(getOid(), getAdUnit(), error.getMessage());
    }
}
