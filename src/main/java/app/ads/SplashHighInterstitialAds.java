/*
 * Exposes one public step for the "splash_high_inter" placement of the shared AdManager: it asks
 * AdManager for a ready ad, then asks it to show that placement.
 */
package app.ads;

import android.app.Activity;

import app.lib.ads.AdManager;

public final class SplashHighInterstitialAds {

  public static final SplashHighInterstitialAds INSTANCE = new SplashHighInterstitialAds();

  private SplashHighInterstitialAds() {}

  /**
   * Show splash interstitial ad.
   *
   * @param activity activity
   */
  private void showSplashHighInterstitial(Activity activity) {
    AdManager.show$default(AdManager.instance, activity, "splash_high_inter", null, 4, null);
  }

  private boolean loadSplashHighInterstitial(Activity activity) {
    return AdManager.findReady$default(AdManager.instance, activity, "splash_high_inter", null, 4, null) != null;
  }

  /**
   * The boolean from the load step is discarded, and show runs right after it whether or not an ad
   * was found.
   */
  public void loadAndShowSplashHighInterstitial(Activity activity) {
    loadSplashHighInterstitial(activity);
    showSplashHighInterstitial(activity);
  }
}
