package support;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import app.ads.AdsInitializer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import standin.ThemeServer;

/** What the tests share: the stand-in theme server, fresh ad placements, waiting on the main looper. */
public final class TestApp {
    private static ThemeServer server;

    private TestApp() {
    }

    /** The stand-in theme server, once a process. */
    public static synchronized void startServer() throws IOException {
        // synchronized with a null check, so there is one server per process however many tests
        // call this.
        if (server == null) server = ThemeServer.start();
    }

    /**
     * For a test of screens: the server up; the manifest's lifecycle provider, which Robolectric
     * does not create, on a process lifecycle as a new process has it; and frames drawn only as
     * the test moves the clock, as the splash and the keyboard preview animate without end.
     */
    public static synchronized void setUpScreens() throws IOException, ReflectiveOperationException {
        startServer();
        Object owner = ProcessLifecycleOwner.get();
        // ProcessLifecycleOwner is a process-wide singleton, so its counts carry over between
        // tests. Zero counts and flags that are already sent put it back at a new process's start.
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        ShadowChoreographer.setPaused(true);
    }

    /** AdsInitializer runs once a process; this gives the test placements of its own. */
    public static void freshAds() throws ReflectiveOperationException {
        Field initialized = AdsInitializer.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
        AdsInitializer.INSTANCE.init(RuntimeEnvironment.getApplication());
    }

    public static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, any check of getActiveNetworkInfo reads as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
    }

    /** Runs the main looper for 100 ms of its clock: frames are drawn, and what waits on them runs. */
    public static void idle() {
        // Advances only 100 ms; anything posted with a longer delay needs more calls.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Runs the main looper, 10 ms of its clock a turn, network answers included, until the
     * condition holds (10 s of real time at most).
     */
    public static void runUntil(BooleanSupplier condition) {
        // Wall-clock time, not the looper's clock, bounds the wait; a condition still unmet after
        // 10 s throws AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                // Gives background threads real time to post their answers.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs what is already due at the current time without moving the clock.
        ShadowLooper.idleMainLooper();
    }
}
