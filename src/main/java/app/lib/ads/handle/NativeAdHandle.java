package app.lib.ads.handle;

/**
 * What showing an ad in a ViewGroup hands back, to release the ad with its screen.
 */
public interface NativeAdHandle {

    void destroy();
}
