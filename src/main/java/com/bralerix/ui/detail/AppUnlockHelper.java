package com.bralerix.ui.detail;

import android.content.Context;
import android.content.SharedPreferences;

import app.system.info.PackageChecker;

/**
 * Whether the WhatsApp and Telegram keyboards are open to the user: unlocked by a rewarded ad, or
 * by the messenger being installed. The state is stored, so an unlock outlives the ad.
 */
public final class AppUnlockHelper {
    private static final String PREFS = "app_unlock";
    private static final String KEY_WA = "wa_unlocked";
    private static final String KEY_TG = "tg_unlocked";
    static final String WHATSAPP = "com.whatsapp";
    static final String TELEGRAM = "org.telegram.messenger";

    private AppUnlockHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        // A private file of its own, apart from the default preferences PrefsUtils uses.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isWhatsAppInstalled(Context context) {
        // Reads the stored flag, not the device's package list.
        return prefs(context).getBoolean(KEY_WA, false);
    }

    public static boolean isTelegramInstalled(Context context) {
        return prefs(context).getBoolean(KEY_TG, false);
    }

    public static void unlockWhatsApp(Context context) {
        // Flags are only ever set to true; nothing in this class clears them.
        prefs(context).edit().putBoolean(KEY_WA, true).apply();
    }

    public static void unlockTelegram(Context context) {
        prefs(context).edit().putBoolean(KEY_TG, true).apply();
    }

    /** Unlocks each messenger that is installed; an earlier unlock stays. */
    public static void syncUnlockState(Context context) {
        if (PackageChecker.isInstalled(context, WHATSAPP)) unlockWhatsApp(context);
        if (PackageChecker.isInstalled(context, TELEGRAM)) unlockTelegram(context);
    }
}
