package base.app.main.utils;

import android.content.Context;

public final class AdUtils {
    private AdUtils() {
    }

    /** Whether the user bought the removal of ads; nothing in this app sells it. */
    public static boolean isAdFree(Context context) {
        // Fixed false, so every user counts as shown ads.
        return false;
    }
}
