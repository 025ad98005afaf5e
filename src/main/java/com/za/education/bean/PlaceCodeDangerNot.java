/*
 * Wraps six nullable integer counters for a place in a Parcelable: a check count, a danger count,
 * its monthly, quarterly and yearly breakdown, and the place id. They are filled from an
 * EqPlaceDangerNotSns by the copy constructor or through the setters. The parcel layout matches
 * the field order used by both writeToParcel and the Parcel constructor: checkNum, dangerNum,
 * monthDangerNum, placeId, quarterDangerNum, yearDangerNum. Each entry is a byte telling whether a
 * value is present, followed by the int only if it is. The reader relies entirely on that order,
 * so a new field must be inserted at the same point in both methods.
 */
package com.za.education.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaceCodeDangerNot implements Parcelable {
    private Integer checkNum;
    private Integer dangerNum;
    private Integer monthDangerNum;
    private Integer placeId;
    private Integer quarterDangerNum;
    private Integer yearDangerNum;

    public PlaceCodeDangerNot() {
    }

    /**
     * Takes each of the six counters from the source via the setters. The source must be non-null
     * or the first getter call throws NullPointerException.
     */
    public PlaceCodeDangerNot(EqPlaceDangerNotSns eqPlaceDangerNotSns) {
        this.setCheckNum(eqPlaceDangerNotSns.getCheckNum());
        this.setDangerNum(eqPlaceDangerNotSns.getDangerNum());
        this.setMonthDangerNum(eqPlaceDangerNotSns.getMonthDangerNum());
        this.setPlaceId(eqPlaceDangerNotSns.getPlaceId());
        this.setQuarterDangerNum(eqPlaceDangerNotSns.getQuarterDangerNum());
        this.setYearDangerNum(eqPlaceDangerNotSns.getYearDangerNum());
    }

    /**
     * Consumes the parcel in the same order it was written. For each field a zero byte leaves it
     * null and skips the int, and a non-zero byte reads the int that follows.
     */
    protected PlaceCodeDangerNot(Parcel in) {
        if (in.readByte() == 0) {
            checkNum = null;
        } else {
            checkNum = in.readInt();
        }
        if (in.readByte() == 0) {
            dangerNum = null;
        } else {
            dangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            monthDangerNum = null;
        } else {
            monthDangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            placeId = null;
        } else {
            placeId = in.readInt();
        }
        if (in.readByte() == 0) {
            quarterDangerNum = null;
        } else {
            quarterDangerNum = in.readInt();
        }
        if (in.readByte() == 0) {
            yearDangerNum = null;
        } else {
            yearDangerNum = in.readInt();
        }
    }

    /**
     * Looked up by Android under this exact name to recreate PlaceCodeDangerNot instances and
     * arrays from a Parcel.
     */
    public static final Creator<PlaceCodeDangerNot> CREATOR = new Creator<PlaceCodeDangerNot>() {
        @Override
        public PlaceCodeDangerNot createFromParcel(Parcel in) {
            return new PlaceCodeDangerNot(in);
        }

        @Override
        public PlaceCodeDangerNot[] newArray(int size) {
            return new PlaceCodeDangerNot[size];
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
        if (dangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(dangerNum);
        }
        if (monthDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(monthDangerNum);
        }
        if (placeId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(placeId);
        }
        if (quarterDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quarterDangerNum);
        }
        if (yearDangerNum == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(yearDangerNum);
        }
    }


    public Integer getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(Integer checkNum) {
        this.checkNum = checkNum;
    }

    public Integer getDangerNum() {
        return dangerNum;
    }

    public void setDangerNum(Integer dangerNum) {
        this.dangerNum = dangerNum;
    }

    public Integer getMonthDangerNum() {
        return monthDangerNum;
    }

    public void setMonthDangerNum(Integer monthDangerNum) {
        this.monthDangerNum = monthDangerNum;
    }

    public Integer getPlaceId() {
        return placeId;
    }

    public void setPlaceId(Integer placeId) {
        this.placeId = placeId;
    }

    public Integer getQuarterDangerNum() {
        return quarterDangerNum;
    }

    public void setQuarterDangerNum(Integer quarterDangerNum) {
        this.quarterDangerNum = quarterDangerNum;
    }

    public Integer getYearDangerNum() {
        return yearDangerNum;
    }

    public void setYearDangerNum(Integer yearDangerNum) {
        this.yearDangerNum = yearDangerNum;
    }
}
