package ads.format;

import android.view.ViewGroup;

import ads.model.AdUnit;
import app.lib.ads.handle.NativeAdHandle;

/**
 * A loaded ad shown inside a ViewGroup.
 */
public abstract class BannerAd extends Ad implements NativeAdHandle {

    public BannerAd(String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }

    /** Another oid whose view options render this ad; only native ads have options. */
    public void setDelegateOid(String delegateOid) {
    }

    protected abstract void destroyAd();

    public abstract void renderInto(ViewGroup parent);

    /**
     * Final, so showing always goes through the subclass's renderInto.
     */
    public final void show(ViewGroup parent) {
        renderInto(parent);
    }

    /**
     * Final, so destroying the handle always ends in the subclass's destroyAd.
     */
    @Override
    public final void destroy() {
        destroyAd();
    }
}
