/*
 * Supplies glossary entries to the hosting activity, preferring a JSON copy cached in preferences
 * under the request URL. A cached string that parses is used without touching the network. An
 * empty or unparsable cache leads to a request queued on the app's Netroid queue, whose response
 * is cached and then parsed. Parsing builds entries with sequential ids and hands them to
 * onGlossaryDownloaded.
 */
package com.siemens.simensinfo.controllers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.request.JsonObjectRequest;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.pojos.GlossarySetter;
import com.siemens.simensinfo.pref.Pref;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GlossaryController {


    private Activity mActivity;
    private OnGlossaryControllerListener listener;

    public interface OnGlossaryControllerListener {
        void onGlossaryDownloaded(List<GlossarySetter> glossaries);
    }

    public GlossaryController(Activity activity) {
        mActivity = activity;
        // The activity must implement OnGlossaryControllerListener, or this cast throws
        // ClassCastException.
        listener = (OnGlossaryControllerListener) mActivity;
    }

    public void getGlossaryData() {

        final String url = mActivity.getString(R.string.glossary);
        String json = Pref.getInstance(mActivity.getApplicationContext()).getJsonStringFromPref(url);
        if (json.length()!=0){
            try {
                // Returning here skips the network; if parsing throws, control falls through and
                // the data is fetched again.
                parseJSON(new JSONObject(json));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, null, new Listener<JSONObject>() {
            private ProgressDialog progressDialog;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
                progressDialog.setMessage("Loading");
                progressDialog.show();
            }

            @Override
            public void onSuccess(JSONObject jsonObject) {
                dismissDialog();

                if (jsonObject != null) {
                    try {
                        // The response is cached before parsing, so a copy that fails to parse is
                        // still stored; the next call then fails on the cache and fetches again.
                        Pref.getInstance(mActivity.getApplicationContext()).setJsonStringToPref(url,jsonObject.toString());
                        parseJSON(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismissDialog();
            }

            @Override
            public void onError(NetroidError error) {
                super.onError(error);
                dismissDialog();
            }

            private void dismissDialog() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
        ((App) mActivity.getApplicationContext()).addToQueue(jsonObjectRequest);
    }

    private void parseJSON(JSONObject jsonObject) throws JSONException {
        List<GlossarySetter> setters = new ArrayList<>();
        int id = 0;
        // Every letter key from "A" to "W" must be present, because getJSONArray throws
        // JSONException on a missing key and that drops the whole result.
        for (char ch = 'A';ch <= 'W';ch++){

            JSONArray jsonArray = jsonObject.getJSONArray(String.valueOf(ch));
            for (int i = 0;i<jsonArray.length();i++){
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                GlossarySetter setter = new GlossarySetter();
                setter.setId(id);
                setter.setAbbr(jsonObj.getString("abbr"));
                setter.setPhrase(jsonObj.getString("phrase"));
                setters.add(setter);
                // Ids keep counting across letters: two entries under "A" and three under "B" get
                // ids 0-1 and 2-4.
                id++;
            }

        }
        // Sort strings are computed only when a listener exists, just before the list is handed
        // over.
        if (listener != null) {
            for (GlossarySetter setter:setters){
                setter.calculateSortString();
            }
            listener.onGlossaryDownloaded(setters);
        }
    }
}
