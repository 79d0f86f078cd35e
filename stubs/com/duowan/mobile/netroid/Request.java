// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid;

/** A GET for a URL whose response bytes are parsed into T on a worker thread. */
public abstract class Request<T> {
    private final String mUrl;
    private Listener<T> mListener;

    protected Request(String url, Listener<T> listener) {
        mUrl = url;
        mListener = listener;
    }

    public String getUrl() {
        return mUrl;
    }

    public Listener<T> getListener() {
        return mListener;
    }

    public void setListener(Listener<T> listener) {
        mListener = listener;
    }

    public abstract T parseResponse(byte[] data, String charset) throws Exception;
}
