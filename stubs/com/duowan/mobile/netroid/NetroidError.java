// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid;

public class NetroidError extends Exception {

    public NetroidError(String message) {
        super(message);
    }

    public NetroidError(String message, Throwable cause) {
        super(message, cause);
    }
}
