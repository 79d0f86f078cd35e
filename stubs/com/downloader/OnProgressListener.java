// Stands in for the PRDownloader library, written for this project.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
