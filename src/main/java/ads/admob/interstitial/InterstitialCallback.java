/*
 * Translates the SDK's full-screen content events into FullScreenAdCallback calls. Dismissal
 * becomes onAdClosed, a failed show becomes onAdFailedToShow, and a successful show becomes
 * onAdShowed.
 */
package ads.admob.interstitial;

import app.ads.events.FullScreenAdCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

final class InterstitialCallback extends FullScreenContentCallback {

    final FullScreenAdCallback callback;

    InterstitialCallback (FullScreenAdCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        callback.onAdClosed();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only the error message string is passed on, not the AdError code.
        callback.onAdFailedToShow(adError.getMessage());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        callback.onAdShowed();
    }
}
