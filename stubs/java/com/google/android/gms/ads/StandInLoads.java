// Stand-in for Google's mobile ads SDK (not served by any registry here): only the members this app calls.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * How every load of the stand-in answers: on the main looper, with a load error for a blank unit
 * id and a loaded ad otherwise.
 */
public final class StandInLoads {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInLoads() {
    }

    public static void answer(String unitId, Runnable loaded, AdLoadErrorSink failed) {
        main.post(() -> {
            if (unitId == null || TextUtils.getTrimmedLength(unitId) == 0) {
                failed.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: blank", "com.google.android.gms.ads"));
            } else {
                loaded.run();
            }
        });
    }

    public static void post(Runnable runnable) {
        main.post(runnable);
    }

    public interface AdLoadErrorSink {
        void onAdFailedToLoad(LoadAdError error);
    }
}
