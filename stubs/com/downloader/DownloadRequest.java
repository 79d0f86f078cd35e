// Stands in for the PRDownloader library, written for this project.
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** GETs url into dirPath/fileName + ".temp", renamed to fileName only once complete. */
public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();

    private final String url;
    private final File file;
    private final File temp;
    private final AtomicBoolean finished = new AtomicBoolean();
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private Handler handler;
    private OnStartOrResumeListener startListener = () -> { };
    private OnCancelListener cancelListener = () -> { };
    private OnProgressListener progressListener = p -> { };
    private OnDownloadListener downloadListener;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        file = new File(dirPath, fileName);
        temp = new File(dirPath, fileName + ".temp");
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        startListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        progressListener = listener;
        return this;
    }

    /** Queues the download on a background thread and returns its id. */
    public int start(OnDownloadListener listener) {
        downloadListener = listener;
        handler = new Handler(Looper.getMainLooper());
        PRDownloader.ACTIVE.add(this);
        PRDownloader.EXECUTOR.execute(this::run);
        // Ids here simply count up per start call; PRDownloader derives the id from the url,
        // directory and file name, so the same download gets the same id.
        return IDS.incrementAndGet();
    }

    void cancel() {
        if (finished.compareAndSet(false, true)) {
            cancelled = true;
            HttpURLConnection c = connection;
            if (c != null) {
                c.disconnect(); // unblocks a pending read
            }
            temp.delete();
            PRDownloader.ACTIVE.remove(this);
            handler.post(() -> cancelListener.onCancel());
        }
    }

    private void run() {
        boolean renamed = false;
        try {
            if (cancelled) {
                return;
            }
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            connection = c;
            c.setConnectTimeout(30000);
            c.setReadTimeout(30000);
            int code = c.getResponseCode();
            if (code < 200 || code > 299) {
                fail("HTTP " + code);
                return;
            }
            long total = c.getContentLengthLong();
            post(() -> startListener.onStartOrResume());
            temp.getParentFile().mkdirs();
            long done = 0;
            long lastPost = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[8192];
                int n;
                while (!cancelled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastPost >= 100 || done == total) {
                        lastPost = now;
                        Progress p = new Progress(done, total);
                        post(() -> progressListener.onProgress(p));
                    }
                }
            }
            if (finished.compareAndSet(false, true)) { // false: cancelled meanwhile
                renamed = temp.renameTo(file);
                post(renamed ? () -> downloadListener.onDownloadComplete()
                        : () -> downloadListener.onError(new Error("Cannot rename " + temp)));
            }
        } catch (IOException | RuntimeException e) {
            fail(String.valueOf(e));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (!renamed) {
                temp.delete();
            }
            PRDownloader.ACTIVE.remove(this);
        }
    }

    private void fail(String message) {
        if (finished.compareAndSet(false, true)) {
            post(() -> downloadListener.onError(new Error(message)));
        }
    }

    /** Posts to the main thread, dropping the callback if the download was cancelled. */
    private void post(Runnable r) {
        handler.post(() -> {
            if (!cancelled) {
                r.run();
            }
        });
    }

    /** Returned by PRDownloader.download. */
    public static class Builder {
        private final DownloadRequest request;

        Builder(DownloadRequest request) {
            this.request = request;
        }

        public DownloadRequest build() {
            return request;
        }
    }
}
