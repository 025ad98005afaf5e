/*
 * Holds five nullable integer counters for one place (an overall check count, monthly, quarterly
 * and yearly counts, plus the place id) and passes them between Android components as a
 * Parcelable. Values come from an EqPlaceCheckSns through the copy constructor or from the
 * setters. writeToParcel and the Parcel constructor must stay in lockstep: both visit checkNum,
 * monthCheckNum, placeId, quarterCheckNum and yearCheckNum in that order, and store each one as a
 * presence byte that is followed by an int only when the value is present.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeCheck implements Parcelable {
    private Integer checkNum;
    private Integer monthCheckNum;
    private Integer placeId;
    private Integer quarterCheckNum;
    private Integer yearCheckNum;

    public PlaceCodeCheck() {
    }

    /**
     * Copies all five values through the setters in the same order as the parcel layout; passing a
     * null source throws NullPointerException at the first getter call.
     */
    public PlaceCodeCheck(EqPlaceCheckSns eqPlaceCheckSns) {
        this.setCheckNum(eqPlaceCheckSns.getCheckNum());
        this.setMonthCheckNum(eqPlaceCheckSns.getMonthCheckNum());
        this.setPlaceId(eqPlaceCheckSns.getPlaceId());
        this.setQuarterCheckNum(eqPlaceCheckSns.getQuarterCheckNum());
        this.setYearCheckNum(eqPlaceCheckSns.getYearCheckNum());
    }

    /**
     * Reads back what writeToParcel wrote, field by field in the same order. A 0 byte means the
     * field was null and no int follows. Any other byte means an int follows. Reordering these
     * blocks would shift every later value onto the wrong field.
     */
    protected PlaceCodeCheck(Parcel in) {
        if (in.readByte() == 0) {
            checkNum = null;
        } else {
            checkNum = in.readInt();
        }
        if (in.readByte() == 0) {
            monthCheckNum = null;
        } else {
            monthCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterCheckNum = null;
        } else {
            quarterCheckNum = in.readInt();
        }
        if (in.readByte() == 0) {
            yearCheckNum = null;
        } else {
            yearCheckNum = in.readInt();
        }
    }

    /**
     * Android finds this field by name to rebuild instances from a Parcel, so it has to stay
     * public, static and named CREATOR.
     */
    public static final Creator<PlaceCodeCheck> CREATOR = new Creator<PlaceCodeCheck>() {
        @Override
        public PlaceCodeCheck createFromParcel(Parcel in) {
            return new PlaceCodeCheck(in);
        }

        @Override
        public PlaceCodeCheck[] newArray(int size) {
            return new PlaceCodeCheck[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (checkNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(checkNum);
        }
        if (monthCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthCheckNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterCheckNum);
        }
        if (yearCheckNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yearCheckNum);
        }
    }


    public Integer getMonthCheckNum() {
        return monthCheckNum;
    }

    public void setMonthCheckNum(Integer monthCheckInfoNum) {
        this.monthCheckNum = monthCheckInfoNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterCheckNum() {
        return quarterCheckNum;
    }

    public void setQuarterCheckNum(Integer quarterCheckInfoNum) {
        this.quarterCheckNum = quarterCheckInfoNum;
    }

    public Integer getYearCheckNum() {
        return yearCheckNum;
    }

    public void setYearCheckNum(Integer yearCheckInfoNum) {
        this.yearCheckNum = yearCheckInfoNum;
    }

    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }
}
