package app.ads;

import android.app.Activity;

import app.lib.ads.AdManager;
import app.ads.events.AdEventListener;

/**
 * 激励视频广告
 */
public final class RewardedAdController {

  /**
   * Single shared instance; every method here acts on the "general_rewarded" placement through
   * AdManager.instance.
   */
  public static final RewardedAdController INSTANCE = new RewardedAdController();

  private RewardedAdController() {

  }

  public final boolean isReadyToShow() {
    return AdManager.isReady$default(AdManager.instance, "general_rewarded", null, 2, null);
  }

  public final boolean isLoaded() {
    return AdManager.isReady$default(AdManager.instance, "general_rewarded", null, 2, null);
  }

  /**
   * Showing does not load first; call loadAd earlier and check isReadyToShow so there is an ad to show.
   */
  public final void showAd(Activity activity) {
    AdManager.show$default(AdManager.instance, activity, "general_rewarded", null, 4, null);
  }

  /**
   * The listener is registered per placement key, so removeAdListener must pass the same key and
   * listener.
   */
  public final void addAdListener(AdEventListener adListener) {
    AdManager.instance.addListener("general_rewarded", adListener);
  }

  public final void removeAdListener(AdEventListener adListener) {
    AdManager.instance.removeListener("general_rewarded", adListener);
  }

  public final void loadAd(Activity activity) {
    AdManager.findReady$default(AdManager.instance, activity, "general_rewarded", null, 4, null);
  }
}
