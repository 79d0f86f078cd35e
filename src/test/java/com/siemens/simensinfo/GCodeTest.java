/*
 * Checks the G-code tab's picker dialogs under Robolectric. Tapping a code field or a column label
 * opens a NumberPicker dialog listing that column's codes, and OK copies the picked entry into all
 * five fields. The other button closes the dialog and leaves the fields unchanged. The main looper
 * is idled after taps so that posted dialog and fragment work has run before views are read.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.siemens.simensinfo.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GCodeTest {

    private MainActivity activity;

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, runs the main looper, then returns the picker of the newest dialog. If the
     * click opened no dialog with R.id.numberPicker1, getLatestDialog or the cast fails.
     */
    private NumberPicker tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.numberPicker1);
    }

    @Test
    public void pickerShowsTheTappedColumnAndOkShowsThePickedEntry() {
        // MainActivity starts on tab 0, GCodeFragment, so the G-code views can be found directly
        // on the activity.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        NumberPicker picker = tap(R.id.txt_gcode_iso);
        assertEquals("G00", picker.getDisplayedValues()[0]);
        assertEquals("G91", picker.getDisplayedValues()[13]);
        // Value 2 picks the third entry, which the assertions below show is G02 and its Siemens
        // form G2.
        picker.setValue(2);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        String[] shown = {"Circular interpolation clockwise", "G02", "G2", "G02 X_ Y_ I_ J_ F_", "G2 X_ Y_ I_ J_ F_"};
        int[] fields = {R.id.txt_gcode_function, R.id.txt_gcode_iso, R.id.txt_gcode_siemens,
                R.id.txt_gcode_format_iso, R.id.txt_gcode_format_siemens};
        String[] texts = new String[fields.length];
        for (int i = 0; i < fields.length; i++)
            texts[i] = text(fields[i]);
        assertArrayEquals(shown, texts);

        // The Siemens label opens the Siemens column, at the entry shown.
        picker = tap(R.id.label_gcode_siemens);
        assertEquals("CYCLE81", picker.getDisplayedValues()[11]);
        assertEquals(2, picker.getValue());
        picker.setValue(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The picker was moved to 0, but button2 closes the dialog without applying it, so the
        // fields keep the G02 entry.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("G2", text(R.id.txt_gcode_siemens));
        assertEquals("Circular interpolation clockwise", text(R.id.txt_gcode_function));
    }
}
