/*
 * Drives the theme detail screen through its apply paths, then the wallpaper detail screen. Apply
 * results are read back from the broadcasts the application sent: sent(action) turns each matching
 * one into "installer wa=flag". ThemeManager's theme config is set before a DetailActivity is
 * opened and cleared after each test, and the config decides which installer the apply button
 * uses.
 */
package com.bralerix.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.GeneralNativeAds;
import app.lib.ads.AdManager;
import app.ui.theme.RedeemDialog;
import base.theme.apply.ThemeConfig;
import base.theme.apply.ThemeManager;
import base.theme.apply.flow.KeyboardSource;
import base.theme.apply.flow.installer.ThemeInstaller;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.data.model.wallpaper.WallpaperContent;
import com.bralerix.plugin.activity.CheckOutActivity;
import com.bralerix.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import support.AdEvents;
import support.TestApp;

/** The detail page's apply, check-out, the redeem dialog and the wallpaper detail. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUpScreens();
        TestApp.freshAds();
    }

    @After
    public void tearDown() {
        // The config lives on the ThemeManager singleton, so without this it would carry into the
        // next test.
        ThemeManager.getInstance().setThemeConfig(null);
    }

    private static DetailActivity openDetail(int target) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("target", target);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Idling runs the work the new activity posted during setup before the test touches its
        // views.
        TestApp.idle();
        return detail;
    }

    private static List<String> sent(String action) {
        List<String> installers = new ArrayList<>();
        // Robolectric keeps every broadcast of the test, so filtering by action picks out just the
        // apply requests.
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                installers.add(intent.getStringExtra("installer") + " wa=" + intent.getBooleanExtra("wa_specific_theme", false));
            }
        }
        return installers;
    }

    @Test
    public void eachThemeTypeInstallsThroughItsInstaller() {
        // With WhatsApp unlocked first, every expected entry below has wa=true.
        AppUnlockHelper.unlockWhatsApp(RuntimeEnvironment.getApplication());
        // Pairs of theme type and keyboard source: types 1 and 7 go to the default installer and
        // type 2 to the simple one. Type 3 depends on the source: pre-installed or store.
        Object[][] types = {{1, KeyboardSource.STORE_KEYBOARD}, {2, KeyboardSource.STORE_KEYBOARD},
                {3, KeyboardSource.PRE_INSTALL_KEYBOARD}, {3, KeyboardSource.STORE_KEYBOARD}, {7, KeyboardSource.STORE_KEYBOARD}};
        for (Object[] type : types) {
            ThemeManager.getInstance().setThemeConfig(new ThemeConfig((Integer) type[0], (KeyboardSource) type[1], "theme"));
            // Each pair gets a fresh detail page, so the results list in loop order.
            openDetail(0).findViewById(R.id.applyTV).performClick();
        }
        assertEquals(List.of("DefaultThemeInstaller wa=true", "SimpleThemeInstaller wa=true",
                "PreInstalledKeyboardInstaller wa=true", "KeyboardThemeInstaller wa=true", "DefaultThemeInstaller wa=true"),
                sent(ThemeInstaller.ACTION_START_APPLY));
    }

    @Test
    public void aCheckOutThemeGoesThroughCheckOutThenTheRedeemDialog() {
        // Type 4 takes the check-out path instead of installing directly.
        ThemeManager.getInstance().setThemeConfig(new ThemeConfig(4, KeyboardSource.STORE_KEYBOARD, "theme"));
        AdEvents applyAds = new AdEvents();
        AdManager.instance.addListener("apply_inter", applyAds);
        // A native ad is preloaded so the redeem dialog has one to place in its list.
        GeneralNativeAds.INSTANCE.preload(Robolectric.buildActivity(Activity.class).setup().get());
        TestApp.runUntil(() -> GeneralNativeAds.INSTANCE.obtainAd() != null);

        DetailActivity detail = openDetail(1);
        // Before unlocking, the page shows its unlock layout.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.unlockLayout).getVisibility());
        AppUnlockHelper.unlockTelegram(detail);
        // Reopened after the Telegram unlock so the page is built again in the unlocked state.
        detail = openDetail(1);
        // The apply interstitial must be loaded before the tap so the tap can show it.
        TestApp.runUntil(() -> applyAds.events.contains("loaded apply_inter"));
        detail.findViewById(R.id.applyTV).performClick();
        ShadowActivity.IntentForResult checkOut = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(CheckOutActivity.class.getName(), checkOut.intent.getComponent().getClassName());
        assertEquals(102, checkOut.requestCode);
        TestApp.idle();
        // The tap showed the interstitial and sent no start-apply broadcast; check-out starts with
        // request code 102 instead.
        assertTrue(applyAds.events.contains("showed apply_inter"));
        assertTrue(sent(ThemeInstaller.ACTION_START_APPLY).isEmpty());

        CheckOutActivity page = Robolectric.buildActivity(CheckOutActivity.class, checkOut.intent).setup().get();
        page.findViewById(R.id.applyTV).performClick();
        // Check-out applies through its own installer with a different action and wa=false, then
        // returns RESULT_OK and finishes.
        assertEquals(List.of("CheckOutThemeInstaller wa=false"), sent(ThemeInstaller.ACTION_APPLY_THEME));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());

        // Robolectric does not pass a finished activity's result back on its own, so it is handed
        // to the detail page here.
        shadowOf(detail).receiveResult(checkOut.intent, Activity.RESULT_OK, null);
        TestApp.idle();
        RedeemDialog redeem = (RedeemDialog) detail.getSupportFragmentManager().findFragmentByTag("redeem");
        RecyclerView list = redeem.requireView().findViewById(R.id.themeRV);
        TestApp.runUntil(() -> list.getAdapter() != null);
        // Six rows, with the native ad layout at position 2.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(R.layout.native_ad_item, list.getAdapter().getItemViewType(2));

        // Continue starts the home screen with the more-apps flag and finishes the detail page.
        redeem.requireView().findViewById(R.id.continueTV).performClick();
        Intent home = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("to_more_apps", false));
        assertTrue(detail.isFinishing());
    }

    /**
     * The device's wallpaper: Robolectric's own shadow of WallpaperManager can't load on SDK 35
     * (it names a class of SDK 36), so this one keeps what is set.
     */
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper {
        /**
         * Static so the test can read what was set without a reference to the shadow instance;
         * resource stays 0 until setResource is called.
         */
        static Bitmap bitmap;
        static int resource;

        @Implementation
        protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
            bitmap = fullImage;
            // Returns a positive wallpaper id, as the platform does when setting succeeds.
            return 1;
        }

        @Implementation
        protected int setResource(int resid, int which) {
            resource = resid;
            return 1;
        }
    }

    @Test
    @Config(shadows = DeviceWallpaper.class)
    public void wallpaperApplySetsTheServedImageOrTheBuiltInOne() {
        Intent served = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class)
                .putExtra("wallpaper", new WallpaperContent("http://localhost:8089/images/placeholder.png?n=1"));
        Robolectric.buildActivity(WallpaperDetailActivity.class, served).setup().get().findViewById(R.id.applyTV).performClick();
        // The served image is downloaded, decoded and set as a 90-pixel-wide bitmap; setResource
        // is not used for it.
        TestApp.runUntil(() -> DeviceWallpaper.bitmap != null);
        assertEquals(90, DeviceWallpaper.bitmap.getWidth());
        assertEquals(0, DeviceWallpaper.resource);

        Intent builtIn = new Intent(RuntimeEnvironment.getApplication(), WallpaperDetailActivity.class);
        Robolectric.buildActivity(WallpaperDetailActivity.class, builtIn).setup().get().findViewById(R.id.applyTV).performClick();
        // Without a wallpaper extra, the built-in keyboard background is set by resource id.
        assertEquals(R.drawable.keyboard_background, DeviceWallpaper.resource);
    }
}
