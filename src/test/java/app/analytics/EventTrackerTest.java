/*
 * Checks what EventTracker adds to an event before it reaches the analytics logger. Each test
 * builds its own tracker through the non-public constructor, wired to a recording logger and
 * listener. calls records the order of delivery, heard keeps a copy of the listener's bundle, and
 * logged keeps a copy of every bundle the logger got. The static source field is shared by all
 * trackers, so it is written by reflection and reset after each test.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import app.lib.AnalyticsLogger;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Bundle> logged = new ArrayList<>();
    private Bundle heard;
    private EventTracker tracker;

    @Before
    public void setUp() throws Exception {
        // a tracker of its own: the process-wide one belongs to the App
        Constructor<EventTracker> c = EventTracker.class.getDeclaredConstructor(
                android.content.Context.class, AnalyticsLogger.class, EventTracker.EventListener.class);
        c.setAccessible(true);
        AnalyticsLogger logger = (category, action, label, params) -> {
            calls.add("logger " + action);
            // Copies keep each bundle as it was when the logger received it.
            logged.add(new Bundle(params));
        };
        tracker = c.newInstance(RuntimeEnvironment.getApplication(), logger,
                (EventTracker.EventListener) (category, action, bundle) -> {
                    calls.add("listener " + action);
                    heard = new Bundle(bundle);
                });
    }

    @After
    public void tearDown() throws Exception {
        // Resets the shared static so a source set by one test does not show up in the events of
        // the next.
        setStaticSource("");
    }

    private static void setStaticSource(String value) throws Exception {
        Field source = EventTracker.class.getDeclaredField("source");
        source.setAccessible(true);
        source.set(null, value);
    }

    @Test
    public void listenerHearsFirstAndLoggerGetsTheCommonParams() {
        tracker.logEventWithParams(RuntimeEnvironment.getApplication(), "page", "show", null, null);

        // The listener is called before the logger, and only the logger's bundle has kb_lang, so
        // the common params are added after the listener hears the event.
        assertEquals(List.of("listener show", "logger show"), calls);
        assertFalse(heard.containsKey("kb_lang"));
        Bundle params = logged.get(0);
        // With no keyboard language, kb_lang holds the string "null", not a missing key.
        assertEquals("null", params.getString("kb_lang"));
        // kb_current_time is in seconds: times 1000 it must not be later than the current
        // milliseconds.
        assertTrue(Long.parseLong(params.getString("kb_current_time")) * 1000L <= System.currentTimeMillis());
        assertTrue(params.containsKey("kb_time_zone"));
    }

    @Test
    public void callersSourceWinsOverTheStaticOne() throws Exception {
        setStaticSource("static");
        tracker.logEventWithParams(RuntimeEnvironment.getApplication(), "page", "a", null,
                EventTracker.newParams().put("source", "caller"));
        tracker.logEventWithParams(RuntimeEnvironment.getApplication(), "page", "b", null, null);

        // A source passed by the caller replaces the static one; with no params the static value
        // is used.
        assertEquals("caller", logged.get(0).getString("source"));
        assertEquals("static", logged.get(1).getString("source"));
    }

    @Test
    public void appEventsCarryThePackageName() {
        tracker.logEvent(RuntimeEnvironment.getApplication(), "page", "show", null);

        // logEvent adds the app's package name under "p".
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), logged.get(0).getString("p"));
    }

    @Test
    public void realtimeEventsAreMarked() {
        tracker.logRealtimeEvent("page", "tap", null, null);

        // Realtime events carry "1" in both the listener's and the logger's bundle.
        assertEquals("1", heard.getString("realtime_event"));
        assertEquals("1", logged.get(0).getString("realtime_event"));
        // The realtime path adds no source key at all.
        assertNull(logged.get(0).getString("source"));
    }
}
