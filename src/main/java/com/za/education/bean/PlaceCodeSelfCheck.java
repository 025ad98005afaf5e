/*
 * Holds a place id and the month, quarter and overall self-check numbers as nullable Integers, and
 * moves them between Android components as a Parcelable. The values come from an
 * EqPlaceSelfCheckSns or through the setters. writeToParcel and the Parcel constructor both use
 * the order month, place id, quarter, overall. Each value is a presence byte, then an int only
 * when the value is non-null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeSelfCheck implements Parcelable {
    private Integer monthSelfCheckNum;
    private Integer placeId;
    private Integer quarterSelfCheckNum;
    private Integer selfCheckNum;

    /**
     * Copies the four values through the setters. A null bean throws a NullPointerException at its
     * first getter.
     */
    public PlaceCodeSelfCheck(EqPlaceSelfCheckSns bean){
        setMonthSelfCheckNum(bean.getMonthSelfCheckNum());
        setPlaceId(bean.getPlaceId());
        setQuarterSelfCheckNum(bean.getQuarterSelfCheckNum());
        setSelfCheckNum(bean.getSelfCheckNum());
    }

    protected PlaceCodeSelfCheck(Parcel in) {
        // Byte 0 restores null and leaves the next byte for the following field; a non-zero byte
        // reads an int.
        if (in.readByte() == 0) {
            monthSelfCheckNum = null;
        } else {
            monthSelfCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterSelfCheckNum = null;
        } else {
            quarterSelfCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            selfCheckNum = null;
        } else {
            selfCheckNum = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, a null monthSelfCheckNum writes just byte 0, while 3 writes byte 1 and then
        // int 3, so the reader can tell null from 0.
        if (monthSelfCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthSelfCheckNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterSelfCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterSelfCheckNum);
        }
        if (selfCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selfCheckNum);
        }
    }

    /**
     * Android uses this CREATOR to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<PlaceCodeSelfCheck> CREATOR = new Creator<PlaceCodeSelfCheck>() {
        @Override
        public PlaceCodeSelfCheck createFromParcel(Parcel in) {
            return new PlaceCodeSelfCheck(in);
        }

        @Override
        public PlaceCodeSelfCheck[] newArray(int size) {
            return new PlaceCodeSelfCheck[size];
        }
    };

    public Integer getMonthSelfCheckNum() {
        return monthSelfCheckNum;
    }

    public void setMonthSelfCheckNum(Integer monthSelfCheckNum) {
        this.monthSelfCheckNum = monthSelfCheckNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterSelfCheckNum() {
        return quarterSelfCheckNum;
    }

    public void setQuarterSelfCheckNum(Integer quarterSelfCheckNum) {
        this.quarterSelfCheckNum = quarterSelfCheckNum;
    }

    public Integer getSelfCheckNum() {
        return selfCheckNum;
    }

    public void setSelfCheckNum(Integer selfCheckNum) {
        this.selfCheckNum = selfCheckNum;
    }

    /**
     * Leaves all four values null until setters assign them.
     */
    public PlaceCodeSelfCheck(){

    }

}
