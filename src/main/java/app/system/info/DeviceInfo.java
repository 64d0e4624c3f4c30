/*
 * Reads the device's ANDROID_ID secure setting; Settings.Secure.getString yields null when the
 * setting is unset.
 */
package app.system.info;

import android.content.Context;
import android.provider.Settings;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
