// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.duowan.mobile.netroid.toolbox.ImageLoader;

/** Bitmaps by URL, bounded by their total byte count. */
public class BitmapImageCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {

    public BitmapImageCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    protected int sizeOf(String url, Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
