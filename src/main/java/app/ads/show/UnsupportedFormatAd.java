/*
 * Represents an ad whose format can't be displayed: show never displays anything. Instead it
 * reports onAdFailedToShow to the listener, with a message that names the source and the format.
 */
package app.ads.show;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.events.AdUnitListener;
import ads.model.AdFormat;
import ads.model.AdUnit;

public final class UnsupportedFormatAd implements ShowableAd {
    public static final Companion Companion = new Companion();
    /**
     * Created once when the class loads and shared by all instances. Posting through it means the
     * failure callback runs only after show has returned.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String source;
    private final String oid;
    private final AdUnit adUnit;
    private final AdUnitListener adUnitListener;

    public UnsupportedFormatAd(String source, String oid, AdUnit adUnit, AdUnitListener adUnitListener) {
        this.source = source;
        this.oid = oid;
        this.adUnit = adUnit;
        this.adUnitListener = adUnitListener;
    }

    @Override
    public String getOid() {
        return oid;
    }

    @Override
    public void show(Activity activity) {
        // The format can't be shown: report the failure asynchronously on the main thread.
        mainHandler.post(() -> {
            // The message joins the source, the format and AdFormat's description of it. For
            // example, source s and format F give "Unsupported format by s: F (" followed by the
            // description of F and ")".
            this.adUnitListener.onAdFailedToShow(
                    getOid(),
                    getAdUnit(),
                    "Unsupported format by " + source + ": " + getAdUnit().getFormat()
                            + " (" + AdFormat.INSTANCE.describe(getAdUnit().getFormat()) + ")");
        });
    }

    @Override
    public AdUnit getAdUnit() {
        return adUnit;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
