// Stands in for the PRDownloader library, written for this project.
package com.downloader;

/** Why a download failed (HTTP status or I/O failure). */
public class Error {
    private final String message;

    public Error(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
