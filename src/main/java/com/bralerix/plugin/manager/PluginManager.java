package com.bralerix.plugin.manager;

import android.content.Context;

import com.ikeyboard.theme.masked.battle.ninja.R;

public final class PluginManager {
    private PluginManager() {
    }

    /** The keyboard app this theme targets, as keyboard_package names it. */
    public static String getCurrentPackageName(Context context) {
        // Read from a string resource; whether that app is installed is not checked.
        return context.getString(R.string.keyboard_package);
    }
}
