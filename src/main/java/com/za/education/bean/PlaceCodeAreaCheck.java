/*
 * Holds mPlaceId and four nullable counters and makes them Parcelable. Values are copied from an
 * EqPlaceArea or restored from a Parcel, and writeToParcel and the Parcel constructor must handle
 * the fields in the same order: mAreaCheckNum, mMonthAreaCheckNum, mPlaceId, mQuarterAreaCheckNum,
 * mYearAreaCheckNum.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeAreaCheck implements Parcelable {
    private Integer mAreaCheckNum;
    private Integer mMonthAreaCheckNum;
    private Integer mPlaceId;
    private Integer mQuarterAreaCheckNum;
    private Integer mYearAreaCheckNum;

    public PlaceCodeAreaCheck() {
    }

    /**
     * Copies the five values from area as they are, so area must not be null and null counts stay
     * null.
     */
    public PlaceCodeAreaCheck(EqPlaceArea area) {
        setmAreaCheckNum(area.getmAreaCheckNum());
        setmMonthAreaCheckNum(area.getmMonthAreaCheckNum());
        setmPlaceId(area.getmPlaceId());
        setmQuarterAreaCheckNum(area.getmQuarterAreaCheckNum());
        setmYearAreaCheckNum(area.getmYearAreaCheckNum());
    }

    /**
     * Returns null when the source had no value, so unboxing needs a null check.
     */
    public Integer getmAreaCheckNum() {
        return mAreaCheckNum;
    }

    public void setmAreaCheckNum(Integer mAreaCheckNum) {
        this.mAreaCheckNum = mAreaCheckNum;
    }

    public Integer getmMonthAreaCheckNum() {
        return mMonthAreaCheckNum;
    }

    public void setmMonthAreaCheckNum(Integer mMonthAreaCheckNum) {
        this.mMonthAreaCheckNum = mMonthAreaCheckNum;
    }

    public Integer getmPlaceId() {
        return mPlaceId;
    }

    public void setmPlaceId(Integer mPlaceId) {
        this.mPlaceId = mPlaceId;
    }

    public Integer getmQuarterAreaCheckNum() {
        return mQuarterAreaCheckNum;
    }

    public void setmQuarterAreaCheckNum(Integer mQuarterAreaCheckNum) {
        this.mQuarterAreaCheckNum = mQuarterAreaCheckNum;
    }

    public Integer getmYearAreaCheckNum() {
        return mYearAreaCheckNum;
    }

    public void setmYearAreaCheckNum(Integer mYearAreaCheckNum) {
        this.mYearAreaCheckNum = mYearAreaCheckNum;
    }

    /**
     * Five presence bytes guard the five Integers; a 0 byte yields null without reading an int, so
     * the reader and writer must agree field by field or every later value shifts.
     */
    protected PlaceCodeAreaCheck(Parcel in) {
        if (in.readByte() == 0) {
            mAreaCheckNum = null;
        } else {
            mAreaCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mMonthAreaCheckNum = null;
        } else {
            mMonthAreaCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mPlaceId = null;
        } else {
            mPlaceId = in.readInt();
        }
        if (in.readByte() == 0) {
            mQuarterAreaCheckNum = null;
        } else {
            mQuarterAreaCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mYearAreaCheckNum = null;
        } else {
            mYearAreaCheckNum = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 0 for null, or byte 1 then the int. For example, mAreaCheckNum null and
        // mMonthAreaCheckNum 4 produce byte 0, byte 1, int 4, and all five null take just five
        // bytes.
        if (mAreaCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mAreaCheckNum);
        }
        if (mMonthAreaCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mMonthAreaCheckNum);
        }
        if (mPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPlaceId);
        }
        if (mQuarterAreaCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mQuarterAreaCheckNum);
        }
        if (mYearAreaCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mYearAreaCheckNum);
        }
    }

    /**
     * Returns 0 as no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the Parcel constructor, and newArray allocates an array of nulls
     * for typed array reads.
     */
    public static final Creator<PlaceCodeAreaCheck> CREATOR = new Creator<PlaceCodeAreaCheck>() {
        @Override
        public PlaceCodeAreaCheck createFromParcel(Parcel in) {
            return new PlaceCodeAreaCheck(in);
        }

        @Override
        public PlaceCodeAreaCheck[] newArray(int size) {
            return new PlaceCodeAreaCheck[size];
        }
    };
}
