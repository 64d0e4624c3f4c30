/*
 * Predicate for removeAll that matches listener references whose referent has been collected; one
 * shared instance prunes the lists of every cache.
 */
package ads.registry;

import app.ads.events.AdEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class ClearedRefFilter extends Lambda<Boolean> implements Function1<WeakReference<AdEventListener>, Boolean> {
    public static final ClearedRefFilter INSTANCE = new ClearedRefFilter();

    ClearedRefFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(WeakReference<AdEventListener> it) {
        return it.get() == null;
    }
}
