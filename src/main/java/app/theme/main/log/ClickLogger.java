package app.theme.main.log;

import android.util.Log;

import base.core.utils.AppConfig;

import kotlin.jvm.functions.Function0;

/**
 * Debug log of dropped clicks; the message is built only in debug builds.
 */
public final class ClickLogger {
    public static final Companion Companion = new Companion();
    private static final String TAG = "ClickLogger";

    public static final class Companion {
        private Companion() {
        }

        public final void log(Function0<String> message) {
            // debug is read on each call and starts false, so logs before
            // AppConfig.Builder.setDebug(true) are dropped.
            if (AppConfig.isDebug()) {
                Log.d(TAG, message.invoke());
            }
        }
    }
}
