/*
 * Holds one manual's fields as parsed from JSON and passes them between activities as a
 * Parcelable. The Parcel constructor must read the six fields in the order writeToParcel writes
 * them, and CREATOR rebuilds both single items and arrays. There are only getters; ManualTest
 * builds an instance with Gson, which leaves fields missing from the JSON null.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One training manual of manuals.json: where its PDF and thumbnail are, the file name it is saved
 * under and the categories it is listed in.
 */
public class ManualSetter implements Parcelable {

    private String title;
    private String url;
    private String filename;
    private String thumbnail;
    private String isDeprecated;
    private String[] categories;

    protected ManualSetter(Parcel in) {
        title = in.readString();
        url = in.readString();
        filename = in.readString();
        thumbnail = in.readString();
        isDeprecated = in.readString();
        // createStringArray gives back null when writeStringArray wrote null, so a manual without
        // categories still has null categories after parcelling.
        categories = in.createStringArray();
    }

    public static final Creator<ManualSetter> CREATOR = new Creator<ManualSetter>() {
        @Override
        public ManualSetter createFromParcel(Parcel in) {
            return new ManualSetter(in);
        }

        @Override
        public ManualSetter[] newArray(int size) {
            return new ManualSetter[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getFilename() {
        return filename;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getIsDeprecated() {
        return isDeprecated;
    }

    /**
     * Returns the array itself, not a copy, so a caller's changes to it are seen by this object.
     */
    public String[] getCategories() {
        return categories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(filename);
        dest.writeString(thumbnail);
        dest.writeString(isDeprecated);
        dest.writeStringArray(categories);
    }
}
