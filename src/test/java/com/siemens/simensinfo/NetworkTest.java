package com.siemens.simensinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.ViewGroup;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.request.JsonArrayRequest;
import com.siemens.simensinfo.activities.MainActivity;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.pref.Pref;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

/** The video list through App's queue and VideoController, as the Videos tab loads it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @After
    public void stopServer() {
        ContentServer.stop();
    }

    private ViewGroup openVideos() {
        MainActivity activity = Waits.openTab(2);
        return activity.findViewById(R.id.llVideoCategories);
    }

    @Test
    public void listComesFromTheServerThenFromPrefAndErrorsEndTheLoad() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        String url = app.getString(R.string.video);
        // A cached copy that does not parse is fetched again and replaced.
        Pref.getInstance(app).setJsonStringToPref(url, "not json");
        ContentServer.start();
        ViewGroup categories = openVideos();
        Waits.until(() -> categories.getChildCount() > 0);
        // A category row and its divider each.
        assertEquals(4, categories.getChildCount());
        assertEquals(2, new JSONArray(Pref.getInstance(app).getJsonStringFromPref(url)).length());

        ContentServer.stop();
        ShadowDialog.reset();
        assertEquals(4, openVideos().getChildCount());
        assertNull(ShadowDialog.getLatestDialog());

        // With nothing cached and no server the load ends in onError: the dialog goes, no list.
        Pref.getInstance(app).clearPref();
        ViewGroup empty = openVideos();
        assertNotNull(ShadowDialog.getLatestDialog());
        Waits.until(() -> !Waits.loading());
        assertEquals(0, empty.getChildCount());

        // A URL the server lacks is an error too.
        ContentServer.start();
        final NetroidError[] error = new NetroidError[1];
        app.addToQueue(new JsonArrayRequest(url.replace("videos", "missing"), new Listener<JSONArray>() {
            @Override
            public void onSuccess(JSONArray response) {
                throw new AssertionError("no list expected");
            }

            @Override
            public void onError(NetroidError e) {
                error[0] = e;
            }
        }));
        Waits.until(() -> error[0] != null);
    }
}
