// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid;

import android.os.Handler;
import android.os.Looper;

import com.duowan.mobile.netroid.cache.DiskCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests on a fixed pool of daemon threads and delivers results on the main thread.
 * The disk cache is not used.
 */
public class RequestQueue {
    private final Network mNetwork;
    private final int mThreads;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private ExecutorService mExecutor;

    public RequestQueue(Network network, int threadPoolSize, DiskCache cache) {
        mNetwork = network;
        mThreads = Math.max(1, threadPoolSize);
    }

    public synchronized void start() {
        if (mExecutor == null) {
            mExecutor = Executors.newFixedThreadPool(mThreads, runnable -> {
                Thread thread = new Thread(runnable, "RequestQueue");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public <T> void add(final Request<T> request) {
        final Listener<T> listener = request.getListener();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onPreExecute();
        } else {
            mHandler.post(listener::onPreExecute);
        }
        // Starts the pool itself when needed; in Netroid, as in Volley, added requests wait until
        // start() is called.
        start();
        mExecutor.execute(() -> {
            try {
                byte[] data = mNetwork.performRequest(request.getUrl());
                T result = request.parseResponse(data, mNetwork.getCharset());
                mHandler.post(() -> listener.onSuccess(result));
            } catch (Exception e) {
                NetroidError error = e instanceof NetroidError ? (NetroidError) e
                        : new NetroidError(e.toString(), e);
                mHandler.post(() -> listener.onError(error));
            }
        });
    }
}
