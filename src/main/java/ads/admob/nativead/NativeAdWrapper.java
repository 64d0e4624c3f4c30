package ads.admob.nativead;

import android.view.ViewGroup;

import ads.format.BannerAd;
import ads.model.AdUnit;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Wraps a loaded {@link NativeAd} as a {@link BannerAd}.
 * The {@link #renderInto} method inflates the binding from the options registered for the oid
 * (or the delegate oid), binds the native ad data, and adds the final view to the given container.
 */
public final class NativeAdWrapper extends BannerAd {

    private final NativeAd nativeAd;
    /**
     * When set, options are looked up under this oid instead of the ad's own.
     */
    private String delegateOid;

    public NativeAdWrapper(NativeAd ad, String oid, AdUnit adUnit) {
        super(oid, adUnit);
        nativeAd = ad;
    }

    @Override
    public void setDelegateOid(String delegateOid) {
        this.delegateOid = delegateOid;
    }

    @Override
    protected void destroyAd() {
        // Releases the SDK's native ad resources; it must not be rendered after this.
        this.nativeAd.destroy();
    }

    @Override
    public void renderInto(ViewGroup parent) {
        String adOid = delegateOid == null ? getOid() : delegateOid;

        NativeAdOptions options = NativeAdOptions.Companion.getOptions(adOid);
        // Without registered options nothing is rendered and the container is left unchanged.
        if (options == null) return;

        // Inflate the binding provided by the options
        NativeAdBinding binding = options.inflateView(parent);

        // Render the AdMob data into the binding
        NativeAdRenderer.INSTANCE.render(
                parent,
                this.nativeAd,
                binding,
                options.getImageScaleType()
        );
    }
}
