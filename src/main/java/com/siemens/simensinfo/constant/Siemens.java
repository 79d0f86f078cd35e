/*
 * Resolves files inside a fixed subfolder of the app's private files directory, creating the
 * subfolder on first use, and builds a YouTube thumbnail address from a watch URL.
 */
package com.siemens.simensinfo.constant;

import android.content.Context;

import java.io.File;

public class Siemens {

    private final static String APP_FOLDER_NAME = "SiemensCNC";
    public static final String EXTRA_PDF_URI = "pdf_uri_extra";
    public static final String EXTRA_VIDEO_PARCEL = "video_parcel";
    public static final String EXTRA_YOUTUBE_URL = "youtube_url_extra";
    private static final String YOUTUBE_THUMB_URL = "https://img.youtube.com/vi/VIDEO_ID/0.jpg";


    public static File getAPPFolder(Context context) {
        File file = new File(context.getFilesDir(), APP_FOLDER_NAME);
        if (!file.exists())
            file.mkdirs();
        return file;
    }


    public static String getFolderPath(Context context) {
        return context.getFilesDir() + "/" + APP_FOLDER_NAME;
    }

    public static File getFile(Context context, String filename) {
        return new File(getAPPFolder(context), filename);
    }

    public static String getYoutubeThumbnailUrl(String url) {
        String[] vals = url.split("=");
        if (vals == null || vals.length < 2)
            return "";
        // For "...watch?v=abc&t=5" the split on "=" puts "abc&t" at index 1, and cutting that at
        // "&" leaves "abc"; a URL with no "=" gives an empty string.
        return YOUTUBE_THUMB_URL.replace("VIDEO_ID", vals[1].split("&")[0]);
    }
}
