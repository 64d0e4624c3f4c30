package app.lib;

import android.os.Bundle;

/**
 * The analytics service that EventTracker hands every event to, after its listener.
 */
public interface AnalyticsLogger {

    /**
     * The single method an implementation fills in to receive each event.
     */
    void log(String category, String action, String label, Bundle params);
}
