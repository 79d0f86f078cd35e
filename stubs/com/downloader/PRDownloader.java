// Stands in for the PRDownloader library, written for this project.
package com.downloader;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "PRDownloader");
        t.setDaemon(true);
        return t;
    });
    static final Set<DownloadRequest> ACTIVE = ConcurrentHashMap.newKeySet();

    private PRDownloader() {
    }

    /** Nothing to set up; kept for the callers. */
    public static void initialize(Context context) {
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(new DownloadRequest(url, dirPath, fileName));
    }

    /** Cancels every queued or running download. */
    public static void cancelAll() {
        for (DownloadRequest request : ACTIVE) {
            request.cancel();
        }
    }
}
