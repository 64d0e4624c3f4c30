/*
 * Application subclass that starts the app's shared services when the process starts, and gives
 * other code a static context and one background worker. onCreate sets the static instance and
 * creates the worker. It then initialises analytics, SmartCross, ThemeManager and ads, requests
 * the theme download list, logs a launch event and registers the boot and package receivers. The
 * worker is a single HandlerThread created lazily under a lock, and runOnWorker posts work to it.
 * The class also observes the process lifecycle to tell ThemeManager when the app comes to the
 * foreground, and passes memory pressure on to Glide.
 */
package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AdsInitializer;
import app.analytics.EventTracker;
import app.analytics.Analytics;
import base.core.utils.AppConfig;
import base.core.utils.PackageUtils;
import base.theme.apply.ThemeManager;

import com.bumptech.glide.Glide;
import com.ikeyboard.theme.masked.battle.ninja.R;
import com.bralerix.plugin.receiver.BootReceiver;
import com.bralerix.plugin.receiver.FirstLaunchHandler;
import com.bralerix.plugin.receiver.PackageInstallReceiver;
import com.smartcross.app.SmartCross;

import ext.common.data.prefs.PrefsUtils;

public class App extends Application implements LifecycleObserver {

    /**
     * Set at the start of onCreate; getAppContext returns null before that point.
     */
    private static App instance;
    private static HandlerThread workerThread;
    private static Handler workerHandler;

    public void reportAppLaunch() {
        SharedPreferences pres = PreferenceManager.getDefaultSharedPreferences(this);
        // The flag defaults to true, so the first launch logs app_launch with the app name and the
        // app and keyboard version codes; later launches log app_start with no parameters.
        if (pres.getBoolean("app_launch", true)) {
            EventTracker.EventParams params = new EventTracker.EventParams();
            String keyboardName = PackageUtils.getKeyboardPackage(this);
            params.put("name", getString(R.string.app_name));
            params.put("app_version", PackageUtils.getAppVersionCode(this) + "");
            params.put("kbd_version", PackageUtils.getPackageVersionCode(this, keyboardName) + "");
            Analytics.logPackageEvent(this, "app_launch", getPackageName(), params);
            // The flag is cleared on the worker thread, where commit's synchronous disk write does
            // not block the main thread; until that write runs, the stored value still reads true.
            runOnWorker(new Runnable() {
                @Override
                public void run() {
                    PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("app_launch", false).commit();
                }
            });
        } else {
            Analytics.logPackageEvent(this, "app_start", getPackageName(), null);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        ThemeManager.getInstance().onAppForeground();
    }

    public static void runOnWorker(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        // getWorkerHandler creates the thread on first use, so this handler is normally non-null;
        // the plain-thread branch is only a fallback.
        Handler handler = getWorkerHandler();
        if (handler != null) {
            handler.post(runnable);
        } else {
            new Thread(runnable).start();
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one thread; start must come before
     * getLooper, which waits for the thread's looper to be prepared.
     */
    public static synchronized Handler getWorkerHandler() {
        if (workerThread == null) {
            workerThread = new HandlerThread("Worker");
            workerThread.start();

            workerHandler = new Handler(workerThread.getLooper());
        }
        return workerHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that work started below, such as ThemeDownloadCallback reading
        // getAppContext, finds a context.
        instance = this;

        new AppConfig.Builder().setDebug(false);
        getWorkerHandler();

        Analytics.init(this, "YOUR_ANALYTICS_APP_KEY", "YOUR_ANALYTICS_APP_SECRET");
        SmartCross.init(getApplicationContext());
        // ThemeManager is initialised before the download-list request, whose callback later
        // updates it.
        ThemeManager.getInstance().init(getApplicationContext());
        ThemeDownloadLoader.INSTANCE.loadThemeList();
        reportAppLaunch();
        BootReceiver.register(this);
        PackageInstallReceiver.register(this);

        // A stored 0 means no version has been recorded, so first-launch handling runs once; the
        // value written below makes later launches skip it.
        int lastVersion = PrefsUtils.getInt(this, "last_version", 0);
        if (lastVersion == 0) {
            new FirstLaunchHandler(this).handle();
        }

        // remember the current version code
        if (36 != lastVersion) {
            PrefsUtils.putInt(this, "last_version", 36);
        }

        // Registering here makes onAppForegrounded run on each process ON_START.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        AdsInitializer.INSTANCE.init(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Glide's caches are trimmed by the same level the system passes in.
        Glide.get(this).trimMemory(level);
    }
}
