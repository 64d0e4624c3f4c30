/*
 * Checks the application's start reporting and each way the splash screen moves on. Analytics
 * reach the log through LogAnalyticsLogger, so logged searches Robolectric's captured log for a
 * tag and a piece of text. Splash tests build SplashActivity and drive the main looper by time or
 * with TestApp.runUntil. They then read the next started activity: the guide when offline, after
 * the app-open ad or after a failed show, and the push screen when a payload arrives.
 */
package com.bralerix.ui.entry.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.TransitionDrawable;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import ads.format.AdContext;
import ads.registry.AdRegistry;
import app.ads.AppOpenAds;
import app.ads.events.FullScreenAdCallback;
import app.lib.LogAnalyticsLogger;
import app.ui.install.InstallThemeDialog;

import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.plugin.manager.App;
import com.bralerix.ui.guide.GuideActivity;
import com.bralerix.ui.push.PushActivity;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import support.AdEvents;
import support.TestApp;

/** The Application's start and the splash, as the launcher opens them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() throws Exception {
        TestApp.setUpScreens();
    }

    private static boolean logged(String tag, String text) {
        // True if any message captured under the tag contains the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void theFirstRunLogsAppLaunchAndLaterRunsAppStart() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // The App's own start already logged app_launch with an app_version parameter.
        assertTrue(logged(LogAnalyticsLogger.TAG, "app/app_launch"));
        assertTrue(logged(LogAnalyticsLogger.TAG, "app_version=36"));

        // The worker thread is the process's, and Robolectric ends it with an earlier test: a new
        // one for this test's App, which then stores the first run as a new process does.
        Field worker = App.class.getDeclaredField("workerThread");
        worker.setAccessible(true);
        worker.set(null, null);
        app.reportAppLaunch();
        // The preference defaults to true; the wait ends once the worker stores false for the
        // first run.
        TestApp.runUntil(() -> !PreferenceManager.getDefaultSharedPreferences(app).getBoolean("app_launch", true));

        // Clearing the log isolates what the second call writes.
        ShadowLog.clear();
        app.reportAppLaunch();
        // A later start logs app_start and no longer app_launch.
        assertTrue(logged(LogAnalyticsLogger.TAG, "app/app_start"));
        assertFalse(logged(LogAnalyticsLogger.TAG, "app_launch"));
    }

    @Test
    public void offlineTheSplashToastsAndOpensTheGuideAfterItsTimeout() {
        TestApp.setOffline();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Offline, setup alone raises the toast.
        assertEquals("No network connection", ShadowToast.getTextOfLatestToast());
        // Every splash icon is given a TransitionDrawable.
        for (int icon : new int[]{R.id.keyboardIV, R.id.wallpaperIV, R.id.snsIV, R.id.moreIV}) {
            assertTrue(((ImageView) splash.findViewById(icon)).getDrawable() instanceof TransitionDrawable);
        }

        // At 2900 ms nothing has started; 100 ms later, at 3000 ms, the guide starts and the
        // splash finishes.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertEquals(null, shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void onlineTheAppOpenAdShowsAndItsCloseOpensTheGuide() throws Exception {
        TestApp.freshAds();
        AdEvents recorder = new AdEvents();
        AppOpenAds.INSTANCE.addAdListener(recorder);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Setting up the splash also logs the foreground state under the ThemeManager tag.
        assertTrue(logged("ThemeManager", "app in foreground"));

        // The wait ends once the splash starts its next screen, by which time the ad's whole load,
        // show and close cycle has been recorded.
        TestApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(List.of("loaded app_open", "showed app_open", "closed app_open"), recorder.events);
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAppOpenAdThatFailsToShowStillOpensTheGuide() throws Exception {
        TestApp.freshAds();
        AdEvents recorder = new AdEvents();
        AppOpenAds.INSTANCE.addAdListener(recorder);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestApp.runUntil(() -> recorder.events.contains("loaded app_open"));

        // the SDK's ad is used up during the splash's first second, so the splash's show fails
        ((AdContext) AdRegistry.INSTANCE.getAd("app_open")).show(splash, new FullScreenAdCallback() {
            // The callbacks do nothing: only the splash's own show attempt is observed.
            public void onAdLoaded() {}
            public void onAdShowed() {}
            public void onAdClosed() {}
            public void onAdFailedToShow(String errorMsg) {}
        });
        TestApp.runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // The last event is the show failure with the SDK's message, and the splash still moves on
        // to the guide.
        assertEquals("failedToShow app_open The ad has already been shown", recorder.events.get(recorder.events.size() - 1));
        assertEquals(GuideActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPushPayloadOpensThePushScreenWithTheTheme() {
        TestApp.setOffline();
        // The data extra holds the pushed theme as JSON with its package name and display name.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("data", "{\"packageName\":\"com.example.theme.pushed\",\"name\":\"Pushed\"}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // 3000 ms lets the offline splash reach its timeout.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), next.getComponent().getClassName());
        PushActivity push = Robolectric.buildActivity(PushActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        InstallThemeDialog dialog = (InstallThemeDialog) push.getSupportFragmentManager().findFragmentByTag("install");
        // The install dialog receives the pushed package name as its argument.
        assertEquals("com.example.theme.pushed", dialog.requireArguments().getString("packageName"));
    }
}
