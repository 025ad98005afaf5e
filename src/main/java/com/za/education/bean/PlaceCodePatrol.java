/*
 * Holds a place id and four nullable Integer patrol numbers (overall, month, quarter and year) and
 * passes them between Android components as a Parcelable. Instances come from the empty
 * constructor plus setters, from an EqPlacePatrol copy, or from CREATOR reading a Parcel. The
 * Parcel constructor reads in the same sequence writeToParcel writes: month, overall, place id,
 * quarter, year. Each value is a presence byte followed by an int only when it is non-null.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodePatrol  implements Parcelable {
    private Integer monthPatrolNum;
    private Integer patrolNum;
    private Integer placeId;
    private Integer quarterPatrolNum;
    private Integer yearPatrolNum;

    /**
     * Leaves all five values null until the setters are called.
     */
    public PlaceCodePatrol(){

    }

    /**
     * Copies each value from the bean through its setter. A null bean throws a
     * NullPointerException at the first getter.
     */
    public PlaceCodePatrol(EqPlacePatrol bean){
        setMonthPatrolNum(bean.getMonthPatrolNum());
        setPatrolNum(bean.getPatrolNum());
        setPlaceId(bean.getPlaceId());
        setQuarterPatrolNum(bean.getQuarterPatrolNum());
        setYearPatrolNum(bean.getYearPatrolNum());
    }

    protected PlaceCodePatrol(Parcel in) {
        // Byte 0 means the value was written as null and no int follows, so only a non-zero byte
        // consumes the next int.
        if (in.readByte() == 0) {
            monthPatrolNum = null;
        } else {
            monthPatrolNum = in.readInt();
        }
        if (in.readByte() == 0) {
            patrolNum = null;
        } else {
            patrolNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterPatrolNum = null;
        } else {
            quarterPatrolNum = in.readInt();
        }
        if (in.readByte() == 0) {
            yearPatrolNum = null;
        } else {
            yearPatrolNum = in.readInt();
        }
    }

    /**
     * Android finds this CREATOR to rebuild instances. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<PlaceCodePatrol> CREATOR = new Creator<PlaceCodePatrol>() {
        @Override
        public PlaceCodePatrol createFromParcel(Parcel in) {
            return new PlaceCodePatrol(in);
        }

        @Override
        public PlaceCodePatrol[] newArray(int size) {
            return new PlaceCodePatrol[size];
        }
    };

    public Integer getMonthPatrolNum() {
        return monthPatrolNum;
    }

    public void setMonthPatrolNum(Integer monthPatrolNum) {
        this.monthPatrolNum = monthPatrolNum;
    }

    public Integer getPatrolNum() {
        return patrolNum;
    }

    public void setPatrolNum(Integer patrolNum) {
        this.patrolNum = patrolNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterPatrolNum() {
        return quarterPatrolNum;
    }

    public void setQuarterPatrolNum(Integer quarterPatrolNum) {
        this.quarterPatrolNum = quarterPatrolNum;
    }

    public Integer getYearPatrolNum() {
        return yearPatrolNum;
    }

    public void setYearPatrolNum(Integer yearPatrolNum) {
        this.yearPatrolNum = yearPatrolNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the presence marker first: a null monthPatrolNum becomes byte 0 only, while 12
        // becomes byte 1 then int 12. Changing this order without changing the Parcel constructor
        // would misread all later fields.
        if (monthPatrolNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthPatrolNum);
        }
        if (patrolNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(patrolNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterPatrolNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterPatrolNum);
        }
        if (yearPatrolNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yearPatrolNum);
        }
    }

}
