/*
 * Accepts a loaded unit when timeoutMs have passed since the last reset, when nothing else is
 * loading, or when it outranks every loading unit by priority. reset also schedules timeoutAction
 * on the main looper after timeoutMs. Any acceptance cancels that pending action.
 */
package app.ads.policy;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import ads.model.AdUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class TimeoutLoadPolicy implements LoadPolicy {
    private final long timeoutMs;
    private long resetTime;
    private Function0<Unit> timeoutAction;

    private final Handler handler;

    private final Runnable timeoutTask;

    public TimeoutLoadPolicy(long timeoutMs) {
        this.timeoutMs = timeoutMs;

        handler = new Handler(Looper.getMainLooper());

        timeoutTask = () -> {
            if (timeoutAction != null) timeoutAction.invoke();
        };
    }


    @Override
    public boolean canLoad(AdUnit loadedAdUnit, List<AdUnit> loadingAdUnits) {
        // Example: with timeoutMs 3000 and a reset at 10000, a check at 12500 with a
        // higher-priority unit still loading is refused, and one at 13000 is accepted. Before any
        // reset, resetTime is 0.
        boolean accepted = (SystemClock.elapsedRealtime() - resetTime >= timeoutMs)
                || loadingAdUnits.isEmpty()
                || (loadingAdUnits.stream().allMatch((it) -> loadedAdUnit.getPriority() > it.getPriority()));

        if (accepted) {
            handler.removeCallbacks(timeoutTask);
        }

        return accepted;
    }

    @Override
    public void reset() {
        resetTime = SystemClock.elapsedRealtime();
        // Removing first keeps a single pending timeout, even when reset is called repeatedly.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, timeoutMs);
    }

    public final void setTimeoutAction(Function0<Unit> action) {
        this.timeoutAction = action;
    }
}
