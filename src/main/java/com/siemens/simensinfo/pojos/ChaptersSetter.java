/*
 * Holds a chapter's name, its module number and its start and end index as strings. It carries
 * them between Android components through Parcel, and the Creator rebuilds instances through the
 * parcel constructor.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class ChaptersSetter implements Parcelable {

	private String EndIndex;
	private String ChapterName;
	private String ModuleNumber;
	private String StartIndex;
	
	/**
	 * Reads the four strings in the same order writeToParcel writes them; reordering either side
	 * shifts values into the wrong fields.
	 */
	protected ChaptersSetter(Parcel in) {
        EndIndex = in.readString();
        ChapterName = in.readString();
        ModuleNumber = in.readString();
        StartIndex = in.readString();
    }

    public static final Creator<ChaptersSetter> CREATOR = new Creator<ChaptersSetter>() {
        @Override
        public ChaptersSetter createFromParcel(Parcel in) {
            return new ChaptersSetter(in);
        }

        @Override
        public ChaptersSetter[] newArray(int size) {
            return new ChaptersSetter[size];
        }
    };

	public String getEndIndex() {
		return EndIndex;
	}

	public void setEndIndex(String endIndex) {
		EndIndex = endIndex;
	}

	public String getChapterName() {
		return ChapterName;
	}

	public void setChapterName(String chapterName) {
		ChapterName = chapterName;
	}

	public String getModuleNumber() {
		return ModuleNumber;
	}

	public void setModuleNumber(String moduleNumber) {
		ModuleNumber = moduleNumber;
	}

	public String getStartIndex() {
		return StartIndex;
	}

	public void setStartIndex(String startIndex) {
		StartIndex = startIndex;
	}

    @Override
    public int describeContents() {
        // Returns no special-content flags, since only strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(EndIndex);
        dest.writeString(ChapterName);
        dest.writeString(ModuleNumber);
        dest.writeString(StartIndex);
    }
	

	
}
