// Stand-in for the Netroid library, written for this project.
package com.duowan.mobile.netroid.cache;

import java.io.File;

/** Names a cache folder and size; nothing is stored in it. */
public class DiskCache {
    private final File mRoot;
    private final int mMaxBytes;

    public DiskCache(File root, int maxBytes) {
        mRoot = root;
        mMaxBytes = maxBytes;
    }
}
