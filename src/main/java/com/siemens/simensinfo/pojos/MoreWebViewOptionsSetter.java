/*
 * Carries a page title and URL as a Parcelable. It is built directly with the public constructor
 * or rebuilt through CREATOR, whose Parcel constructor reads the two strings in the order
 * writeToParcel writes them.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A page that the More screen opens in WebViewActivity: its toolbar title and its URL.
 */
public class MoreWebViewOptionsSetter implements Parcelable {

    private String title;
    private String url;

    /**
     * Both values are stored as given; null is allowed and survives parcelling, since writeString
     * and readString both carry null.
     */
    public MoreWebViewOptionsSetter(String title, String url) {
        this.title = title;
        this.url = url;
    }

    protected MoreWebViewOptionsSetter(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<MoreWebViewOptionsSetter> CREATOR = new Creator<MoreWebViewOptionsSetter>() {
        @Override
        public MoreWebViewOptionsSetter createFromParcel(Parcel in) {
            return new MoreWebViewOptionsSetter(in);
        }

        @Override
        public MoreWebViewOptionsSetter[] newArray(int size) {
            return new MoreWebViewOptionsSetter[size];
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
        dest.writeString(title);
        dest.writeString(url);
    }
}
