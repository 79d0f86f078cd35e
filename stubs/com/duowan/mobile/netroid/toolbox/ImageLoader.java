// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.toolbox;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.ImageRequest;

/** Serves images from the memory cache by URL, otherwise loads them through the queue. */
public class ImageLoader {
    private final RequestQueue mQueue;
    private final ImageCache mCache;

    public interface ImageCache {
        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);
    }

    /** Called on the main thread; on a cache hit, before get returns. */
    public interface ImageListener {
        void onSuccess(Bitmap bitmap);

        void onError(NetroidError error);
    }

    public ImageLoader(RequestQueue queue, ImageCache imageCache) {
        mQueue = queue;
        mCache = imageCache;
    }

    /** Shows the default image now and the bitmap or error image later; 0 means none. */
    public static ImageListener getImageListener(final ImageView view, int defaultImageResId,
            final int errorImageResId) {
        if (defaultImageResId != 0) {
            view.setImageResource(defaultImageResId);
        }
        return new ImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }

            @Override
            public void onError(NetroidError error) {
                if (errorImageResId != 0) {
                    view.setImageResource(errorImageResId);
                }
            }
        };
    }

    public void get(final String url, final ImageListener listener, int maxWidth, int maxHeight) {
        Bitmap cached = url == null ? null : mCache.getBitmap(url);
        if (cached != null) {
            listener.onSuccess(cached);
            return;
        }
        ImageRequest request = buildRequest(url, maxWidth, maxHeight);
        request.setListener(new Listener<Bitmap>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                mCache.putBitmap(url, bitmap);
                listener.onSuccess(bitmap);
            }

            @Override
            public void onError(NetroidError error) {
                listener.onError(error);
            }
        });
        mQueue.add(request);
    }

    public ImageRequest buildRequest(String url, int maxWidth, int maxHeight) {
        return new ImageRequest(url, maxWidth, maxHeight);
    }
}
