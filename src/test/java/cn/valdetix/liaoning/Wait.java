/*
 * Polls a condition, each round letting background threads run for 10 ms of real time and then
 * moving the paused main looper on by 10 ms, and fails with an AssertionError once the timeout
 * passes.
 */
package cn.valdetix.liaoning;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Volley delivers its results by posting to the main looper, which Robolectric (paused looper) runs
 * only when the test idles it. This idles it, moving the looper's clock on with real time as a phone's
 * would, until the condition holds.
 */
public final class Wait {

    private Wait() {
    }

    public static void idleMainLooperUntil(BooleanSupplier done, long timeoutMillis) throws InterruptedException {
        long deadline = System.nanoTime() + timeoutMillis * 1_000_000L;
        // The condition is checked before any waiting, so one that is already true returns at
        // once; the deadline runs on real time, not on the looper's clock.
        while (!done.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            Thread.sleep(10);   // the network threads work
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
