/*
 * Keeps the stored messenger unlocks in step with installs: register subscribes a fresh receiver
 * to package added and removed broadcasts, and every broadcast, whatever package it names, reruns
 * the installed check.
 */
package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bralerix.ui.detail.AppUnlockHelper;

/**
 * Syncs the messengers' unlock state when a package is installed or removed.
 */
public final class PackageInstallReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: URI, so without this scheme the filter matches none
        // of them.
        filter.addDataScheme("package");
        context.registerReceiver(new PackageInstallReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A removal never relocks, because the sync only ever sets unlocks.
        AppUnlockHelper.syncUnlockState(context);
    }
}
