package app.analytics;

import android.content.Context;

import app.lib.LogAnalyticsLogger;

/**
 * The app's events, through EventTracker to the analytics service; nothing is sent before init.
 */
public final class Analytics {
    private Analytics() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        // Until this runs, EventTracker.getInstance() may return null and every logEvent call is
        // dropped.
        EventTracker.initialize(context, new LogAnalyticsLogger(appKey, appSecret), null);
    }

    public static void logEvent(Context context, String category, String action) {
        // This is the same event with no extra params.
        logEvent(context, category, action, null);
    }

    public static void logEvent(Context context, String category, String action, EventTracker.EventParams params) {
        EventTracker tracker = EventTracker.getInstance();
        // An event logged before init is dropped, not queued for later.
        if (tracker != null) {
            // The label slot is null here. logPackageEvent fills it with the package name.
            tracker.logEventWithParams(context, category, action, null, params);
        }
    }

    /** An event of the whole app, labelled with its package. */
    public static void logPackageEvent(Context context, String action, String packageName, EventTracker.EventParams params) {
        EventTracker tracker = EventTracker.getInstance();
        if (tracker != null) {
            tracker.logEventWithParams(context, "app", action, packageName, params);
        }
    }
}
