/*
 * Reloads the keyboard download list through ThemeDownloadLoader whenever a boot-completed or
 * user-present broadcast arrives, using a receiver that is registered from code.
 */
package com.bralerix.plugin.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bralerix.plugin.manager.ThemeDownloadLoader;

/**
 * Refreshes the keyboard download list when the device starts or is unlocked.
 */
public final class BootReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_BOOT_COMPLETED);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // Each call registers a new instance, so calling register twice makes one broadcast
        // trigger two loads. A runtime registration receives broadcasts only while the process is
        // alive.
        context.registerReceiver(new BootReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ThemeDownloadLoader.INSTANCE.loadThemeList();
    }
}
