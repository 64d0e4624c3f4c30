package app.stats;

import android.content.Context;

import app.analytics.EventTracker;

import base.core.utils.PackageUtils;

/**
 * The params every screen event starts with: the keyboard this theme targets.
 */
public final class StatsBuilderFactory {
    private StatsBuilderFactory() {
    }

    public static EventTracker.EventParams create(Context context) {
        // The "kb" value comes from PackageUtils; callers add their own keys after it.
        return EventTracker.newParams().put("kb", PackageUtils.getKeyboardPackage(context));
    }
}
