// Stand-in for Google's mobile ads SDK (not served by any registry here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * How every load of the stand-in answers: on the main looper, with a load error for a blank unit
 * id or when the device has no network, and a loaded ad otherwise.
 */
public final class StandInLoads {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private static final Handler main = new Handler(Looper.getMainLooper());

    private StandInLoads() {
    }

    public static void answer(Context context, String unitId, Runnable loaded, AdLoadErrorSink failed) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        main.post(() -> {
            if (unitId == null || TextUtils.getTrimmedLength(unitId) == 0) {
                failed.onAdFailedToLoad(new LoadAdError(ERROR_CODE_INVALID_REQUEST, "Invalid ad unit id: blank", "com.google.android.gms.ads"));
            } else if (network == null || !network.isConnected()) {
                failed.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error", "com.google.android.gms.ads"));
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
