package ads.format;

import android.app.Activity;

import ads.model.AdUnit;
import app.ads.events.FullScreenAdCallback;

/**
 * A loaded full-screen ad; the SDK's ad object is held by the subclass that shows it.
 */
public abstract class AdContext extends Ad {

    /**
     * Accepts the SDK object of any format; only oid and unit reach Ad.
     */
    public AdContext(Object ad, String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }

    public abstract void show(Activity activity, FullScreenAdCallback callback);
}
