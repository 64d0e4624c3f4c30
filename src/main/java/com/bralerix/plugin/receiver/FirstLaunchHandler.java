package com.bralerix.plugin.receiver;

import android.content.Context;

import com.bralerix.ui.detail.AppUnlockHelper;

/**
 * The first launch after install: messengers already on the device start unlocked.
 */
public final class FirstLaunchHandler {
    private final Context context;

    public FirstLaunchHandler(Context context) {
        this.context = context;
    }

    public void handle() {
        // Only sets unlock flags, so an uninstalled messenger stays unlocked.
        AppUnlockHelper.syncUnlockState(context);
    }
}
