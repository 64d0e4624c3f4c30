/*
 * Deferred log message for a rejected click: the text "fast click: " plus the view's string form,
 * built only when invoke runs.
 */
package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FastClickLog extends Lambda<String> implements Function0<String> {
    final View view;

    FastClickLog(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final String invoke() {
        return Intrinsics.stringPlus("fast click: ", this.view);
    }
}
