/*
 * Holds one link's title and URL and carries them through a Parcel. There is no public constructor
 * and no setter, so instances come only from parsing, as Gson does for the sections in
 * WebLinksActivity, or from CREATOR.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One link of a web links section.
 */
public class Link implements Parcelable {

    private String title;
    private String url;

    protected Link(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<Link> CREATOR = new Creator<Link>() {
        @Override
        public Link createFromParcel(Parcel in) {
            return new Link(in);
        }

        @Override
        public Link[] newArray(int size) {
            return new Link[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, title then URL, must match the read order of the Parcel constructor, or
        // the two strings swap.
        dest.writeString(title);
        dest.writeString(url);
    }
}
