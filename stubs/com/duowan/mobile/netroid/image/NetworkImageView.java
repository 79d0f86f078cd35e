// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.toolbox.ImageLoader;

import java.util.Objects;

/** ImageView for a URL; a late image for a URL no longer set (a recycled row) is dropped. */
public class NetworkImageView extends ImageView {
    private String mUrl;

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(final String url, ImageLoader imageLoader) {
        mUrl = url;
        setImageDrawable(null);
        imageLoader.get(url, new ImageLoader.ImageListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (Objects.equals(url, mUrl)) {
                    setImageBitmap(bitmap);
                }
            }

            @Override
            public void onError(NetroidError error) {
            }
        }, 0, 0);
    }
}
