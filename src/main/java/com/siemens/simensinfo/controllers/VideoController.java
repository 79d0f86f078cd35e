/*
 * Loads the video list for a fragment, using a JSON copy cached in Pref when there is one and
 * otherwise fetching it through the App request queue while a progress dialog is shown. Both paths
 * end in setupJson, which maps the JSON array to VideoSetter objects with Gson and hands them to
 * the fragment through OnVideoControllerListener. Once a response has been cached, later loads
 * skip the network unless the cached text fails to parse.
 */
package com.siemens.simensinfo.controllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.request.JsonArrayRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.pojos.VideoSetter;
import com.siemens.simensinfo.pref.Pref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class VideoController {

    private Fragment fragment;

    /**
     * The fragment must implement OnVideoControllerListener; otherwise the cast throws
     * ClassCastException here.
     */
    public VideoController(Fragment fragment) {
        this.fragment = fragment;
        this.listener = (VideoController.OnVideoControllerListener) fragment;
    }

    private OnVideoControllerListener listener;

    public void loadVideos() {

        // The same resource string serves as the request URL and as the Pref cache key.
        final String url = fragment.getActivity().getString(R.string.video);
        final Context context = fragment.getActivity().getApplicationContext();

        String json = Pref.getInstance(context).getJsonStringFromPref(url);

        // Use the cached copy when there is one
        if (json.length()  != 0){
            // A cached string that is not a valid JSON array falls through to a network fetch.
            try{
                JSONArray array = new JSONArray(json);
                setupJson(array);
                return;
            }catch (JSONException e){
                e.printStackTrace();
            }
        }

        JsonArrayRequest request = new JsonArrayRequest(url, new Listener<JSONArray>() {
            private ProgressDialog progressDialog;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(fragment.getActivity());
                // Cancelling the dialog only dismisses it; the request stays queued and its
                // callbacks still run.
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
            public void onSuccess(JSONArray response) {

                dismissDialog();

                // A null response is not cached and leaves the listener uncalled.
                if (response == null) {
                    return;
                }

                // Stored before parsing, so the next loadVideos call is served from Pref.
                Pref.getInstance(context).setJsonStringToPref(url, response.toString());

                setupJson(response);
            }

            @Override
            public void onError(NetroidError error) {
                super.onError(error);
                dismissDialog();
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismissDialog();
            }

            private void dismissDialog() {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });

        ((App) context).addToQueue(request);
    }

    private void setupJson(JSONArray response) {

        Gson gson = new Gson();

        // The anonymous TypeToken subclass gives Gson the list's element type, which erasure would
        // otherwise lose.
        ArrayList<VideoSetter> list = gson.fromJson(response.toString(),
                new TypeToken<ArrayList<VideoSetter>>() {
                }.getType());

        // A null parse result delivers nothing to the listener.
        if (list == null) {
            return;
        }

        if (listener != null) {
            listener.onVideoDownloaded(list);
        }
    }

    public interface OnVideoControllerListener {
        void onVideoDownloaded(ArrayList<VideoSetter> list);
    }
}
