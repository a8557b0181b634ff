/*
 * Runs up to 200 rounds of a 50 ms sleep plus an idle of the main looper, about 10 s in all. idle
 * runs only work already due and does not move the looper clock. If the condition is still false
 * after the last round, it throws AssertionError.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper while other threads (network, download polling) work, until done. */
final class Wait {
    static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }
}
