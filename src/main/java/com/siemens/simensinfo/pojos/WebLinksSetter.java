/*
 * Holds a section title and its list of Link entries. The links are parcelled as a typed list and
 * rebuilt through Link.CREATOR.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class WebLinksSetter implements Parcelable {

    private String section;
    /**
     * Starts as an empty list for instances not built from a parcel. The parcel constructor and
     * setLinks replace it, and either can leave it null.
     */
    private List<Link> links = new ArrayList<Link>();

    protected WebLinksSetter(Parcel in) {
        section = in.readString();
        links = in.createTypedArrayList(Link.CREATOR);
    }

    public static final Creator<WebLinksSetter> CREATOR = new Creator<WebLinksSetter>() {
        @Override
        public WebLinksSetter createFromParcel(Parcel in) {
            return new WebLinksSetter(in);
        }

        @Override
        public WebLinksSetter[] newArray(int size) {
            return new WebLinksSetter[size];
        }
    };

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(section);
        // writeTypedList pairs with createTypedArrayList in the constructor, so the two must stay
        // matched and stay in this position after the section.
        dest.writeTypedList(links);
    }

}
