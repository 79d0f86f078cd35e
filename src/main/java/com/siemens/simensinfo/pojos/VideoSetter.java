/*
 * Pairs a category name with its array of Videos and parcels both, nesting each video through the
 * Videos Creator.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoSetter implements Parcelable {

	private String category;
	private Videos[] videos;
	
	protected VideoSetter(Parcel in) {
        category = in.readString();
        // Returns null if a null array was written, so callers of getVideos should allow for that.
        videos = in.createTypedArray(Videos.CREATOR);
    }

    public static final Creator<VideoSetter> CREATOR = new Creator<VideoSetter>() {
        @Override
        public VideoSetter createFromParcel(Parcel in) {
            return new VideoSetter(in);
        }

        @Override
        public VideoSetter[] newArray(int size) {
            return new VideoSetter[size];
        }
    };

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public Videos[] getVideos() {
		return videos;
	}

	public void setVideos(Videos[] videos) {
		this.videos = videos;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Category goes first and videos second, matching the read order in the parcel
        // constructor.
        dest.writeString(category);
        dest.writeTypedArray(videos, flags);
    }
}
