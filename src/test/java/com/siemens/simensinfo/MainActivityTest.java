/*
 * Clicks each of the five tab-bar buttons in turn. It checks that the container then holds a
 * fragment of the matching class and that its view is on screen, so the button order must agree
 * with MainActivity's fragment array.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.fragments.GCodeFragment;
import com.siemens.simensinfo.fragments.ManualFragment;
import com.siemens.simensinfo.fragments.MoreFragment;
import com.siemens.simensinfo.fragments.VideoFragment;
import com.siemens.simensinfo.fragments.XyzCubeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        Class<?>[] expected = {GCodeFragment.class, ManualFragment.class, VideoFragment.class,
                XyzCubeFragment.class, MoreFragment.class};
        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            // The fragment transaction is committed asynchronously, so the looper is idled before
            // the container is queried.
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(expected[i].isInstance(shown));
            assertTrue(shown.getView().isShown());
        }
    }
}
