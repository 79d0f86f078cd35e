// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid;

/** Receives the outcome of a request; every callback runs on the main thread. */
public abstract class Listener<T> {

    public void onPreExecute() {
    }

    public abstract void onSuccess(T response);

    public void onError(NetroidError error) {
    }

    public void onCancel() {
    }
}
