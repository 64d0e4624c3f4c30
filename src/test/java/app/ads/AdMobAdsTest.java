/*
 * Runs the app's ad wrappers end to end under Robolectric, with the ad SDK's callbacks delivered
 * on the main looper. Each test adds an AdEvents recorder, starts a load, and pumps with
 * TestApp.runUntil until the wrapper reports ready. It then shows the ad and idles the main looper
 * so the show, reward and close callbacks arrive before the recorded strings are compared. The
 * blank-id test skips the wrappers and calls AdMobProvider directly with its own listener.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ads.admob.AdMobProvider;
import ads.format.Ad;
import ads.model.AdUnit;
import app.ads.events.AdUnitListener;
import app.lib.ads.AdManager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.ikeyboard.theme.masked.battle.ninja.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import support.AdEvents;
import support.TestApp;

/** The app's ads as AdsInitializer sets them up, on the stand-in ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class AdMobAdsTest {
    /**
     * Collects events as strings such as "loaded app_open" in arrival order; assertions compare
     * exact lists, so both order and count matter.
     */
    private final AdEvents recorder = new AdEvents();
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Called before each test because the wrappers below are singletons (INSTANCE,
        // AdManager.instance) whose state outlives a single test.
        TestApp.freshAds();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void appOpenLoadsThenShowsFullScreen() {
        AppOpenAds ads = AppOpenAds.INSTANCE;
        ads.addAdListener(recorder);
        // No ad is ready when the listener is added, yet the recorder later hears "loaded", so the
        // load finishes after registration.
        assertFalse(ads.isReady());

        assertTrue(ads.canShow(activity));
        TestApp.runUntil(ads::isReady);
        ads.show(activity);
        // Idling runs the queued show and close callbacks so they reach the recorder before the
        // assertion.
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("loaded app_open", "showed app_open", "closed app_open"), recorder.events);
        // Showing uses the ad up: after the close, isReady is false again.
        assertFalse(ads.isReady());
    }

    @Test
    public void splashChainShowsTheHighAdAndFallsToTheLowOneWhenTheHighFails() {
        // One listener on the shared "splash_inter" key hears both the high and the low unit,
        // which is why the final count reaches two.
        AdManager.instance.addListener("splash_inter", recorder);
        SplashInterstitialAds.INSTANCE.loadAndShowSplashInterstitial(activity);
        // The splash call covers the high unit; findReady gets the low one loading too, and the
        // wait below needs both ready.
        AdManager.instance.findReady(activity, "splash_low_inter", null);
        TestApp.runUntil(() -> AdManager.instance.isReady("splash_high_inter", null)
                && AdManager.instance.isReady("splash_low_inter", null));

        // The splash show takes the high ad first: afterwards only the low unit is still ready.
        SplashInterstitialAds.INSTANCE.showSplashInterstitial(activity);
        ShadowLooper.idleMainLooper();
        assertFalse(AdManager.instance.isReady("splash_high_inter", null));
        assertTrue(AdManager.instance.isReady("splash_low_inter", null));

        // Offline, the high unit has no ad and cannot reload, so showing it must fall through to
        // the ready low ad; the wait ends once the low ad is used.
        TestApp.setOffline();
        AdManager.instance.show(activity, "splash_high_inter", null);
        TestApp.runUntil(() -> !AdManager.instance.isReady("splash_low_inter", null));
        ShadowLooper.idleMainLooper();
        // Two closes: one for the high ad shown by the splash and one for the low ad reached
        // through the fallback.
        assertEquals(2, recorder.events.stream().filter("closed splash_inter"::equals).count());
    }

    @Test
    public void nativeAdsRenderTheFullAndTheCompactLayout() {
        GeneralNativeAds.INSTANCE.preload(activity);
        // obtainAd returns null until the preload has finished.
        TestApp.runUntil(() -> GeneralNativeAds.INSTANCE.obtainAd() != null);

        FrameLayout full = new FrameLayout(activity);
        // The full layout puts a CardView first in the container, and its title text comes from
        // the loaded ad.
        GeneralNativeAds.INSTANCE.obtainAd().show(full);
        assertTrue(full.getChildAt(0) instanceof CardView);
        assertEquals("Sponsored keyboard", ((TextView) full.findViewById(R.id.adTitle)).getText().toString());

        FrameLayout compact = new FrameLayout(activity);
        // The compact layout uses the same preloaded ad; its root is a NativeAdView with the
        // call-to-action text filled in.
        assertNotNull(GeneralNativeBannerAds.INSTANCE.showBanner(compact, activity));
        assertTrue(compact.getChildAt(0) instanceof NativeAdView);
        assertEquals("Install", ((TextView) compact.findViewById(R.id.ctaTV)).getText().toString());
    }

    @Test
    public void rewardedAdPaysTheRewardToItsListener() {
        RewardedAdController controller = RewardedAdController.INSTANCE;
        controller.addAdListener(recorder);
        controller.loadAd(activity);
        TestApp.runUntil(controller::isReadyToShow);

        controller.showAd(activity);
        ShadowLooper.idleMainLooper();
        // The reward event falls between showed and closed, and it reaches the listener added on
        // the controller.
        assertEquals(List.of("loaded general_rewarded", "showed general_rewarded", "reward general_rewarded",
                "closed general_rewarded"), recorder.events);
    }

    @Test
    public void aBlankUnitIdFailsAsALoadError() {
        List<String> heard = new ArrayList<>();
        AdUnitListener listener = new AdUnitListener() {
            public void onAdLoadStarted(String oid, AdUnit adUnit) {
            }

            public void onAdLoaded(Ad ad) {
                heard.add("loaded");
            }

            public void onAdShowed(String oid, AdUnit adUnit) {
            }

            public void onAdFailedToShow(String oid, AdUnit adUnit, String errorMsg) {
            }

            public void onAdClosed(String oid, AdUnit adUnit) {
            }

            public void onAdLoadError(String oid, AdUnit adUnit, String errorMsg) {
                heard.add("loadError " + oid);
            }

            public void onRewardEarned(String oid, AdUnit adUnit) {
            }
        };
        // Formats 0 to 4 and 6 each get an AdMob unit whose id is a single space, and show is
        // called at once on what loadAd returns.
        AdMobProvider provider = new AdMobProvider(null);
        for (int format : new int[]{0, 1, 2, 3, 4, 6}) {
            provider.loadAd("blank" + format, new AdUnit("AdMob", 1, format, " ", false), listener).show(activity);
        }
        ShadowLooper.idleMainLooper();
        // Each format reports one load error under its own oid, in loop order, and none reports
        // loaded.
        assertEquals(List.of("loadError blank0", "loadError blank1", "loadError blank2", "loadError blank3",
                "loadError blank4", "loadError blank6"), heard);
    }
}
