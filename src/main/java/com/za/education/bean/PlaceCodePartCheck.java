/*
 * Holds five nullable Integer values copied from an EqPlacePart and passes them between Android
 * components as a Parcelable: a place id plus the month, quarter, year and overall part-check
 * numbers. writeToParcel and the Parcel constructor use one fixed sequence in which every field is
 * a presence byte, followed by an int only when the value is non-null. The two methods must change
 * together.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodePartCheck implements Parcelable {

    /**
     * The m prefix also appears in the accessor names, such as getmPartCheckNum, matching the
     * EqPlacePart getters used in the copy constructor.
     */
    private Integer mMonthPartCheckNum;
    private Integer mPartCheckNum;
    private Integer mPlaceId;
    private Integer mQuarterPartCheckNum;
    private Integer mYearPartCheckNum;

    /**
     * Copies the five values through the setters. This is the only public constructor, and a null
     * bean throws a NullPointerException at the first getter.
     */
    public PlaceCodePartCheck(EqPlacePart bean) {
        setmMonthPartCheckNum(bean.getmMonthPartCheckNum());
        setmPartCheckNum(bean.getmPartCheckNum());
        setmPlaceId(bean.getmPlaceId());
        setmQuarterPartCheckNum(bean.getmQuarterPartCheckNum());
        setmYearPartCheckNum(bean.getmYearPartCheckNum());
    }

    /**
     * Reads the values back in the order month, overall, place id, quarter, year, the same order
     * writeToParcel uses. A marker byte of 0 gives null and consumes no int.
     */
    protected PlaceCodePartCheck(Parcel in) {
        if (in.readByte() == 0) {
            mMonthPartCheckNum = null;
        } else {
            mMonthPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mPartCheckNum = null;
        } else {
            mPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mPlaceId = null;
        } else {
            mPlaceId = in.readInt();
        }
        if (in.readByte() == 0) {
            mQuarterPartCheckNum = null;
        } else {
            mQuarterPartCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            mYearPartCheckNum = null;
        } else {
            mYearPartCheckNum = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes byte 0 for a null value, or byte 1 and then the int. For example, an mPlaceId of
        // 7 becomes 1 then 7, which keeps a null apart from a real 0.
        if (mMonthPartCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mMonthPartCheckNum);
        }
        if (mPartCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPartCheckNum);
        }
        if (mPlaceId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mPlaceId);
        }
        if (mQuarterPartCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mQuarterPartCheckNum);
        }
        if (mYearPartCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(mYearPartCheckNum);
        }
    }

    /**
     * Android requires this public static CREATOR for unmarshalling; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<PlaceCodePartCheck> CREATOR = new Creator<PlaceCodePartCheck>() {
        @Override
        public PlaceCodePartCheck createFromParcel(Parcel in) {
            return new PlaceCodePartCheck(in);
        }

        @Override
        public PlaceCodePartCheck[] newArray(int size) {
            return new PlaceCodePartCheck[size];
        }
    };

    public Integer getmMonthPartCheckNum() {
        return mMonthPartCheckNum;
    }

    public void setmMonthPartCheckNum(Integer mMonthPartCheckNum) {
        this.mMonthPartCheckNum = mMonthPartCheckNum;
    }

    public Integer getmPartCheckNum() {
        return mPartCheckNum;
    }

    public void setmPartCheckNum(Integer mPartCheckNum) {
        this.mPartCheckNum = mPartCheckNum;
    }

    public Integer getmPlaceId() {
        return mPlaceId;
    }

    public void setmPlaceId(Integer mPlaceId) {
        this.mPlaceId = mPlaceId;
    }

    public Integer getmQuarterPartCheckNum() {
        return mQuarterPartCheckNum;
    }

    public void setmQuarterPartCheckNum(Integer mQuarterPartCheckNum) {
        this.mQuarterPartCheckNum = mQuarterPartCheckNum;
    }

    public Integer getmYearPartCheckNum() {
        return mYearPartCheckNum;
    }

    public void setmYearPartCheckNum(Integer mYearPartCheckNum) {
        this.mYearPartCheckNum = mYearPartCheckNum;
    }
}
