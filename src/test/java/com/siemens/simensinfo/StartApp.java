/*
 * Starts the content server, builds MainActivity and walks every child of the tab bar in order,
 * with the server stopped in the finally block even when a tab fails. For each tab it clicks,
 * drains the main looper, waits for the loading dialog to close, then renders the window's decor
 * view into a PNG under target/screens and prints the visible texts. On the 3D tab it calls the
 * renderer's surface and frame callbacks itself, since no GL thread runs here.
 */
package com.siemens.simensinfo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.siemens.simensinfo.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import min3d.Shared;
import server.ContentServer;

/**
 * The app's start here: Robolectric hosts MainActivity, with the content server up. Opens each
 * tab, writes target/screens/N-tab.png and prints the texts the screen shows. Not part of the test
 * run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ContentServer.start();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup tabs = activity.findViewById(R.id.tabs);
            File screens = new File("target/screens");
            screens.mkdirs();
            for (int i = 0; i < tabs.getChildCount(); i++) {
                // The tab's label is used both to spot the 3D tab and to name the PNG, and the
                // cast needs every child of the tab bar to be a TextView.
                String name = ((TextView) tabs.getChildAt(i)).getText().toString();
                tabs.getChildAt(i).performClick();
                // Runs the click's fragment transaction and posted work, so the tab's views exist
                // before the 3D callbacks or the wait below.
                shadowOf(Looper.getMainLooper()).idle();
                if (name.equals("3D")) {
                    // Robolectric runs no GL thread: play its part for the first frame.
                    Shared.renderer().onSurfaceCreated(null, null);
                    Shared.renderer().onDrawFrame(null);
                }
                // Waits.until gives up after 10 seconds with an AssertionError, so a dialog that
                // never closes fails the run rather than hanging it.
                Waits.until(() -> !Waits.loading());
                // Responses arriving just after the dialog closes get time to be posted, and the
                // second idle then runs them before the screen is drawn.
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idle();

                View screen = activity.getWindow().getDecorView();
                // The decor view must already be laid out: a zero width or height makes
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                // Numbered from 1: the first tab, if labelled "G-code", gives
                // target/screens/1-G-code.png.
                File png = new File(screens, (i + 1) + "-" + name + ".png");
                try (FileOutputStream out = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                StringBuilder texts = new StringBuilder();
                collectTexts(screen, texts);
                System.out.println("== " + name + " (" + png + ")" + texts);
            }
        } finally {
            ContentServer.stop();
        }
    }

    /**
     * Depth first: a view that isn't shown (isShown also checks its ancestors) is skipped with its
     * whole subtree, and each non-empty TextView, buttons included, adds one indented line.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.append("\n  ").append(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
