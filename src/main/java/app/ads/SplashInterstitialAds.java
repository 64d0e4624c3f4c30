/*
 * Wraps the "splash_inter" placement of the shared AdManager. One method asks AdManager for a
 * ready ad and reports whether one came back, one shows the placement, and a third runs both in
 * that order.
 */
package app.ads;

import android.app.Activity;

import app.lib.ads.AdManager;

public final class SplashInterstitialAds {

  public static final SplashInterstitialAds INSTANCE = new SplashInterstitialAds();

  private SplashInterstitialAds() {

  }

  /**
   * Show splash interstitial ad.
   *
   * @param activity activity
   */
  public final void showSplashInterstitial(Activity activity) {
    AdManager.show$default(AdManager.instance, activity, "splash_inter", null, 4, null);
  }

  /**
   * 加载插屏广告
   */
  public final boolean loadSplashInterstitial(Activity activity) {
    return AdManager.findReady$default(AdManager.instance, activity, "splash_inter", null, 4, null) != null;
  }

  /**
   * @param activity 加载广告并展示广告
   */
  public final void loadAndShowSplashInterstitial(Activity activity) {
    // Show is called even when this step found no ready ad, because the result is not checked
    // here.
    loadSplashInterstitial(activity);
    showSplashInterstitial(activity);
  }

}
