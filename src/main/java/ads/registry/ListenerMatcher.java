/*
 * Predicate that matches a weak listener reference whose referent equals the given listener, as
 * removeListener needs. A null listener also matches cleared references, since those yield null.
 */
package ads.registry;

import app.ads.events.AdEventListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

final class ListenerMatcher extends Lambda<Boolean> implements Function1<WeakReference<AdEventListener>, Boolean> {
    final AdEventListener listener;

    @Override
    public final Boolean invoke(WeakReference<AdEventListener> it) {
        return Intrinsics.areEqual(it.get(), this.listener);
    }

    ListenerMatcher(AdEventListener adEventListener) {
        super(1);
        this.listener = adEventListener;
    }
}
