/*
 * Holds one video's title, URL and featured flag, and carries them between activities as a
 * Parcelable. With no public constructor, instances come from parsing or from CREATOR.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video of a category in the video list; its URL is a YouTube watch URL.
 */
public class Videos implements Parcelable {

    private String title;
    private String url;
    private boolean featured;

    protected Videos(Parcel in) {
        title = in.readString();
        url = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        featured = in.readByte() != 0;
    }

    public static final Creator<Videos> CREATOR = new Creator<Videos>() {
        @Override
        public Videos createFromParcel(Parcel in) {
            return new Videos(in);
        }

        @Override
        public Videos[] newArray(int size) {
            return new Videos[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isFeatured() {
        return featured;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeByte((byte) (featured ? 1 : 0));
    }
}
