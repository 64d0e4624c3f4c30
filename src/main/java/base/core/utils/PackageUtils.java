package base.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.bralerix.plugin.manager.PluginManager;

public final class PackageUtils {
    private PackageUtils() {
    }

    /** The keyboard app this theme targets. */
    public static String getKeyboardPackage(Context context) {
        return PluginManager.getCurrentPackageName(context);
    }

    public static int getAppVersionCode(Context context) {
        // This app's own package is always installed, so this never returns -1.
        return getPackageVersionCode(context, context.getPackageName());
    }

    /** The version code of an installed package, -1 when it is not installed. */
    public static int getPackageVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 cannot clash with a real version code, which Android requires to be positive.
            return -1;
        }
    }
}
