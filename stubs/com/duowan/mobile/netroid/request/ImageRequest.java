// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.Request;

/** Decodes the response into a Bitmap at full size. The ImageLoader sets the listener. */
public class ImageRequest extends Request<Bitmap> {

    public ImageRequest(String url, int maxWidth, int maxHeight) {
        super(url, null);
    }

    @Override
    public Bitmap parseResponse(byte[] data, String charset) throws NetroidError {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            throw new NetroidError("Cannot decode image from " + getUrl());
        }
        return bitmap;
    }
}
