// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid;

public interface Network {

    byte[] performRequest(String url) throws NetroidError;

    /** Charset for turning response bytes into text. */
    String getCharset();
}
