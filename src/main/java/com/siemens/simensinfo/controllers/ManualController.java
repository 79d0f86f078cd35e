/*
 * Loads the manuals catalogue and opens individual manual PDFs. setManualsList checks the cache
 * first: a JSON string stored in preferences under the request URL is mapped by Gson to a
 * ManualMainSetter. Only when that string is empty or unparsable is a Netroid request queued, and
 * its response is cached and mapped the same way. showOrDownloadPDF opens a manual in PDFReaderAct
 * when its file already sits in the app folder, and otherwise downloads it there with
 * PRDownloader, showing progress, before opening it.
 */
package com.siemens.simensinfo.controllers;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.request.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.radaee.reader.PDFReaderAct;
import com.siemens.simensinfo.R;
import com.siemens.simensinfo.app.App;
import com.siemens.simensinfo.constant.Siemens;
import com.siemens.simensinfo.pojos.ManualMainSetter;
import com.siemens.simensinfo.pojos.ManualSetter;
import com.siemens.simensinfo.pref.Pref;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class ManualController {

    /**
     * Intent extra keys for passing a manual list and a manual title between screens.
     */
    public static final String EXTRA_PARCEL_MANUALS = "manuals_parcelable";
    public static final String EXTRA_MANUAL_NAME = "manual_title";

    /**
     * Optional; set it through setOnManualDownloadListner before setManualsList, since a catalogue
     * parsed with no listener is dropped.
     */
    private OnManualControllerProcessedRequest processedRequest;
    private Context context;

    public ManualController(Context context) {
        this.context = context;
    }

    public void setOnManualDownloadListner(OnManualControllerProcessedRequest processedRequest) {
        this.processedRequest = processedRequest;
    }

    public void showOrDownloadPDF(ManualSetter setter) {
        // Only the file's presence under its filename is checked; any existing file with that name
        // is opened without a new download.
        if (Siemens.getFile(context, setter.getFilename()).exists())
            showPDF(setter);
        else
            downloadPDF(setter);
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public interface OnManualControllerProcessedRequest {
        void onManualsDownloaded(ManualMainSetter mainSetter);
    }

    public void setManualsList() {

        final String url = context.getResources().getString(R.string.manuals);
        String json = Pref.getInstance(context.getApplicationContext()).getJsonStringFromPref(url);
        if (json.length()!=0){
            try {
                // Returning here skips the network; a JSONException from the cached text falls
                // through to a fresh request.
                setupJSON(new JSONObject(json));
                return;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JsonObjectRequest request = new JsonObjectRequest(url, null, new Listener<JSONObject>() {
            private ProgressDialog progressDialog;

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                progressDialog = new ProgressDialog(context);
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
            public void onSuccess(JSONObject response) {
                dismissDialog();
                // A null response is neither cached nor parsed, so the next call queues the
                // request again.
                if (response == null)
                    return;
                Pref.getInstance(context.getApplicationContext()).setJsonStringToPref(url,response.toString());
                setupJSON(response);
            }

            @Override
            public void onError(NetroidError error) {
                super.onError(error);
                dismissDialog();
                Log.d("siemens", "Error : " + error.getMessage());
            }

            @Override
            public void onCancel() {
                super.onCancel();
                dismissDialog();
            }

            private void dismissDialog() {
                if (progressDialog != null)
                    progressDialog.dismiss();
            }
        });
        ((App) context.getApplicationContext()).addToQueue(request);
    }

    /**
     * Builds the catalogue in one Gson pass; a null result ends quietly without a callback.
     */
    private void setupJSON(JSONObject response) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass captures ManualMainSetter as the target type for Gson.
        Type type = new TypeToken<ManualMainSetter>() {
        }.getType();
        ManualMainSetter setter = gson.fromJson(response.toString(), type);

        if (setter == null)
            return;

        if (processedRequest != null)
            processedRequest.onManualsDownloaded(setter);
    }

    public void downloadPDF(final ManualSetter setter) {
        // The dialog is created here but styled and shown only once the download starts or
        // resumes.
        final ProgressDialog pd = new ProgressDialog(context);
        PRDownloader.download(setter.getUrl(), Siemens.getAPPFolder(context).getAbsolutePath(), setter.getFilename())
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        pd.setTitle("Downloading..");
                        pd.setCancelable(true);
                        pd.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Both this button and a back-press cancel call
                                // PRDownloader.cancelAll rather than cancelling this request
                                // alone.
                                PRDownloader.cancelAll();
                            }
                        });
                        pd.show();
                    }
                }).setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Byte counts are cast from long to int, so files beyond Integer.MAX_VALUE
                        // bytes would give wrapped values.
                        pd.setMax((int) progress.totalBytes);
                        pd.setProgress((int) progress.currentBytes);
                    }
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        pd.dismiss();
                        // The reader opens only after a completed download; onError just closes
                        // the dialog and shows a toast.
                        showPDF(setter);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        pd.dismiss();
                        showToast("Error occurred while downloading, Please try again");
                    }
                });
        // Because the dialog is cancelable, cancelling it with back also stops downloads through
        // this listener.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PRDownloader.cancelAll();
            }
        });
    }

    public void showPDF(ManualSetter setter) {
        Intent intent = new Intent(context, PDFReaderAct.class);
        // The whole ManualSetter is sent under EXTRA_PDF_URI, so the reader receives the entry
        // itself rather than a URI.
        intent.putExtra(Siemens.EXTRA_PDF_URI, setter);
        context.startActivity(intent);
    }
}
