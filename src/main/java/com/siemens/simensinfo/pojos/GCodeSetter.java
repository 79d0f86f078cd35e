/*
 * Describes one G code entry: its ISO and Siemens codes, their formats and its function. Gson
 * fills the fields from the JSON keys named in the SerializedName annotations. Parcelable lets
 * instances pass between Android components.
 */
package com.siemens.simensinfo.pojos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GCodeSetter implements Parcelable {

	/**
	 * The JSON key contains a space, so this annotation is what links it to the field.
	 */
	@SerializedName("Format ISO")
	private String formatISO;
	@SerializedName("Format Siemens")
	private String formatSiemens;
	@SerializedName("Function")
	private String function;
	@SerializedName("ISO")
	private String ISO;
	@SerializedName("Siemens")
	private String siemens;
	
	/**
	 * Field order here must match writeToParcel exactly, because Parcel values carry no names.
	 */
	protected GCodeSetter(Parcel in) {
        formatISO = in.readString();
        formatSiemens = in.readString();
        function = in.readString();
        ISO = in.readString();
        siemens = in.readString();
    }

    /**
     * Android finds this Creator by the name CREATOR when unparceling a GCodeSetter, including
     * inside typed arrays.
     */
    public static final Creator<GCodeSetter> CREATOR = new Creator<GCodeSetter>() {
        @Override
        public GCodeSetter createFromParcel(Parcel in) {
            return new GCodeSetter(in);
        }

        @Override
        public GCodeSetter[] newArray(int size) {
            return new GCodeSetter[size];
        }
    };

	public String getFormatISO() {
		return formatISO;
	}

	public void setFormatISO(String formatISO) {
		this.formatISO = formatISO;
	}

	public String getFormatSiemens() {
		return formatSiemens;
	}

	public void setFormatSiemens(String formatSiemens) {
		this.formatSiemens = formatSiemens;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public String getISO() {
		return ISO;
	}

	public void setISO(String iSO) {
		ISO = iSO;
	}

	public String getSiemens() {
		return siemens;
	}

	public void setSiemens(String siemens) {
		this.siemens = siemens;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formatISO);
        dest.writeString(formatSiemens);
        dest.writeString(function);
        dest.writeString(ISO);
        dest.writeString(siemens);
    }

	
}
