/*
 * Groups an array of ManualSetter manuals with an array of category names and parcels both,
 * nesting the manuals through ManualSetter's own Creator.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

public class ManualMainSetter implements Parcelable {

	private ManualSetter[] manuals;
	private String[] categories;
	
	protected ManualMainSetter(Parcel in) {
        // createTypedArray rebuilds each element with ManualSetter.CREATOR and returns null when a
        // null array was written, so both fields can come back null.
        manuals = in.createTypedArray(ManualSetter.CREATOR);
        categories = in.createStringArray();
    }

    public static final Creator<ManualMainSetter> CREATOR = new Creator<ManualMainSetter>() {
        @Override
        public ManualMainSetter createFromParcel(Parcel in) {
            return new ManualMainSetter(in);
        }

        @Override
        public ManualMainSetter[] newArray(int size) {
            return new ManualMainSetter[size];
        }
    };

	public ManualSetter[] getManuals() {
		return manuals;
	}

	public void setManuals(ManualSetter[] manuals) {
		this.manuals = manuals;
	}

	public String[] getCategories() {
		return categories;
	}

	public void setCategories(String[] categories) {
		this.categories = categories;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Manuals go first and categories second, the same order the parcel constructor reads
        // them.
        dest.writeTypedArray(manuals, flags);
        dest.writeStringArray(categories);
    }
}
