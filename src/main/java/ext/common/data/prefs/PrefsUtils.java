/*
 * Reads and writes ints in the app's default shared preferences. getInt returns defValue for a
 * missing key, and putInt saves through apply without waiting for the disk.
 */
package ext.common.data.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

public final class PrefsUtils {
    private PrefsUtils() {
    }

    public static int getInt(Context context, String key, int defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt(key, value).apply();
    }
}
