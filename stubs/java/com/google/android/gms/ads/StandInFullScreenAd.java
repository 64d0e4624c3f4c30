// Stand-in for Google's mobile ads SDK (not served by any registry here): only the members this app calls.
package com.google.android.gms.ads;

import android.app.Activity;

/**
 * A loaded full-screen ad of the stand-in: showing reports shown, then dismissed, on the main
 * looper; a second show fails.
 */
public abstract class StandInFullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    protected void present(Activity activity, Runnable whileShown) {
        FullScreenContentCallback cb = callback;
        boolean again = shown;
        shown = true;
        StandInLoads.post(() -> {
            if (cb == null) return;
            if (again) {
                cb.onAdFailedToShowFullScreenContent(new AdError(0, "The ad has already been shown", "com.google.android.gms.ads"));
                return;
            }
            cb.onAdShowedFullScreenContent();
            if (whileShown != null) whileShown.run();
            cb.onAdDismissedFullScreenContent();
        });
    }
}
