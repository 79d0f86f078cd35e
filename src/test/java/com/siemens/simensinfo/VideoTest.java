/*
 * Tests the Videos tab against the content server: the category rows, the thumbnail request,
 * opening a category's VideoActivity and handing a video to the device's player, and that leaving
 * the tab during a load does not duplicate rows. App's private image loader is replaced by
 * reflection with one that records each URL it is asked for, while still using App's own queue.
 * Each test starts the server and the @After method stops it.
 */
package com.siemens.simensinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.cache.BitmapImageCache;
import com.duowan.mobile.netroid.request.ImageRequest;
import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.activities.VideoActivity;
import com.siemens.simensinfo.activities.VideoYoutubePlayerActivity;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.netroid.MyImageLoader;
import com.siemens.simensinfo.pref.Pref;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    /** Plays the intent's activity and returns the URL it hands to the device's player. */
    private static String played(Activity from) {
        // The player activity is only created, so it has to start its ACTION_VIEW intent and
        // finish within onCreate for these asserts to hold.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(VideoYoutubePlayerActivity.class.getName(), intent.getComponent().getClassName());
        Activity player = Robolectric.buildActivity(VideoYoutubePlayerActivity.class, intent).create().get();
        assertTrue(player.isFinishing());
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void categoriesAndFeaturedVideoOpenThePlayer() throws Exception {
        // Records the image URLs that App's loader is asked for.
        final List<String> images = new ArrayList<>();
        App app = (App) RuntimeEnvironment.getApplication();
        // These names must match App's private fields; if they change, getDeclaredField throws
        // NoSuchFieldException.
        Field queue = App.class.getDeclaredField("mQueue");
        Field loader = App.class.getDeclaredField("mImageLoader");
        queue.setAccessible(true);
        loader.setAccessible(true);
        // Swapped in before the tab opens, so every thumbnail the tab asks for passes through
        // buildRequest; 1024 is the memory cache's size.
        loader.set(app, new MyImageLoader((RequestQueue) queue.get(app), new BitmapImageCache(1024)) {
            @Override
            public ImageRequest buildRequest(String url, int maxWidth, int maxHeight) {
                images.add(url);
                return super.buildRequest(url, maxWidth, maxHeight);
            }
        });

        ContentServer.start();
        MainActivity main = Waits.openTab(2);
        ViewGroup categories = main.findViewById(R.id.llVideoCategories);
        Waits.until(() -> categories.getChildCount() > 0);
        // Rows alternate category and divider, so index 0 is the first category, 1 its divider and
        // 2 the second category.
        TextView turning = (TextView) categories.getChildAt(2);
        assertEquals("Turning", turning.getText().toString());
        // Exactly one image is asked for, and its video id matches the featured video that is
        // played below.
        assertEquals(List.of("https://img.youtube.com/vi/Qm4Tz8WkR2a/0.jpg"), images);

        turning.performClick();
        // Robolectric records the started intent without launching it, so the test builds
        // VideoActivity from that intent itself.
        Intent intent = shadowOf(main).getNextStartedActivity();
        VideoActivity videos = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        ListView list = videos.findViewById(R.id.list);
        assertEquals(2, list.getCount());
        assertEquals("Turning", ((TextView) videos.findViewById(R.id.toolbar_title)).getText().toString());
        // Position 1 is the second of the category's two videos.
        list.performItemClick(null, 1, 0);
        assertEquals("https://www.youtube.com/watch?v=Zt5Jm8PcD3i", played(videos));

        main.findViewById(R.id.imgVideoFeatured).performClick();
        assertEquals("https://www.youtube.com/watch?v=Qm4Tz8WkR2a", played(main));
    }

    @Test
    public void leavingTheTabWhileLoadingShowsEachCategoryOnce() {
        ContentServer.start();
        // The response lands while the tab is away; 4 children means two categories with their
        // dividers, not a second copy of them.
        MainActivity main = Waits.leaveWhileLoading(2, R.string.video, false);
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.llVideoCategories)).getChildCount());
        // With the cached list cleared, the return must download again, so both downloads finish
        // while the tab shows.
        Pref.getInstance(main).clearPref();
        main = Waits.leaveWhileLoading(2, R.string.video, true);
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.llVideoCategories)).getChildCount());
    }
}
