/*
 * Lazily created singleton that forwards analytics events to an AnalyticsLogger. Each logging path
 * fills an EventParams bundle and hands it to the optional EventListener. It then adds the
 * keyboard language, the time-zone hour offset and the current time in seconds before calling the
 * logger. logEvent and logEventWithAppId add the package name under "p" and go through
 * logEventWithParams, which also adds the static source tag. logRealtimeEvent skips both and marks
 * the bundle with "realtime_event".
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.lib.AnalyticsLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class EventTracker {
    /**
     * volatile, together with the locked second null check in initialize, keeps two threads from
     * each building a tracker and lets readers see a fully constructed one.
     */
    private static volatile EventTracker instance = null;
    private Context appContext;
    private String appId;
    private AnalyticsLogger logger;
    private EventListener listener;
    /**
     * Sent as kb_lang; nothing in this class changes it, so the literal string "null" is what goes
     * out.
     */
    private String language = "null";
    /**
     * Static and shared by all calls; it is added as "source" only when it is non-empty.
     */
    private static String source = "";
    private final Map<String, Long> lastSentTimes = new HashMap();

    /**
     * Only the first call's context, logger and listener are used; later calls return the existing
     * instance and ignore their arguments.
     */
    public static EventTracker initialize(Context context, AnalyticsLogger analyticsLogger, EventListener eventListener) {
        if (instance == null) {
            synchronized (EventTracker.class) {
                if (instance == null) {
                    instance = new EventTracker(context, analyticsLogger, eventListener);
                }
            }
        }
        return instance;
    }

    /**
     * Returns null until initialize has run.
     */
    public static EventTracker getInstance() {
        return instance;
    }

    private EventTracker(Context context, AnalyticsLogger analyticsLogger, EventListener eventListener) {
        this.logger = analyticsLogger;
        // Keeps the application context rather than the one passed in, so the tracker does not
        // hold on to an Activity.
        this.appContext = context.getApplicationContext();
        this.appId = this.appContext.getPackageName();
        this.listener = eventListener;
    }

    public interface EventListener {
        void onEvent(String category, String action, Bundle bundle);
    }

    public static class EventParams {
        private Bundle bundle = new Bundle();

        public EventParams put(String key, String value) {
            this.bundle.putString(key, value);
            return this;
        }

        public boolean hasKey(String key) {
            return this.bundle.containsKey(key);
        }

        public String toString() {
            return "Extra{bundle=" + this.bundle + '}';
        }
    }

    public void logEvent(Context context, String category, String action, String label) {
        logEventWithAppId(context, category, action, label, null);
    }

    public void logEventWithAppId(Context context, String category, String action, String label, EventParams eventParams) {
        // appId is the app's package name; without one, the event is dropped.
        if (TextUtils.isEmpty(this.appId)) {
            return;
        }
        // A caller-supplied EventParams is changed in place: "p" is written into it.
        EventParams params = eventParams == null ? newParams() : eventParams;
        params.put("p", this.appId);
        logEventWithParams(context, category, action, label, params);
    }

    /**
     * No "p" or "source" is added on this path; the listener sees realtime_event but none of the
     * common parameters.
     */
    public void logRealtimeEvent(String category, String action, String label, EventParams eventParams) {
        if (eventParams == null) {
            eventParams = newParams();
        }
        eventParams.put("realtime_event", "1");
        dispatchToListener(category, action, eventParams.bundle);
        addCommonParams(eventParams.bundle);
        logger.log(category, action, label, eventParams.bundle);
    }

    private void addCommonParams(Bundle bundle) {
        bundle.putString("kb_lang", language);
        // Whole hours of the raw offset, ignoring daylight saving; for example, +5:30 is
        // 19,800,000 ms, which converts to 5.
        bundle.putString("kb_time_zone", String.valueOf(TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS)));
        // Epoch seconds, truncated: 1,700,000,123,456 ms becomes 1700000123.
        bundle.putString("kb_current_time", String.valueOf(System.currentTimeMillis() / 1000L));
    }

    public void logEventWithParams(Context context, String category, String action, String label, EventParams eventParams) {
        if (eventParams == null) {
            eventParams = newParams();
        }
        // A "source" the caller already put in the params wins over the static one.
        if (!eventParams.hasKey("source") && !TextUtils.isEmpty(source)) {
            eventParams.put("source", source);
        }
        // The listener runs before addCommonParams, so it sees the caller's keys plus any p or
        // source, but not the kb_ values. It also gets the same Bundle the logger later receives,
        // so any changes it makes are logged.
        dispatchToListener(category, action, eventParams.bundle);
        addCommonParams(eventParams.bundle);
        logger.log(category, action, label, eventParams.bundle);
    }

    /**
     * A null bundle is replaced with an empty one, which the listener receives and the method
     * returns.
     */
    public Bundle dispatchToListener(String category, String action, Bundle params) {
        if (params == null) {
            params = new Bundle();
        }
        if (this.listener != null) {
            this.listener.onEvent(category, action, params);
        }
        return params;
    }

    public static EventParams newParams() {
        return new EventParams();
    }
}
