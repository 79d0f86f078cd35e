/*
 * Tests the 3D cube tab: the loading dialog closes once the renderer's surface is created, a typed
 * rotation turns the model step by step, the reset button and info toggle work, and the rotation
 * fields refuse out-of-range values and long decimals. Robolectric runs no GL thread, so the test
 * calls the renderer's surface and frame callbacks itself and reads the model's rotation after
 * each frame.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.fragments.XyzCubeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import min3d.Shared;
import min3d.core.Object3dContainer;
import min3d.vos.Number3d;

@RunWith(RobolectricTestRunner.class)
public class XyzCubeTest {

    /**
     * Set by each test before type or frames run; frames reads model, so it must be assigned
     * first.
     */
    private MainActivity activity;
    private Object3dContainer model;

    /** Draws frames, as the GL thread would, and returns the model's rotation after each. */
    private List<String> frames() {
        List<String> rotations = new ArrayList<>();
        // 200 frames leave room for the whole turn: at 1.5 degrees a frame, 0 to 90 takes 60
        // frames.
        for (int i = 0; i < 200; i++) {
            Shared.renderer().onDrawFrame(null);
            Number3d r = model.rotation();
            rotations.add(r.x + "," + r.y + "," + r.z);
        }
        // Runs whatever the frames posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        return rotations;
    }

    private List<String> type(int field, String value) {
        EditText edit = activity.findViewById(field);
        // Focus, text, then the IME Done action commit the value as a user would.
        edit.requestFocus();
        edit.setText(value);
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Advances the looper's clock by 800 ms so posts delayed within that span run before
        // frames are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        return frames();
    }

    @Test
    public void modelLoadsAndTurnsToTheTypedRotation() {
        activity = Waits.openTab(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The dialog stays up until the surface is created, which this call plays in place of the
        // GL thread.
        Shared.renderer().onSurfaceCreated(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        XyzCubeFragment fragment = (XyzCubeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // The fragment's scene holds the model as its first child, which itself holds one object.
        model = fragment.mScene.getChildAt(0);
        assertEquals(1, model.numChildren());

        List<String> steps = type(R.id.editTextA, "90");
        // The first frame moves x from 0 by 1.5; the last shows it settled at 90.
        assertEquals("1.5,0.0,0.0", steps.get(0));
        assertEquals("90.0,0.0,0.0", steps.get(199));
        assertEquals("90.0°", ((EditText) activity.findViewById(R.id.editTextA)).getText().toString());

        steps = type(R.id.editTextB, "30");
        // After B is typed, x unwinds from 90 by 1.5 a frame, passes 0,0,0 and then turns to
        // 90,30,0.
        assertEquals("88.5,0.0,0.0", steps.get(0));
        assertTrue(steps.indexOf("0.0,0.0,0.0") > 0);
        assertEquals("90.0,30.0,0.0", steps.get(199));

        EditText a = activity.findViewById(R.id.editTextA);
        // 400 is above the allowed maximum: a toast shows and the field keeps "90.0°".
        a.setText("400");
        assertEquals(activity.getString(R.string.error_max_rotation_value), ShadowToast.getTextOfLatestToast());
        assertEquals("90.0°", a.getText().toString());

        // Reset sets the fields to "0.0°" and turns the model back to 0,0,0.
        activity.findViewById(R.id.button_move).performClick();
        assertEquals("0.0°", a.getText().toString());
        assertEquals("0.0,0.0,0.0", frames().get(199));

        View info = activity.findViewById(R.id.infotextview);
        assertEquals(View.INVISIBLE, info.getVisibility());
        activity.findViewById(R.id.info_button).performClick();
        assertEquals(View.VISIBLE, info.getVisibility());
        activity.findViewById(R.id.info_button).performClick();
        assertEquals(View.INVISIBLE, info.getVisibility());
    }

    @Test
    public void rotationFieldsRefuseOutOfRangeAndLongDecimals() {
        activity = Waits.openTab(3);
        EditText c = activity.findViewById(R.id.editTextC);
        // A lone minus sign is kept as unfinished input.
        c.setText("-");
        assertEquals("-", c.getText().toString());
        // -360.5 is below the minimum: a toast shows and the field goes back to "-".
        c.setText("-360.5");
        assertEquals(activity.getString(R.string.error_min_rotation_value), ShadowToast.getTextOfLatestToast());
        assertEquals("-", c.getText().toString());
        c.setText("-12.345");
        // A fourth decimal is refused, keeping "-12.345", and so are letters.
        c.setText("-12.3456");
        assertEquals("-12.345", c.getText().toString());
        c.setText("abc");
        assertEquals("-12.345", c.getText().toString());
    }
}
