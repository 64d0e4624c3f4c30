package app.ads;

import android.app.Activity;

import app.adcore.AdManager;
import app.ads.events.AdEventListener;

/**
 * 激励视频广告
 */
public final class RewardedAdController {

  /**
   * Single shared instance; every method here acts on the "general_rewarded" placement through
   * AdManager.INSTANCE.
   */
  public static final RewardedAdController INSTANCE = new RewardedAdController();

  private RewardedAdController() {

  }

  public final boolean isReady() {
    return AdManager.isAdReady(AdManager.INSTANCE, "general_rewarded", null, 2, null);
  }

  public final boolean isLoaded() {
    return AdManager.isAdLoaded(AdManager.INSTANCE, "general_rewarded", null, 2, null);
  }

  /**
   * Showing does not load first; call preload earlier and check isReady so there is an ad to show.
   */
  public final void show(Activity activity) {
    AdManager.showAd(AdManager.INSTANCE, activity, "general_rewarded", null, 4, null);
  }

  /**
   * The listener is registered per placement key, so removeAdListener must pass the same key and
   * listener.
   */
  public final void setAdListener(AdEventListener adListener) {
    AdManager.INSTANCE.setAdListener("general_rewarded", adListener);
  }

  public final void removeAdListener(AdEventListener adListener) {
    AdManager.INSTANCE.removeAdListener("general_rewarded", adListener);
  }

  public final void preload(Activity activity) {
    AdManager.loadAd(AdManager.INSTANCE, activity, "general_rewarded", null, 4, null);
  }
}
