// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.toolbox;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.RequestQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Streams URLs to files on its own parallelTaskCount threads (not through the queue), via a
 * ".tmp" file renamed on success. Each download ends in one of onSuccess, onError or onCancel,
 * on the main thread.
 */
public class FileDownloader {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<DownloadController> mTasks = ConcurrentHashMap.newKeySet();
    private final ExecutorService mExecutor;

    public FileDownloader(RequestQueue queue, int parallelTaskCount) {
        mExecutor = Executors.newFixedThreadPool(Math.max(1, parallelTaskCount), runnable -> {
            Thread thread = new Thread(runnable, "FileDownloader");
            thread.setDaemon(true);
            return thread;
        });
    }

    public DownloadController add(String url, String storeFilePath, Listener<Void> listener) {
        DownloadController controller = new DownloadController(url, storeFilePath, listener);
        mTasks.add(controller);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onPreExecute();
        } else {
            mHandler.post(listener::onPreExecute);
        }
        mExecutor.execute(controller::run);
        return controller;
    }

    /** Cancels every pending and running download. */
    public void clearAll() {
        for (DownloadController controller : mTasks) {
            controller.discard();
        }
    }

    public class DownloadController {
        private final String mUrl;
        private final File mFile;
        private final Listener<Void> mListener;
        private final AtomicBoolean mFinished = new AtomicBoolean();

        DownloadController(String url, String storeFilePath, Listener<Void> listener) {
            mUrl = url;
            mFile = new File(storeFilePath);
            mListener = listener;
        }

        /** Cancels the download; false when it had already ended. */
        public boolean discard() {
            return finish(mListener::onCancel);
        }

        private boolean finish(Runnable callback) {
            if (!mFinished.compareAndSet(false, true)) {
                return false;
            }
            mTasks.remove(this);
            // Only the ending callback is posted; Netroid's Listener also gets onFinish after
            // success, error or cancel.
            mHandler.post(callback);
            return true;
        }

        private void run() {
            if (mFinished.get()) {
                return;
            }
            File tmp = new File(mFile.getPath() + ".tmp");
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
                try (InputStream in = connection.getInputStream();
                     OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buffer = new byte[8192];
                    // No progress is reported while copying, whereas a Netroid download calls
                    // onProgressChange as bytes arrive.
                    for (int count; (count = in.read(buffer)) != -1 && !mFinished.get(); ) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    connection.disconnect();
                }
                if (mFinished.get() || !tmp.renameTo(mFile)) {
                    throw new IOException("Download of " + mUrl + " not stored");
                }
                finish(() -> mListener.onSuccess(null));
            } catch (Exception e) {
                tmp.delete();
                NetroidError error = new NetroidError(e.toString(), e);
                finish(() -> mListener.onError(error));
            }
        }
    }
}
