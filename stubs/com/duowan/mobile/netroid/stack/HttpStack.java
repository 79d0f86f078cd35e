// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.stack;

import java.io.IOException;

public interface HttpStack {

    /** GETs the URL and returns the body; a non-2xx status throws. */
    byte[] performRequest(String url) throws IOException;
}
