package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy message for ClickLogger, so the string is built only if the logger invokes it.
 */
final class FastClickLogB extends Lambda<String> implements Function0<String> {
    final View $v;

    FastClickLogB(View $v) {
        super(0);
        this.$v = $v;
    }

    @Override
    public final String invoke() {
        return Intrinsics.stringPlus("fast click: ", this.$v);
    }
}
