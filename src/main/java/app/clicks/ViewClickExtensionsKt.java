/*
 * Installs click listeners on a view that accept a click only when more than 1000 ms have passed
 * since the last accepted one. Faster clicks go to ClickLogger as a lazily built FastClickLog
 * message. One variant calls a Kotlin function and the other a View.OnClickListener. Each call
 * creates its own listener object, so the timing state belongs to that listener and is reset when
 * a new one is set.
 */
package app.clicks;

import android.view.View;

import app.theme.main.log.ClickLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewClickExtensionsKt {
    public static final void setOnDebouncedClickHandler(View view, final Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            private final long intervalMs = 1000;
            // Starts at 0, so the first click always passes the check.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                // Example: after a click accepted at 5,000 ms, a click at 5,800 is only logged.
                // One at 6,000 is also rejected because the test is strictly greater. One at 6,001
                // passes and becomes the new reference time.
                long now = System.currentTimeMillis();
                // Clicks arriving within intervalMs of the last accepted one are only logged.
                if (now - lastClickTime > intervalMs) {
                    lastClickTime = now;
                    listener.invoke(v);
                    return;
                }
                ClickLogger.Companion.log(new FastClickLog(v));
            }
        });
    }

    public static final void setOnDebouncedClickListener(View view, final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        view.setOnClickListener(new View.OnClickListener() {
            private final long intervalMs = 1000;
            // Same 1000 ms window as the function variant, with its own timestamp kept per
            // listener.
            private long lastClickTime;

            @Override
            public void onClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                long now = System.currentTimeMillis();
                // Clicks arriving within intervalMs of the last accepted one are only logged.
                if (now - lastClickTime > intervalMs) {
                    lastClickTime = now;
                    listener.onClick(v);
                    return;
                }
                ClickLogger.Companion.log(new FastClickLog(v));
            }
        });
    }
}
