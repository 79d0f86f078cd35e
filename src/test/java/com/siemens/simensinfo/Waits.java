package com.siemens.simensinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.pref.Pref;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Starts the app at a tab and runs the main looper until the app's background work arrives. */
public final class Waits {

    /** Starts MainActivity and opens the tab at that index (0 is G-code, 4 is More). */
    public static MainActivity openTab(int index) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, index);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Whether the latest dialog, such as "Loading", still shows. */
    public static boolean loading() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing();
    }

    /**
     * Opens the tab, cancels its "Loading" dialog, goes to the G-code tab and back. The response
     * comes while the tab is away or, with returnWhileLoading, a second download starts on the
     * return and both come while the tab shows.
     */
    public static MainActivity leaveWhileLoading(int index, int url, boolean returnWhileLoading) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        show(activity, index);
        ShadowDialog.getLatestDialog().cancel();
        show(activity, 0);
        if (!returnWhileLoading)
            until(() -> Pref.getInstance(activity).getJsonStringFromPref(activity.getString(url)).length() > 0);
        show(activity, index);
        Dialog second = ShadowDialog.getLatestDialog();
        until(() -> !second.isShowing());
        return activity;
    }

    /** Taps the tab and runs its fragment transaction, but no response waiting on the main looper. */
    private static void show(MainActivity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(index).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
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
