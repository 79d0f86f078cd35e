package com.siemens.simensinfo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import com.siemens.simensinfo.activities.MainActivity;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Starts the app at a tab and runs the main looper until the app's background work arrives. */
public final class Waits {

    /** Starts MainActivity and opens the tab at that index (0 is G-code, 4 is More). */
    public static MainActivity openTab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
