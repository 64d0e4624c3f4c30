// Stand-in for the analytics service behind AnalyticsLogger (not served by any registry here): it writes each event to the log.
package app.lib;

import android.os.Bundle;
import android.util.Log;

public final class LogAnalyticsLogger implements AnalyticsLogger {
    public static final String TAG = "Analytics";

    private final String appKey;

    public LogAnalyticsLogger(String appKey, String appSecret) {
        this.appKey = appKey;
    }

    @Override
    public void log(String category, String action, String label, Bundle params) {
        Log.i(TAG, appKey + " " + category + "/" + action + " " + label + " " + params);
    }
}
