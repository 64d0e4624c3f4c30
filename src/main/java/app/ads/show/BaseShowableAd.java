/*
 * Holds the oid, unit and AdUnitListener shared by showable ads and routes their outcomes to that
 * listener. The base show only reports onAdShowed. The protected reportError and reportLoaded
 * helpers let subclasses report a failed show or a finished load through the same listener.
 */
package app.ads.show;

import android.app.Activity;

import app.ads.events.AdUnitListener;
import ads.format.Ad;
import ads.model.AdUnit;

public abstract class BaseShowableAd implements ShowableAd {
    private final String oid;
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;

    public BaseShowableAd(
            String oid,
            AdUnit adUnit,
            AdUnitListener adUnitListener) {
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public String getOid() {
        return oid;
    }

    @Override
    public void show(Activity activity) {
        this.adUnitListener.onAdShowed(getOid(), getAdUnit());
    }

    @Override
    public AdUnit getAdUnit() {
        return adUnit;
    }

    protected void reportError(String errorMsg) {
        this.adUnitListener.onAdFailedToShow(getOid(), getAdUnit(), errorMsg);
    }

    protected void reportLoaded(Ad ad) {
        this.adUnitListener.onAdLoaded(ad);
    }
}
