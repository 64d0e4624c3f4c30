/*
 * Adapts the SDK's full-screen events to FullScreenAdCallback. Dismissal maps to onAdClosed, a
 * failed show to onAdFailedToShow, and a successful show to onAdShowed.
 */
package ads.admob.appopen;

import app.ads.events.FullScreenAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class AppOpenCallback extends FullScreenContentCallback {

    final FullScreenAdCallback callback;

    AppOpenCallback(FullScreenAdCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the error message is forwarded; the AdError code and domain are not passed on.
        callback.onAdFailedToShow(adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowed();
    }
}
