/*
 * Drives the Training tab against a local ContentServer. It checks the category list, the manuals
 * each category shows in TrainingPDFActivities, the download-then-open flow for a PDF, the case
 * where the PDF is already on disk and a failed download. A second test leaves the tab while it is
 * loading, twice, clearing the stored preferences between the runs. It checks that the categories
 * are not added twice.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.radaee.reader.PDFReaderAct;
import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.activities.TrainingPDFActivities;
import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.controllers.ManualController;
import com.siemens.simensinfo.pojos.ManualSetter;
import com.siemens.simensinfo.pref.Pref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class ManualTest {

    private MainActivity main;

    /**
     * Runs after each test even when the test fails, so a server started inside a test does not
     * carry over to the next one.
     */
    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private ListView openCategory(String title) {
        ViewGroup categories = main.findViewById(R.id.llTrainingCategories);
        // Reads only the even children as category titles: with 8 children, the titles sit at 0,
        // 2, 4 and 6. The click only starts an intent, which is taken next.
        for (int i = 0; i < categories.getChildCount(); i += 2)
            if (((TextView) categories.getChildAt(i)).getText().toString().equals(title))
                categories.getChildAt(i).performClick();
        // Robolectric records started activities without launching them, so TrainingPDFActivities
        // is built from the recorded intent by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(title, intent.getStringExtra(ManualController.EXTRA_MANUAL_NAME));
        TrainingPDFActivities list = Robolectric.buildActivity(TrainingPDFActivities.class, intent).setup().get();
        return list.findViewById(R.id.list);
    }

    private List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            titles.add(((ManualSetter) list.getItemAtPosition(i)).getTitle());
        return titles;
    }

    @Test
    public void categoriesListManualsAndAManualIsDownloadedOnceThenOpened() {
        ContentServer.start();
        main = Waits.openTab(1);
        ViewGroup categories = main.findViewById(R.id.llTrainingCategories);
        // The categories arrive from the server asynchronously, so the test polls until the
        // container has children.
        Waits.until(() -> categories.getChildCount() > 0);
        assertEquals("ALL Training Manuals", ((TextView) categories.getChildAt(6)).getText().toString());
        assertEquals(8, categories.getChildCount());

        assertEquals(List.of("Turning Basics", "Programming Guide"), titles(openCategory("Turning")));
        ListView all = openCategory("ALL Training Manuals");
        // The ALL category lists all four manuals; the deprecated one is the fourth, at position
        // 3.
        assertEquals(List.of("Milling Basics", "Turning Basics", "Programming Guide", "Legacy Cycles Reference"), titles(all));
        // getView is called with no view to reuse, so each row is freshly inflated. The deprecated
        // label must be visible only on position 3.
        View deprecated = all.getAdapter().getView(3, null, all).findViewById(R.id.txtItemDeprecated);
        View current = all.getAdapter().getView(0, null, all).findViewById(R.id.txtItemDeprecated);
        assertEquals(View.VISIBLE, deprecated.getVisibility());
        assertEquals(View.GONE, current.getVisibility());

        // Not on disk: downloaded from the server into the app folder, then opened.
        TrainingPDFActivities activity = (TrainingPDFActivities) all.getContext();
        // The file path is taken before the tap so that its length can be checked once the
        // download has finished.
        File pdf = new File(Siemens.getAPPFolder(activity), "milling_basics.pdf");
        all.performItemClick(null, 0, 0);
        // Nothing has started right after the tap, because the PDF must be downloaded first. The
        // reader intent appears only later, so the test polls for it.
        assertNull(shadowOf(activity).getNextStartedActivity());
        Waits.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(PDFReaderAct.class.getName(), reader.getComponent().getClassName());
        // The saved file must have the stub file's length, so a truncated download fails the test.
        assertEquals(new File("stubs/content/milling_basics.pdf").length(), pdf.length());

        // On disk: opened at once, even with the server gone.
        ContentServer.stop();
        // With the server stopped, only the copy already in the app folder can open the manual.
        // The intent is read at once, with no wait, and its extra is the ManualSetter itself.
        all.performItemClick(null, 0, 0);
        assertEquals("Milling Basics", ((ManualSetter) shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra(Siemens.EXTRA_PDF_URI)).getTitle());

        // A PDF the server lacks: the error toast and nothing started.
        ContentServer.start();
        // Built with Gson, since ManualSetter has no public constructor; thumbnail, isDeprecated
        // and categories stay null.
        ManualSetter missing = new Gson().fromJson("{\"title\":\"Missing\",\"filename\":\"missing.pdf\","
                + "\"url\":\"http://127.0.0.1:8765/missing.pdf\"}", ManualSetter.class);
        new ManualController(activity).showOrDownloadPDF(missing);
        Waits.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error occurred while downloading, Please try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A failed download must leave no file behind, since a file on disk is opened without a
        // download, as the step above shows.
        assertFalse(new File(Siemens.getAPPFolder(activity), "missing.pdf").exists());
    }

    @Test
    public void leavingTheTabWhileLoadingShowsEachCategoryOnce() {
        ContentServer.start();
        // Each run must end with the same 8 children, that is 4 categories, not a duplicated set.
        main = Waits.leaveWhileLoading(1, R.string.manuals, false);
        assertEquals(8, ((ViewGroup) main.findViewById(R.id.llTrainingCategories)).getChildCount());
        Pref.getInstance(main).clearPref();
        main = Waits.leaveWhileLoading(1, R.string.manuals, true);
        assertEquals(8, ((ViewGroup) main.findViewById(R.id.llTrainingCategories)).getChildCount());
    }
}
