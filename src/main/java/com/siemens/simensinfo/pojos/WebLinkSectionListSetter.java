/*
 * Describes one row that WebLinksActivity builds and parcels to WebViewActivity on a tap. The
 * Parcel constructor reads title, url and viewType in the order writeToParcel writes them.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the web links list: a section heading (view type 0) or a link (view type 1).
 */
public class WebLinkSectionListSetter implements Parcelable {

    private String title;
    private String url;
    private int viewType;

    /**
     * viewType is not checked. WebLinksActivity passes 0 with a null URL for headings and 1 for
     * links, and only 0 makes a tap do nothing.
     */
    public WebLinkSectionListSetter(String title, String url, int viewType) {
        this.title = title;
        this.url = url;
        this.viewType = viewType;
    }

    protected WebLinkSectionListSetter(Parcel in) {
        title = in.readString();
        url = in.readString();
        viewType = in.readInt();
    }

    public static final Creator<WebLinkSectionListSetter> CREATOR = new Creator<WebLinkSectionListSetter>() {
        @Override
        public WebLinkSectionListSetter createFromParcel(Parcel in) {
            return new WebLinkSectionListSetter(in);
        }

        @Override
        public WebLinkSectionListSetter[] newArray(int size) {
            return new WebLinkSectionListSetter[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
        dest.writeInt(viewType);
    }
}
