// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.toolbox;

import com.duowan.mobile.netroid.NetroidError;
import com.duowan.mobile.netroid.Network;
import com.duowan.mobile.netroid.stack.HttpStack;

import java.io.IOException;

public class BasicNetwork implements Network {
    private final HttpStack mHttpStack;
    private final String mCharset;

    public BasicNetwork(HttpStack httpStack, String charset) {
        mHttpStack = httpStack;
        mCharset = charset;
    }

    @Override
    public byte[] performRequest(String url) throws NetroidError {
        // This makes one attempt with no retry policy, unlike Netroid's BasicNetwork, which
        // retries failed requests.
        try {
            return mHttpStack.performRequest(url);
        } catch (IOException e) {
            throw new NetroidError(e.toString(), e);
        }
    }

    @Override
    public String getCharset() {
        return mCharset;
    }
}
