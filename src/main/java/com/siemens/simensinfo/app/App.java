/*
 * Builds process-wide networking once in onCreate and exposes it to screens and adapters, which
 * reach it by casting the application context. A single Netroid RequestQueue with a disk cache
 * backs three users: plain requests through addToQueue, images through a MyImageLoader with an
 * in-memory bitmap cache, and file downloads through a FileDownloader. PRDownloader is initialized
 * separately. The helper methods rely on onCreate having run, and the platform runs it before any
 * activity is created.
 */
package com.siemens.simensinfo.app;

import android.app.Application;
import android.widget.ImageView;

import com.downloader.PRDownloader;
import com.duowan.mobile.netroid.Listener;
import com.duowan.mobile.netroid.Request;
import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.cache.BitmapImageCache;
import com.duowan.mobile.netroid.cache.DiskCache;
import com.duowan.mobile.netroid.image.NetworkImageView;
import com.duowan.mobile.netroid.stack.HurlStack;
import com.duowan.mobile.netroid.toolbox.BasicNetwork;
import com.duowan.mobile.netroid.toolbox.FileDownloader;
import com.duowan.mobile.netroid.toolbox.ImageLoader;
import com.siemens.simensinfo.netroid.MyImageLoader;

import java.io.File;

public class App extends Application {
    private RequestQueue mQueue;
    private ImageLoader mImageLoader;
    private FileDownloader mFileDownloader;

    @Override
    public void onCreate() {
        super.onCreate();
        PRDownloader.initialize(getApplicationContext());

        BasicNetwork network = new BasicNetwork(new HurlStack("InfoViewer",null), "UTF-8");
        // The disk cache lives in an "InfoViewer" folder under the app cache dir and is capped at
        // 2 * 1024 * 1024 = 2,097,152 bytes, and the queue must be started before it processes
        // requests.
        mQueue = new RequestQueue(network, 10, new DiskCache(new File(getCacheDir(), "InfoViewer"), 2 * 1024 * 1024));
        mQueue.start();
        // An in-memory cache for decoded bitmaps with its own 2,097,152-byte budget, separate from
        // the disk cache.
        mImageLoader = new MyImageLoader(mQueue, new BitmapImageCache(2 * 1024 * 1024));
        // The second argument limits how many file downloads run at once, here 1.
        mFileDownloader = new FileDownloader(mQueue, 1);
    }

    public void addToQueue(Request request) {
        mQueue.add(request);
    }

    public void displayImage(String url, ImageView imageView) {
        // The zeros set no placeholder or error image and no size limit for decoding.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(imageView, 0, 0);
        mImageLoader.get(url, imageListener, 0, 0);
    }
    public void displayImage(String url, NetworkImageView imageView) {
        // A NetworkImageView takes the URL and loader and handles its own request.
        imageView.setImageUrl(url,mImageLoader);
    }

    public FileDownloader.DownloadController addFileDownload(String url, String path, Listener<Void> listener) {
        // The returned controller is the caller's only handle on this download.
        return mFileDownloader.add(url, path, listener);
    }

    public void clearFileDownloader(){
        // Clears every download queued through this shared downloader, whichever screen added it.
        mFileDownloader.clearAll();
    }

}
