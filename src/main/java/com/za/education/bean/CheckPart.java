/*
 * Copies a RespCheckPart into a Parcelable that carries its id, risk part name and selection flag
 * between screens. writeToParcel and the Parcel constructor must keep the same field order, and
 * CREATOR rebuilds the object through that constructor.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.za.education.bean.response.RespCheckPart;

/**
 * A risk part a task can check; the pick is kept on the object.
 */
public class CheckPart implements Parcelable {
    private int id;
    private String riskPart;
    private boolean selected;

    /**
     * The selection flag is not in the response, so a fresh part starts unselected.
     */
    public CheckPart(RespCheckPart part) {
        id = part.getId();
        riskPart = part.getRiskPart();
    }

    protected CheckPart(Parcel in) {
        id = in.readInt();
        riskPart = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false. Any nonzero byte reads back
        // as true.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getRiskPart() {
        return riskPart;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(riskPart);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    public static final Creator<CheckPart> CREATOR = new Creator<CheckPart>() {
        @Override
        public CheckPart createFromParcel(Parcel in) {
            return new CheckPart(in);
        }

        @Override
        public CheckPart[] newArray(int size) {
            return new CheckPart[size];
        }
    };
}
