/*
 * A Netroid image loader whose requests always use a fixed 1000 by 1000 size, because the caller's
 * maxWidth and maxHeight are not passed on.
 */
package com.siemens.simensinfo.netroid;

import com.duowan.mobile.netroid.RequestQueue;
import com.duowan.mobile.netroid.request.ImageRequest;
import com.duowan.mobile.netroid.toolbox.ImageLoader;

public class MyImageLoader extends ImageLoader {

    public MyImageLoader(RequestQueue queue, ImageCache imageCache) {
        super(queue, imageCache);
    }

    @Override
    public ImageRequest buildRequest(String requestUrl, int maxWidth, int maxHeight) {
        return new ImageRequest(requestUrl, 1000, 1000);
    }
}
