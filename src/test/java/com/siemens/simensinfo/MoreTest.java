/*
 * Tests the More tab and the screens it opens: the rows with their headings and icons, a page in
 * WebViewActivity and its back control, the feedback mail chooser, the glossary fetched from
 * ContentServer and the web links read from assets. Each test starts on tab 4. tap finds a row by
 * title and returns the intent it started, from which the next activity is built by hand.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.siemens.simensinfo.activities.GlossaryActivity;
import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.activities.WebLinksActivity;
import com.siemens.simensinfo.activities.WebViewActivity;
import com.siemens.simensinfo.pojos.GlossarySetter;
import com.siemens.simensinfo.pojos.MoreListSetter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    private MainActivity main;
    private ListView more;

    /**
     * Runs before each test; index 4 is MoreFragment in MainActivity's tab order.
     */
    @Before
    public void openMore() {
        main = Waits.openTab(4);
        more = main.findViewById(R.id.lstMore);
    }

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /** Taps the row with that title and returns the intent it starts. */
    private Intent tap(String title) {
        // Clicks every row whose title matches. If none matches, nothing is clicked, and the
        // returned intent is null unless an earlier one was left unread.
        for (int i = 0; i < more.getCount(); i++)
            if (title.equals(((MoreListSetter) more.getItemAtPosition(i)).getTitle()))
                more.performItemClick(null, i, 0);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsOpenPagesAndFeedbackMail() {
        List<String> headings = new ArrayList<>();
        // Collects the text of each row of view type 0. The 17 rows hold six such headings, and
        // the first and last are empty.
        for (int i = 0; i < more.getCount(); i++)
            if (more.getAdapter().getItemViewType(i) == 0)
                headings.add(text(more.getAdapter().getView(i, null, more), R.id.headingView));
        assertEquals(17, more.getCount());
        assertEquals(List.of("", "SOCIAL", "FEEDBACK", "CORPORATE INFORMATION", "VERSION", ""), headings);
        // Row 4's icon must have been created from R.drawable.facebook; getCreatedFromResId
        // reports which resource the drawable was loaded from.
        ImageView icon = more.getAdapter().getView(4, null, more).findViewById(R.id.imageView);
        assertEquals(R.drawable.facebook, shadowOf(icon.getDrawable()).getCreatedFromResId());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, tap("Terms of Use")).setup().get();
        // The toolbar shows "Terms Of Use" while the row is titled "Terms of Use"; the test pins
        // both spellings.
        assertEquals("Terms Of Use", text(page.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("file:///android_asset/TermsOfUse.html",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        // The back control must finish the page.
        page.findViewById(R.id.llBack).performClick();
        assertTrue(page.isFinishing());

        Intent chooser = tap("Provide Feedback");
        // The chooser wraps the mail intent in EXTRA_INTENT, and the remaining checks apply to
        // that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@vendor.example", mail.getData().getSchemeSpecificPart());
        // Only the ending of the subject is checked, so the text before " App (Feedback)" can
        // change without failing the test.
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(" App (Feedback)"));
    }

    @Test
    public void glossaryListsTheServersEntriesUnderLetterHeadings() {
        ContentServer.start();
        GlossaryActivity glossary = Robolectric.buildActivity(GlossaryActivity.class, tap("Glossary")).setup().get();
        ListView list = glossary.findViewById(R.id.list);
        // GlossaryActivity sets the adapter only in onGlossaryDownloaded, so polling for an
        // adapter waits until the server's entries have arrived.
        Waits.until(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The letter view is visible only on the first row of a letter group, so the letter is
            // prefixed only then: APC gets "A ", while ATC gets nothing.
            String letter = row.findViewById(R.id.item_row_letter).getVisibility() == View.VISIBLE
                    ? text(row, R.id.item_row_letter) + " " : "";
            rows.add(letter + text(row, R.id.txtGlossaryAbbr) + " " + text(row, R.id.txtGlossaryPhrase));
        }
        assertEquals("A APC Automatic Pallet Changer", rows.get(0));
        assertEquals("ATC Automatic Tool Changer", rows.get(1));
        assertEquals("C CAD Computer-Aided Design", rows.get(2));
        assertEquals("CAM Computer-Aided Manufacturing", rows.get(3));
        // Each sort string must be strictly greater than the one before it, so the entries must be
        // sorted and have no two equal trimmed abbreviations.
        for (int i = 1; i < list.getCount(); i++)
            assertTrue(((GlossarySetter) list.getItemAtPosition(i - 1)).getSortString()
                    .compareTo(((GlossarySetter) list.getItemAtPosition(i)).getSortString()) < 0);
    }

    @Test
    public void webLinksOpenInTheWebView() {
        WebLinksActivity links = Robolectric.buildActivity(WebLinksActivity.class, tap("Web Links")).setup().get();
        ListView list = links.findViewById(R.id.list);
        List<String> rows = new ArrayList<>();
        // Heading rows are read from headingView and link rows from textView2, chosen by each
        // row's adapter view type.
        for (int i = 0; i < list.getCount(); i++)
            rows.add(text(list.getAdapter().getView(i, null, list),
                    list.getAdapter().getItemViewType(i) == 0 ? R.id.headingView : R.id.textView2));
        assertEquals(List.of("Support", "Online Support", "Service Hotline", "Training",
                "CNC Training Courses", "Programming Guide", "Machinist Forum"), rows);

        // Headings sit at 0 and 3, so position 4 is "CNC Training Courses", the first link under
        // Training.
        list.performItemClick(null, 4, 0);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class,
                shadowOf(links).getNextStartedActivity()).setup().get();
        // The page takes both its toolbar title and the URL it loads from the tapped link row.
        assertEquals("CNC Training Courses", text(page.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("https://www.vendor.example/cnc/training",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
