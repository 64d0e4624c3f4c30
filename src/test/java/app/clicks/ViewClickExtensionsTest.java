/*
 * Checks both Kotlin debounced-click extensions on a plain View: each counts accepted clicks in an
 * AtomicInteger and runs the same tap sequence from assertDebounced.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewClickExtensionsTest {

    /** Taps at once, again inside the 1000 ms window, and again after it: the second is dropped. */
    private static void assertDebounced(View view, AtomicInteger clicks) throws InterruptedException {
        view.performClick();
        view.performClick();
        assertEquals(1, clicks.get());
        // Thread.sleep waits real time, 50 ms past the 1000 ms window, so the third tap is
        // accepted.
        Thread.sleep(1050);
        view.performClick();
        assertEquals(2, clicks.get());
    }

    @Test
    public void handlerDropsASecondTapInsideTheWindow() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        ViewClickExtensionsKt.setOnDebouncedClickHandler(view, v -> {
            clicks.incrementAndGet();
            // The handler's Kotlin function type returns Unit, so the Java lambda has to return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        assertDebounced(view, clicks);
    }

    @Test
    public void listenerDropsASecondTapInsideTheWindow() throws InterruptedException {
        View view = new View(RuntimeEnvironment.getApplication());
        AtomicInteger clicks = new AtomicInteger();
        // The listener variant takes a View.OnClickListener-style lambda that returns nothing.
        ViewClickExtensionsKt.setOnDebouncedClickListener(view, v -> clicks.incrementAndGet());
        assertDebounced(view, clicks);
    }
}
