package com.brivotra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Runs the main looper until what a background request posted has happened. */
public class Wait {
    public static void until(BooleanSupplier done) throws InterruptedException {
        // Up to 400 rounds of 25 ms, about 10 s; each round lets request threads post, then runs
        // what they posted.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
