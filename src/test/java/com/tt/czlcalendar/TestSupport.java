/*
 * Static helpers shared by the Robolectric tests for clicking, reading text, waiting on background
 * results and building today's SolarDay, each running the paused main looper where the screen
 * depends on it.
 */
package com.tt.czlcalendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.tyme.solar.SolarDay;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

/** Helpers the Robolectric tests share. */
final class TestSupport {

    private TestSupport() {
    }

    /**
     * Waits (at most 10 s of real time) for work on other threads whose result is posted to the main
     * looper: runs what is due there without moving the fake clock, then asserts the condition.
     * The limit is on System.currentTimeMillis, which Robolectric leaves real in test classes
     * (SystemClock stands still while the paused looper idles).
     */
    static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling after the sleep runs results posted meanwhile before the condition is checked
            // again.
            shadowOf(getMainLooper()).idle();
        }
        // The final check means a condition met in the last round still passes.
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        // Running the looper after the click lets posted work such as fragment transactions finish
        // before the caller asserts.
        shadowOf(getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static SolarDay today() {
        Calendar c = Calendar.getInstance();
        // Calendar months are zero-based, so one is added for SolarDay.
        return SolarDay.fromYmd(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
