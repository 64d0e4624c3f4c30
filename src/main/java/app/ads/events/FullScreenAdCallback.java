/*
 * Declares lifecycle callbacks for one full-screen ad, with no ad id or unit.
 */
package app.ads.events;

public interface FullScreenAdCallback {

    void onAdLoaded();

    void onAdShowed();

    void onAdClosed();

    void onAdFailedToShow(String errorMsg);
}
